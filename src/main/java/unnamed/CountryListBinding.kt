package unnamed

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The views and variable of layout dialog_country_list (CountryListDialogBinding): the close
 * button, the progress overlay, the list, the search field and the title.
 */
abstract class CountryListBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val closeImage: ImageView,
    @JvmField val progressDialog: ProgressDialogBinding,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val footerView: EditText,
    @JvmField val titleText: TextView
) : ViewDataBinding(bindingComponent, root, 3) {
    @JvmField
    var viewModel: ApplyPromoCallback? = null
}
