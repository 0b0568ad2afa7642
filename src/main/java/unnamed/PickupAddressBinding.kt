/*
 * Data binding for an address-edit screen that connects an AddressEditViewModel to a search field,
 * clear and confirm buttons, recent and favorites labels, a loading card and a pickup dot. Changes
 * to observable view-model fields arrive through onFieldChange, which ORs a bit into the `loading`
 * dirty mask under a lock. executeBindings takes and clears that mask, recomputes only the values
 * whose bits are set and writes only those views. Typing goes through afterTextChanged to start
 * place-prediction searches, and the two click ids clear the field or confirm the address and
 * dismiss the dialog.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat as Drawables
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.dialogs.addressEdit.AddressEditDialog

/**
 * The bindings array holds 16 mapped views; slots 8 to 15 come from VIEWS_WITH_IDS, and the
 * superclass receives the recycler, image views, button, edit text, card and title views by their
 * fixed slot.
 */
class PickupAddressBinding private constructor(root: View, bindings: Array<Any?>) : AddressEditBinding(
    null,
    root,
    bindings[13] as RecyclerView?,
    bindings[9] as ImageView?,
    bindings[3] as ImageView?,
    bindings[4] as MaterialButton?,
    bindings[1] as ImageView?,
    bindings[2] as EditText?,
    bindings[5] as CardView?,
    bindings[10] as TextView?
), AfterTextChangedListener, BindingClickHandler {

    val pickupAddressAttrChanged = BindingChangeListener(this, 10)
    /**
     * Dirty mask. Bits 1, 2, 4, 8, 16, 32 and 64 stand for the observables registered under local
     * ids 0 to 6, 128 for a new view model and 256 for a full rebind. The -1 start is replaced by
     * 256 when init calls invalidateAll.
     */
    var loading = -1L
    val recentLabel: TextView
    val favoritesLabel: TextView
    val textWatcher: SearchTextWatcher
    val clearClickListener: ClickListener
    val confirmClickListener: ClickListener

    /**
     * Maps the 16 view slots from the inflated root using VIEWS_WITH_IDS before the private
     * constructor reads them.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 16, null, VIEWS_WITH_IDS))

    /**
     * Mapped views have their tags cleared and the root is tagged with this binding; invalidateAll
     * comes last so the first pass is a full rebind that also attaches the listeners created here.
     */
    init {
        clearButton.tag = null
        confirmButton.tag = null
        (bindings[0] as RelativeLayout).tag = null
        recentLabel = bindings[6] as TextView
        recentLabel.tag = null
        favoritesLabel = bindings[7] as TextView
        favoritesLabel.tag = null
        pickupDot.tag = null
        pickupAddress.tag = null
        loadingCard.tag = null
        setRootTag(root)
        // Listener ids 1, 2 and 3 are the values onClick and afterTextChanged receive back, with 2
        // for clear and 3 for confirm.
        textWatcher = SearchTextWatcher(this, 1)
        clearClickListener = ClickListener(this, 2)
        confirmClickListener = ClickListener(this, 3)
        invalidateAll()
    }

    override fun executeBindings() {
        // Copies and clears the mask under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass.
        var dirtyFlags = synchronized(this) {
            val flags = loading
            loading = 0L
            flags
        }
        val viewModel = this.viewModel
        var confirmText: String? = null
        var confirmEnabled = false
        var loadingVisibility = 0
        var favoritesVisibility = 0
        var recentVisibility = 0
        var pickupDotDrawable: Drawable? = null
        var pickupText: String? = null
        var favoritesText: String? = null
        var recentText: String? = null
        var clearVisibility = 0
        // 0x1ff covers every dirty bit; each group mask below also includes 0x180, so a new view
        // model or a full rebind recomputes every value.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            // The translation texts are recomputed only on a view-model change or a full rebind,
            // because the translation model itself is never registered for changes.
            if ((dirtyFlags and 0x180L) != 0L) {
                val translation: TranslationModel? = viewModel?.translationModel
                if (translation != null) {
                    favoritesText = translation.txt_Fav_side_menu
                    recentText = translation.txt_recent
                    confirmText = translation.txt_confirm
                }
            }
            if ((dirtyFlags and 0x181L) != 0L) {
                val confirmEnabledField = viewModel?.confirmEnabled
                // Registration runs again on each pass so that local id 0 follows the current view
                // model's field after the view model is replaced.
                updateRegistration(0, confirmEnabledField)
                if (confirmEnabledField != null) {
                    confirmEnabled = confirmEnabledField.get()
                }
            }
            val loadingFlags = dirtyFlags and 0x182L
            if (loadingFlags != 0L) {
                val isLoading = viewModel?.isLoading
                updateRegistration(1, isLoading)
                val loadingShown = isLoading?.value ?: false
                if (loadingFlags != 0L) {
                    // These branch bits are ORed into the local copy only; none of the masks
                    // tested later in this method includes them.
                    dirtyFlags = dirtyFlags or if (loadingShown) 16384L else 8192L
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the card shows only while isLoading is
                // true, and a null value counts as false.
                loadingVisibility = if (!loadingShown) 8 else 0
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val pickupTextField = viewModel?.pickupText
                updateRegistration(2, pickupTextField)
                pickupText = pickupTextField?.value as String?
            }
            val favoritesFlags = dirtyFlags and 0x188L
            if (favoritesFlags != 0L) {
                val showFavorites = viewModel?.showFavorites
                updateRegistration(3, showFavorites)
                val favoritesShown = showFavorites?.value ?: false
                if (favoritesFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (favoritesShown) 4096L else 2048L
                }
                favoritesVisibility = if (!favoritesShown) 8 else 0
            }
            val pickupTypeFlags = dirtyFlags and 0x190L
            if (pickupTypeFlags != 0L) {
                val pickupType = viewModel?.pickupType
                updateRegistration(4, pickupType)
                val type = pickupType?.get()
                // Type 1 is the pickup point, anything else the drop-off
                val isPickup = (type ?: 0) == 1
                if (pickupTypeFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isPickup) 262144L else 131072L
                }
                val context: Context
                val resId: Int
                if (isPickup) {
                    context = pickupDot.context
                    resId = R.drawable.ic_pick_dot
                } else {
                    context = pickupDot.context
                    resId = R.drawable.ic_red_square
                }
                // A null pickupType counts as 0, so it selects ic_red_square; only 1 selects
                // ic_pick_dot.
                pickupDotDrawable = Drawables.getDrawable(context, resId)
            }
            val recentFlags = dirtyFlags and 0x1a0L
            if (recentFlags != 0L) {
                val showRecent = viewModel?.showRecent
                updateRegistration(5, showRecent)
                val recentShown = showRecent?.value ?: false
                if (recentFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (recentShown) 1024L else 512L
                }
                recentVisibility = if (!recentShown) 8 else 0
            }
            val clearFlags = dirtyFlags and 0x1c0L
            if (clearFlags != 0L) {
                val showClear = viewModel?.showClear
                updateRegistration(6, showClear)
                val clearShown = showClear?.value ?: false
                if (clearFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (clearShown) 65536L else 32768L
                }
                // Visible only while showClear is true, and hidden when it is false or null.
                clearVisibility = if (clearShown) 0 else 8
            }
        }
        // Bit 0x100 is only set on a full rebind
        if ((dirtyFlags and 0x100L) != 0L) {
            // The click listeners and the text watcher are attached only on a full rebind, not on
            // each field change.
            clearButton.setOnClickListener(clearClickListener)
            confirmButton.setOnClickListener(confirmClickListener)
            BindingAdapters.setTextWatcher(pickupAddress, textWatcher, pickupAddressAttrChanged)
        }
        // Each view is written under the same mask that computed its value. With no view model the
        // defaults apply: visible views, a disabled confirm button and null texts.
        if ((dirtyFlags and 0x1c0L) != 0L) {
            clearButton.visibility = clearVisibility
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            confirmButton.isEnabled = confirmEnabled
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            BindingAdapters.setText(confirmButton, confirmText)
            BindingAdapters.setText(recentLabel, recentText)
            BindingAdapters.setText(favoritesLabel, favoritesText)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            recentLabel.visibility = recentVisibility
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            favoritesLabel.visibility = favoritesVisibility
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            pickupDot.setImageDrawable(pickupDotDrawable)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            BindingAdapters.setText(pickupAddress, pickupText)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            loadingCard.visibility = loadingVisibility
        }
    }

    /**
     * Reports work pending while any dirty bit is still unconsumed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (loading != 0L) return true
        }
        return false
    }

    /**
     * Assigns rather than ORs, because bit 256 alone already makes every group mask match;
     * requestRebind then schedules executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            loading = 256L
        }
        requestRebind()
    }

    /**
     * Each local id maps to one dirty bit, from id 0 giving bit 1 up to id 6 giving bit 64. Only
     * fieldId 0, the whole-object change, counts; returning true tells the framework a rebind is
     * needed.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onTranslationChanged(fieldId)
            1 -> return onSearchResultsChanged(fieldId)
            2 -> return onViewModelDetailsError(fieldId)
            3 -> return onStatusChanged(fieldId)
            4 -> return onPickupStatusChanged(fieldId)
            5 -> return onMsgChanged(fieldId)
            6 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        loading = loading or 64L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }

    /**
     * Local id 3 (showFavorites) sets bit 8, which refreshes the favorites label visibility.
     */
    fun onStatusChanged(fieldId0: Int): Boolean {
        if (fieldId0 == 0) {
            synchronized(this) { loading = loading or 8L }
            return true
        }
        return false
    }

    /**
     * Local id 5 (showRecent) sets bit 32, which refreshes the recent label visibility.
     */
    fun onMsgChanged(fieldId0: Int): Boolean {
        if (fieldId0 == 0) {
            synchronized(this) { loading = loading or 32L }
            return true
        }
        return false
    }

    /**
     * Local id 0 (confirmEnabled) sets bit 1, which refreshes the confirm button's enabled state.
     */
    fun onTranslationChanged(fieldId0: Int): Boolean {
        if (fieldId0 == 0) {
            synchronized(this) { loading = loading or 1L }
            return true
        }
        return false
    }

    /**
     * Local id 4 (pickupType) sets bit 16, which reloads the pickup dot drawable.
     */
    fun onPickupStatusChanged(fieldId0: Int): Boolean {
        if (fieldId0 == 0) {
            synchronized(this) { loading = loading or 16L }
            return true
        }
        return false
    }

    /**
     * Local id 2 (pickupText) sets bit 4, which rewrites the address field text.
     */
    fun onViewModelDetailsError(fieldId0: Int): Boolean {
        if (fieldId0 == 0) {
            synchronized(this) { loading = loading or 4L }
            return true
        }
        return false
    }

    /**
     * Local id 1 (isLoading) sets bit 2, which refreshes the loading card visibility.
     */
    fun onSearchResultsChanged(fieldId0: Int): Boolean {
        if (fieldId0 == 0) {
            synchronized(this) { loading = loading or 2L }
            return true
        }
        return false
    }

    /**
     * Accepts only variable id 1 as the view model: it marks bit 128, notifies observers and
     * schedules a rebind. Any other id returns false.
     */
    override fun setVariable(fieldId0: Int, address: Any?): Boolean {
        var handled = true
        if (1 == fieldId0) {
            viewModel = address as AddressEditViewModel?
            synchronized(this) { loading = loading or 128L }
            notifyChange()
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Both cases cast the navigator to AddressEditDialog, so a different navigator type throws
     * ClassCastException.
     */
    override fun onClick(objectLiveData: Int, view2: View?) {
        if (objectLiveData == 2) {
            val viewModel = this.viewModel
            if (viewModel != null) {
                // Clear disables confirm, empties the text, focuses the field and asks for the
                // soft keyboard; flag 1 is InputMethodManager.SHOW_IMPLICIT.
                viewModel.confirmEnabled.set(false)
                viewModel.pickupText.set("")
                (viewModel.getNavigator() as AddressEditDialog).binding.pickupAddress.requestFocus()
                val manager = (viewModel.getNavigator() as AddressEditDialog).binding.pickupAddress.context
                    .getSystemService("input_method") as InputMethodManager
                manager.showSoftInput((viewModel.getNavigator() as AddressEditDialog).binding.pickupAddress, 1)
            }
        } else if (objectLiveData == 3) {
            val viewModel = this.viewModel
            if (viewModel != null) {
                val dialog = viewModel.getNavigator() as AddressEditDialog
                // An address is passed on only when both the location and the text are present;
                // otherwise the shared state is closed. Either way `!!` throws if sharedState is
                // null.
                if (dialog.viewModel.pickupLatLng.value != null && dialog.viewModel.pickupText.value != null) {
                    val callback = AddressEditDialog.sharedState!!
                    val latLng = dialog.viewModel.pickupLatLng.value as LatLng
                    callback.setAddress(latLng, dialog.viewModel.pickupText.value as String)
                } else {
                    AddressEditDialog.sharedState!!.close()
                }
                // The keyboard is hidden before dismissal in both branches.
                dialog.hideKeyboard(dialog.binding.pickupAddress)
                dialog.dismiss()
            }
        }
    }

    /**
     * Example: "Mai" to "Main" gives length 4 and diff 1, so a search starts. Pasting "Main St"
     * into an empty field gives diff 7, so no search starts.
     */
    override fun afterTextChanged(after: Int, count: Editable) {
        val b0: AddressEditViewModel? = viewModel
        if (b0 != null) {
            val length: Int = count.length
            b0.currentLength = length
            val diff = length - b0.previousLength
            // Search again only when a single character was typed or deleted
            if ((diff == 1 || diff == -1) && length > 3) {
                val address = count.toString()
                val fragment: Fragment = b0.getNavigator() as AddressEditDialog
                val context: Context? = if (fragment.isAdded) fragment.requireContext() else null
                if (context != null) {
                    AppUtils.findPlacePredictions(context, address, b0.pickupLatLng.value as LatLng?)
                        .addOnCompleteListener(AddressTaskListener(b0, 1))
                }
                b0.isLoading.set(true)
            }
            // Stores the length after every edit, so the next diff is measured from this edit.
            b0.previousLength = b0.currentLength
            // Non-empty text shows the clear button through bit 64.
            b0.showClear.set(count.length > 0)
        }
    }

    companion object {
        @JvmField
        val VIEWS_WITH_IDS = SparseIntArray()

        init {
            VIEWS_WITH_IDS.put(R.id.mapView, 8)
            VIEWS_WITH_IDS.put(R.id.back, 9)
            VIEWS_WITH_IDS.put(R.id.title, 10)
            VIEWS_WITH_IDS.put(R.id.details, 11)
            VIEWS_WITH_IDS.put(R.id.pickup_layout, 12)
            VIEWS_WITH_IDS.put(R.id.addressSearchResultsRecycler, 13)
            VIEWS_WITH_IDS.put(R.id.recentLocationsRecycler, 14)
            VIEWS_WITH_IDS.put(R.id.favoritesRecycler, 15)
        }
    }
}
