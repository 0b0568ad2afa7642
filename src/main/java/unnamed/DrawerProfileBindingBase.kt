package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView

/**
 * The views and variable of layout nav_header_drawer (DrawerProfileBinding): the profile picture,
 * the user's name and the "my profile" link.
 */
abstract class DrawerProfileBindingBase(
    bindingComponent: Any?,
    root: View,
    profileImage: ShapeableImageView?,
    userNameText: TextView?,
    myProfileText: TextView?
) : ViewDataBinding(bindingComponent, root, 2) {
    @JvmField
    val profileImage: ShapeableImageView = profileImage!!

    @JvmField
    val userNameText: TextView = userNameText!!

    @JvmField
    val myProfileText: TextView = myProfileText!!

    @JvmField
    var viewModel: DrawerViewModel? = null

    abstract fun setViewModel(viewModel: DrawerViewModel?)
}
