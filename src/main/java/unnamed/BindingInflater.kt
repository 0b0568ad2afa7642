package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a layout, or takes the view already added for it, and builds its binding (DataBindingUtil). */
object BindingInflater {

    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)

    /** Binds the child of parent at startIndex, which setContentView(layoutId) added. */
    fun <T : ViewDataBinding> bindToAddedViews(parent: ViewGroup?, startIndex: Int, layoutId: Int): T =
        DataBindingUtil.bind(parent!!.getChildAt(startIndex))!!
}
