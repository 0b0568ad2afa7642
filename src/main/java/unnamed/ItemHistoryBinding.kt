/*
 * Base for the scheduled-ride row binding: it keeps the seven text views a subclass finds and
 * passes 15 to ViewDataBinding as the count of watched observables. setViewModel is left to the
 * subclass, and nothing here writes the public viewModel field.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding

/** The views of layout item_history (a scheduled ride row) that RideItemBinding binds. */
abstract class ItemHistoryBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val mDriverNameText: TextView,
    @JvmField val mTripDetailText: TextView,
    @JvmField val mPickAddressText: TextView,
    @JvmField val mRatingText: TextView,
    @JvmField val mStartTimeText: TextView,
    @JvmField val mStartDateText: TextView,
    @JvmField val mRequestNumberText: TextView
) : ViewDataBinding(bindingComponent, root, 15) {

    @JvmField
    var viewModel: RequestViewModel? = null

    abstract fun setViewModel(viewModel: RequestViewModel?)
}
