package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding

/** The binding of layout about_us_fragment: the back button (n2), the title and the version line. */
abstract class AboutUsBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val n2: ImageView,
    @JvmField val titleText: TextView,
    @JvmField val versionText: TextView
) : ViewDataBinding(bindingComponent, root, 1) {
    @JvmField
    var viewModel: AboutUsViewModel? = null
}
