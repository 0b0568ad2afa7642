/*
 * Base binding for the notification list screen; the generated subclass passes in the back button,
 * empty text, loading bar, list and pull-to-refresh views, and the presenter is set on viewModel
 * afterwards.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The binding of layout fragment_notification: the list under a pull-to-refresh, and its empty line. */
abstract class NotificationBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val backButton: ImageView,
    @JvmField val emptyText: TextView,
    @JvmField val loadingView: ContentLoadingProgressBar,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout
) : ViewDataBinding(bindingComponent, root, 2) {
    /**
     * The presenter the layout reads; it stays null until a caller or the generated subclass sets
     * it.
     */
    @JvmField
    var viewModel: NotificationPresenter? = null
}
