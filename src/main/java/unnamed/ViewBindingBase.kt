package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The views of layout fragment_suggestion that SuggestionFragmentBinding binds: the back button, the
 * submit button, the list of suggestion categories and the progress overlay.
 */
abstract class ViewBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val backImg: FloatingActionButton,
    @JvmField val submitButton: MaterialButton,
    @JvmField val listRecycler: RecyclerView,
    @JvmField val progressDialog: ProgressDialogBinding
) : ViewDataBinding(bindingComponent, root, 3) {
    @JvmField
    var viewModel: SuggestionPresenter? = null
}
