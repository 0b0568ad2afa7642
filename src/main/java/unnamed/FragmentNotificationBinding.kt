/*
 * Drives the empty message and the refresh spinner from two observables on the view model. Each
 * observable is registered as a local field, so its change sets the bit that matches the field's
 * number, and executeBindings then redoes only the views whose bits are set.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aldania.client.R

/**
 * Binds fragment_notification: the empty line shows while the view model's emptyState holds, and
 * the refresh spinner follows isRefreshing.
 */
class FragmentNotificationBinding private constructor(view: View, bindings: Array<Any?>) : NotificationBindingBase(
    null, view, bindings[1] as ImageView, bindings[2] as TextView, bindings[3] as ContentLoadingProgressBar,
    bindings[4] as RecyclerView, bindings[5] as SwipeRefreshLayout
) {
    // Bit 1: emptyState, bit 2: isRefreshing, bit 4: a new view model, bit 8: full rebind.
    private var dirtyFlags = -1L

    /**
     * mapBindings fills 6 slots with no includes; slots 1 to 5 are the views keyed in
     * sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds))

    init {
        emptyText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 8L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 1) return false
        viewModel = value as NotificationPresenter?
        synchronized(this) { dirtyFlags = dirtyFlags or 4L }
        notifyChange()
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0 && localFieldId != 1) return false
        // Field 0 sets bit 1 and field 1 sets bit 2 (1 shl 1).
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        // 13 is bits 1, 4 and 8. When only isRefreshing changes, flags is 2, and 2 and 13 is 0, so
        // this block is skipped.
        if ((flags and 13L) != 0L) {
            val empty = model?.emptyState
            // Registering at local field 0 ties future emptyState changes to bit 1 through
            // onFieldChange.
            updateRegistration(0, empty)
            // With no view model or no value, the empty line is hidden.
            emptyText.visibility = if (empty?.get() == true) View.VISIBLE else View.GONE
        }
        // 14 is bits 2, 4 and 8, so an emptyState change alone leaves the spinner untouched.
        if ((flags and 14L) != 0L) {
            val refreshing = model?.isRefreshing
            updateRegistration(1, refreshing)
            swipeRefreshLayout.isRefreshing = refreshing?.get() == true
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.back_img, 1)
            put(R.id.notification_empty, 2)
            put(R.id.notification_loading, 3)
            put(R.id.notification_list, 4)
            put(R.id.swipe_refresh, 5)
        }
    }
}
