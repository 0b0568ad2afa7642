/*
 * Data binding for the change-drop-address screen: it keeps a bitmask of dirty view-model fields
 * and, on each rebind, pushes only the affected values into the views. Observable and LiveData
 * changes arrive through onFieldChange, which sets one bit per field. setVariable sets the
 * view-model bit, and invalidateAll sets the full-rebind bit. executeBindings takes and clears the
 * mask under the lock, then updates each view whose own bit, the view-model bit or the full-rebind
 * bit is set. Typing in the address field starts place prediction lookups through onTextChanged,
 * and the clear button resets the address.
 */
package unnamed

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.gms.tasks.OnCompleteListener
import android.content.Context
import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress

class RideConfirmChangeAddressBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : ProviderState(
    null,
    view,
    bindings[10] as FloatingActionButton,
    bindings[3] as ImageView,
    bindings[6] as MaterialButton,
    bindings[2] as EditText,
    bindings[7] as ProgressDialogBinding,
    bindings[4] as RelativeLayout,
    bindings[15] as RecyclerView
), AfterTextChangedListener, BindingClickHandler {
    /**
     * Created on first need in executeBindings and reused afterwards; only its value is repointed
     * at the current view model.
     */
    var clickListener: InvoiceClickListener? = null
    val textWatcher = WrapperAdapter(this, 28)

    // Bits: 0x1 progress, 0x2 connectedState, 0x4 isLoadingVisible, 0x8 isDropIconVisible,
    // 0x10 isConfirmEnabled, 0x20 addressText, 0x40 viewModel, 0x80 full rebind
    var dirtyFlags = -1L
    val dropAddress: TextView
    val dropIcon: ImageView
    /**
     * Attached to editText together with textWatcher on a full rebind.
     */
    val focusListener: SearchTextWatcher
    /**
     * Click handler for clearImg, attached on a full rebind.
     */
    val mCallback18: ClickListener

    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(
            null,
            view,
            16,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Clears the tags on the bound views and registers the included progress binding. It ends with
     * invalidateAll, which replaces the initial -1 mask with 0x80, so the first pass also attaches
     * the listeners.
     */
    init {
        clearImg.setTag(null)
        confirm.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        dropAddress = bindings[1] as TextView
        dropAddress.setTag(null)
        dropIcon = bindings[5] as ImageView
        dropIcon.setTag(null)
        editText.setTag(null)
        setContainedBinding(progress)
        loading.setTag(null)
        setRootTag(view)
        focusListener = SearchTextWatcher(this, 1)
        mCallback18 = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * A lookup starts only when the length differs by exactly one from the previous call, as when
     * a character is typed or deleted. Going from 5 to 6 characters searches, but pasting 20
     * characters into an empty field (delta 20) does not. previousTextLength is saved after every
     * call that has a view model, so the next delta is measured from this edit.
     */
    override fun onTextChanged(sourceId: Int, editable: Editable) {
        val vm: SignUpViewModel? = viewModel
        if (vm != null) {
            vm.textLength = editable.length
            val delta = vm.textLength - vm.previousTextLength
            if (delta == 1 || delta == -1) {
                vm.isDropIconVisible.set(false)
                vm.isLoadingVisible.set(true)
                val query = editable.toString()
                val fragment: Fragment = vm.navigator as RideConfirmChangeAddress
                // The fragment must be added before requireContext is called. A detached fragment
                // skips the lookup, but the loading state set above stays.
                val context: Context? = if (fragment.isAdded) {
                    fragment.requireContext()
                } else {
                    null
                }
                if (context != null) {
                    // currentLatLng must hold a value here, because the !! throws otherwise.
                    AppUtils.findPlacePredictions(
                        context,
                        query,
                        vm.currentLatLng.get()!! as LatLng
                    ).addOnCompleteListener(MultiCallback(vm, 19) as OnCompleteListener<FindAutocompletePredictionsResponse>)
                }
            }
            vm.previousTextLength = vm.textLength
        }
    }

    /**
     * Disables confirm and empties addressText. The resulting field change sets bit 0x20, and the
     * next pass writes the empty text into editText.
     */
    override fun onClearClick(sourceId: Int, view: View?) {
        val vm = viewModel
        if (vm != null) {
            vm.isConfirmEnabled.set(false)
            vm.addressText.set("")
        }
    }

    /**
     * Flags are copied and zeroed inside the lock. A change that arrives while the views are being
     * updated sets a fresh bit and is handled on the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val vm = this.viewModel
        var boolValue = false
        var str: String? = null
        var txt_change_drop_address: String? = null
        var loadingVisibility = 0
        var onClick: InvoiceClickListener? = null
        var text_Enter_Address: String? = null
        var txt_confirm: String? = null
        var progressVisibility = 0
        var dropIconVisibility = 0
        // 254 covers every bit except 0x1, so values are read only when some view-model field, the
        // view model itself or a full rebind is dirty.
        if ((dirty and 254L) != 0L) {
            // 0xC2 is connectedState (0x2) plus the view-model and full-rebind bits. The same
            // pattern holds for 0xC4, 0xC8, 0xD0 and 0xE0 below.
            val connectedDirty = dirty and 194L
            if (connectedDirty != 0L) {
                val connectedState = vm?.connectedState
                // Re-registers slot 1 against the current LiveData, so the connectedState of a new
                // view model is the one observed.
                updateLiveDataRegistration(1, connectedState)
                val connected = ViewDataBinding.safeUnbox(connectedState?.value)
                if (connectedDirty != 0L) {
                    dirty = if (connected) dirty or 2048L else dirty or 1024L
                }
                // 8 is View.GONE and 0 is View.VISIBLE. The progress overlay shows while connected
                // and is hidden otherwise, and a missing value unboxes to false, so it is hidden.
                progressVisibility = if (!connected) 8 else 0
            }
            // Texts and the click listener depend only on the view model itself, so 0xC0 is
            // enough. With a null translation model, the labels are set to null.
            if ((dirty and 192L) != 0L) {
                val tmModel: TranslationModel?
                if (vm != null) {
                    tmModel = vm.translationModel
                    var listener = this.clickListener
                    if (listener == null) {
                        listener = InvoiceClickListener(12)
                        this.clickListener = listener
                    }
                    listener.value = vm
                    onClick = listener
                } else {
                    tmModel = null
                }
                if (tmModel != null) {
                    txt_change_drop_address = tmModel.txt_change_drop_address
                    text_Enter_Address = tmModel.text_Enter_Address
                    txt_confirm = tmModel.txt_confirm
                }
            }
            val loadingDirty = dirty and 196L
            if (loadingDirty != 0L) {
                val isLoadingVisible = vm?.isLoadingVisible
                updateRegistration(2, isLoadingVisible)
                val loadingShown = isLoadingVisible?.get() ?: false
                if (loadingDirty != 0L) {
                    dirty = if (loadingShown) dirty or 8192L else dirty or 4096L
                }
                // The loading indicator shows only when isLoadingVisible is true; a null view
                // model counts as false and hides it.
                loadingVisibility = if (!loadingShown) 8 else 0
            }
            val dropIconDirty = dirty and 200L
            if (dropIconDirty != 0L) {
                val isDropIconVisible = vm?.isDropIconVisible
                updateRegistration(3, isDropIconVisible)
                val dropIconShown = isDropIconVisible?.get() ?: false
                if (dropIconDirty != 0L) {
                    dirty = if (dropIconShown) dirty or 512L else dirty or 256L
                }
                dropIconVisibility = if (dropIconShown) 0 else 8
            }
            if ((dirty and 208L) != 0L) {
                val isConfirmEnabled = vm?.isConfirmEnabled
                updateRegistration(4, isConfirmEnabled)
                // Without a view model, boolValue stays false and confirm is disabled.
                if (isConfirmEnabled != null) {
                    boolValue = isConfirmEnabled.get()
                }
            }
            if ((dirty and 224L) != 0L) {
                val addressText = vm?.addressText
                updateRegistration(5, addressText)
                if (addressText != null) {
                    str = addressText.get()
                }
            }
        }
        // Listeners are attached only on a full rebind, since they do not change with the view
        // model.
        if ((dirty and 128L) != 0L) {
            this.clearImg.setOnClickListener(this.mCallback18)
            BindingAdapters.setTextWatcher(this.editText, this.focusListener, this.textWatcher)
        }
        if ((dirty and 192L) != 0L) {
            BindingAdapters.setText(this.confirm, txt_confirm)
            this.confirm.setOnClickListener(onClick)
            BindingAdapters.setText(this.dropAddress, txt_change_drop_address)
            this.editText.setHint(text_Enter_Address)
        }
        if ((dirty and 208L) != 0L) {
            this.confirm.setEnabled(boolValue)
        }
        if ((dirty and 200L) != 0L) {
            this.dropIcon.setVisibility(dropIconVisibility)
        }
        if ((dirty and 224L) != 0L) {
            BindingAdapters.setText(this.editText, str)
        }
        if ((dirty and 194L) != 0L) {
            this.progress.root.setVisibility(progressVisibility)
        }
        if ((dirty and 196L) != 0L) {
            this.loading.setVisibility(loadingVisibility)
        }
        // The included progress binding runs its own pending updates on every pass, whatever bits
        // were set.
        this.progress.executePendingBindings()
    }

    /**
     * Returns true when this mask or the included progress binding has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        return if (this.progress.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Resets the mask to just the full-rebind bit, which every value mask includes, so all views
     * refresh. It also invalidates the included binding.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 128L
        }
        this.progress.invalidateAll()
        requestRebind()
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings: 1 connectedState, 2
     * isLoadingVisible, 3 isDropIconVisible, 4 isConfirmEnabled, 5 addressText. Only field id 0
     * marks a slot dirty; other ids return false and leave the mask unchanged.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onProgressChanged(fieldId)
            1 -> return onFlagDataChanged(fieldId)
            2 -> return onLeftPanelChanged(fieldId)
            3 -> return onDropIconChanged(fieldId)
            4 -> return onEnabledChanged(fieldId)
            5 -> {
                var result = true
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 32L
                    }
                } else {
                    result = false
                }
                return result
            }
            else -> return false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.progress.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 1 (the view model) is accepted. Setting it marks 0x40, so every
     * value-reading block in executeBindings runs again. Other ids return false.
     */
    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        var result = true
        if (1 == variableId) {
            this.viewModel = obj as SignUpViewModel?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 64L
            }
            notifyChange()
            requestRebind()
        } else {
            result = false
        }
        return result
    }

    fun onProgressChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
            return true
        }
    }

    fun onFlagDataChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
            return true
        }
    }

    /**
     * Sets 0x4, the isLoadingVisible bit, for slot 2.
     */
    fun onLeftPanelChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
            return true
        }
    }

    fun onEnabledChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 16L
            return true
        }
    }

    fun onDropIconChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8L
            return true
        }
    }

    /**
     * Slot layout for mapBindings: there are 16 slots, with slot 7 the included progress_dialog
     * layout and slots 8 to 15 the views found by id. The constructor's casts rely on these
     * indices: slot 10 is back_img as a FloatingActionButton, and slot 15 is search_recycler as a
     * RecyclerView.
     */
    companion object {
        private val sIncludes: IncludedLayouts?
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = IncludedLayouts(16).also {
                it.setIncludes(
                    0,
                    arrayOf(
                        "progress_dialog"
                    ),
                    intArrayOf(7),
                    intArrayOf(R.layout.progress_dialog)
                )
            }
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.mapView_rideConfirm_search, 8)
            sViewsWithIds.put(R.id.relativeLayout4, 9)
            sViewsWithIds.put(R.id.back_img, 10)
            sViewsWithIds.put(R.id.details, 11)
            sViewsWithIds.put(R.id.pickup_layout, 12)
            sViewsWithIds.put(R.id.pick_up_dot, 13)
            sViewsWithIds.put(R.id.selectionLayout, 14)
            sViewsWithIds.put(R.id.search_recycler, 15)
        }
    }
}
