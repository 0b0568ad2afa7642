/*
 * Data-binding base for the add-favourite layout. It holds the layout's views as fields, including
 * a nested progress-dialog binding, and the presenter that the bindings read from. The 7 passed to
 * ViewDataBinding is the number of local observable fields that it tracks.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** The binding of layout proadd_favo (ProAddFavouritesBinding fills it). */
abstract class ProAddFavouritesBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val searchText: EditText,
    @JvmField val addressCard: CardView,
    @JvmField val backButton: FloatingActionButton,
    @JvmField val clearButton: ImageButton,
    @JvmField val confirmButton: MaterialButton,
    @JvmField val editButton: ImageButton,
    @JvmField val locationDetailsCard: CardView,
    @JvmField val favoritesRecycler: RecyclerView,
    @JvmField val alertMessage: ProgressDialogBinding,
    @JvmField val searchCard: CardView
) : ViewDataBinding(bindingComponent, root, 7) {
    /**
     * A plain mutable field, so that binding code can assign it; it is null until a presenter is
     * assigned.
     */
    @JvmField
    var viewModel: ProAddFavouritesPresenter? = null

    /** The search field, as FavouritesClickListener names it. */
    val addressInput: EditText
        get() = searchText
}
