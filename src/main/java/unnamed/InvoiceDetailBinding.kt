/*
 * Binds one presenter's observable text and boolean fields to the views of an invoice screen, and
 * turns clicks on two views into navigation or a posted request. Each observable owns one bit of
 * mDirtyFlags, numbered like its registration slot. A change callback reaches onFieldChange(),
 * which sets that bit under the lock and returns true so the base class schedules a rebind.
 * executeBindings() then takes and clears the flags, reads and re-registers only the dirty fields,
 * and writes text or visibility to the views they feed. setVariable() and invalidateAll() set bits
 * 45 and 46, which every write guard includes.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.os.Bundle
import androidx.core.os.bundleOf
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.navigation.fragment.NavHostFragment
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.drawer.invoice.InvoiceFragment

/**
 * Receives the inflated views as an array indexed by binding slot and passes the slots the base
 * class exposes to its constructor by number. Every cast throws if the layout puts a different
 * view type, or nothing, at that slot. It also implements BindingClickHandler: the two
 * ClickListener instances are built with this binding and an id, and onClick() branches on that
 * id.
 */
class InvoiceDetailBinding private constructor(view: View, os: Array<Any?>) : BaseInvoiceDetailBinding(null, view,
    os[23] as TextView,
    os[1] as ImageView,
    os[20] as LinearLayout,
    os[12] as TextView,
    os[11] as TextView,
    os[8] as CardView,
    os[13] as CardView,
    os[64] as CardView,
    os[9] as TextView,
    os[4] as TextView,
    os[10] as TextView,
    os[3] as TextView,
    os[80] as ImageView,
    os[7] as TextView,
    os[6] as RelativeLayout,
    os[5] as RelativeLayout,
    os[27] as TextView,
    os[30] as TextView,
    os[41] as TextView,
    os[38] as TextView,
    os[33] as TextView,
    os[63] as TextView,
    os[36] as TextView,
    os[14] as TextView,
    os[17] as TextView,
    os[19] as TextView,
    os[15] as TextView,
    os[16] as TextView,
    os[82] as ImageView
), BindingClickHandler {

    // Bits 0-44 mark the observable fields, bit 45 the view model, bit 46 a full rebind
    @JvmField
    var mDirtyFlags = -1L
    /**
     * Only ever -1 or 0 here: it starts at -1 and is zeroed by executeBindings() and invalidateAll(). It counts as pending
     * work in hasPendingBindings() until the first pass.
     */
    @JvmField
    var mPendingFlags = -1L

    /**
     * Shows timeText (slot 15). It is written when bit 15, 45 or 46 is in the pass snapshot.
     */
    @JvmField
    val textView18: TextView
    /**
     * Shows translationModel.text_invoice. That model is read without registration, so this label
     * changes only when the view model is replaced (bit 45) or everything is invalidated (bit 46).
     */
    @JvmField
    val textView2: TextView
    /**
     * Shown or hidden by isSubmitting (slot 29), together with view24, from one computed
     * visibility.
     */
    @JvmField
    val linearLayout21: LinearLayout
    /**
     * Shows translationModel.txtAgency and is rewritten only on bit 45 or 46.
     */
    @JvmField
    val textView22: TextView
    /**
     * A plain View paired with linearLayout21. Both take the isSubmitting visibility in the same
     * guarded step.
     */
    @JvmField
    val view24: View
    /**
     * Follows isEnabled (slot 30): VISIBLE when true, GONE when false or when the observable is
     * absent.
     */
    @JvmField
    val linearLayout25: LinearLayout
    /**
     * Shows translationModel.text_base_price.
     */
    @JvmField
    val textView26: TextView
    /**
     * Follows isCancelVisible (slot 14). A null observable hides it.
     */
    @JvmField
    val linearLayout28: LinearLayout
    /**
     * Shows contactText (slot 28).
     */
    @JvmField
    val textView29: TextView
    /**
     * Follows isAirportRide (slot 27).
     */
    @JvmField
    val linearLayout31: LinearLayout
    /**
     * Shows nameText (slot 24).
     */
    @JvmField
    val textView32: TextView
    /**
     * Follows isRefreshing, which is slot 0 and owns the lowest dirty bit, 0x1.
     */
    @JvmField
    val linearLayout34: LinearLayout
    /**
     * Shows translationModel.waiting_time_price.
     */
    @JvmField
    val textView35: TextView
    /**
     * Shows translationModel.text_referral_bonus.
     */
    @JvmField
    val textView37: TextView
    /**
     * Follows isFailed (slot 40), guarded by 0x610000000000.
     */
    @JvmField
    val linearLayout39: LinearLayout
    /**
     * Shows translationModel.text_promo_bonus.
     */
    @JvmField
    val textView40: TextView
    /**
     * Follows isDone (slot 2).
     */
    @JvmField
    val linearLayout42: LinearLayout
    /**
     * Shows translationModel.text_setvice_tax.
     */
    @JvmField
    val textView43: TextView
    /**
     * Shows confirmText, which is slot 44 and owns the highest field bit. Its guard is
     * 0x700000000000, that is bits 44, 45 and 46.
     */
    @JvmField
    val textView44: TextView
    /**
     * Follows isProgress (slot 33).
     */
    @JvmField
    val linearLayout45: LinearLayout
    /**
     * Shows translationModel.txt_booking_fee.
     */
    @JvmField
    val textView46: TextView
    /**
     * Shows extraText (slot 23).
     */
    @JvmField
    val textView47: TextView
    /**
     * Shows translationModel.text_total_feeCost.
     */
    @JvmField
    val textView48: TextView
    /**
     * Shows reasonText (slot 26).
     */
    @JvmField
    val textView49: TextView
    /**
     * Shows translationModel.text_cancellation_fee.
     */
    @JvmField
    val textView50: TextView
    /**
     * Shows promoText (slot 20).
     */
    @JvmField
    val textView51: TextView
    /**
     * Follows isConfirmEnabled (slot 31).
     */
    @JvmField
    val linearLayout52: LinearLayout
    /**
     * Shows translationModel.txt_custom_captainFee.
     */
    @JvmField
    val textView53: TextView
    /**
     * Shows dateText (slot 3).
     */
    @JvmField
    val textView54: TextView
    /**
     * Follows isDialogShown (slot 17).
     */
    @JvmField
    val linearLayout55: LinearLayout
    /**
     * Shows translationModel.text_zone_fees.
     */
    @JvmField
    val textView56: TextView
    /**
     * Shows cityText (slot 6).
     */
    @JvmField
    val textView57: TextView
    /**
     * Takes its text from translationModel.txt_Additional_Charge but its visibility from
     * isLoadingShown (slot 34). The two writes sit under different guards, so one can change in a
     * pass that leaves the other alone.
     */
    @JvmField
    val textView58: TextView
    /**
     * Follows isRideLater (slot 22).
     */
    @JvmField
    val linearLayout59: LinearLayout
    /**
     * Shows translationModel.text_wallet_deduction.
     */
    @JvmField
    val textView60: TextView
    /**
     * Shows agencyText (slot 11).
     */
    @JvmField
    val textView61: TextView
    /**
     * Shows translationModel.txt_Total.
     */
    @JvmField
    val textView62: TextView
    /**
     * Shows cancelMessage (slot 1), read through its value property.
     */
    @JvmField
    val textView65: TextView

    /**
     * Installed on dateTitle. It reports id 2, the branch of onClick() that can post request_id
     * through the invoice view model.
     */
    @JvmField
    val mCallback2: ClickListener
    /**
     * Installed on cancelLayoutFinal. It reports id 1, whose branch only navigates.
     */
    @JvmField
    val mCallback1: ClickListener

    /**
     * Clears the tag of every view that carries a binding expression once the view has been
     * captured from os. The tags were needed only for mapping each view to its slot. Slot 0, the
     * root ConstraintLayout, gets no field and only has its tag cleared.
     */
    init {
        this.cancelLay.tag = null
        this.cancelLayoutFinal.tag = null
        this.cancelReq.tag = null
        this.cancelTxt.tag = null
        this.contactPicImg.tag = null
        this.contactTitleFinalTxt.tag = null
        this.dateSubTitle.tag = null
        this.dateTitle.tag = null
        this.invoiceTxt.tag = null
        this.profileImgInvoice.tag = null
        this.reqButton.tag = null
        (os[0] as ConstraintLayout).tag = null
        // From here on, each field held by this class takes its view from the slot with the same
        // number as its name, then clears that view's tag.
        this.textView18 = os[18] as TextView
        this.textView18.tag = null
        this.textView2 = os[2] as TextView
        this.textView2.tag = null
        this.linearLayout21 = os[21] as LinearLayout
        this.linearLayout21.tag = null
        this.textView22 = os[22] as TextView
        this.textView22.tag = null
        this.view24 = os[24] as View
        this.view24.tag = null
        this.linearLayout25 = os[25] as LinearLayout
        this.linearLayout25.tag = null
        this.textView26 = os[26] as TextView
        this.textView26.tag = null
        this.linearLayout28 = os[28] as LinearLayout
        this.linearLayout28.tag = null
        this.textView29 = os[29] as TextView
        this.textView29.tag = null
        this.linearLayout31 = os[31] as LinearLayout
        this.linearLayout31.tag = null
        this.textView32 = os[32] as TextView
        this.textView32.tag = null
        this.linearLayout34 = os[34] as LinearLayout
        this.linearLayout34.tag = null
        this.textView35 = os[35] as TextView
        this.textView35.tag = null
        this.textView37 = os[37] as TextView
        this.textView37.tag = null
        this.linearLayout39 = os[39] as LinearLayout
        this.linearLayout39.tag = null
        this.textView40 = os[40] as TextView
        this.textView40.tag = null
        this.linearLayout42 = os[42] as LinearLayout
        this.linearLayout42.tag = null
        this.textView43 = os[43] as TextView
        this.textView43.tag = null
        this.textView44 = os[44] as TextView
        this.textView44.tag = null
        this.linearLayout45 = os[45] as LinearLayout
        this.linearLayout45.tag = null
        this.textView46 = os[46] as TextView
        this.textView46.tag = null
        this.textView47 = os[47] as TextView
        this.textView47.tag = null
        this.textView48 = os[48] as TextView
        this.textView48.tag = null
        this.textView49 = os[49] as TextView
        this.textView49.tag = null
        this.textView50 = os[50] as TextView
        this.textView50.tag = null
        this.textView51 = os[51] as TextView
        this.textView51.tag = null
        this.linearLayout52 = os[52] as LinearLayout
        this.linearLayout52.tag = null
        this.textView53 = os[53] as TextView
        this.textView53.tag = null
        this.textView54 = os[54] as TextView
        this.textView54.tag = null
        this.linearLayout55 = os[55] as LinearLayout
        this.linearLayout55.tag = null
        this.textView56 = os[56] as TextView
        this.textView56.tag = null
        this.textView57 = os[57] as TextView
        this.textView57.tag = null
        this.textView58 = os[58] as TextView
        this.textView58.tag = null
        this.linearLayout59 = os[59] as LinearLayout
        this.linearLayout59.tag = null
        this.textView60 = os[60] as TextView
        this.textView60.tag = null
        this.textView61 = os[61] as TextView
        this.textView61.tag = null
        this.textView62 = os[62] as TextView
        this.textView62.tag = null
        this.textView65 = os[65] as TextView
        this.textView65.tag = null
        // These views are base-class fields already assigned through the superclass constructor
        // call, so only their tags are cleared here.
        this.textView3.tag = null
        this.textView7.tag = null
        this.relativeLayout6.tag = null
        this.relativeLayout5.tag = null
        this.textView27.tag = null
        this.textView30.tag = null
        this.textView41.tag = null
        this.textView38.tag = null
        this.textView33.tag = null
        this.textView63.tag = null
        this.textView36.tag = null
        this.textView14.tag = null
        this.textView17.tag = null
        this.textView19.tag = null
        this.textView15.tag = null
        this.textView16.tag = null
        // Links this binding to the root view, so library lookups starting from that view can find
        // this binding.
        setRootTag(view)
        // Created with ids 1 and 2, which onClick uses to tell them apart. They must exist before
        // invalidateAll() because the full-rebind bit it sets makes the next executeBindings() attach mCallback1 to
        // cancelLayoutFinal and mCallback2 to dateTitle.
        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first pass.
        // hasPendingBindings() stays true until that pass runs.
        invalidateAll()
    }

    /**
     * Maps the whole hierarchy under view into an 86-slot array and hands it to the primary
     * constructor, which casts each slot it uses.
     */
    constructor(view: View) : this(view, mapBindings(view))

    /**
     * Only fieldId 0 marks dateText (bit 3, 0x8) dirty. Any other id is ignored and reported as no
     * change. The OR is done under the lock because executeBindings() swaps the flags under the same lock.
     */
    fun onDateTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 31 (0x80000000) matches updateRegistration(31, isConfirmEnabled) in executeBindings() and case 31 in m().
     */
    fun onIsConfirmEnabledChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 21 (0x200000) for destinationText, so the next pass rereads it and writes
     * textView14. Returning true lets onFieldChange() report the change, and the base class then
     * schedules that pass.
     */
    fun onDestinationTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 5 (0x20) for titleText, which feeds textView30.
     */
    fun onTitleTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 28 (0x10000000) for contactText, which feeds textView29.
     */
    fun onContactTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 42 (0x40000000000) for vehicleText, which feeds invoiceTxt.
     */
    fun onVehicleTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 35 (0x800000000) for dropText, which feeds profileImgInvoice.
     */
    fun onDropTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 4 (0x10) for bookingIdText, which feeds textView19.
     */
    fun onBookingIdTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 34 (0x400000000) for isLoadingShown. This bit changes only the visibility of
     * textView58.
     */
    fun onIsLoadingShownChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 12 (0x1000) for isChecked, which shows or hides cancelReq and dateSubTitle
     * together.
     */
    fun onIsCheckedChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 7 (0x80) for isSelected, which drives the visibility of contactTitleFinalTxt.
     */
    fun onIsSelectedChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 22 (0x400000) for isRideLater, which drives linearLayout59.
     */
    fun onIsRideLaterChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 17 (0x20000) for isDialogShown, which drives linearLayout55.
     */
    fun onIsDialogShownChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 36 (0x1000000000) for pickupText, which feeds textView3.
     */
    fun onPickupTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 18 (0x40000) for cancelText, which feeds textView41.
     */
    fun onCancelTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 38 (0x4000000000) for fareText, which feeds reqButton.
     */
    fun onFareTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 41 (0x20000000000) for buttonText, which feeds textView38.
     */
    fun onButtonTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 25 (0x2000000) for phoneText, which feeds contactPicImg.
     */
    fun onPhoneTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 29 (0x20000000) for isSubmitting, which drives linearLayout21 and view24.
     */
    fun onIsSubmittingChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 30 (0x40000000) for isEnabled, which drives linearLayout25.
     */
    fun onIsEnabledChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 33 (0x200000000) for isProgress, which drives linearLayout45.
     */
    fun onIsProgressChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 14 (0x4000) for isCancelVisible, which drives linearLayout28.
     */
    fun onIsCancelVisibleChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 40 (0x10000000000) for isFailed, which drives linearLayout39.
     */
    fun onIsFailedChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 2 (0x4) for isDone, which drives linearLayout42.
     */
    fun onIsDoneChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 16 (0x10000) for isExpanded, which drives both relativeLayout6 and relativeLayout5.
     */
    fun onIsExpandedChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 27 (0x8000000) for isAirportRide, which drives linearLayout31.
     */
    fun onIsAirportRideChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0 (0x1) for isRefreshing, which drives linearLayout34.
     */
    fun onIsRefreshingChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Handles both listeners, and both need a non-null viewModel whose navigator is an
     * InvoiceFragment; any other navigator type makes the cast throw ClassCastException. With
     * laterState 0, either id opens the rating destination with cancelData under "REQUEST_DATA".
     * Otherwise id 1 only pops back, while id 2 posts request_id for a later ride that is neither
     * cancelled nor completed and pops back in every other case. Any other id does nothing.
     */
    override fun onClick(callbackId: Int, sourceView: View?) {
        // Filled from cancelData.id only on the posting path, just before it is put into
        // requestParams.
        var requestId: String? = null
        // Id 1 is handled in the else part at the bottom. An id other than 1 or 2 matches neither
        // test and returns without effect.
        if (callbackId != 1) {
            if (callbackId == 2) {
                // A null viewModel, before setVariable() or after it was given null, turns the
                // click into a no-op.
                val presenter = viewModel
                if (presenter != null) {
                    val fragment = presenter.navigator as InvoiceFragment
                    // laterState 0 wins over every other check. For example, callback 2 with
                    // laterState 0 navigates through R.id.invoice_to_rating and never looks at
                    // isLater.
                    if (fragment.invoiceViewModel.laterState == 0) {
                        val data = fragment.invoiceViewModel.cancelData
                        // cancelData may be null here, and the bundle then carries a null value
                        // under the key.
                        val bundle: Bundle = bundleOf(Pair("REQUEST_DATA", data))
                        NavHostFragment.findNavController(fragment).navigate(R.id.invoice_to_rating, bundle, null)
                    } else {
                        val data = fragment.invoiceViewModel.cancelData
                        // A null cancelData, an isLater other than 1, or an isCancelled equal to 1
                        // each skip down to the navigateUp() at the end of this branch.
                        if (data != null) {
                            val later = data.isLater
                            // isLater is a nullable number, and null counts as not a later ride.
                            if (later != null && later == 1) {
                                val data1 = fragment.invoiceViewModel.cancelData
                                // The record is read again from the view model for each check. A
                                // null isCancelled, or any value but 1, counts as not cancelled.
                                val cancelled = if (data1 != null) data1.isCancelled else null
                                if (cancelled == null || cancelled != 1) {
                                    val data2 = fragment.invoiceViewModel.cancelData!!
                                    val completed = data2.isCompleted
                                    // A ride whose isCompleted equals 1 returns to the previous
                                    // screen instead of posting.
                                    if (completed == null || completed != 1) {
                                        val invoiceViewModel = fragment.invoiceViewModel
                                        // The network check goes through the invoice view model's
                                        // own navigator, cast to BaseFragment, and that cast
                                        // throws if the navigator has another type.
                                        if ((invoiceViewModel.navigator as BaseFragment<*, *>).isNetworkAvailable()) {
                                            val requestParams = invoiceViewModel.requestParams
                                            // requestParams is shared and reused, so it is cleared
                                            // first to keep keys from an earlier post out of this
                                            // request.
                                            requestParams.clear()
                                            val data3 = invoiceViewModel.cancelData
                                            if (data3 != null) {
                                                requestId = data3.id
                                            }
                                            // For example, cancelData.id "42" leaves requestParams
                                            // with the single entry request_id = "42" when
                                            // postData() is called.
                                            requestParams.put("request_id", requestId!!)
                                            invoiceViewModel.postData(requestParams)
                                            // Returning here keeps the navigateUp() at the end of
                                            // the branch from also running after the post.
                                            return
                                        }
                                        (invoiceViewModel.navigator as BaseFragment<*, *>).showNoNetworkMessage()
                                        // Without network nothing is posted, the no-network
                                        // message is shown, and the screen stays.
                                        return
                                    }
                                    // Reached only for a completed ride. The early return skips
                                    // the shared navigateUp() below, so the back stack is popped
                                    // once.
                                    NavHostFragment.findNavController(fragment).navigateUp()
                                    return
                                }
                            }
                        }
                        // Common exit for a ride that is not marked later, has no cancelData, or
                        // is already cancelled.
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                }
            }
        } else {
            // Same preconditions as id 2: nothing happens without a presenter, and the navigator
            // must be an InvoiceFragment.
            val presenter = viewModel
            if (presenter != null) {
                val fragment = presenter.navigator as InvoiceFragment
                // Id 1 never posts. Any laterState other than 0 simply pops the back stack.
                if (fragment.invoiceViewModel.laterState == 0) {
                    val data = fragment.invoiceViewModel.cancelData
                    val bundle: Bundle = bundleOf(Pair("REQUEST_DATA", data))
                    NavHostFragment.findNavController(fragment).navigate(R.id.invoice_to_rating, bundle, null)
                } else {
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
        }
    }

    fun onCouponTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000000L
            }
            return true
        }
        return false
    }

    fun onSubtitleTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000000000L
            }
            return true
        }
        return false
    }

    fun onNameTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000000L
            }
            return true
        }
        return false
    }

    /**
     * Snapshots mDirtyFlags and clears it under the lock, so a change that arrives during the pass
     * sets bits for the next pass instead of being lost. It then works in two stages. First, each
     * observable whose bit, or bit 45 or 46, is in the snapshot is read from viewModel and
     * re-registered under its slot. Then each view is written under the same mask as its source
     * value. A text observable becomes a String?, and a boolean becomes VISIBLE when true and GONE
     * when false or absent.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            mPendingFlags = 0L
        }
        // Read once, so every block in this pass works from the same view model reference.
        val viewModel = viewModel
        // Each val below gets exactly one value on every path, in whichever branch runs, so the
        // compiler accepts the unconditional reads in the write stage.
        val selectedVisibility: Int
        val confirm: String?
        val cancelMessageValue: String?
        val date: String?
        val bookingId: String?
        val title: String?
        val city: String?
        val message: String?
        val text_base_price: String?
        val buttonLabel: String?
        val distance: String?
        val agency: String?
        val remarks: String?
        val time: String?
        val hour: String?
        val dialogVisibility: Int
        val eta: String?
        val text_zone_fees: String?
        val text_wallet_deduction: String?
        val text_referral_bonus: String?
        val text_invoice: String?
        val txt_Total: String?
        val text_setvice_tax: String?
        val txt_custom_captainFee: String?
        val txt_booking_fee: String?
        val text_total_feeCost: String?
        val txt_Additional_Charge: String?
        val text_promo_bonus: String?
        val text_cancellation_fee: String?
        val promo: String?
        val cancel: String?
        val destination: String?
        val rideLaterVisibility: Int
        val extra: String?
        val name: String?
        val phone: String?
        val reason: String?
        val contact: String?
        val enabledVisibility: Int
        val confirmEnabledVisibility: Int
        val progressVisibility: Int
        val drop: String?
        val pickup: String?
        val subtitle: String?
        val fare: String?
        val hint: String?
        val coupon: String?
        val vehicle: String?
        val doneVisibility: Int
        val failedVisibility: Int
        val checkedVisibility: Int
        val cancelVisibility: Int
        val txtAgency: String?
        val refreshingVisibility: Int
        val airportRideVisibility: Int
        val loadingVisibility: Int
        val waiting_time_price: String?
        val submittingVisibility: Int
        val expandedVisibility: Int
        val origin: String?
        if (dirtyFlags and 0x7fffffffffffL != 0L) {
            // Each field mask is its own bit plus 0x600000000000 (bits 45 and 46). For example, if
            // only dateText changed, the snapshot is 0x8, and ANDing it with 0x600000000001 gives
            // 0, so isRefreshing is neither read nor re-registered.
            val refreshingFlags = dirtyFlags and 0x600000000001L
            if (refreshingFlags != 0L) {
                val isRefreshing = if (viewModel != null) viewModel.isRefreshing else null
                // Registers slot 0 on the current isRefreshing object, replacing whatever slot 0
                // observed before. After a view-model change, this moves the listener to the new
                // object.
                updateRegistration(0, isRefreshing)
                // A missing observable is treated as false, so the view it drives becomes GONE.
                val refreshing = if (isRefreshing != null) isRefreshing.get() else false
                if (refreshingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (refreshing) 288230376151711744L else 144115188075855872L)
                }
                refreshingVisibility = if (!refreshing) View.GONE else View.VISIBLE
            } else {
                refreshingVisibility = 0
            }
            if (dirtyFlags and 0x600000000002L != 0L) {
                val cancelMessage = if (viewModel != null) viewModel.cancelMessage else null
                updateRegistration(1, cancelMessage)
                // value is cast to String?, so a non-string value throws ClassCastException.
                cancelMessageValue = if (cancelMessage != null) cancelMessage.value as String? else null
            } else {
                cancelMessageValue = null
            }
            val doneFlags = dirtyFlags and 0x600000000004L
            if (doneFlags != 0L) {
                val isDone = if (viewModel != null) viewModel.isDone else null
                updateRegistration(2, isDone)
                val done = if (isDone != null) isDone.get() else false
                if (doneFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (done) 4503599627370496L else 2251799813685248L)
                }
                doneVisibility = if (!done) View.GONE else View.VISIBLE
            } else {
                doneVisibility = 0
            }
            if (dirtyFlags and 0x600000000008L != 0L) {
                val dateText = if (viewModel != null) viewModel.dateText else null
                updateRegistration(3, dateText)
                date = if (dateText != null) dateText.value as String? else null
            } else {
                date = null
            }
            if (dirtyFlags and 0x600000000010L != 0L) {
                val bookingIdText = if (viewModel != null) viewModel.bookingIdText else null
                updateRegistration(4, bookingIdText)
                bookingId = if (bookingIdText != null) bookingIdText.value as String? else null
            } else {
                bookingId = null
            }
            if (dirtyFlags and 0x600000000020L != 0L) {
                val titleText = if (viewModel != null) viewModel.titleText else null
                updateRegistration(5, titleText)
                title = if (titleText != null) titleText.value as String? else null
            } else {
                title = null
            }
            if (dirtyFlags and 0x600000000040L != 0L) {
                val cityText = if (viewModel != null) viewModel.cityText else null
                updateRegistration(6, cityText)
                city = if (cityText != null) cityText.value as String? else null
            } else {
                city = null
            }
            val selectedFlags = dirtyFlags and 0x600000000080L
            if (selectedFlags != 0L) {
                val isSelected = if (viewModel != null) viewModel.isSelected else null
                updateRegistration(7, isSelected)
                val selected = if (isSelected != null) isSelected.get() else false
                if (selectedFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (selected) 1152921504606846976L else 576460752303423488L)
                }
                selectedVisibility = if (!selected) View.GONE else View.VISIBLE
            } else {
                selectedVisibility = 0
            }
            if (dirtyFlags and 0x600000000100L != 0L) {
                val messageText = if (viewModel != null) viewModel.messageText else null
                updateRegistration(8, messageText)
                message = if (messageText != null) messageText.value as String? else null
            } else {
                message = null
            }
            if (dirtyFlags and 0x600000000200L != 0L) {
                val distanceText = if (viewModel != null) viewModel.distanceText else null
                updateRegistration(9, distanceText)
                distance = if (distanceText != null) distanceText.value as String? else null
            } else {
                distance = null
            }
            if (dirtyFlags and 0x600000000400L != 0L) {
                val remarksText = if (viewModel != null) viewModel.remarksText else null
                updateRegistration(10, remarksText)
                remarks = if (remarksText != null) remarksText.value as String? else null
            } else {
                remarks = null
            }
            if (dirtyFlags and 0x600000000800L != 0L) {
                val agencyText = if (viewModel != null) viewModel.agencyText else null
                updateRegistration(11, agencyText)
                agency = if (agencyText != null) agencyText.value as String? else null
            } else {
                agency = null
            }
            val checkedFlags = dirtyFlags and 0x600000001000L
            if (checkedFlags != 0L) {
                val isChecked = if (viewModel != null) viewModel.isChecked else null
                updateRegistration(12, isChecked)
                val checked = if (isChecked != null) isChecked.get() else false
                if (checkedFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (checked) 1125899906842624L else 562949953421312L)
                }
                checkedVisibility = if (!checked) View.GONE else View.VISIBLE
            } else {
                checkedVisibility = 0
            }
            if (dirtyFlags and 0x600000002000L != 0L) {
                val hourText = if (viewModel != null) viewModel.hourText else null
                updateRegistration(13, hourText)
                hour = if (hourText != null) hourText.value as String? else null
            } else {
                hour = null
            }
            if (dirtyFlags and 0x600000004000L != 0L) {
                val isCancelVisible = if (viewModel != null) viewModel.isCancelVisible else null
                updateRegistration(14, isCancelVisible)
                // The null check and the value test are folded into one expression with the same
                // outcome: absent or false gives GONE.
                cancelVisibility = if (isCancelVisible == null || !isCancelVisible.get()) View.GONE else View.VISIBLE
            } else {
                cancelVisibility = 0
            }
            if (dirtyFlags and 0x600000008000L != 0L) {
                val timeText = if (viewModel != null) viewModel.timeText else null
                updateRegistration(15, timeText)
                time = if (timeText != null) timeText.value as String? else null
            } else {
                time = null
            }
            if (dirtyFlags and 0x600000010000L != 0L) {
                val isExpanded = if (viewModel != null) viewModel.isExpanded else null
                updateRegistration(16, isExpanded)
                expandedVisibility = if (isExpanded == null || !isExpanded.get()) View.GONE else View.VISIBLE
            } else {
                expandedVisibility = 0
            }
            val dialogFlags = dirtyFlags and 0x600000020000L
            if (dialogFlags != 0L) {
                val isDialogShown = if (viewModel != null) viewModel.isDialogShown else null
                updateRegistration(17, isDialogShown)
                val dialogShown = if (isDialogShown != null) isDialogShown.get() else false
                if (dialogFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (dialogShown) 18014398509481984L else 9007199254740992L)
                }
                dialogVisibility = if (!dialogShown) View.GONE else View.VISIBLE
            } else {
                dialogVisibility = 0
            }
            if (dirtyFlags and 0x600000040000L != 0L) {
                val cancelText = if (viewModel != null) viewModel.cancelText else null
                updateRegistration(18, cancelText)
                cancel = if (cancelText != null) cancelText.value as String? else null
            } else {
                cancel = null
            }
            if (dirtyFlags and 0x600000080000L != 0L) {
                val etaText = if (viewModel != null) viewModel.etaText else null
                updateRegistration(19, etaText)
                eta = if (etaText != null) etaText.value as String? else null
            } else {
                eta = null
            }
            if (dirtyFlags and 0x600000100000L != 0L) {
                val promoText = if (viewModel != null) viewModel.promoText else null
                updateRegistration(20, promoText)
                promo = if (promoText != null) promoText.value as String? else null
            } else {
                promo = null
            }
            // translationModel is a plain property, read only when bit 45 or 46 is set and never
            // registered. Changes to its texts therefore reach the screen only after setVariable()
            // or invalidateAll().
            val translationModel = if (dirtyFlags and 0x600000000000L != 0L) {
                if (viewModel != null) viewModel.translationModel else null
            } else {
                null
            }
            // A null model makes every label value null. The write stage then sets those labels to
            // null text, because it uses the same bits 45/46 guard.
            if (translationModel != null) {
                text_zone_fees = translationModel.text_zone_fees
                text_wallet_deduction = translationModel.text_wallet_deduction
                text_referral_bonus = translationModel.text_referral_bonus
                text_invoice = translationModel.text_invoice
                txt_Total = translationModel.txt_Total
                text_setvice_tax = translationModel.text_setvice_tax
                waiting_time_price = translationModel.waiting_time_price
                txt_custom_captainFee = translationModel.txt_custom_captainFee
                txt_booking_fee = translationModel.txt_booking_fee
                text_total_feeCost = translationModel.text_total_feeCost
                txt_Additional_Charge = translationModel.txt_Additional_Charge
                text_promo_bonus = translationModel.text_promo_bonus
                text_cancellation_fee = translationModel.text_cancellation_fee
                txtAgency = translationModel.txtAgency
                text_base_price = translationModel.text_base_price
            } else {
                text_base_price = null
                text_zone_fees = null
                text_wallet_deduction = null
                text_referral_bonus = null
                text_invoice = null
                txt_Total = null
                text_setvice_tax = null
                waiting_time_price = null
                txt_custom_captainFee = null
                txt_booking_fee = null
                text_total_feeCost = null
                txt_Additional_Charge = null
                text_promo_bonus = null
                text_cancellation_fee = null
                txtAgency = null
            }
            if (dirtyFlags and 0x600000200000L != 0L) {
                val destinationText = if (viewModel != null) viewModel.destinationText else null
                updateRegistration(21, destinationText)
                destination = if (destinationText != null) destinationText.value as String? else null
            } else {
                destination = null
            }
            if (dirtyFlags and 0x600000400000L != 0L) {
                val isRideLater = if (viewModel != null) viewModel.isRideLater else null
                updateRegistration(22, isRideLater)
                rideLaterVisibility = if (isRideLater == null || !isRideLater.get()) View.GONE else View.VISIBLE
            } else {
                rideLaterVisibility = 0
            }
            if (dirtyFlags and 0x600000800000L != 0L) {
                val extraText = if (viewModel != null) viewModel.extraText else null
                updateRegistration(23, extraText)
                extra = if (extraText != null) extraText.value as String? else null
            } else {
                extra = null
            }
            if (dirtyFlags and 0x600001000000L != 0L) {
                val nameText = if (viewModel != null) viewModel.nameText else null
                updateRegistration(24, nameText)
                name = if (nameText != null) nameText.value as String? else null
            } else {
                name = null
            }
            if (dirtyFlags and 0x600002000000L != 0L) {
                val phoneText = if (viewModel != null) viewModel.phoneText else null
                updateRegistration(25, phoneText)
                phone = if (phoneText != null) phoneText.value as String? else null
            } else {
                phone = null
            }
            if (dirtyFlags and 0x600004000000L != 0L) {
                val reasonText = if (viewModel != null) viewModel.reasonText else null
                updateRegistration(26, reasonText)
                reason = if (reasonText != null) reasonText.value as String? else null
            } else {
                reason = null
            }
            val airportRideFlags = dirtyFlags and 0x600008000000L
            if (airportRideFlags != 0L) {
                val isAirportRide = if (viewModel != null) viewModel.isAirportRide else null
                updateRegistration(27, isAirportRide)
                val airportRide = if (isAirportRide != null) isAirportRide.get() else false
                if (airportRideFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (airportRide) 4611686018427387904L else 2305843009213693952L)
                }
                airportRideVisibility = if (!airportRide) View.GONE else View.VISIBLE
            } else {
                airportRideVisibility = 0
            }
            if (dirtyFlags and 0x600010000000L != 0L) {
                val contactText = if (viewModel != null) viewModel.contactText else null
                updateRegistration(28, contactText)
                contact = if (contactText != null) contactText.value as String? else null
            } else {
                contact = null
            }
            if (dirtyFlags and 0x600020000000L != 0L) {
                val isSubmitting = if (viewModel != null) viewModel.isSubmitting else null
                updateRegistration(29, isSubmitting)
                submittingVisibility = if (isSubmitting == null || !isSubmitting.get()) View.GONE else View.VISIBLE
            } else {
                submittingVisibility = 0
            }
            val enabledFlags = dirtyFlags and 0x600040000000L
            if (enabledFlags != 0L) {
                val isEnabled = if (viewModel != null) viewModel.isEnabled else null
                updateRegistration(30, isEnabled)
                val enabled = if (isEnabled != null) isEnabled.get() else false
                if (enabledFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (enabled) 72057594037927936L else 36028797018963968L)
                }
                enabledVisibility = if (!enabled) View.GONE else View.VISIBLE
            } else {
                enabledVisibility = 0
            }
            val confirmEnabledFlags = dirtyFlags and 0x600080000000L
            if (confirmEnabledFlags != 0L) {
                val isConfirmEnabled = if (viewModel != null) viewModel.isConfirmEnabled else null
                updateRegistration(31, isConfirmEnabled)
                val confirmEnabled = if (isConfirmEnabled != null) isConfirmEnabled.get() else false
                if (confirmEnabledFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (confirmEnabled) 281474976710656L else 140737488355328L)
                }
                confirmEnabledVisibility = if (!confirmEnabled) View.GONE else View.VISIBLE
            } else {
                confirmEnabledVisibility = 0
            }
            if (dirtyFlags and 0x600100000000L != 0L) {
                val couponText = if (viewModel != null) viewModel.couponText else null
                updateRegistration(32, couponText)
                coupon = if (couponText != null) couponText.value as String? else null
            } else {
                coupon = null
            }
            if (dirtyFlags and 0x600200000000L != 0L) {
                val isProgress = if (viewModel != null) viewModel.isProgress else null
                updateRegistration(33, isProgress)
                progressVisibility = if (isProgress == null || !isProgress.get()) View.GONE else View.VISIBLE
            } else {
                progressVisibility = 0
            }
            if (dirtyFlags and 0x600400000000L != 0L) {
                val isLoadingShown = if (viewModel != null) viewModel.isLoadingShown else null
                updateRegistration(34, isLoadingShown)
                loadingVisibility = if (isLoadingShown == null || !isLoadingShown.get()) View.GONE else View.VISIBLE
            } else {
                loadingVisibility = 0
            }
            if (dirtyFlags and 0x600800000000L != 0L) {
                val dropText = if (viewModel != null) viewModel.dropText else null
                updateRegistration(35, dropText)
                drop = if (dropText != null) dropText.value as String? else null
            } else {
                drop = null
            }
            if (dirtyFlags and 0x601000000000L != 0L) {
                val pickupText = if (viewModel != null) viewModel.pickupText else null
                updateRegistration(36, pickupText)
                pickup = if (pickupText != null) pickupText.value as String? else null
            } else {
                pickup = null
            }
            if (dirtyFlags and 0x602000000000L != 0L) {
                val subtitleText = if (viewModel != null) viewModel.subtitleText else null
                updateRegistration(37, subtitleText)
                subtitle = if (subtitleText != null) subtitleText.value as String? else null
            } else {
                subtitle = null
            }
            if (dirtyFlags and 0x604000000000L != 0L) {
                val fareText = if (viewModel != null) viewModel.fareText else null
                updateRegistration(38, fareText)
                fare = if (fareText != null) fareText.value as String? else null
            } else {
                fare = null
            }
            if (dirtyFlags and 0x608000000000L != 0L) {
                val hintText = if (viewModel != null) viewModel.hintText else null
                updateRegistration(39, hintText)
                hint = if (hintText != null) hintText.value as String? else null
            } else {
                hint = null
            }
            val failedFlags = dirtyFlags and 0x610000000000L
            if (failedFlags != 0L) {
                val isFailed = if (viewModel != null) viewModel.isFailed else null
                updateRegistration(40, isFailed)
                val failed = if (isFailed != null) isFailed.get() else false
                if (failedFlags != 0L && !failed) {
                    dirtyFlags = dirtyFlags or Long.MIN_VALUE
                }
                failedVisibility = if (!failed) View.GONE else View.VISIBLE
            } else {
                failedVisibility = 0
            }
            if (dirtyFlags and 0x620000000000L != 0L) {
                val buttonText = if (viewModel != null) viewModel.buttonText else null
                updateRegistration(41, buttonText)
                // Slots 41 to 44 read their value with get() rather than value, and the result is
                // still cast to String?.
                buttonLabel = if (buttonText != null) buttonText.get() as String? else null
            } else {
                buttonLabel = null
            }
            if (dirtyFlags and 0x640000000000L != 0L) {
                val vehicleText = if (viewModel != null) viewModel.vehicleText else null
                updateRegistration(42, vehicleText)
                vehicle = if (vehicleText != null) vehicleText.get() as String? else null
            } else {
                vehicle = null
            }
            if (dirtyFlags and 0x680000000000L != 0L) {
                val originText = if (viewModel != null) viewModel.originText else null
                updateRegistration(43, originText)
                origin = if (originText != null) originText.get() as String? else null
            } else {
                origin = null
            }
            if (dirtyFlags and 0x700000000000L != 0L) {
                val confirmText = if (viewModel != null) viewModel.confirmText else null
                updateRegistration(44, confirmText)
                confirm = if (confirmText != null) confirmText.get() as String? else null
            } else {
                confirm = null
            }
        } else {
            // The snapshot has no bit between 0 and 46. These assignments only satisfy definite
            // assignment, since every write guard below tests a subset of those bits and so none
            // passes.
            waiting_time_price = null
            text_base_price = null
            txtAgency = null
            text_invoice = null
            checkedVisibility = 0
            selectedVisibility = 0
            time = null
            fare = null
            drop = null
            vehicle = null
            phone = null
            hint = null
            hour = null
            loadingVisibility = 0
            dialogVisibility = 0
            confirmEnabledVisibility = 0
            progressVisibility = 0
            doneVisibility = 0
            failedVisibility = 0
            refreshingVisibility = 0
            airportRideVisibility = 0
            cancelVisibility = 0
            enabledVisibility = 0
            submittingVisibility = 0
            rideLaterVisibility = 0
            expandedVisibility = 0
            text_referral_bonus = null
            text_promo_bonus = null
            text_setvice_tax = null
            txt_booking_fee = null
            text_total_feeCost = null
            text_cancellation_fee = null
            txt_custom_captainFee = null
            text_zone_fees = null
            txt_Additional_Charge = null
            text_wallet_deduction = null
            txt_Total = null
            contact = null
            name = null
            confirm = null
            extra = null
            reason = null
            promo = null
            date = null
            city = null
            agency = null
            cancelMessageValue = null
            pickup = null
            coupon = null
            remarks = null
            title = null
            cancel = null
            buttonLabel = null
            subtitle = null
            origin = null
            message = null
            destination = null
            bookingId = null
            eta = null
            distance = null
        }
        // Write stage: each guard repeats the read-stage mask of its source, so a value is applied
        // only in the pass that recomputed it.
        if (dirtyFlags and 0x600000002000L != 0L) {
            BindingAdapters.setText(this.cancelLay, hour)
        }
        // Only bit 46 reinstalls the listeners. A setVariable() call sets bit 45 alone, so it
        // leaves the listeners already installed in place.
        if (dirtyFlags and 0x400000000000L != 0L) {
            this.cancelLayoutFinal.setOnClickListener(mCallback1)
            this.dateTitle.setOnClickListener(mCallback2)
        }
        // One isChecked visibility drives two views, so they always show or hide together.
        if (dirtyFlags and 0x600000001000L != 0L) {
            this.cancelReq.visibility = checkedVisibility
            this.dateSubTitle.visibility = checkedVisibility
        }
        if (dirtyFlags and 0x608000000000L != 0L) {
            BindingAdapters.setText(this.cancelTxt, hint)
        }
        if (dirtyFlags and 0x600002000000L != 0L) {
            BindingAdapters.setText(this.contactPicImg, phone)
        }
        if (dirtyFlags and 0x600000000080L != 0L) {
            this.contactTitleFinalTxt.visibility = selectedVisibility
        }
        if (dirtyFlags and 0x640000000000L != 0L) {
            BindingAdapters.setText(this.invoiceTxt, vehicle)
        }
        if (dirtyFlags and 0x600800000000L != 0L) {
            BindingAdapters.setText(this.profileImgInvoice, drop)
        }
        if (dirtyFlags and 0x604000000000L != 0L) {
            BindingAdapters.setText(this.reqButton, fare)
        }
        if (dirtyFlags and 0x600000008000L != 0L) {
            BindingAdapters.setText(this.textView18, time)
        }
        // All fifteen translation labels share the bits 45/46 guard because they come from the one
        // unregistered model.
        if (dirtyFlags and 0x600000000000L != 0L) {
            BindingAdapters.setText(this.textView2, text_invoice)
            BindingAdapters.setText(this.textView22, txtAgency)
            BindingAdapters.setText(this.textView26, text_base_price)
            BindingAdapters.setText(this.textView35, waiting_time_price)
            BindingAdapters.setText(this.textView37, text_referral_bonus)
            BindingAdapters.setText(this.textView40, text_promo_bonus)
            BindingAdapters.setText(this.textView43, text_setvice_tax)
            BindingAdapters.setText(this.textView46, txt_booking_fee)
            BindingAdapters.setText(this.textView48, text_total_feeCost)
            BindingAdapters.setText(this.textView50, text_cancellation_fee)
            BindingAdapters.setText(this.textView53, txt_custom_captainFee)
            BindingAdapters.setText(this.textView56, text_zone_fees)
            BindingAdapters.setText(this.textView58, txt_Additional_Charge)
            BindingAdapters.setText(this.textView60, text_wallet_deduction)
            BindingAdapters.setText(this.textView62, txt_Total)
        }
        // isSubmitting hides or shows the layout and the plain view in the same step.
        if (dirtyFlags and 0x600020000000L != 0L) {
            this.linearLayout21.visibility = submittingVisibility
            this.view24.visibility = submittingVisibility
        }
        if (dirtyFlags and 0x600040000000L != 0L) {
            this.linearLayout25.visibility = enabledVisibility
        }
        if (dirtyFlags and 0x600000004000L != 0L) {
            this.linearLayout28.visibility = cancelVisibility
        }
        if (dirtyFlags and 0x600010000000L != 0L) {
            BindingAdapters.setText(this.textView29, contact)
        }
        if (dirtyFlags and 0x600008000000L != 0L) {
            this.linearLayout31.visibility = airportRideVisibility
        }
        if (dirtyFlags and 0x600001000000L != 0L) {
            BindingAdapters.setText(this.textView32, name)
        }
        if (dirtyFlags and 0x600000000001L != 0L) {
            this.linearLayout34.visibility = refreshingVisibility
        }
        if (dirtyFlags and 0x610000000000L != 0L) {
            this.linearLayout39.visibility = failedVisibility
        }
        if (dirtyFlags and 0x600000000004L != 0L) {
            this.linearLayout42.visibility = doneVisibility
        }
        if (dirtyFlags and 0x700000000000L != 0L) {
            BindingAdapters.setText(this.textView44, confirm)
        }
        if (dirtyFlags and 0x600200000000L != 0L) {
            this.linearLayout45.visibility = progressVisibility
        }
        if (dirtyFlags and 0x600000800000L != 0L) {
            BindingAdapters.setText(this.textView47, extra)
        }
        if (dirtyFlags and 0x600004000000L != 0L) {
            BindingAdapters.setText(this.textView49, reason)
        }
        if (dirtyFlags and 0x600000100000L != 0L) {
            BindingAdapters.setText(this.textView51, promo)
        }
        if (dirtyFlags and 0x600080000000L != 0L) {
            this.linearLayout52.visibility = confirmEnabledVisibility
        }
        if (dirtyFlags and 0x600000000008L != 0L) {
            BindingAdapters.setText(this.textView54, date)
        }
        if (dirtyFlags and 0x600000020000L != 0L) {
            this.linearLayout55.visibility = dialogVisibility
        }
        if (dirtyFlags and 0x600000000040L != 0L) {
            BindingAdapters.setText(this.textView57, city)
        }
        // Only the visibility of textView58 comes from isLoadingShown here. Its text is set in the
        // translation block above.
        if (dirtyFlags and 0x600400000000L != 0L) {
            this.textView58.visibility = loadingVisibility
        }
        if (dirtyFlags and 0x600000400000L != 0L) {
            this.linearLayout59.visibility = rideLaterVisibility
        }
        if (dirtyFlags and 0x600000000800L != 0L) {
            BindingAdapters.setText(this.textView61, agency)
        }
        if (dirtyFlags and 0x600000000002L != 0L) {
            BindingAdapters.setText(this.textView65, cancelMessageValue)
        }
        if (dirtyFlags and 0x601000000000L != 0L) {
            BindingAdapters.setText(this.textView3, pickup)
        }
        if (dirtyFlags and 0x600100000000L != 0L) {
            BindingAdapters.setText(this.textView7, coupon)
        }
        // isExpanded drives both relative layouts with one value.
        if (dirtyFlags and 0x600000010000L != 0L) {
            this.relativeLayout6.visibility = expandedVisibility
            this.relativeLayout5.visibility = expandedVisibility
        }
        if (dirtyFlags and 0x600000000400L != 0L) {
            BindingAdapters.setText(this.textView27, remarks)
        }
        if (dirtyFlags and 0x600000000020L != 0L) {
            BindingAdapters.setText(this.textView30, title)
        }
        if (dirtyFlags and 0x600000040000L != 0L) {
            BindingAdapters.setText(this.textView41, cancel)
        }
        if (dirtyFlags and 0x620000000000L != 0L) {
            BindingAdapters.setText(this.textView38, buttonLabel)
        }
        if (dirtyFlags and 0x602000000000L != 0L) {
            BindingAdapters.setText(this.textView33, subtitle)
        }
        // originText feeds two views with the same string.
        if (dirtyFlags and 0x680000000000L != 0L) {
            BindingAdapters.setText(this.textView63, origin)
            BindingAdapters.setText(this.textView17, origin)
        }
        if (dirtyFlags and 0x600000000100L != 0L) {
            BindingAdapters.setText(this.textView36, message)
        }
        if (dirtyFlags and 0x600000200000L != 0L) {
            BindingAdapters.setText(this.textView14, destination)
        }
        if (dirtyFlags and 0x600000000010L != 0L) {
            BindingAdapters.setText(this.textView19, bookingId)
        }
        if (dirtyFlags and 0x600000080000L != 0L) {
            BindingAdapters.setText(this.textView15, eta)
        }
        if (dirtyFlags and 0x600000000200L != 0L) {
            BindingAdapters.setText(this.textView16, distance)
        }
    }

    /**
     * Sets bit 43 (0x80000000000) for originText, which feeds both textView63 and textView17.
     */
    fun onOriginTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 26 (0x4000000) for reasonText, which feeds textView49.
     */
    fun onReasonTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 19 (0x80000) for etaText, which feeds textView15.
     */
    fun onEtaTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 15 (0x8000) for timeText, which feeds textView18.
     */
    fun onTimeTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    /**
     * Reports pending work while either flag word is non-zero. Both start at -1, so this is true
     * until the first executeBindings() pass clears them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L || mPendingFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Sets bit 9 (0x200) for distanceText, which feeds textView16.
     */
    fun onDistanceTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any pending field bits. That is harmless
            // because 70368744177664 is 1 shl 46, the full-rebind bit, and every view-writing
            // guard in executeBindings() includes bit 46. So the next pass refreshes every field and reinstalls
            // both click listeners.
            mDirtyFlags = 70368744177664L
            mPendingFlags = 0L
        }
        // Schedules executeBindings() through the base class instead of running it here.
        requestRebind()
    }

    /**
     * Sets bit 39 (0x8000000000) for hintText, which feeds cancelTxt.
     */
    fun onHintTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000000000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 8 (0x100) for messageText, which feeds textView36.
     */
    fun onMessageTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 11 (0x800) for agencyText, which feeds textView61.
     */
    fun onAgencyTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * localFieldId uses the same numbering as the index passed to updateRegistration() in executeBindings() and as the dirty bit.
     * For example, id 3 is dateText, updateRegistration(3, ...) and bit 3 (0x8). Each cast checks the type, so a
     * non-null object of a different observable type throws ClassCastException.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        // The result decides whether the base class schedules a rebind. It is true after a dirty
        // bit is set, and false for an unmatched slot or a fieldId other than 0.
        return when (localFieldId) {
            0 -> {
                // The cast only checks the type and its value is not used afterwards. A null
                // object passes the nullable cast.
                `object` as BooleanLiveData?
                onIsRefreshingChanged(fieldId)
            }
            1 -> {
                `object` as ObservableString?
                onCancelMessageChanged(fieldId)
            }
            2 -> {
                `object` as BooleanLiveData?
                onIsDoneChanged(fieldId)
            }
            3 -> {
                `object` as ObservableString?
                onDateTextChanged(fieldId)
            }
            4 -> {
                `object` as ObservableString?
                onBookingIdTextChanged(fieldId)
            }
            5 -> {
                `object` as ObservableString?
                onTitleTextChanged(fieldId)
            }
            6 -> {
                `object` as ObservableString?
                onCityTextChanged(fieldId)
            }
            7 -> {
                `object` as BooleanLiveData?
                onIsSelectedChanged(fieldId)
            }
            8 -> {
                `object` as ObservableString?
                onMessageTextChanged(fieldId)
            }
            9 -> {
                `object` as ObservableString?
                onDistanceTextChanged(fieldId)
            }
            10 -> {
                `object` as ObservableString?
                onRemarksTextChanged(fieldId)
            }
            11 -> {
                `object` as ObservableString?
                onAgencyTextChanged(fieldId)
            }
            12 -> {
                `object` as BooleanLiveData?
                onIsCheckedChanged(fieldId)
            }
            13 -> {
                `object` as ObservableString?
                onHourTextChanged(fieldId)
            }
            14 -> {
                `object` as BooleanLiveData?
                onIsCancelVisibleChanged(fieldId)
            }
            15 -> {
                `object` as ObservableString?
                onTimeTextChanged(fieldId)
            }
            16 -> {
                `object` as BooleanLiveData?
                onIsExpandedChanged(fieldId)
            }
            17 -> {
                `object` as BooleanLiveData?
                onIsDialogShownChanged(fieldId)
            }
            18 -> {
                `object` as ObservableString?
                onCancelTextChanged(fieldId)
            }
            19 -> {
                `object` as ObservableString?
                onEtaTextChanged(fieldId)
            }
            20 -> {
                `object` as ObservableString?
                onPromoTextChanged(fieldId)
            }
            21 -> {
                `object` as ObservableString?
                onDestinationTextChanged(fieldId)
            }
            22 -> {
                `object` as BooleanLiveData?
                onIsRideLaterChanged(fieldId)
            }
            23 -> {
                `object` as ObservableString?
                onExtraTextChanged(fieldId)
            }
            24 -> {
                `object` as ObservableString?
                onNameTextChanged(fieldId)
            }
            25 -> {
                `object` as ObservableString?
                onPhoneTextChanged(fieldId)
            }
            26 -> {
                `object` as ObservableString?
                onReasonTextChanged(fieldId)
            }
            27 -> {
                `object` as BooleanLiveData?
                onIsAirportRideChanged(fieldId)
            }
            28 -> {
                `object` as ObservableString?
                onContactTextChanged(fieldId)
            }
            29 -> {
                `object` as BooleanLiveData?
                onIsSubmittingChanged(fieldId)
            }
            30 -> {
                `object` as BooleanLiveData?
                onIsEnabledChanged(fieldId)
            }
            31 -> {
                `object` as BooleanLiveData?
                onIsConfirmEnabledChanged(fieldId)
            }
            32 -> {
                `object` as ObservableString?
                onCouponTextChanged(fieldId)
            }
            33 -> {
                `object` as BooleanLiveData?
                onIsProgressChanged(fieldId)
            }
            34 -> {
                `object` as BooleanLiveData?
                onIsLoadingShownChanged(fieldId)
            }
            35 -> {
                `object` as ObservableString?
                onDropTextChanged(fieldId)
            }
            36 -> {
                `object` as ObservableString?
                onPickupTextChanged(fieldId)
            }
            37 -> {
                `object` as ObservableString?
                onSubtitleTextChanged(fieldId)
            }
            38 -> {
                `object` as ObservableString?
                onFareTextChanged(fieldId)
            }
            39 -> {
                `object` as ObservableString?
                onHintTextChanged(fieldId)
            }
            40 -> {
                `object` as BooleanLiveData?
                onIsFailedChanged(fieldId)
            }
            41 -> {
                `object` as ObservableString?
                onButtonTextChanged(fieldId)
            }
            42 -> {
                `object` as ObservableString?
                onVehicleTextChanged(fieldId)
            }
            43 -> {
                `object` as ObservableString?
                onOriginTextChanged(fieldId)
            }
            // Slot 44, confirmText, is handled inline with the same fieldId 0 test. It sets bit 44
            // (0x100000000000), which gates textView44.
            44 -> {
                `object` as ObservableString?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100000000000L
                        changed = true
                    }
                }
                changed
            }
            else -> false
        }
    }

    /**
     * Sets bit 6 (0x40) for cityText, which feeds textView57.
     */
    fun onCityTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Accepts only variableId 1, the presenter. Any other id returns false and changes nothing.
     * The cast throws ClassCastException for a non-null object of another type. Null is accepted,
     * and the next pass then shows every text as null and hides every boolean-driven view. Bit 45
     * makes that pass reread every observable and the translation labels, but leaves the click
     * listeners as they are.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            viewModel = variable as CancelRidePresenter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000000000L
            }
            // Tells observers of this binding object itself that its properties changed,
            // separately from the view rebind requested next.
            notifyChange()
            // Schedules the pass that applies bit 45. Until it runs, hasPendingBindings() reports
            // true.
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 13 (0x2000) for hourText, which feeds cancelLay.
     */
    fun onHourTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 10 (0x400) for remarksText, which feeds textView27.
     */
    fun onRemarksTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 23 (0x800000) for extraText, which feeds textView47.
     */
    fun onExtraTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 1 (0x2) is the cancelMessage observable, slot 1 in m() and in executeBindings().
     */
    fun onCancelMessageChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 20 (0x100000) for promoText, which feeds textView51.
     */
    fun onPromoTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Maps view ids to slots 66 to 85 for views that have an id but no binding expression, and
         * mapBindings places each such view at its slot. It is shared by every instance and filled
         * once in the companion's init block.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Slots 80 and 82 are among these and are passed to the base class constructor. The
            // other slots in this table are kept only in the array.
            sViewsWithIds.put(R.id.relativeLayout4, 66)
            sViewsWithIds.put(R.id.scrollView2, 67)
            sViewsWithIds.put(R.id.ll_invoice_top, 68)
            sViewsWithIds.put(R.id.pickup_layout, 69)
            sViewsWithIds.put(R.id.pick_up_dot, 70)
            sViewsWithIds.put(R.id.divider_layout, 71)
            sViewsWithIds.put(R.id.strightLine, 72)
            sViewsWithIds.put(R.id.horizontalLine, 73)
            sViewsWithIds.put(R.id.drop_layout, 74)
            sViewsWithIds.put(R.id.drop_dot, 75)
            sViewsWithIds.put(R.id.stopLine_one, 76)
            sViewsWithIds.put(R.id.stopLine, 77)
            sViewsWithIds.put(R.id.stop_dot, 78)
            sViewsWithIds.put(R.id.pro_img, 79)
            sViewsWithIds.put(R.id.profile_img, 80)
            sViewsWithIds.put(R.id.star_invoice, 81)
            sViewsWithIds.put(R.id.type_img_invoice, 82)
            sViewsWithIds.put(R.id.linearLayout2, 83)
            sViewsWithIds.put(R.id.linearLayout3, 84)
            sViewsWithIds.put(R.id.recycler_add_charges, 85)
        }

        /**
         * Walks the hierarchy under view and returns an 86-slot array. A slot whose view is
         * missing stays null, and the matching cast in the constructor then throws.
         */
        private fun mapBindings(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(null, view, 86, null, sViewsWithIds)
        }
    }
}
