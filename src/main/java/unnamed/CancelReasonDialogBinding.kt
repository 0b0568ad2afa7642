package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/**
 * The binding of layout dialog_cancel_reasons (built as CancelReasonDialogBindingImpl). It is the
 * BaseItemViewBinding that the dialog reads, under the names its implementation uses.
 */
abstract class CancelReasonDialogBinding(
    bindingComponent: Any?,
    root: View,
    titleText: TextView?,
    cancelFeeText: TextView?,
    recyclerView: RecyclerView?,
    progressLayout: ProgressDialogBinding?
) : BaseItemViewBinding(bindingComponent as DataBindingComponent?, root, titleText, cancelFeeText, recyclerView, progressLayout) {

    val titleText: TextView get() = titleView
    val cancelFeeText: TextView get() = subtitleView
    val progressLayout: ProgressDialogBinding get() = footerView

    var viewModel: CancelReasonsViewModel?
        get() = localBindings
        set(value) {
            localBindings = value
        }
}
