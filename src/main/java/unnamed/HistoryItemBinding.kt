/*
 * Binding base for one completed-ride row, built from layout item_completed_history. A subclass
 * implements setViewModel and fills the eight text and image views from the
 * HistoryItemClickHandler it is given. inflate creates the binding for that layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.aldania.client.R

/** The views of layout item_completed_history (a completed ride row) that RideHistoryItemBinding binds. */
abstract class HistoryItemBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val textView5: TextView,
    @JvmField val textView12: TextView,
    @JvmField val textView11: TextView,
    @JvmField val profileImage: ImageView,
    @JvmField val textView6: TextView,
    @JvmField val textView3: TextView,
    @JvmField val textView1: TextView,
    @JvmField val textView7: TextView
) : ViewDataBinding(bindingComponent, root, 13) {

    /**
     * The handler the row's views are bound to; it stays null until setViewModel is called.
     */
    @JvmField
    var viewModel: HistoryItemClickHandler? = null

    abstract fun setViewModel(historyItemClickHandler: HistoryItemClickHandler?)

    companion object {
        // The result is typed as HistoryItemBinding, so the binding made for
        // item_completed_history must extend this class. With attachToParent true, the row's root
        // is added to parent.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HistoryItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_completed_history, parent, attachToParent)
    }
}
