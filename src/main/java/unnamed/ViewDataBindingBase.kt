package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding

/** The variable of layout auto_complete_adapter_layout (PlacePredictionItemBinding): one prediction row. */
abstract class ViewDataBindingBase(bindingComponent: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(bindingComponent, root, localFieldCount) {
    @JvmField
    var viewModel: PlacePredictionItemViewModel? = null

    abstract fun setViewModel(viewModel: PlacePredictionItemViewModel?)
}
