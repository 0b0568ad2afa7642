package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The views and variable of layout fragment_support (FragmentSupportBinding): the back button, the
 * call button, the included progress dialog and the admin-number and subtitle labels.
 */
abstract class FragmentSupportBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val backButton: FloatingActionButton,
    @JvmField val callImage: ImageView,
    @JvmField val progressDialog: ProgressDialogBinding,
    @JvmField val adminNumberLabel: TextView,
    @JvmField val subTitleLabel: TextView
) : ViewDataBinding(bindingComponent, root, 2) {
    @JvmField
    var viewModel: AdminContactPresenter? = null
}
