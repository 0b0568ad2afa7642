package unnamed

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.ViewDataBinding

/**
 * The views and variable of layout fragment_register (RegisterFragmentBinding): the email, phone
 * number and name fields, the photo button and the included progress overlay.
 */
abstract class RegisterBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val emailEdit: EditText,
    @JvmField val nameEdit: EditText,
    @JvmField val phoneEdit: EditText,
    @JvmField val imageButton: ImageView,
    @JvmField val includedProgress: ProgressDialogBinding
) : ViewDataBinding(bindingComponent, root, 8) {
    @JvmField
    var registerViewModel: RegisterViewModel? = null

    /** The field whose text CallbackAdapter kind 0 writes back into the view model's inputText. */
    val inputField: EditText
        get() = nameEdit

    val viewModel: RegisterViewModel?
        get() = registerViewModel
}
