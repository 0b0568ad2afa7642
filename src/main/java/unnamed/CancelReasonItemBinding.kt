/*
 * Binds one cancel-reason row: setReasonItem or an observed change ORs a bit into mDirtyFlags and
 * requests a rebind, and executeBindings later reads and clears those bits under the object lock,
 * re-registers the item's observables and updates only the views whose bits are set. The bits are
 * 1 for the selected value seen by registration 0, 2 for the title, 4 for the selected value seen
 * by registration 2, 8 for a new item and 16 for invalidateAll. A click on the row comes back
 * through onCallbackClick, which moves the adapter's selection to this row and rebinds every row.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aldania.client.R

/**
 * The 3 passed to ViewDataBinding is the number of observable registrations, matching ids 0 to 2
 * used in executeBindings and onFieldChange.
 */
class CancelReasonItemBinding private constructor(root: View, bindings: Array<Any?>) : ViewDataBinding(null, root, 3), BindingClickHandler {
    @JvmField
    var reasonItem: ReasonItem? = null
    @JvmField
    val titleView: TextView = bindings[1] as TextView
    @JvmField
    val rootLayout: RelativeLayout = bindings[0] as RelativeLayout
    @JvmField
    val iconView: ImageView = bindings[2] as ImageView
    /**
     * Starts with every bit set. init then calls invalidateAll, which replaces the value with 16,
     * so the first executeBindings sets all views and the click listener.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val clickListener: ClickListener

    constructor(root: View) : this(root, mapBindings(null, root, 3, null, null))

    fun setReasonItem(reasonItem: ReasonItem?) {
        this.reasonItem = reasonItem
        // The flag is changed under the lock because executeBindings reads and clears it there, so
        // a bit set here is never lost between that read and the clear.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyChange()
        requestRebind()
    }

    override  fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val reason: ReasonItem? = reasonItem
        var iconVisibility: Int
        var title: String?
        var background: Drawable?
        var titleColor: Int
        // The masks pick which views a bit affects: 0x19 (1, 8, 16) for the icon, 0x1a (2, 8, 16)
        // for the title, and 0x1c (4, 8, 16) for the background and text colour. For example,
        // setReasonItem alone gives 8. That matches all three masks but not 0x10, so the click
        // listener is not set again.
        if (dirtyFlags and 0x1fL != 0L) {
            val visibilityFlags = dirtyFlags and 0x19L
            if (visibilityFlags != 0L) {
                val selected: BoolLiveData? = reason?.selected
                // Registering on every pass moves the observer to the current item's selected
                // value. With a null item, isSelected is false and the icon is hidden.
                updateRegistration(0, selected)
                val isSelected = selected?.value ?: false
                if (visibilityFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isSelected) 256L else 128L
                }
                iconVisibility = if (!isSelected) View.GONE else View.VISIBLE
            } else {
                iconVisibility = 0
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val titleField: ObservableString? = reason?.title
                updateRegistration(1, titleField)
                title = titleField?.get()
            } else {
                title = null
            }
            val backgroundFlags = dirtyFlags and 0x1cL
            if (backgroundFlags != 0L) {
                val selected: BoolLiveData? = reason?.selected
                // The same selected value is also registered under id 2, so a change to it sets
                // bit 4 as well as bit 1, and both the icon and the colours refresh.
                updateRegistration(2, selected)
                val isSelected = selected?.value ?: false
                if (backgroundFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isSelected) 1088L else 544L
                }
                // Selected rows get the filled background with white text; other rows get the
                // unselected background with black text.
                background = AppCompatResources.getDrawable(rootLayout.context, if (isSelected) R.drawable.ic_complaint_item_bg else R.drawable.ic_complaints_unselected_item_bg)
                titleColor = getColorFromResource(titleView, if (isSelected) R.color.white else R.color.black)
            } else {
                background = null
                titleColor = 0
            }
        } else {
            background = null
            iconVisibility = 0
            title = null
            titleColor = 0
        }
        if (dirtyFlags and 0x1aL != 0L) {
            BindingAdapters.setText(titleView, title)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            titleView.setTextColor(titleColor)
            rootLayout.setBackground(background)
        }
        // Only a full invalidation (bit 16) attaches the listener, which is the one ClickListener
        // created in init.
        if (dirtyFlags and 0x10L != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0x19L != 0L) {
            iconView.visibility = iconVisibility
        }
    }

    /**
     * True while any bit is set, which includes a change that has not yet been bound.
     */
    override  fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override  fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 16 }
        requestRebind()
    }

    /**
     * i is the registration id given to updateRegistration. Only property id 0 sets a bit; any
     * other property id returns false and causes no rebind.
     */
    override fun onFieldChange(i: Int, o1: Any?, i1: Int): Boolean {
        return when (i) {
            0 -> {
                o1 as BoolLiveData?
                onChangeSelected(i1)
            }
            1 -> {
                o1 as ObservableString?
                onChangeText(i1)
            }
            2 -> {
                o1 as BoolLiveData?
                if (i1 == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    fun onChangeText(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        return true
    }

    fun onChangeSelected(id: Int): Boolean {
        if (id != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        return true
    }

    /**
     * Only variable id 1 is accepted; any other id returns false.
     */
    override  fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> setReasonItem((variable as ReasonItem?))
            else -> return false
        }
        return true
    }

    /**
     * Does nothing before an item is set. Otherwise the adapter's selected index becomes this
     * row's adapter position, and notifyDataSetChanged rebinds every row so that each
     * CancelReasonItemClick.bind recomputes its selected flag. The dialog's view model then holds
     * the chosen reason.
     */
    override  fun onCallbackClick(i: Int, view: View?) {
        val reasonItem = reasonItem
        if (reasonItem != null) {
            val viewHolder = reasonItem.viewHolder
            val reason = reasonItem.reason
            val adapterPosition = viewHolder.adapterPosition
            val cancelReasonsAdapter = viewHolder.cancelAdapter
            cancelReasonsAdapter.selected = adapterPosition
            cancelReasonsAdapter.notifyDataSetChanged()
            cancelReasonsAdapter.dialog.getViewModel().selectedReason = reason
        }
    }

    companion object {
        const val sLayoutId = 0
    }

    /**
     * Clearing the tags hands the views to data binding. invalidateAll has to run after
     * clickListener is assigned, because the first bind attaches it.
     */
    init {
        titleView.setTag(null)
        rootLayout.setTag(null)
        iconView.setTag(null)
        setRootTag(root)
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }
}
