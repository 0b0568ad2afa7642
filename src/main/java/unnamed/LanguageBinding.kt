package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** The binding of layout fragment_languages: back button, title and the list of languages. */
abstract class LanguageBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val backButton: ImageView,
    @JvmField val titleText: TextView,
    @JvmField val languageRecyclerView: RecyclerView,
    @JvmField val progressDialog: ProgressDialogBinding
) : ViewDataBinding(bindingComponent, root, 1) {
    @JvmField
    var viewModel: LanguageViewModel? = null
}
