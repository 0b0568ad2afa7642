/*
 * Binds the DestinationViewModel held in mModel to a ride search layout: the address texts, hints,
 * estimate text and the included progress dialog's visibility. Model observables are registered
 * under local ids 1 to 5. A change reaches onFieldChange, which sets a dirty bit, and the next
 * executeBindings reads and writes only the values whose masks hit the snapshotted bits. Click
 * listeners are attached once, on full invalidation, and route by numeric source id to onClick.
 * onClick reads mModel at click time and opens dialogs, toggles isOutstation, swaps addresses or
 * calls checkOutstation. The model is supplied through setVariable with id 1.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel

/**
 * Slots come from mapBindings over 27 views. Slot 0 is the root, slots 1 and 5 are kept by this
 * class, and slot 13 is the included progress binding. The other listed slots go to BaseBinding in
 * its parameter order, so reordering the layout's bound views means changing these indexes.
 */
class RideSearchBinding private constructor(_root: View, bindings: Array<Any?>) : BaseBinding(null, _root, bindings[15] as ImageView?, bindings[7] as ImageButton?, bindings[4] as TextView?, bindings[10] as TextView?, bindings[9] as ImageView?, bindings[3] as RelativeLayout?, bindings[8] as RelativeLayout?, bindings[11] as AppCompatImageButton?, bindings[12] as MaterialButton?, bindings[2] as TextView?, bindings[6] as AppCompatImageButton?, bindings[13] as ProgressDialogBinding?) , BindingClickHandler {
    // writes the edited text of mTxtPickupDate back into the model
    val mTxtPickupDateTextAttrChanged: InverseBindingListener = InverseBindingListener {
        // The edited text lands in dropAddress. That sets bit 0x8, and the 0xc8 pass then copies
        // the same value into both destination and mTxtPickupDate.
        mModel?.dropAddress?.set(mTxtPickupDate.text.toString())
    }
    /**
     * Dirty bits: 0x1 progress, 0x2 pickupAddress, 0x4 loading, 0x8 dropAddress, 0x10
     * isOutstation, 0x20 estimateText, 0x40 model, 0x80 full invalidation. 0x100 and 0x200 record
     * the isOutstation branch.
     */
    var mDirtyFlags: Long = -1
    val mTxtDestination: TextView
    val mTxtPickupDate: TextView
    // holder for onClickListener
    val mModelClearDateAndroidViewViewOnClickListener: ClickListener
    // holder for onClickListener
    val mModelClearPickupAndroidViewViewOnClickListener: ClickListener
    // holder for onClickListener
    val mModelPickupClickAndroidViewViewOnClickListener: ClickListener
    // holder for onClickListener
    val mModelResetAndroidViewViewOnClickListener: ClickListener
    // holder for onClickListener
    val mModelLocationUpdateAndroidViewViewOnClickListener: ClickListener
    // holder for onClickListener
    val mModelToggleTripAndroidViewViewOnClickListener: ClickListener
    // holder for onClickListener
    val mModelSwapLocationsAndroidViewViewOnClickListener: ClickListener
    // holder for onClickListener
    val mModelBackToPickupAndroidViewViewOnClickListener: ClickListener
    // holder for onClickListener
    val mModelClearDropAndroidViewViewOnClickListener: ClickListener

    /**
     * Maps the 27 views of _root using sIncludes and sViewsWithIds, then hands the array to the
     * private constructor.
     */
    constructor(_root: View) : this(_root, ViewDataBinding.mapBindings(null, _root, 27, sIncludes, sViewsWithIds))
    init {
        // Tags on the bound views are cleared here, and setRootTag below marks the root.
        this.backToPickup.setTag(null)
        this.destination.setTag(null)
        this.dropText.setTag(null)
        this.dropDot.setTag(null)
        this.expandedHeader.setTag(null)
        this.header.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        // Slot 1 is read as the translated destination label, and slot 5 is both shown and edited
        // as dropAddress.
        this.mTxtDestination = bindings[1] as TextView
        this.mTxtDestination.setTag(null)
        this.mTxtPickupDate = bindings[5] as TextView
        this.mTxtPickupDate.setTag(null)
        this.clearDrop.setTag(null)
        this.confirmRide.setTag(null)
        this.pickupDate.setTag(null)
        this.clearPickup.setTag(null)
        // Registers the included progress binding as a child. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings each forward to it as well.
        this.setContainedBinding(this.progress)

        setRootTag(_root)
        // listeners
        mModelClearDateAndroidViewViewOnClickListener = ClickListener(this, 6)
        mModelClearPickupAndroidViewViewOnClickListener = ClickListener(this, 1)
        mModelPickupClickAndroidViewViewOnClickListener = ClickListener(this, 9)
        mModelResetAndroidViewViewOnClickListener = ClickListener(this, 7)
        mModelLocationUpdateAndroidViewViewOnClickListener = ClickListener(this, 2)
        mModelToggleTripAndroidViewViewOnClickListener = ClickListener(this, 8)
        mModelSwapLocationsAndroidViewViewOnClickListener = ClickListener(this, 4)
        mModelBackToPickupAndroidViewViewOnClickListener = ClickListener(this, 3)
        mModelClearDropAndroidViewViewOnClickListener = ClickListener(this, 5)
        // Requests the first full pass. mDirtyFlags starts at -1, and invalidateAll replaces it
        // with 0x80, a bit that every mask in executeBindings contains.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 rather than OR-ing is enough, because every mask includes 0x80
                // and this pass recomputes every value anyway.
                mDirtyFlags = 128L
        }
        progress.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work when this binding has any dirty bit or when the included progress
     * binding has work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (progress.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passing the owner on lets the included binding observe its LiveData. The loading
        // LiveData registered in executeBindings is also observed through the owner set here.
        progress.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
        // Only variable id 1 is accepted, and its value must be a DestinationViewModel or null, or
        // the cast fails. Any other id returns false and leaves the binding untouched.
        if (1 == variableId) {
            this.mModel = variable as DestinationViewModel?
            synchronized(this) {
                // Bit 0x40 is in every model mask, so a new model rereads every value. It does not
                // reattach click listeners, which read mModel only when a view is clicked.
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyChange()
            requestRebind()
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    override protected fun executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change reported while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        var translation_txtEnterDrop: String? = null
        var modelEstimateTextGetValue: String? = null
        var modelIsLoadingGetValue: Boolean = false
        var modelIsLoadingGetValueInt0: Int = 0
        var translation_add_drop0: String? = null
        var translation_add_drop1: String? = null
        var modelDropAddressGetValue: String? = null
        var translation_destination: String? = null
        var modelPickupAddressGetValue: String? = null
        var translation: TranslationModel? = null
        var modelIsmOutstation: Boolean = false
        var trim: ObservableField<String>? = null
        var trim0: ObservableField<String>? = null
        val Model: DestinationViewModel? = mModel
        // 0xfe covers every bit except 0x1, so a change reported only for the progress binding
        // skips all model reads.
        if (dirtyFlags and 0xfeL != 0L) {
            if (dirtyFlags and 0xc2L != 0L) {
                trim = if (Model != null) Model.pickupAddress else null
                // Registering under local id 1 routes later pickupAddress changes to onFieldChange
                // with that id. Repeating it on each read keeps the observed object in step with
                // the current model.
                updateRegistration(1, trim)
                if (trim != null) {
                    modelPickupAddressGetValue = trim.get()
                }
            }
            if (dirtyFlags and 0xc4L != 0L) {
                val modelIsLoading: BooleanLiveData? = if (Model != null) Model.loading else null
                updateLiveDataRegistration(2, modelIsLoading)
                // safeUnbox turns a missing model, LiveData or value into false, so the progress
                // view stays GONE until loading is explicitly true.
                modelIsLoadingGetValue = safeUnbox(if (modelIsLoading != null) modelIsLoading.value else null)
                if (dirtyFlags and 0xc4L != 0L) {
                    if (modelIsLoadingGetValue) {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                // For example, loading true gives VISIBLE, while false or no value gives GONE.
                modelIsLoadingGetValueInt0 = if (modelIsLoadingGetValue) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0xc8L != 0L) {
                trim0 = if (Model != null) Model.dropAddress else null
                updateRegistration(3, trim0)
                if (trim0 != null) {
                    modelDropAddressGetValue = trim0.get()
                }
            }
            if (dirtyFlags and 0xc0L != 0L) {
                // Translations are not observed. They are read only when the model changes or on
                // full invalidation, which is what 0xc0 tests.
                translation = if (Model != null) Model.translationModel else null
                if (translation != null) {
                    translation_txtEnterDrop = translation.txt_EnterDrop
                    translation_destination = translation.txt_destination
                }
            }
            if (dirtyFlags and 0xd0L != 0L) {
                val modelIsmOutstationObservableBooleanIsMOutstation: BoolLiveData? = if (Model != null) Model.isOutstation else null
                updateRegistration(4, modelIsmOutstationObservableBooleanIsMOutstation)
                if (modelIsmOutstationObservableBooleanIsMOutstation != null) {
                    // With no model or no isOutstation observable, modelIsmOutstation stays false,
                    // so the branch bit set below is 0x100.
                    modelIsmOutstation = modelIsmOutstationObservableBooleanIsMOutstation.get()
                }
                if (dirtyFlags and 0xd0L != 0L) {
                    if (modelIsmOutstation) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
            }
            if (dirtyFlags and 0xe0L != 0L) {
                val modelEstimateText: ObservableField<String>? = if (Model != null) Model.estimateText else null
                updateRegistration(5, modelEstimateText)
                if (modelEstimateText != null) {
                    modelEstimateTextGetValue = modelEstimateText.get()
                }
            }
        }
        // With isOutstation true, bit 0x200 reads txt_add_drop. With it false, bit 0x100 reads
        // txt_EnterDrop.
        if (dirtyFlags and 0x300L != 0L) {
            // translationModel is read again here because a change to isOutstation alone (0x10)
            // skips the 0xc0 read above, and the hint would otherwise come from null. For example,
            // flags 0x10 with isOutstation true: the 0xd0 block adds 0x200, this block reads
            // txt_add_drop, and the destination hint becomes that text.
            if (Model != null) {
                translation = Model.translationModel
            }
            if (dirtyFlags and 0x100L != 0L && translation != null) {
                translation_txtEnterDrop = translation.txt_EnterDrop
            }
            if (dirtyFlags and 0x200L != 0L && translation != null) {
                translation_add_drop0 = translation.txt_add_drop
            }
        }

        if (dirtyFlags and 0xd0L != 0L) {
            // The destination hint is txt_add_drop in outstation mode and txt_EnterDrop otherwise.
            translation_add_drop1 = if (modelIsmOutstation) translation_add_drop0 else translation_txtEnterDrop
        }
        if (dirtyFlags and 0x80L != 0L) {
            // This runs only on full invalidation. backToPickup swaps addresses (4). destination
            // and expandedHeader open the edit dialog (2, 1). dropText, dropDot and header open
            // the drop dialog (7, 6, 5). clearDrop leaves outstation mode (8), clearPickup enters
            // it (3), and confirmRide checks outstation (9).
            backToPickup.setOnClickListener(mModelSwapLocationsAndroidViewViewOnClickListener)
            destination.setOnClickListener(mModelLocationUpdateAndroidViewViewOnClickListener)
            dropText.setOnClickListener(mModelResetAndroidViewViewOnClickListener)
            dropDot.setOnClickListener(mModelClearDateAndroidViewViewOnClickListener)
            expandedHeader.setOnClickListener(mModelClearPickupAndroidViewViewOnClickListener)
            header.setOnClickListener(mModelClearDropAndroidViewViewOnClickListener)
            // Hooks the inverse listener to mTxtPickupDate, so typing there writes back to
            // dropAddress.
            BindingAdapters.setTextWatcher(this.mTxtPickupDate, null, mTxtPickupDateTextAttrChanged)
            clearDrop.setOnClickListener(mModelToggleTripAndroidViewViewOnClickListener)
            confirmRide.setOnClickListener(mModelPickupClickAndroidViewViewOnClickListener)
            clearPickup.setOnClickListener(mModelBackToPickupAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0xd0L != 0L) {
            destination.setHint(translation_add_drop1)
        }
        if (dirtyFlags and 0xc8L != 0L) {
            BindingAdapters.setTextIfChanged(destination, modelDropAddressGetValue)
            BindingAdapters.setTextIfChanged(mTxtPickupDate, modelDropAddressGetValue)
        }
        if (dirtyFlags and 0xc0L != 0L) {
            dropText.setHint(translation_txtEnterDrop)
            // dropText's hint is always txt_EnterDrop, whatever isOutstation is; only the
            // destination hint switches.
            BindingAdapters.setTextIfChanged(mTxtDestination, translation_destination)
        }
        if (dirtyFlags and 0xe0L != 0L) {
            // dropText shows estimateText, which the swap and the trip toggle in onClick rewrite.
            BindingAdapters.setTextIfChanged(dropText, modelEstimateTextGetValue)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            BindingAdapters.setTextIfChanged(pickupDate, modelPickupAddressGetValue)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            // Only loading drives this visibility; the included binding's own values are applied
            // by executeBindingsOn below.
            this.progress.root.setVisibility(modelIsLoadingGetValueInt0)
        }
        // Runs after this binding's views are written, so the progress layout is bound in the same
        // pass.
        ViewDataBinding.executeBindingsOn(progress)
    }

    /**
     * Local ids follow the registrations: 0 is progress, 1 pickupAddress, 2 loading, 3
     * dropAddress, 4 isOutstation and 5 estimateText. Only fieldId 0, a change to the whole
     * observable, sets a bit. Any other fieldId returns false and is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) : Boolean {
        return when (localFieldId) {
            0 -> onChangeProgress(fieldId)
            1 -> onChangeModelPickupAddress(fieldId)
            2 -> onChangeModelIsLoading(fieldId)
            3 -> onChangeModelDropAddress(fieldId)
            4 -> onChangeModelIsmOutstation(fieldId)
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Each onChange helper ORs one bit under the lock and returns true only for fieldId 0.
     */
    fun onChangeProgress(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeModelIsmOutstation(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    fun onChangeModelIsLoading(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onChangeModelDropAddress(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    fun onChangeModelPickupAddress(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun onClick(sourceId: Int, callbackArg_0: View?) {
        val Model: DestinationViewModel? = mModel
        if (Model != null) {
            when (sourceId) {
                1 -> {
                    Model.showDropAddressEditDialog()
                }
                2 -> {
                    Model.showDropAddressEditDialog()
                }
                3 -> {
                    // The comparison with false holds only for a non-null false value, so while
                    // loading is true or has no value, the tap changes nothing.
                    if (Model.loading.value == false) {
                        Model.isOutstation.set(true)
                    }
                }
                4 -> {
                    // Both texts must be non-null and non-empty, or nothing is swapped. An empty
                    // side therefore never overwrites the other, and the coordinates stay put as
                    // well.
                    val dropAddressNotEmpty = Model.dropAddress.get()?.let { it.length > 0 }
                    if (dropAddressNotEmpty == true) {
                        val estimateTextNotEmpty = Model.estimateText.get()?.let { it.length > 0 }
                        if (estimateTextNotEmpty == true) {
                            // swap both addresses together with their locations
                            val dropAddress = Model.dropAddress.get()
                            Model.dropAddress.set(Model.estimateText.get())
                            Model.estimateText.set(dropAddress)
                            val pickupLocation = Model.pickupLocation.get()
                            Model.pickupLocation.set(Model.routeInfo.get())
                            Model.routeInfo.set(pickupLocation)
                        }
                    }
                }
                5 -> {
                    Model.showDropAddressDialog()
                }
                6 -> {
                    Model.showDropAddressDialog()
                }
                7 -> {
                    Model.showDropAddressDialog()
                }
                8 -> {
                    Model.isOutstation.set(false)
                    Model.estimateText.set("")
                    // LatLng(0.0, 0.0) counts as no location in case 9, which needs both
                    // coordinates non-zero.
                    Model.routeInfo.set(LatLng(0.0, 0.0))
                }
                9 -> {
                    // Outstation mode needs pickupLocation and routeInfo both set and sends
                    // routeInfo's coordinates; otherwise only pickupLocation is checked and sent.
                    // A latitude of exactly 0.0 fails even with a non-zero longitude. For example,
                    // not in outstation mode, a pickup at (12.5, 77.25) calls
                    // checkOutstation("12.5", "77.25").
                    val Model_isMOutstationGet = Model.isOutstation.get()
                    val Model_pickupLocationGetValue = Model.pickupLocation.get()
                    if (Model_isMOutstationGet) {
                        if (Model_pickupLocationGetValue != null) {
                            if (Model_pickupLocationGetValue.latitude != 0.0 && Model_pickupLocationGetValue.longitude != 0.0) {
                                val Model_routeInfoGetValue = Model.routeInfo.get()
                                if (Model_routeInfoGetValue != null && Model_routeInfoGetValue.latitude != 0.0 && Model_routeInfoGetValue.longitude != 0.0) {
                                    Model.checkOutstation(Model_routeInfoGetValue.latitude.toString(), Model_routeInfoGetValue.longitude.toString())
                                }
                            }
                        }
                    }
                    else if (Model_pickupLocationGetValue != null) {
                        if (Model_pickupLocationGetValue.latitude != 0.0 && Model_pickupLocationGetValue.longitude != 0.0) {
                            Model.checkOutstation(Model_pickupLocationGetValue.latitude.toString(), Model_pickupLocationGetValue.longitude.toString())
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(27)
        val sViewsWithIds: SparseIntArray

        init {
            // The root, index 0, includes the progress_dialog layout into slot 13, inside the 27
            // slots given to mapBindings.
            sIncludes.setIncludes(0, arrayOf("progress_dialog"), intArrayOf(13), intArrayOf(R.layout.progress_dialog))
            // Views in slots 14 to 26 are found by id. Of these, only slot 15 is passed on, to
            // BaseBinding.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.mapView, 14)
            sViewsWithIds.put(R.id.back, 15)
            sViewsWithIds.put(R.id.details, 16)
            sViewsWithIds.put(R.id.ll_search_top, 17)
            sViewsWithIds.put(R.id.pickup_layout, 18)
            sViewsWithIds.put(R.id.pick_up_dot, 19)
            sViewsWithIds.put(R.id.divider_layout, 20)
            sViewsWithIds.put(R.id.strightLine, 21)
            sViewsWithIds.put(R.id.horizontalLine, 22)
            sViewsWithIds.put(R.id.drop_dot, 23)
            sViewsWithIds.put(R.id.divider_layout2, 24)
            sViewsWithIds.put(R.id.strightLine2, 25)
            sViewsWithIds.put(R.id.horizontalLine2, 26)
        }
    }
}
