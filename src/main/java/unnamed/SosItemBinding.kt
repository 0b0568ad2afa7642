/*
 * Data binding for one SOS list row. It shows an SosItem's name and phone number, shows the remove
 * icon only for removable items, and routes taps through ClickCallback ids to onCallbackClick.
 * Tapping the phone opens the dialer with the trimmed number. Tapping remove shows an AlertDialog
 * titled with the item's slug in the fragment's child manager. setModel and invalidateAll set
 * dirty bits and request a rebind; executeBindings clears the bits under the lock and applies only
 * what they mark.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.aldania.client.dialogs.alertDialog.AlertDialog
import com.aldania.client.drawer.sos.SosFragment

class SosItemBinding private constructor(view: View, bindings: Array<Any?>) :
    ViewDataBinding(null, view, 0),
    CallbackClickListener {

    var item: SosItem? = null

    val rootCard: CardView = bindings[0] as CardView

    val removeIcon: ImageView = bindings[2] as ImageView

    val phoneText: TextView = bindings[3] as TextView

    val nameText: TextView = bindings[1] as TextView

    // Bit 1: item changed, bit 2: full rebind.
    private var dirtyFlags = -1L

    val phoneClickCallback: ClickCallback

    val removeClickCallback: ClickCallback

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, null))

    init {
        rootCard.setTag(null)
        removeIcon.setTag(null)
        phoneText.setTag(null)
        nameText.setTag(null)
        setRootTag(view)
        // These ids are what onCallbackClick switches on: 2 opens the dialer, 1 shows the remove
        // dialog.
        phoneClickCallback = ClickCallback(this, 2)
        removeClickCallback = ClickCallback(this, 1)
        // Starts with the full-rebind bit so the first pass binds texts, visibility and listeners.
        invalidateAll()
    }

    override fun onCallbackClick(i: Int, view: View) {
        if (i != 1) {
            if (i == 2) {
                val item = this.item
                if (item != null) {
                    val phoneNumber = item.phoneNumber!!
                    val fragment: Fragment = item.adapter.fragment
                    val intent = Intent("android.intent.action.DIAL")
                    // The trim drops characters up to and including space from both ends, e.g. "
                    // 112 " becomes tel:112.
                    intent.setData(Uri.parse("tel:" + phoneNumber.trim { it <= ' ' }))
                    fragment.startActivity(intent)
                }
            }
        } else {
            val item = this.item
            if (item != null) {
                val slug = item.sos.slug.toString()
                val fragment: SosFragment = item.adapter.fragment
                // Only opens the dialog while the fragment is added and no dialog tagged
                // AlertDialog is already present. Repeated taps therefore do not stack dialogs.
                if (fragment.isAdded && fragment.childFragmentManager.findFragmentByTag("AlertDialog") == null) {
                    // The title and translation model are handed over through AlertDialog's
                    // companion fields, set just before the instance is created.
                    AlertDialog.translationModel = fragment.getViewModel().translationModel
                    AlertDialog.alertTitle = slug
                    val dialog = AlertDialog()
                    val childFragmentManager = fragment.childFragmentManager
                    childFragmentManager.beginTransaction().add(dialog, "AlertDialog").commitAllowingStateLoss()
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during this pass
            // schedules another pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val item = this.item
        // Masks bit 1 (item changed) and bit 2 (full rebind).
        val l1 = dirtyFlags and 3L
        var phoneNumber: String? = null
        var visibility = 0
        var name: String? = null
        if (l1 != 0L) {
            var removable = false
            if (item != null) {
                phoneNumber = item.phoneNumber
                name = item.name
                removable = item.isRemovable
            }
            if (l1 != 0L) {
                dirtyFlags = dirtyFlags or if (removable) 8L else 4L
            }
            // removable stays false when item is null, so the icon is GONE then. For isRemovable
            // true, visibility stays 0, which is VISIBLE.
            if (!removable) {
                visibility = View.GONE
            }
        }
        if ((dirtyFlags and 3L) != 0L) {
            removeIcon.setVisibility(visibility)
            BindingAdapters.setText(phoneText, phoneNumber)
            BindingAdapters.setText(nameText, name)
        }
        // Listeners are attached only on a full rebind, because the callbacks never change.
        if ((dirtyFlags and 2L) != 0L) {
            removeIcon.setOnClickListener(removeClickCallback)
            phoneText.setOnClickListener(phoneClickCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // The row registers no observable fields, so field changes never cause a rebind.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var z = true
        // Variable id 1 is the row item; other ids return false as unhandled.
        if (1 == variableId) {
            setModel(variable as SosItem?)
        } else {
            z = false
        }
        return z
    }

    /**
     * Marks bit 1 and requests a rebind, so the new item's texts and icon visibility are applied
     * on the next pass.
     */
    fun setModel(item: SosItem?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyChange()
        requestRebind()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
