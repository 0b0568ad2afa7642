package unnamed

import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * The views of layout fragment_complaint that ComplaintFormBinding binds: m2 the back button, the
 * submit button, o2 the list of complaint categories and the progress overlay.
 */
abstract class ComplaintBinding(
    bindingComponent: Any?,
    root: View,
    back: CardView?,
    btnSubmit: MaterialButton?,
    list: RecyclerView?,
    progress: ProgressDialogBinding?
) : ViewDataBinding(bindingComponent, root, 3) {
    @JvmField
    val m2: CardView = back!!

    @JvmField
    val btnSubmit: MaterialButton = btnSubmit!!

    @JvmField
    val o2: RecyclerView = list!!

    @JvmField
    val progress: ProgressDialogBinding = progress!!

    @JvmField
    var mViewModel: ComplaintSubmitTask? = null
}
