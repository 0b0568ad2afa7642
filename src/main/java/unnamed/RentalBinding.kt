/*
 * Binds the rental pickup screen. The pickup text follows the view model's observable address, the
 * pickupVisible flag switches a group of views between visible and gone, and translation strings
 * fill three labels. setVariable, onFieldChange and invalidateAll each record a dirty bit and
 * request a rebind; executeBindings then takes and clears the bits and refreshes only the groups
 * whose mask overlaps them. Three click listeners created in init feed onClick, which dispatches
 * on their ids to the view model or the navigator fragment.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.rental.RentalFrag

/**
 * The super constructor receives the views in slots 9, 8, 2, 5, 6 and 7; slots 9 to 13 are the
 * ones listed in sViewsWithIds.
 */
class RentalBinding private constructor(root: View, bindings: Array<Any?>) :
    FragmentRentalBinding(
        null,
        root,
        bindings[9] as CardView,
        bindings[8] as Button,
        bindings[2] as LinearLayout,
        bindings[5] as ImageView,
        bindings[6] as TextView,
        bindings[7] as RecyclerView
    ), BindingClickHandler {
    // bit 0: pickup address, bit 1: pickup visibility, bit 2: view model, bit 3: full rebind
    var mDirtyFlags: Long = -0x1

    // views
    val rentalText: TextView
    val confirmPickUpButton: Button
    val pickupText: TextView

    // listeners
    val confirmClickListener: ClickListener
    val backClickListener: ClickListener
    val mapClickListener: ClickListener

    /**
     * The array holds 14 slots, numbered 0 to 13; those listed in sViewsWithIds are found by view
     * id and the rest by tag.
     */
    constructor(root: View) :
            this(root, BindingViews.map(root, 14, null, sViewsWithIds))

    companion object {

        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.back, 9)
            sViewsWithIds.put(R.id.title, 10)
            sViewsWithIds.put(R.id.map_layout, 11)
            sViewsWithIds.put(R.id.map_view_rental, 12)
            sViewsWithIds.put(R.id.pickDot, 13)

        }

    }

    init {
        mapLayoutView.setTag(null)
        titleView.setTag(null)
        backView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        rentalText = bindings[1] as TextView
        rentalText.setTag(null)
        confirmPickUpButton = bindings[3] as Button
        confirmPickUpButton.setTag(null)
        pickupText = bindings[4] as TextView
        pickupText.setTag(null)
        mapView.setTag(null)
        pickDotView.setTag(null)
        setRootTag(root)
        // The ids 1, 2 and 3 match the sourceId cases in onClick: confirm button, back view and
        // map layout.
        confirmClickListener = ClickListener(this, 1)
        backClickListener = ClickListener(this, 2)
        mapClickListener = ClickListener(this, 3)
        // This is called after every view field is assigned, so the first pass can attach
        // listeners to all of them.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces rather than ORs; bit 3 alone is enough because every mask in
            // executeBindings contains it.
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        var variableSet = true

        // Only variable id 1 is handled. It sets bit 2, which lies in the 0xd, 0xc and 0xe masks,
        // so the address, translations and visibility are all refreshed from the new view model.
        if (1 == variableId) {
            viewModel = variable as RentalViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            notifyChange()
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(
        localFieldId: Int,
        value: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            // Local field 0 is pickupAddress and field 1 is pickupVisible, matching the updateRegistration(0, ...)
            // and updateRegistration(1, ...) calls in executeBindings().
            0 -> return onChangeRentalFlag(fieldId)
            1 -> return onChangeRentalFlag1(value as ObservableFlag?, fieldId)
            else -> return false
        }
    }

    fun onChangeRentalFlag(
        fieldId: Int
    ): Boolean {
        // A fieldId of 0 marks the pickup address dirty; any other id returns false without
        // setting a bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
                return true
            }
        }
        return false
    }

    private fun onChangeRentalFlag1(
        rentalFlag: ObservableFlag?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var rentalTextGet: String? = null
        var rentalFlagView1Visibilityandg0xeL: Int = 0
        var pickupVisibility: Int = 0
        var pickupTextGet: String? = null
        var txt_next: String? = null
        var dirtyFlags: Long
        var txt_confirmPickUp_location: String? = null
        // Copying and clearing happen under one lock, so a change arriving mid-pass sets bits for
        // the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: RentalViewModel? = this.viewModel
        if (dirtyFlags and 0xfL != 0L) {
            // 0xd covers bits 0, 2 and 3, so the address is re-read when it changes, when the view
            // model changes or on a full rebind, but not when only visibility changes.
            if (dirtyFlags and 0xdL != 0L) {
                val observableString: ObservableString? =
                    if (viewModel != null) viewModel.addressText else null
                // Registering under local id 0 routes later changes of this observable to
                // onFieldChange case 0.
                updateRegistration(0, observableString)
                if (observableString != null) {
                    pickupTextGet = observableString.value as String?
                }
            }
            // 0xc is bits 2 and 3 only, so translations are re-read only for a new view model or a
            // full rebind, never on a field change.
            if (dirtyFlags and 0xcL != 0L) {
                val translationModel: TranslationModel? =
                    if (viewModel != null) viewModel.getTranslationModel() else null
                if (translationModel != null) {
                    txt_next = translationModel.txt_next
                    rentalTextGet = translationModel.txt_rental
                    txt_confirmPickUp_location = translationModel.txt_confirmPickUp_location
                }
            }
            if (dirtyFlags and 0xeL != 0L) {
                val rentalFlag: ObservableFlag? =
                    if (viewModel != null) viewModel.pickupVisible else null
                // Registered as local id 1 to match onFieldChange case 1, which sets bit 1 when
                // the flag changes.
                updateRegistration(1, rentalFlag)
                val rentalFlagBooleanGet: Boolean =
                    if (rentalFlag != null) rentalFlag.get() else false
                dirtyFlags = dirtyFlags or if (rentalFlagBooleanGet) 160L else 80L
                // For example, pickupVisible true hides mapLayoutView, mapView and pickDotView and
                // shows titleView. False, or a missing flag, does the reverse.
                rentalFlagView1Visibilityandg0xeL =
                    if (rentalFlagBooleanGet) View.GONE else View.VISIBLE
                pickupVisibility =
                    if (rentalFlagBooleanGet) View.VISIBLE else View.GONE
            }
        }
        if (dirtyFlags and 0xcL != 0L) {
            // When the view model or its translation model is null, all three texts are set to
            // null.
            BindingAdapters.setText(mapLayoutView, txt_next)
            BindingAdapters.setText(rentalText, rentalTextGet)
            BindingAdapters.setText(
                confirmPickUpButton,
                txt_confirmPickUp_location
            )
        }
        if (dirtyFlags and 0xeL != 0L) {
            mapLayoutView.setVisibility(rentalFlagView1Visibilityandg0xeL)
            titleView.setVisibility(pickupVisibility)
            mapView.setVisibility(rentalFlagView1Visibilityandg0xeL)
            pickDotView.setVisibility(rentalFlagView1Visibilityandg0xeL)
        }
        // Listeners are attached only when bit 3 is set, which happens through invalidateAll().
        if (dirtyFlags and 0x8L != 0L) {
            mapLayoutView.setOnClickListener(mapClickListener)
            backView.setOnClickListener(backClickListener)
            confirmPickUpButton.setOnClickListener(confirmClickListener)
        }
        if (dirtyFlags and 0xdL != 0L) {
            BindingAdapters.setText(pickupText, pickupTextGet)
        }
    }

    override fun onClick(
        sourceId: Int,
        callbackArg: View?
    ) {
        when (sourceId) {
            1 -> {
                val viewModel: RentalViewModel? = this.viewModel
                if (viewModel != null) {
                    // The pickup group is hidden before the zone check, and pickupLatLng must be
                    // non-null here because it is read with !!.
                    viewModel.pickupVisible.set(false)
                    val latitude = viewModel.pickupLatLng!!.latitude.toString()
                    viewModel.checkPickupZone(
                        latitude,
                        viewModel.pickupLatLng!!.longitude.toString()
                    )
                }
            }
            2 -> {
                val viewModel1: RentalViewModel? = this.viewModel
                // Source 2, attached to the back view, asks the view model to show the address
                // edit dialog; nothing happens when there is no view model.
                viewModel1?.showAddressEditDialog()
            }
            3 -> {
                val viewModel: RentalViewModel? = this.viewModel
                if (viewModel != null) {
                    // Source 3, attached to mapLayoutView, needs the view model's navigator to be
                    // a RentalFrag for this cast.
                    val fragment: RentalFrag = viewModel.getNavigator() as RentalFrag
                    fragment.navigateToRideConfirm()
                }
            }
        }
    }
}
