/*
 * Keeps the outstation booking form's views in step with an OutstationFormPresenter, and turns
 * taps on the form into dialogs or navigation. Each observed presenter field is registered under
 * its own id, and a change to it reaches onFieldChange under that id. executeBindings copies the
 * pending bits, clears them, re-reads only the matching fields and writes only the matching views.
 * invalidateAll forces a full pass that also attaches the click and checked-change listeners,
 * while setVariable refreshes every field of a new presenter. Clicks come back through
 * handleClick, keyed by the id each ClickListener was built with.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.outstation.OutstationDetails
import com.aldania.client.dialogs.addressEdit.AddressEditDialog
import com.aldania.client.dialogs.dateTimeSelection.DateTimeSelectionDialog
import com.aldania.client.drawer.outStation.OutStationFrag
import com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment

/**
 * Binds the outstation booking layout to a OutstationFormPresenter. Each pending change is one bit in
 * mDirtyFlags, and executeBindings() redraws only the views whose bits are set.
 */
class OutStationBinding private constructor(view: View, os: Array<Any?>) : OutStationBindingBase(
    null, view,
    os[18] as CardView, os[5] as TextView, os[4] as RelativeLayout, os[14] as ImageButton,
    os[12] as TextView, os[13] as TextView, os[16] as MaterialButton, os[7] as RadioButton,
    os[6] as RadioGroup, os[3] as TextView, os[2] as RelativeLayout, os[17] as ProgressDialogBinding,
    os[9] as TextView, os[10] as TextView, os[8] as RadioButton, os[15] as RecyclerView
), BindingClickHandler {
    /**
     * Starting at all ones means every view counts as stale until the first executeBindings() pass clears the
     * flags.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Attached to destinationCheckBox, wrapped in a CheckedChangeAdapter, only during a pass that
     * has the 0x800 bit.
     */
    val destinationCheckListener: ApiCallback = ApiCallback(this, 2)
    /**
     * Attached to dateCheckBox in the same full-rebind block as destinationCheckListener, also
     * through a CheckedChangeAdapter.
     */
    val dateCheckListener: ClickHandler2 = ClickHandler2(this, 28)
    /**
     * Taken from slot 1 of the mapped view array; it shows the translation model's txt_outstation
     * text.
     */
    val destinationText: TextView
    /**
     * Taken from slot 11; its click goes to endDateClickListener (id 3), and isPickupSet decides
     * whether it is shown.
     */
    val clearButton: ImageButton
    /**
     * Each of these five listeners calls handleClick with the id it is given in init: 1 pickup
     * address, 2 destination, 3 end date, 4 start date, 5 confirm.
     */
    val startDateClickListener: ClickListener
    val pickupAddressClickListener: ClickListener
    val destinationClickListener: ClickListener
    val confirmClickListener: ClickListener
    val endDateClickListener: ClickListener

    /**
     * Maps the inflated tree into a 28-slot array, using the companion's include and id tables to
     * decide each view's slot; the private constructor then casts each slot to its view type.
     */
    constructor(view: View) : this(view, BindingViews.map(view, 28, sIncludes, sViewsWithIds))

    init {
        // Data binding finds views through their tags while mapping, so each bound view's tag is
        // cleared once the array is built.
        this.destinationInput.setTag(null as Any?)
        this.destinationContainer.setTag(null as Any?)
        this.startDateContainer.setTag(null as Any?)
        this.startDateLabel.setTag(null as Any?)
        this.startDateValue.setTag(null as Any?)
        (os[0] as ConstraintLayout).setTag(null as Any?)
        // Slots 1 and 11 have no field in the base class, so this class casts and keeps them
        // itself.
        this.destinationText = os[1] as TextView
        this.destinationText.setTag(null as Any?)
        this.clearButton = os[11] as ImageButton
        this.clearButton.setTag(null as Any?)
        this.confirmButton.setTag(null as Any?)
        this.destinationCheckBox.setTag(null as Any?)
        this.dropLabel.setTag(null as Any?)
        this.pickupAddressText.setTag(null as Any?)
        this.pickupAddressContainer.setTag(null as Any?)
        // Registering the included progress layout as a child binding ties it to this binding, so
        // the two are rebound together.
        val containedBinding: ViewDataBinding? = this.progressBinding
        if (containedBinding != null) {
            setContainedBinding(containedBinding)
        }
        this.addressLabel.setTag(null as Any?)
        this.addressText.setTag(null as Any?)
        this.dateCheckBox.setTag(null as Any?)
        this.dropRow.setTag(null as Any?)
        // Links the root view to this binding so that later lookups from that view return it.
        setRootTag(view)
        // These ids are the values handleClick switches on; a changed id here must match the
        // branch number there.
        this.startDateClickListener = ClickListener(this, 4)
        this.pickupAddressClickListener = ClickListener(this, 1)
        this.destinationClickListener = ClickListener(this, 2)
        this.confirmClickListener = ClickListener(this, 5)
        this.endDateClickListener = ClickListener(this, 3)
        // Runs last, after every listener field is assigned, because the full pass it requests
        // attaches those listeners.
        invalidateAll()
    }

    /**
     * The flags are read under the same lock that executeBindings uses to clear them, so a bit set
     * during a pass is still seen here.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        // The included binding is asked after the lock is released; its own pending work also
        // counts as pending here.
        if (progressBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * 2048 (0x800) is the full-rebind bit. Every mask in executeBindings() includes it, so the next pass redraws
     * everything and attaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2048
        }
        // The included progress binding is invalidated as well, so its next pass redraws it in
        // full too.
        progressBinding.invalidateAll()
        requestRebind()
    }

    /**
     * i is the local field id given to updateRegistration in executeBindings, and i2 is the
     * changed property id. Only i2 == 0 marks a bit; any other property id, or an unknown field
     * id, returns false and leaves the flags alone.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> return onDestinationChanged(i2)
            1 -> return onPickupLocationChanged(i2)
            2 -> return onPickupDateChanged(i2)
            3 -> return onPickupAddressChanged(i2)
            4 -> return onTwoWayFlagChanged(i2)
            5 -> return onEndDateChanged(i2)
            6 -> return onBookingTypeChanged(i2)
            7 -> return onStartDateChanged(i2)
            8 -> return onDropLocationChanged(i2)
            // Field 9 is isReady; its bit 512 (0x200) selects the 0xe00 block, which syncs
            // dateCheckBox.
            9 -> {
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 512
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * The included binding gets the same owner, so the LiveData that both of them observe follows
     * a single lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        progressBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 1 is accepted. Setting it marks 1024 (0x400), which every mask in executeBindings() also
     * includes, so a new view model redraws all its fields.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        var z = true
        if (1 == i) {
            // A non-null value of any other type makes this cast throw. Null is accepted, and
            // every field below then reads as null, false or visible.
            this.viewModel = obj as OutstationFormPresenter?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1024
            }
            notifyChange()
            requestRebind()
        } else {
            z = false
        }
        return z
    }

    /**
     * Each onXChanged below follows the same rule: only i == 0 counts, and it sets exactly one bit
     * for executeBindings() to read.
     */
    fun onDestinationChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        return true
    }

    /**
     * Field 2 is estimateState; bit 4 selects the 0xc04 block, which writes it into
     * startDateValue.
     */
    fun onPickupDateChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        return true
    }

    /**
     * Field 1 is the loading LiveData; bit 2 selects the 0xc02 block, which shows or hides the
     * progress layout.
     */
    fun onPickupLocationChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        return true
    }

    /**
     * Field 3 is pickupAddressState; bit 8 selects the 0xc08 block, which writes it into
     * pickupAddressText.
     */
    fun onPickupAddressChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        return true
    }

    /**
     * Field 4 is isDropSet; bit 16 (0x10) selects the 0xc10 block, which sets the visibility of
     * the three start-date views.
     */
    fun onTwoWayFlagChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16
        }
        return true
    }

    /**
     * Field 5 is addressText; bit 32 (0x20) selects the 0xc20 block, which writes it into the
     * addressText view.
     */
    fun onEndDateChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32
        }
        return true
    }

    /**
     * Field 6 is isLoading; bit 64 (0x40) selects the 0xc40 block, which syncs
     * destinationCheckBox.
     */
    fun onBookingTypeChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 64
        }
        return true
    }

    /**
     * Field 7 is isPickupSet; bit 128 (0x80) selects the 0xc80 block, which sets the visibility of
     * clearButton, addressLabel and addressText.
     */
    fun onStartDateChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 128
        }
        return true
    }

    /**
     * Field 8 is dropAddressState; bit 256 (0x100) selects the 0xd00 block, which sets the
     * destination text and the drop views.
     */
    fun onDropLocationChanged(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 256
        }
        return true
    }

    /**
     * Every value is read first and every view is written afterwards. Each write uses the same
     * mask as its read, so a field whose bit is clear leaves its views untouched. Each mask also
     * holds 0xc00, so a full rebind or a new presenter runs every block.
     */
    override fun executeBindings() {
        var progressVisibility: Int
        var str2: String?
        var str3: String?
        var str4: String?
        var startDateVisibility: Int
        var str5: String?
        var str7: String?
        var boolean: Boolean
        var clearButtonVisibility: Int
        var dropVisibility: Int
        var booleanValue5: Boolean
        var str8: String?
        var j: Long
        // The flags are copied and zeroed in one locked step, so a change that arrives mid-pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // The presenter is read once, so the whole pass uses one instance even if setVariable runs
        // concurrently.
        val mapViewModel2: OutstationFormPresenter? = this.viewModel
        // 0xffe covers bits 1 to 11. If none of them is set, the else branch fills in defaults,
        // and no write block below runs, because each one needs one of those bits.
        if ((j and 0xffeL) != 0L) {
            if ((j and 0xc02L) != 0L) {
                val booleanLiveData: BooleanLiveData? = mapViewModel2?.loading
                // LiveData is observed through the lifecycle owner, under id 1. Re-registering
                // also moves observation onto a different LiveData when the presenter has changed.
                updateLiveDataRegistration(1, booleanLiveData)
                // safeUnbox turns a null value, or a missing LiveData, into false.
                val booleanValue: Boolean = ViewDataBinding.safeUnbox(booleanLiveData?.getValue() as Boolean?)
                if ((j and 0xc02L) != 0L) {
                    var j2: Long
                    if (booleanValue) {
                        j2 = 524288
                    } else {
                        j2 = 262144
                    }
                    j = j or j2
                }
                // 8 is View.GONE and 0 is View.VISIBLE. With loading true the progress layout is
                // shown; with false or null it is hidden.
                progressVisibility = if (!booleanValue) 8 else 0
            } else {
                progressVisibility = 0
            }
            if ((j and 0xc04L) != 0L) {
                val observableString: ObservableString? = mapViewModel2?.estimateState
                // Registering under id 2 routes later changes of this object to onFieldChange(2),
                // which sets bit 4.
                updateRegistration(2, observableString)
                if (observableString != null) {
                    str2 = observableString.value as String?
                } else {
                    str2 = null
                }
            } else {
                str2 = null
            }
            if ((j and 0xc08L) != 0L) {
                val observableString2: ObservableString? = mapViewModel2?.pickupAddressState
                updateRegistration(3, observableString2)
                if (observableString2 != null) {
                    str3 = observableString2.value as String?
                } else {
                    str3 = null
                }
            } else {
                str3 = null
            }
            if ((j and 0xc00L) != 0L) {
                // The translation model has no registration, so it is re-read only when 0x800 or
                // 0x400 is set, that is, on a full rebind or a new presenter.
                val translationModel: TranslationModel? = mapViewModel2?.getTranslationModel()
                if (translationModel != null) {
                    str5 = translationModel.text_drop_loc
                    str4 = translationModel.txt_outstation
                } else {
                    str4 = null
                    str5 = null
                }
            } else {
                str4 = null
                str5 = null
            }
            if ((j and 0xc10L) != 0L) {
                val observableFlag: BooleanLiveData? = mapViewModel2?.isDropSet
                updateRegistration(4, observableFlag)
                val booleanValue3: Boolean
                if (observableFlag != null) {
                    // A missing flag counts as false, which hides the start-date container, label
                    // and value.
                    booleanValue3 = observableFlag.get()
                } else {
                    booleanValue3 = false
                }
                if ((j and 0xc10L) != 0L) {
                    var j3: Long
                    if (booleanValue3) {
                        j3 = 8192
                    } else {
                        j3 = 4096
                    }
                    j = j or j3
                }
                if (!booleanValue3) {
                    startDateVisibility = 8
                } else {
                    startDateVisibility = 0
                }
            } else {
                startDateVisibility = 0
            }
            if ((j and 0xc20L) != 0L) {
                val observableString3: ObservableString? = mapViewModel2?.addressText
                updateRegistration(5, observableString3)
                if (observableString3 != null) {
                    str7 = observableString3.value as String?
                } else {
                    str7 = null
                }
            } else {
                str7 = null
            }
            if ((j and 0xc40L) != 0L) {
                val observableFlag2: BooleanLiveData? = mapViewModel2?.isLoading
                updateRegistration(6, observableFlag2)
                if (observableFlag2 != null) {
                    boolean = observableFlag2.get()
                } else {
                    boolean = false
                }
            } else {
                boolean = false
            }
            if ((j and 0xc80L) != 0L) {
                val observableFlag3: BooleanLiveData? = mapViewModel2?.isPickupSet
                // With isPickupSet false or missing, clearButton, addressLabel and addressText are
                // all set to GONE.
                updateRegistration(7, observableFlag3)
                val booleanValue2: Boolean
                if (observableFlag3 != null) {
                    booleanValue2 = observableFlag3.get()
                } else {
                    booleanValue2 = false
                }
                if ((j and 0xc80L) != 0L) {
                    var j4: Long
                    if (booleanValue2) {
                        j4 = 131072
                    } else {
                        j4 = 65536
                    }
                    j = j or j4
                }
                clearButtonVisibility = if (!booleanValue2) 8 else 0
            } else {
                clearButtonVisibility = 0
            }
            if ((j and 0xd00L) != 0L) {
                val observableString4: ObservableString? = mapViewModel2?.dropAddressState
                updateRegistration(8, observableString4)
                if (observableString4 != null) {
                    str8 = observableString4.value as String?
                } else {
                    str8 = null
                }
                val booleanValue4: Boolean
                // The drop views are hidden only for an exact empty string. For example, "" gives
                // GONE, while null or "Pune" gives VISIBLE.
                if (str8 != null) {
                    booleanValue4 = str8 == ""
                } else {
                    booleanValue4 = false
                }
                if ((j and 0xd00L) != 0L) {
                    var j5: Long
                    if (booleanValue4) {
                        j5 = 32768
                    } else {
                        j5 = 16384
                    }
                    j = j or j5
                }
                if (booleanValue4) {
                    dropVisibility = 8
                } else {
                    dropVisibility = 0
                }
            } else {
                dropVisibility = 0
                str8 = null
            }
            if ((j and 0xe00L) != 0L) {
                val observableFlag4: BooleanLiveData? = mapViewModel2?.isReady
                // dateCheckBox follows isReady; a missing flag unchecks it.
                updateRegistration(9, observableFlag4)
                booleanValue5 = false
                if (observableFlag4 != null) {
                    booleanValue5 = observableFlag4.get()
                }
            } else {
                booleanValue5 = false
            }
        } else {
            booleanValue5 = false
            dropVisibility = 0
            progressVisibility = 0
            startDateVisibility = 0
            boolean = false
            clearButtonVisibility = 0
            str5 = null
            str3 = null
            str2 = null
            str4 = null
            str7 = null
            str8 = null
        }
        if ((j and 0xc00L) != 0L) {
            // The destination input's hint and the title text come from the translation model, and
            // both become null when the model is null.
            this.destinationInput.setHint(str5)
            TextBindingAdapter.setText(this.destinationText, str4)
        }
        if ((j and 0xd00L) != 0L) {
            // confirmButton, dropLabel and dropRow share one visibility, so the confirm button
            // disappears together with the empty drop row.
            TextBindingAdapter.setText(this.destinationInput, str8)
            this.confirmButton.setVisibility(dropVisibility)
            this.dropLabel.setVisibility(dropVisibility)
            this.dropRow.setVisibility(dropVisibility)
        }
        // Listeners are attached only when 0x800 is set. setVariable's 0x400 does not re-attach
        // them; they stay from the first pass after invalidateAll.
        if ((j and 0x800L) != 0L) {
            this.destinationContainer.setOnClickListener(this.destinationClickListener)
            this.startDateContainer.setOnClickListener(this.startDateClickListener)
            // The clear button is wired to endDateClickListener, so a tap on it runs handleClick
            // branch 3.
            this.clearButton.setOnClickListener(this.endDateClickListener)
            this.confirmButton.setOnClickListener(this.confirmClickListener)
            val destinationButton: CompoundButton = this.destinationCheckBox
            val checkListener: ApiCallback? = this.destinationCheckListener
            if (checkListener == null) {
                destinationButton.setOnCheckedChangeListener(null)
            } else {
                // The adapter forwards checked changes from the button to the listener.
                destinationButton.setOnCheckedChangeListener(CheckedChangeAdapter(checkListener))
            }
            this.pickupAddressContainer.setOnClickListener(this.pickupAddressClickListener)
            val dateButton: CompoundButton = this.dateCheckBox
            val dateListener: ClickHandler2? = this.dateCheckListener
            if (dateListener == null) {
                dateButton.setOnCheckedChangeListener(null)
            } else {
                dateButton.setOnCheckedChangeListener(CheckedChangeAdapter(dateListener))
            }
        }
        if ((j and 0xc10L) != 0L) {
            this.startDateContainer.setVisibility(startDateVisibility)
            this.startDateLabel.setVisibility(startDateVisibility)
            this.startDateValue.setVisibility(startDateVisibility)
        }
        if ((j and 0xc04L) != 0L) {
            TextBindingAdapter.setText(this.startDateValue, str2)
        }
        if ((j and 0xc80L) != 0L) {
            this.clearButton.setVisibility(clearButtonVisibility)
            this.addressLabel.setVisibility(clearButtonVisibility)
            this.addressText.setVisibility(clearButtonVisibility)
        }
        if ((j and 0xc40L) != 0L) {
            val destinationButton: CompoundButton = this.destinationCheckBox
            // The button is written only when its state differs from the value, so an unchanged
            // value never touches it.
            if (destinationButton.isChecked() != boolean) {
                destinationButton.setChecked(boolean)
            }
        }
        if ((j and 0xc08L) != 0L) {
            TextBindingAdapter.setText(this.pickupAddressText, str3)
        }
        if ((j and 0xc02L) != 0L) {
            // The visibility goes on the root of the included progress layout.
            this.progressBinding.rootLayout.setVisibility(progressVisibility)
        }
        if ((j and 0xc20L) != 0L) {
            TextBindingAdapter.setText(this.addressText, str7)
        }
        if ((j and 0xe00L) != 0L) {
            val dateButton: CompoundButton = this.dateCheckBox
            // As with destinationCheckBox, dateCheckBox is set only when its state differs from
            // isReady.
            if (dateButton.isChecked() != booleanValue5) {
                dateButton.setChecked(booleanValue5)
            }
        }
        // Runs the included layout's pending pass after this binding's writes, in the same call.
        this.progressBinding.executePendingBindings()
    }

    /**
     * i is the id a ClickListener was created with in init. A null viewModel makes every branch do
     * nothing. Branches 1 to 4 act only while the navigator fragment is added, and only when no
     * fragment with their tag is already present.
     */
    override fun handleClick(i: Int, view: View?) {
        var fragment: Fragment? = null
        when (i) {
            1 -> {
                val mapViewModel2: OutstationFormPresenter? = this.viewModel
                if (mapViewModel2 != null) {
                    // The navigator is cast to OutStationFrag, so any other navigator type makes
                    // the cast throw.
                    val outStationFrag2: Fragment = mapViewModel2.getNavigator() as OutStationView as OutStationFrag
                    if (outStationFrag2.isAdded()) {
                        fragment = outStationFrag2
                    }
                    // Looking up the tag first keeps a second tap from stacking a second copy of
                    // the dialog.
                    if (fragment != null && fragment.getChildFragmentManager().findFragmentByTag("AddressEditDialog") == null) {
                        val latLng: LatLng? = mapViewModel2.lastLatLng
                        // Without a last known position, the tap does nothing.
                        if (latLng != null) {
                            val addressListener = OutStationLocationListener(mapViewModel2)
                            // !! throws if pickupAddressState holds null.
                            val address: String = mapViewModel2.pickupAddressState.value!! as String
                            val dialog = AddressEditDialog()
                            // These are companion fields, shared by every AddressEditDialog, so
                            // each tap overwrites whatever the previous tap set.
                            AddressEditDialog.latLng = latLng
                            AddressEditDialog.sharedState = addressListener
                            AddressEditDialog.initialAddress = "Change Pickup Address"
                            AddressEditDialog.initialSearchQuery = address
                            val childFragmentManager = fragment.getChildFragmentManager()
                            val transaction = childFragmentManager.beginTransaction()
                            // Container id 0 adds the fragment without placing it in a view.
                            // commitAllowingStateLoss still commits after state is saved, at the
                            // risk of the transaction being dropped on restore.
                            transaction.add(0, dialog, "AddressEditDialog")
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
            }
            2 -> {
                val mapViewModel3: OutstationFormPresenter? = this.viewModel
                if (mapViewModel3 != null) {
                    val outStationFrag3: Fragment = mapViewModel3.getNavigator() as OutStationView as OutStationFrag
                    if (outStationFrag3.isAdded()) {
                        fragment = outStationFrag3
                    }
                    if (fragment != null && fragment.getChildFragmentManager().findFragmentByTag("OutStationListDialog") == null) {
                        // The list fragment is added with the same container id 0 and the same
                        // commit mode as the pickup dialog.
                        val listFragment = OutStationListFragment()
                        val childFragmentManager = fragment.getChildFragmentManager()
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.add(0, listFragment, "OutStationListDialog")
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            // The tag checked here matches the tag the dialog is added under, so this lookup
            // finds a date dialog already open.
            3 -> {
                val mapViewModel4: OutstationFormPresenter? = this.viewModel
                if (mapViewModel4 != null) {
                    val outStationFrag4: Fragment = mapViewModel4.getNavigator() as OutStationView as OutStationFrag
                    if (outStationFrag4.isAdded()) {
                        fragment = outStationFrag4
                    }
                    if (fragment != null && fragment.getChildFragmentManager().findFragmentByTag("DateTimeSelectionDialog") == null) {
                        val translationModel = mapViewModel4.getTranslationModel()
                        val dialog = DateTimeSelectionDialog()
                        DateTimeSelectionDialog.mTranslationModel = translationModel
                        // Branch 3 passes startDateListener and branch 4 passes endDateListener.
                        // Both use the tag "DateTimeSelectionDialog", so only one date dialog can
                        // be present at a time.
                        DateTimeSelectionDialog.dateTimeListener = mapViewModel4.startDateListener
                        val childFragmentManager = fragment.getChildFragmentManager()
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.add(0, dialog, "DateTimeSelectionDialog")
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            4 -> {
                val mapViewModel5: OutstationFormPresenter? = this.viewModel
                if (mapViewModel5 != null) {
                    val outStationFrag5: Fragment = mapViewModel5.getNavigator() as OutStationView as OutStationFrag
                    if (outStationFrag5.isAdded()) {
                        fragment = outStationFrag5
                    }
                    if (fragment != null && fragment.getChildFragmentManager().findFragmentByTag("DateTimeSelectionDialog") == null) {
                        val translationModel = mapViewModel5.getTranslationModel()
                        val dialog = DateTimeSelectionDialog()
                        DateTimeSelectionDialog.mTranslationModel = translationModel
                        // This branch is reached through startDateClickListener (id 4) on
                        // startDateContainer.
                        DateTimeSelectionDialog.dateTimeListener = mapViewModel5.endDateListener
                        val childFragmentManager = fragment.getChildFragmentManager()
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.add(0, dialog, "DateTimeSelectionDialog")
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            5 -> {
                val mapViewModel6: OutstationFormPresenter? = this.viewModel
                if (mapViewModel6 != null) {
                    // Validate the trip details before moving on to the confirmation screen
                    val dropAddress: Any = mapViewModel6.dropAddressState.value!!
                    val message: String
                    val isValid: Boolean
                    // Checks run in order and the first failure wins: drop address, trip type,
                    // start date, end date, then location. For example, two-way with a start date
                    // but an empty estimateState gives "Please select end date".
                    if ((dropAddress as CharSequence).length == 0) {
                        message = "Please select a destination"
                        isValid = false
                    } else {
                        // The one-way and two-way choices are read from isLoading and isReady; a
                        // trip needs at least one of them to be true.
                        val oneWay: Boolean = mapViewModel6.isLoading.get()
                        val twoWay: BooleanLiveData = mapViewModel6.isReady
                        if (oneWay || twoWay.get()) {
                            val startDate: ObservableString = mapViewModel6.addressText
                            // The start date is checked against addressText and the end date
                            // against estimateState. !! throws if either holds null.
                            if (oneWay && (startDate.value!! as CharSequence).length == 0) {
                                isValid = false
                                message = "Please select start date"
                            } else if (twoWay.get() && (startDate.value!! as CharSequence).length == 0) {
                                isValid = false
                                message = "Please select start date"
                            } else if (twoWay.get() && (mapViewModel6.estimateState.value!! as CharSequence).length == 0) {
                                message = "Please select end date"
                                isValid = false
                            } else if (mapViewModel6.lastLatLng == null) {
                                message = "Unable to get your current location"
                                isValid = false
                            } else {
                                isValid = true
                                message = ""
                            }
                        } else {
                            message = "Please select one way or two way"
                            isValid = false
                        }
                    }
                    // A valid trip leaves message as "", so a dialog is shown only for a failure.
                    if (message.length > 0) {
                        val outStationFrag6: OutStationFrag = mapViewModel6.getNavigator() as OutStationView as OutStationFrag
                        AppUtils.showMessageDialog(outStationFrag6.getActivityOrNull(), message)
                    }
                    if (isValid) {
                        val frag: OutStationFrag = mapViewModel6.getNavigator() as OutStationView as OutStationFrag
                        // The parcel is used only to construct the details object and is recycled
                        // once the fields are filled.
                        val parcel: Parcel = Parcel.obtain()
                        val details = OutstationDetails(parcel)
                        details.outstationId = frag.getViewModel().outstationId
                        // The validation above already rejected a null lastLatLng, so this !! is
                        // reached only with a position.
                        val pickupLatLng: LatLng = frag.getViewModel().lastLatLng!!
                        details.pickupLat = pickupLatLng.latitude.toString()
                        val pickupLatLng2: LatLng = frag.getViewModel().lastLatLng!!
                        details.pickupLng = pickupLatLng2.longitude.toString()
                        details.isTwoWay = frag.getViewModel().isReady.get()
                        details.startDate = frag.getViewModel().startDate
                        // endDate is copied only for a two-way trip; otherwise the details keep
                        // whatever the constructor set.
                        if (frag.getViewModel().isReady.get()) {
                            details.endDate = frag.getViewModel().endDate
                        }
                        details.pickupAddress = frag.getViewModel().pickupAddressState.value!! as String
                        details.dropAddress = frag.getViewModel().dropAddressState.value!! as String
                        details.typeSlug = frag.getViewModel().typeSlug
                        val dropLatLng: LatLng = frag.getViewModel().dropLatLng!!
                        details.dropLat = dropLatLng.latitude.toString()
                        val dropLatLng2: LatLng = frag.getViewModel().dropLatLng!!
                        details.dropLng = dropLatLng2.longitude.toString()
                        parcel.recycle()
                        // Navigation happens only while the fragment is added and the current
                        // destination's label equals the outstation string; otherwise the details
                        // are built and then dropped.
                        if (frag.isAdded()) {
                            val destination = NavHostFragment.findNavController(frag).currentDestination
                            if (destination?.label == frag.getString(R.string.outstation)) {
                                // The form is cleared only after every value has been copied into
                                // details, so the bundle carries the old values while the form
                                // starts out empty.
                                frag.getViewModel().typeSlug = ""
                                frag.getViewModel().dropAddressState.set("")
                                frag.getViewModel().outstationId = ""
                                frag.getViewModel().dropLatLng = null
                                frag.getViewModel().isPickupSet.set(false)
                                val bundle = Bundle()
                                // The confirm destination receives the details under the key
                                // "bookingDetails".
                                bundle.putParcelable("bookingDetails", details)
                                NavHostFragment.findNavController(frag).navigate(R.id.outstation_to_confirm, bundle, null)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Holds 28 slots, matching the count passed to BindingViews.map.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(28)
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The root layout at index 0 includes progress_dialog, whose binding goes into slot
            // 17.
            sIncludes.setIncludes(0, arrayOf("progress_dialog"), intArrayOf(17), intArrayOf(R.layout.progress_dialog))
            // Slots 18 to 27 hold views found by id. Only slot 18 (back) is cast by the
            // constructor; slots 19 to 27 stay only in the array.
            sViewsWithIds.put(com.aldania.client.R.id.back, 18)
            sViewsWithIds.put(com.aldania.client.R.id.title, 19)
            sViewsWithIds.put(com.aldania.client.R.id.mapView, 20)
            sViewsWithIds.put(com.aldania.client.R.id.ll_outstation, 21)
            sViewsWithIds.put(com.aldania.client.R.id.pick_up_dot, 22)
            sViewsWithIds.put(com.aldania.client.R.id.divider_layout, 23)
            sViewsWithIds.put(com.aldania.client.R.id.strightLine, 24)
            sViewsWithIds.put(com.aldania.client.R.id.horizontalLine, 25)
            sViewsWithIds.put(com.aldania.client.R.id.drop_dot, 26)
            sViewsWithIds.put(com.aldania.client.R.id.choose_destination, 27)
        }
    }
}
