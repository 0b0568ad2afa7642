/*
 * Holds the profile screen's views as final fields set once by the constructor, plus the view
 * model they show. The 8 passed to ViewDataBinding is the number of observable local fields the
 * binding tracks for changes. The concrete subclass does the binding work.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView

/** The binding of layout fragment_profile (ProfileFragmentBinding fills it). */
abstract class TimerState(
    bindingComponent: Any?,
    root: View,
    @JvmField val addHomeText: TextView,
    @JvmField val addOtherText: TextView,
    @JvmField val addWorkText: TextView,
    @JvmField val backButton: FloatingActionButton,
    @JvmField val deleteAccountText: TextView,
    @JvmField val emailInput: EditText,
    @JvmField val nameInput: EditText,
    @JvmField val profileFrame: FrameLayout,
    @JvmField val profileImage: ShapeableImageView,
    @JvmField val logoutText: TextView,
    @JvmField val favouritesList: RecyclerView,
    @JvmField val progressDialog: ProgressDialogBinding,
    @JvmField val saveButton: MaterialButton
) : ViewDataBinding(bindingComponent, root, 8) {
    /**
     * Null until set; it is a plain field, so setting it here schedules no rebind by itself.
     */
    @JvmField
    var viewModel: ProfileViewModel? = null
}
