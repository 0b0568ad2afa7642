/*
 * Binds an invoice layout to a FormStateViewModel. The constructor maps the layout into a 95-entry
 * view array, passes part of it to InvoiceBindingBase, keeps the rest as fields, and then marks
 * everything dirty. One 64-bit word, dirtyFlags, records what must be redrawn. Bits 0–49 stand for
 * the view model's observable strings and boolean LiveData, registered under the same slot
 * numbers. Bit 50 stands for a new view model and bit 51 for a full invalidation. setVariable and
 * onFieldChange only set bits under the object lock; executeBindings takes and clears them,
 * re-reads and re-registers each dirty observable, and then writes text, visibility or click
 * listeners only to the views whose bits matched. Labels come from the model's TranslationModel,
 * while values and row visibility come from its observables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldania.client.R;
import com.aldania.client.connection.TranslationModel;

/**
 * Adds the bound views the base class does not hold, two cached click listeners and the dirty-bit
 * bookkeeping. Every read-modify-write of dirtyFlags is done inside synchronized(this), so bits
 * set by setVariable or onFieldChange do not interleave with the take-and-clear at the start of
 * executeBindings. Below, "index" means a position in the mapped view array and "slot" means a
 * registration number passed to updateRegistration.
 */
public final class InvoiceBinding extends InvoiceBindingBase {

    // Views that have an id but no binding expression, keyed to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached after the first bind that has a model; built with argument 1 and set on backButton.
     * Each such bind repoints its viewModel field to the current model.
     */
    public InvoiceClickListener backClickListener;
    /**
     * Cached like backClickListener but built with argument 0 and set on footerCard.
     */
    public InvoiceClickListener cardClickListener;
    /**
     * Bit n for n from 0 to 49 marks slot n dirty, bit 50 marks a new model from setVariable, and
     * bit 51 marks invalidateAll. It starts as -1 (all 64 bits) until the constructor's
     * invalidateAll replaces it with bit 51 alone.
     */
    public long dirtyFlags = -1L;
    /**
     * Zeroed together with dirtyFlags by invalidateAll and executeBindings; hasPendingBindings
     * reports pending work while either word is non-zero.
     */
    public long dirtyFlagsHigh = -1L;
    /**
     * Index 15; shows getAccountNumber, slot 12.
     */
    public final TextView headerInfoText;
    /**
     * Index 17; label from getTxt_vehicle_start_km, rewritten only when bit 50 or 51 is set.
     */
    public final TextView vehicleStartKmLabel;
    /**
     * Index 18; shows getOtpCode (slot 37) joined with a space and the translated km unit.
     */
    public final TextView vehicleStartKmText;
    /**
     * Index 19; label from getTxt_vehicle_end_km.
     */
    public final TextView vehicleEndKmLabel;
    /**
     * Index 2; title from getTxt_rental_invoice.
     */
    public final TextView rentalInvoiceTitle;
    /**
     * Index 20; shows getOtpMessage (slot 22) joined with a space and the km unit.
     */
    public final TextView vehicleEndKmText;
    /**
     * Index 21; visible only while isAgreed (slot 20) is non-null and true.
     */
    public final LinearLayout agencyRow;
    /**
     * Index 22; label from getTxtAgency.
     */
    public final TextView agencyLabel;
    /**
     * Index 24; cast only to View, and given the same visibility value as agencyRow.
     */
    public final View agencyDivider;
    /**
     * Index 28; visibility follows isTermsAccepted, slot 9.
     */
    public final LinearLayout extraDistanceRow;
    /**
     * Index 31; shows getBranchName, slot 31.
     */
    public final TextView branchNameText;
    /**
     * Index 32; visibility follows isActive, slot 41.
     */
    public final LinearLayout extraTimeRow;
    /**
     * Index 33; label from getTxt_extra_time_cost.
     */
    public final TextView extraTimeCostLabel;
    /**
     * Index 35; visibility follows isLoading, slot 26.
     */
    public final LinearLayout waitingTimeRow;
    /**
     * Index 36; label from getWaiting_time_price.
     */
    public final TextView waitingTimePriceLabel;
    /**
     * Index 38; label from getText_referral_bonus.
     */
    public final TextView referralBonusLabel;
    /**
     * Index 40; visibility follows isSubscribed, slot 21.
     */
    public final LinearLayout tollFeeRow;
    /**
     * Index 41; label from getTxtTollFee.
     */
    public final TextView tollFeeLabel;
    /**
     * Index 43; visibility follows isPrivacyAccepted, slot 6.
     */
    public final LinearLayout parkingFeeRow;
    /**
     * Index 44; label from getTxtParkingFee.
     */
    public final TextView parkingFeeLabel;
    /**
     * Index 46; visibility follows isConsentGiven, slot 33.
     */
    public final LinearLayout stateTaxFeeRow;
    /**
     * Index 47; label from getTxtStateTaxFee.
     */
    public final TextView stateTaxFeeLabel;
    /**
     * Index 49; visibility follows isOtpVerified, slot 5.
     */
    public final LinearLayout promoBonusRow;
    /**
     * Index 50; label from getText_promo_bonus.
     */
    public final TextView promoBonusLabel;
    /**
     * Index 52; visibility follows isFormValid, slot 28.
     */
    public final LinearLayout serviceTaxRow;
    /**
     * Index 53; label from getText_setvice_tax.
     */
    public final TextView serviceTaxLabel;
    /**
     * Index 54; shows getDateOfBirth, slot 49, which is handled inline in onFieldChange.
     */
    public final TextView serviceTaxText;
    /**
     * Index 55; visibility follows isError, slot 11.
     */
    public final LinearLayout hillPriceRow;
    /**
     * Index 56; label from getTxt_hill_price.
     */
    public final TextView hillPriceLabel;
    /**
     * Index 57; shows getReligion, slot 15.
     */
    public final TextView hillPriceText;
    /**
     * Index 58; label from getText_total_feeCost.
     */
    public final TextView totalFeeCostLabel;
    /**
     * Index 59; shows getOtpValue, slot 18.
     */
    public final TextView totalFeeCostText;
    /**
     * Index 60; label from getText_cancellation_fee.
     */
    public final TextView cancellationFeeLabel;
    /**
     * Index 61; shows getIncomeRange, slot 16.
     */
    public final TextView cancellationFeeText;
    /**
     * Index 62; visibility follows isSalaried, slot 42.
     */
    public final LinearLayout captainFeeRow;
    /**
     * Index 63; label from getTxt_custom_captainFee.
     */
    public final TextView customCaptainFeeLabel;
    /**
     * Index 64; shows getMaritalStatus, slot 29.
     */
    public final TextView customCaptainFeeText;
    /**
     * Index 65; visibility follows isVerified, slot 13.
     */
    public final LinearLayout zoneFeesRow;
    /**
     * Index 66; label from getText_zone_fees.
     */
    public final TextView zoneFeesLabel;
    /**
     * Index 67; shows getNationality, slot 1.
     */
    public final TextView zoneFeesText;
    /**
     * Index 68; the only own field that gets both a translated text (getTxt_Additional_Charge) and
     * a flag-driven visibility (isSelfEmployed, slot 43), each written under its own mask.
     */
    public final TextView additionalChargeLabel;
    /**
     * Index 69; visibility follows isPoliticallyExposed, slot 39.
     */
    public final LinearLayout walletDeductionRow;
    /**
     * Index 70; label from getText_wallet_deduction.
     */
    public final TextView walletDeductionLabel;
    /**
     * Index 71; shows getOccupation, slot 7.
     */
    public final TextView walletDeductionText;
    /**
     * Index 72; label from getTxt_Total.
     */
    public final TextView totalLabel;
    /**
     * Index 75; shows getEmailHint, slot 0.
     */
    public final TextView footerText;

    static {
        // Values are indices in the mapped array. Of indices 76–94, the constructor reads back
        // only 87 and 89, as the two ImageViews passed to the base.
        sViewsWithIds.put(R.id.relativeLayout4, 76);
        sViewsWithIds.put(R.id.scrollView2, 77);
        sViewsWithIds.put(R.id.ll_invoice_top, 78);
        sViewsWithIds.put(R.id.pickup_layout, 79);
        sViewsWithIds.put(R.id.pick_up_dot, 80);
        sViewsWithIds.put(R.id.divider_layout, 81);
        sViewsWithIds.put(R.id.strightLine, 82);
        sViewsWithIds.put(R.id.horizontalLine, 83);
        sViewsWithIds.put(R.id.drop_layout, 84);
        sViewsWithIds.put(R.id.drop_dot, 85);
        sViewsWithIds.put(R.id.pro_img, 86);
        // Index 87 is passed to the base constructor as an ImageView.
        sViewsWithIds.put(R.id.profile_img, 87);
        sViewsWithIds.put(R.id.star_invoice, 88);
        // Index 89 is the last ImageView argument of the base constructor.
        sViewsWithIds.put(R.id.type_img_invoice, 89);
        sViewsWithIds.put(R.id.linearLayout2, 90);
        sViewsWithIds.put(R.id.linearLayout3, 91);
        sViewsWithIds.put(R.id.cardView4, 92);
        sViewsWithIds.put(R.id.bill_info, 93);
        sViewsWithIds.put(R.id.recycler_add_charges, 94);
    }

    public InvoiceBinding(View root) {
        // 95 is the size of the mapped array, covering indices 0–94. It has to stay above every
        // index read in the private constructor and every value in sViewsWithIds.
        this(root, mapBindings(null, root, 95, null, sViewsWithIds));
    }

    /**
     * Each index is cast to the widget type it is bound as, so a layout with a different view type
     * at any index throws ClassCastException here, before any tag is cleared.
     */
    private InvoiceBinding(View root, Object[] bindings) {
        // Argument order follows InvoiceBindingBase's constructor parameters, so swapping two
        // indices puts views into the wrong base fields without a compile error as long as the
        // types match. The indices are deliberately out of numeric order.
        super(null, root
                , (TextView) bindings[23]
                , (ImageView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (CardView) bindings[5]
                , (CardView) bindings[10]
                , (CardView) bindings[74]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[3]
                , (ImageView) bindings[87]
                , (TextView) bindings[27]
                , (TextView) bindings[45]
                , (TextView) bindings[51]
                , (TextView) bindings[39]
                , (TextView) bindings[48]
                , (TextView) bindings[34]
                , (TextView) bindings[42]
                , (TextView) bindings[73]
                , (TextView) bindings[37]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (ImageView) bindings[89]
                );
        // Clears the tag of each view now held by the base, after mapBindings has finished
        // locating them from the layout.
        this.agencyText.setTag(null);
        this.backButton.setTag(null);
        this.userNameText.setTag(null);
        this.pinCodeText.setTag(null);
        this.communicationAddressCard.setTag(null);
        this.nomineeCard.setTag(null);
        this.footerCard.setTag(null);
        this.extraDistanceCostLabel.setTag(null);
        this.extraDistanceCostText.setTag(null);
        this.phoneNumberText.setTag(null);
        this.addressLineText.setTag(null);
        this.cityNameText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each final field is assigned from its index and its tag is cleared right away. The
        // ConstraintLayout at index 0, cleared just above, is not kept in any field.
        this.headerInfoText = (TextView) bindings[15];
        this.headerInfoText.setTag(null);
        this.vehicleStartKmLabel = (TextView) bindings[17];
        this.vehicleStartKmLabel.setTag(null);
        this.vehicleStartKmText = (TextView) bindings[18];
        this.vehicleStartKmText.setTag(null);
        this.vehicleEndKmLabel = (TextView) bindings[19];
        this.vehicleEndKmLabel.setTag(null);
        this.rentalInvoiceTitle = (TextView) bindings[2];
        this.rentalInvoiceTitle.setTag(null);
        this.vehicleEndKmText = (TextView) bindings[20];
        this.vehicleEndKmText.setTag(null);
        this.agencyRow = (LinearLayout) bindings[21];
        this.agencyRow.setTag(null);
        this.agencyLabel = (TextView) bindings[22];
        this.agencyLabel.setTag(null);
        // Cast to plain View, so any widget type at index 24 is accepted.
        this.agencyDivider = (View) bindings[24];
        this.agencyDivider.setTag(null);
        this.extraDistanceRow = (LinearLayout) bindings[28];
        this.extraDistanceRow.setTag(null);
        this.branchNameText = (TextView) bindings[31];
        this.branchNameText.setTag(null);
        this.extraTimeRow = (LinearLayout) bindings[32];
        this.extraTimeRow.setTag(null);
        this.extraTimeCostLabel = (TextView) bindings[33];
        this.extraTimeCostLabel.setTag(null);
        this.waitingTimeRow = (LinearLayout) bindings[35];
        this.waitingTimeRow.setTag(null);
        this.waitingTimePriceLabel = (TextView) bindings[36];
        this.waitingTimePriceLabel.setTag(null);
        this.referralBonusLabel = (TextView) bindings[38];
        this.referralBonusLabel.setTag(null);
        this.tollFeeRow = (LinearLayout) bindings[40];
        this.tollFeeRow.setTag(null);
        this.tollFeeLabel = (TextView) bindings[41];
        this.tollFeeLabel.setTag(null);
        this.parkingFeeRow = (LinearLayout) bindings[43];
        this.parkingFeeRow.setTag(null);
        this.parkingFeeLabel = (TextView) bindings[44];
        this.parkingFeeLabel.setTag(null);
        this.stateTaxFeeRow = (LinearLayout) bindings[46];
        this.stateTaxFeeRow.setTag(null);
        this.stateTaxFeeLabel = (TextView) bindings[47];
        this.stateTaxFeeLabel.setTag(null);
        this.promoBonusRow = (LinearLayout) bindings[49];
        this.promoBonusRow.setTag(null);
        this.promoBonusLabel = (TextView) bindings[50];
        this.promoBonusLabel.setTag(null);
        this.serviceTaxRow = (LinearLayout) bindings[52];
        this.serviceTaxRow.setTag(null);
        this.serviceTaxLabel = (TextView) bindings[53];
        this.serviceTaxLabel.setTag(null);
        this.serviceTaxText = (TextView) bindings[54];
        this.serviceTaxText.setTag(null);
        this.hillPriceRow = (LinearLayout) bindings[55];
        this.hillPriceRow.setTag(null);
        this.hillPriceLabel = (TextView) bindings[56];
        this.hillPriceLabel.setTag(null);
        this.hillPriceText = (TextView) bindings[57];
        this.hillPriceText.setTag(null);
        this.totalFeeCostLabel = (TextView) bindings[58];
        this.totalFeeCostLabel.setTag(null);
        this.totalFeeCostText = (TextView) bindings[59];
        this.totalFeeCostText.setTag(null);
        this.cancellationFeeLabel = (TextView) bindings[60];
        this.cancellationFeeLabel.setTag(null);
        this.cancellationFeeText = (TextView) bindings[61];
        this.cancellationFeeText.setTag(null);
        this.captainFeeRow = (LinearLayout) bindings[62];
        this.captainFeeRow.setTag(null);
        this.customCaptainFeeLabel = (TextView) bindings[63];
        this.customCaptainFeeLabel.setTag(null);
        this.customCaptainFeeText = (TextView) bindings[64];
        this.customCaptainFeeText.setTag(null);
        this.zoneFeesRow = (LinearLayout) bindings[65];
        this.zoneFeesRow.setTag(null);
        this.zoneFeesLabel = (TextView) bindings[66];
        this.zoneFeesLabel.setTag(null);
        this.zoneFeesText = (TextView) bindings[67];
        this.zoneFeesText.setTag(null);
        this.additionalChargeLabel = (TextView) bindings[68];
        this.additionalChargeLabel.setTag(null);
        this.walletDeductionRow = (LinearLayout) bindings[69];
        this.walletDeductionRow.setTag(null);
        this.walletDeductionLabel = (TextView) bindings[70];
        this.walletDeductionLabel.setTag(null);
        this.walletDeductionText = (TextView) bindings[71];
        this.walletDeductionText.setTag(null);
        this.totalLabel = (TextView) bindings[72];
        this.totalLabel.setTag(null);
        this.footerText = (TextView) bindings[75];
        this.footerText.setTag(null);
        // The remaining base-held views are cleared after the own fields; each call touches a
        // single view, so their order has no effect.
        this.packageCostLabel.setTag(null);
        this.packageCostText.setTag(null);
        this.customerNameText.setTag(null);
        this.ifscCodeText.setTag(null);
        this.parkingFeeText.setTag(null);
        this.promoBonusText.setTag(null);
        this.referralBonusText.setTag(null);
        this.stateTaxFeeText.setTag(null);
        this.extraTimeCostText.setTag(null);
        this.tollFeeText.setTag(null);
        this.totalText.setTag(null);
        this.waitingTimePriceText.setTag(null);
        this.tripDetailText.setTag(null);
        this.headerTotalText.setTag(null);
        this.panNumberText.setTag(null);
        this.tripSubDetailText.setTag(null);
        this.mobileNumberText.setTag(null);
        setRootTag(root);
        // Last step: replaces the all-ones starting value with bit 51. The first executeBindings
        // therefore runs every block; with no model yet, every text is set to null, every
        // flag-driven row gets GONE and both click listeners are cleared.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2251799813685248L;
                dirtyFlagsHigh = 0L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Both words are read under the same lock that executeBindings uses to clear them. The
        // result is true from construction until the first pass, and again after any bit is set.
        synchronized(this) {
            if (dirtyFlags != 0L || dirtyFlagsHigh != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (FormStateViewModel) variable;
            synchronized(this) {
                // Bit 50 appears in every mask, so the next pass re-reads and re-registers all 50
                // observables from the new model, reloads the translated labels and repoints both
                // listeners.
                dirtyFlags |= 0x4000000000000L;
            }
            // notifyChange runs before requestRebind, and both run after the lock is released.
            notifyChange();
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Used only by case 49; every other case returns the delegate's result directly.
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                return onChangeField0(fieldId);
            case 1 :
                return onChangeField1(fieldId);
            case 2 :
                return onChangeField2(fieldId);
            case 3 :
                return onChangeField3(fieldId);
            case 4 :
                return onChangeField4(fieldId);
            case 5 :
                return onChangeField5(fieldId);
            case 6 :
                return onChangeField6(fieldId);
            case 7 :
                return onChangeField7(fieldId);
            case 8 :
                return onChangeField8(fieldId);
            case 9 :
                return onChangeField9(fieldId);
            case 10 :
                return onChangeField10(fieldId);
            case 11 :
                return onChangeField11(fieldId);
            case 12 :
                return onChangeField12(fieldId);
            case 13 :
                return onChangeField13(fieldId);
            case 14 :
                return onChangeField14(fieldId);
            case 15 :
                return onChangeField15(fieldId);
            case 16 :
                return onChangeField16(fieldId);
            case 17 :
                return onChangeField17(fieldId);
            case 18 :
                return onChangeField18(fieldId);
            case 19 :
                return onChangeField19(fieldId);
            case 20 :
                return onChangeField20(fieldId);
            case 21 :
                return onChangeField21(fieldId);
            case 22 :
                return onChangeField22(fieldId);
            case 23 :
                return onChangeField23(fieldId);
            case 24 :
                return onChangeField24(fieldId);
            case 25 :
                return onChangeField25(fieldId);
            case 26 :
                return onChangeField26(fieldId);
            case 27 :
                return onChangeField27(fieldId);
            case 28 :
                return onChangeField28(fieldId);
            case 29 :
                return onChangeField29(fieldId);
            case 30 :
                return onChangeField30(fieldId);
            case 31 :
                return onChangeField31(fieldId);
            case 32 :
                return onChangeField32(fieldId);
            case 33 :
                return onChangeField33(fieldId);
            case 34 :
                return onChangeField34(fieldId);
            case 35 :
                return onChangeField35(fieldId);
            case 36 :
                return onChangeField36(fieldId);
            case 37 :
                return onChangeField37(fieldId);
            case 38 :
                return onChangeField38(fieldId);
            case 39 :
                return onChangeField39(fieldId);
            case 40 :
                return onChangeField40(fieldId);
            case 41 :
                return onChangeField41(fieldId);
            case 42 :
                return onChangeField42(fieldId);
            case 43 :
                return onChangeField43(fieldId);
            case 44 :
                return onChangeField44(fieldId);
            case 45 :
                return onChangeField45(fieldId);
            case 46 :
                return onChangeField46(fieldId);
            case 47 :
                return onChangeField47(fieldId);
            case 48 :
                return onChangeField48(fieldId);
            case 49 :
                // Only field id 0 marks the slot dirty; any other field id leaves dirtyFlags as it
                // is and returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        // 0x2000000000000L is 1L << 49, the bit tested in the 0xe000000000000L
                        // masks for getDateOfBirth and serviceTaxText.
                        dirtyFlags |= 0x2000000000000L;
                        changed = true;
                    }
                }
                return changed;
        }
        // Reached only for a localFieldId outside 0–49, and reports no change.
        return false;
    }
    /**
     * Every onChangeFieldN below has this same shape: a field id of 0 sets bit N (1L << N) under
     * the lock and returns true, and any other id returns false without touching the flags. Slot 0
     * is getEmailHint, shown in footerText.
     */
    public final boolean onChangeField0(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1: getNationality, shown in zoneFeesText.
     */
    public final boolean onChangeField1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2: isAddressSame, which decides whether communicationAddressCard is visible.
     */
    public final boolean onChangeField2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3: getPendingNote, shown in tollFeeText.
     */
    public final boolean onChangeField3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4: getPackageHours, shown in packageCostText.
     */
    public final boolean onChangeField4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5: isOtpVerified, which decides whether promoBonusRow is visible.
     */
    public final boolean onChangeField5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6: isPrivacyAccepted, which decides whether parkingFeeRow is visible.
     */
    public final boolean onChangeField6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7: getOccupation, shown in walletDeductionText.
     */
    public final boolean onChangeField7(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8: isNominee, which decides whether nomineeCard is visible.
     */
    public final boolean onChangeField8(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9: isTermsAccepted, which decides whether extraDistanceRow is visible.
     */
    public final boolean onChangeField9(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10: getPinHint, shown in agencyText.
     */
    public final boolean onChangeField10(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11: isError, which decides whether hillPriceRow is visible.
     */
    public final boolean onChangeField11(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12: getAccountNumber, shown in headerInfoText.
     */
    public final boolean onChangeField12(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13: isVerified, which decides whether zoneFeesRow is visible.
     */
    public final boolean onChangeField13(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14: getNomineeRelation, shown in promoBonusText.
     */
    public final boolean onChangeField14(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15: getReligion, shown in hillPriceText.
     */
    public final boolean onChangeField15(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16: getIncomeRange, shown in cancellationFeeText.
     */
    public final boolean onChangeField16(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17: getStateName, shown in tripDetailText.
     */
    public final boolean onChangeField17(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18: getOtpValue, shown in totalFeeCostText.
     */
    public final boolean onChangeField18(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19: getBranchCode, shown in extraDistanceCostText.
     */
    public final boolean onChangeField19(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20: isAgreed, which decides whether agencyRow and agencyDivider are visible.
     */
    public final boolean onChangeField20(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21: isSubscribed, which decides whether tollFeeRow is visible.
     */
    public final boolean onChangeField21(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22: getOtpMessage. This bit is also part of the translation block's mask, because
     * vehicleEndKmText needs the km unit appended.
     */
    public final boolean onChangeField22(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23: getHolderName, shown in extraTimeCostText.
     */
    public final boolean onChangeField23(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24: getEmailAddress, shown in userNameText.
     */
    public final boolean onChangeField24(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25: getNomineeName, shown in referralBonusText.
     */
    public final boolean onChangeField25(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26: isLoading, which decides whether waitingTimeRow is visible.
     */
    public final boolean onChangeField26(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27: getBankName, shown in both totalText and headerTotalText.
     */
    public final boolean onChangeField27(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28: isFormValid, which decides whether serviceTaxRow is visible.
     */
    public final boolean onChangeField28(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29: getMaritalStatus, shown in customCaptainFeeText.
     */
    public final boolean onChangeField29(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30: getPanNumber, shown in panNumberText.
     */
    public final boolean onChangeField30(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31: getBranchName, shown in branchNameText.
     */
    public final boolean onChangeField31(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32: getCaptchaText, shown in parkingFeeText.
     */
    public final boolean onChangeField32(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33: isConsentGiven, which decides whether stateTaxFeeRow is visible.
     */
    public final boolean onChangeField33(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 34: getUpiId, shown in waitingTimePriceText.
     */
    public final boolean onChangeField34(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 35: getMobileNumber, shown in mobileNumberText.
     */
    public final boolean onChangeField35(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 36: getIfscCode, shown in ifscCodeText.
     */
    public final boolean onChangeField36(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37: getOtpCode. Like bit 22, it also opens the translation block so vehicleStartKmText
     * can get the km unit.
     */
    public final boolean onChangeField37(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 38: getCountryName, shown in tripSubDetailText.
     */
    public final boolean onChangeField38(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 39: isPoliticallyExposed, which decides whether walletDeductionRow is visible.
     */
    public final boolean onChangeField39(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 40: getPinCode, shown in pinCodeText.
     */
    public final boolean onChangeField40(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 41: isActive, which decides whether extraTimeRow is visible.
     */
    public final boolean onChangeField41(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 42: isSalaried, which decides whether captainFeeRow is visible.
     */
    public final boolean onChangeField42(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 43: isSelfEmployed, which decides whether additionalChargeLabel is visible.
     */
    public final boolean onChangeField43(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 44: getAddressLine, shown in addressLineText.
     */
    public final boolean onChangeField44(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 45: getCustomerName, shown in customerNameText.
     */
    public final boolean onChangeField45(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 46: getCityName, shown in cityNameText.
     */
    public final boolean onChangeField46(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 47: getPhoneNumber, shown in phoneNumberText.
     */
    public final boolean onChangeField47(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 48: getErrorMessage, shown in stateTaxFeeText; the highest bit with a named handler,
     * since bit 49 is handled inline.
     */
    public final boolean onChangeField48(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clearing the fields before the work means a change raised while values are being
            // read sets a fresh bit for the next pass, instead of being wiped by a clear at the
            // end.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.dirtyFlagsHigh = 0L;
        }
        // Read once, so every block in this pass sees the same model reference even if setVariable
        // stores a new one meanwhile.
        FormStateViewModel viewModel = this.viewModel;
        // Every local below is assigned on every path, as Java's definite assignment requires. A
        // default taken on a skipped path is never written to a view, because each setter is
        // guarded by the same mask as the block that computes its value.
        String educationValue;
        String errorMessageValue;
        String addressLineValue;
        String tripSubDetailValue;
        int politicallyExposedVisibility;
        String dobValue;
        String doaApproxPriceValue;
        String docRegNumberValue;
        String opQualificationValue;
        String customerNameValue;
        int selfEmployedVisibility;
        int formErrorVisibility;
        String headerInfoValue;
        String bankAtmPinValue;
        int zoneFeesVisibility;
        String hillPriceValue;
        String cancellationFeeValue;
        String tripDetailValue;
        String totalFeeCostValue;
        String extraDistanceCostValue;
        int tollFeeVisibility;
        String promoBonusValue;
        String extraTimeCostValue;
        String userNameValue;
        String nomineeNameValue;
        int loadingVisibility;
        int formValidVisibility;
        String maritalStatusValue;
        String panNumberValue;
        String branchNameValue;
        String captchaTextValue;
        String doaCloseValue;
        String mobileNumberValue;
        String ifscCodeValue;
        String upiIdValue;
        InvoiceClickListener backListener;
        String text_zone_fees;
        String text_wallet_deduction;
        String txtStateTaxFee;
        String txt_hill_price;
        String txt_extra_time_cost;
        String text_total_feeCost;
        String txt_package_cost;
        String txtTollFee;
        String txt_Additional_Charge;
        String text_promo_bonus;
        String text_referral_bonus;
        String txt_Total;
        String text_setvice_tax;
        String waiting_time_price;
        String txt_rental_invoice;
        String txt_custom_captainFee;
        String text_cancellation_fee;
        String vehicleEndKmWithKm;
        String pinCodeValue;
        int activeVisibility;
        String otpCodeWithKm;
        int salariedVisibility;
        String cityNameValue;
        String phoneNumberValue;
        InvoiceClickListener cardListener;
        int sameAddressVisibility;
        int sendOtpVisibility;
        int nomineeVisibility;
        int termsVisibility;
        int consentVisibility;
        String txt_vehicle_start_km;
        String txt_extra_distance_cost;
        String txtAgency;
        int workVisibility;
        String txt_vehicle_end_km;
        String txtParkingFee;
        int agencyVisibility;
        String bankNameValue;

        // 0xfffffffffffffL covers bits 0–51. When none is set, every local takes a default in the
        // else branch and no setter runs, since every setter mask lies within these bits.
        if ((dirtyFlags & 0xfffffffffffffL) != 0L) {
                // 0xc000000000001L is bits 51, 50 and 0, so this runs on invalidateAll, on a new
                // model, or on a slot-0 change. Every block below follows the same pattern with
                // its own slot bit.
                if ((dirtyFlags & 0xc000000000001L) != 0L) {
                        ObservableString doaClose;
                        if (viewModel != null) {
                            // With no model the observable stays null, but it is still registered
                            // for slot 0 before its value is read.
                            doaClose = viewModel.getEmailHint();
                        } else {
                            doaClose = null;
                        }
                        // Slot 0 must match bit 0 and case 0 of onFieldChange; registering under
                        // another number would mark some other view's bit when this observable
                        // fires.
                        updateRegistration(0, doaClose);
                        if (doaClose != null) {
                            // The raw get() result is cast to String; a null observable gives
                            // footerText null text.
                            doaCloseValue = (String) doaClose.get();
                        } else {
                            doaCloseValue = null;
                        }
                } else {
                        doaCloseValue = null;
                }
                // Needs bit 50 or 51 and a model. Without a model, or on a pass with only field
                // bits, both locals are null. The listener setters use the same 50/51 mask, so a
                // field-only pass leaves the existing listeners in place.
                if ((dirtyFlags & 0xc000000000000L) != 0L && viewModel != null) {
                        backListener = backClickListener;
                        if (backListener == null) {
                            // Created once and cached; argument 1 is the only difference from the
                            // card listener, which is built with 0.
                            backListener = new InvoiceClickListener(1);
                            backClickListener = backListener;
                        }
                        // Overwritten on every such pass, so a cached listener acts on the current
                        // model and not on one that setVariable has replaced.
                        backListener.viewModel = viewModel;
                        if (viewModel == null) {
                            backListener = null;
                        }
                        cardListener = cardClickListener;
                        if (cardListener == null) {
                            // Cached in cardClickListener and later set on footerCard.
                            cardListener = new InvoiceClickListener(0);
                            cardClickListener = cardListener;
                        }
                        cardListener.viewModel = viewModel;
                        if (viewModel == null) {
                            cardListener = null;
                        }
                } else {
                        backListener = null;
                        cardListener = null;
                }
                // Slot 1: getNationality, written to zoneFeesText.
                if ((dirtyFlags & 0xc000000000002L) != 0L) {
                        ObservableString dob;
                        if (viewModel != null) {
                            dob = viewModel.getNationality();
                        } else {
                            dob = null;
                        }
                        updateRegistration(1, dob);
                        if (dob != null) {
                            dobValue = (String) dob.get();
                        } else {
                            dobValue = null;
                        }
                } else {
                        dobValue = null;
                }
                // The masked value is kept so the same value gates both the block and the flag
                // update inside it.
                long sameAddressFlags = dirtyFlags & 0xc000000000004L;
                if (sameAddressFlags != 0L) {
                        BooleanLiveData isSameAsCommunicationAddress;
                        if (viewModel != null) {
                            isSameAsCommunicationAddress = viewModel.isAddressSame();
                        } else {
                            isSameAsCommunicationAddress = null;
                        }
                        // Slot 2 follows the isAddressSame LiveData of the current model.
                        updateRegistration(2, isSameAsCommunicationAddress);
                        boolean value;
                        if (isSameAsCommunicationAddress != null) {
                            // A null LiveData counts as false, so with no model
                            // communicationAddressCard is hidden.
                            value = isSameAsCommunicationAddress.get();
                        } else {
                            value = false;
                        }
                        if (sameAddressFlags != 0L) {
                            // Sets bit 61 for true or bit 60 for false, in this local copy only;
                            // the field was already cleared at the top.
                            dirtyFlags |= value ? 2305843009213693952L : 1152921504606846976L;
                        }
                        if (!value) {
                            sameAddressVisibility = View.GONE;
                        } else {
                            sameAddressVisibility = View.VISIBLE;
                        }
                } else {
                        // Default for a skipped block. It is never applied, because the visibility
                        // setter for the card uses the same mask.
                        sameAddressVisibility = View.VISIBLE;
                }
                // Slot 3: getPendingNote, written to tollFeeText.
                if ((dirtyFlags & 0xc000000000008L) != 0L) {
                        ObservableString doaApproxPrice;
                        if (viewModel != null) {
                            doaApproxPrice = viewModel.getPendingNote();
                        } else {
                            doaApproxPrice = null;
                        }
                        updateRegistration(3, doaApproxPrice);
                        if (doaApproxPrice != null) {
                            doaApproxPriceValue = (String) doaApproxPrice.get();
                        } else {
                            doaApproxPriceValue = null;
                        }
                } else {
                        doaApproxPriceValue = null;
                }
                // Slot 4: getPackageHours, written to packageCostText.
                if ((dirtyFlags & 0xc000000000010L) != 0L) {
                        ObservableString docRegNumber;
                        if (viewModel != null) {
                            docRegNumber = viewModel.getPackageHours();
                        } else {
                            docRegNumber = null;
                        }
                        updateRegistration(4, docRegNumber);
                        if (docRegNumber != null) {
                            docRegNumberValue = (String) docRegNumber.get();
                        } else {
                            docRegNumberValue = null;
                        }
                } else {
                        docRegNumberValue = null;
                }
                // Slot 5: promoBonusRow shows only when isOtpVerified is non-null and true. Null
                // or false gives GONE, which also frees the row's layout space.
                if ((dirtyFlags & 0xc000000000020L) != 0L) {
                        BooleanLiveData disableSendOtpBtn;
                        if (viewModel != null) {
                            disableSendOtpBtn = viewModel.isOtpVerified();
                        } else {
                            disableSendOtpBtn = null;
                        }
                        updateRegistration(5, disableSendOtpBtn);
                        if (disableSendOtpBtn == null || !disableSendOtpBtn.get()) {
                            sendOtpVisibility = View.GONE;
                        } else {
                            sendOtpVisibility = View.VISIBLE;
                        }
                } else {
                        sendOtpVisibility = View.VISIBLE;
                }
                // Slot 6: parkingFeeRow, with the same rule that null or false hides it.
                if ((dirtyFlags & 0xc000000000040L) != 0L) {
                        BooleanLiveData isWork;
                        if (viewModel != null) {
                            isWork = viewModel.isPrivacyAccepted();
                        } else {
                            isWork = null;
                        }
                        updateRegistration(6, isWork);
                        if (isWork == null || !isWork.get()) {
                            workVisibility = View.GONE;
                        } else {
                            workVisibility = View.VISIBLE;
                        }
                } else {
                        workVisibility = View.VISIBLE;
                }
                // Slot 7: getOccupation, written to walletDeductionText.
                if ((dirtyFlags & 0xc000000000080L) != 0L) {
                        ObservableString opQualification;
                        if (viewModel != null) {
                            opQualification = viewModel.getOccupation();
                        } else {
                            opQualification = null;
                        }
                        updateRegistration(7, opQualification);
                        if (opQualification != null) {
                            opQualificationValue = (String) opQualification.get();
                        } else {
                            opQualificationValue = null;
                        }
                } else {
                        opQualificationValue = null;
                }
                // Slot 8: isNominee drives nomineeCard. Like slot 2, it keeps its masked value and
                // sets a high bit in the local copy: 57 for true, 56 for false.
                long nomineeFlags = dirtyFlags & 0xc000000000100L;
                if (nomineeFlags != 0L) {
                        BooleanLiveData isNominee;
                        if (viewModel != null) {
                            isNominee = viewModel.isNominee();
                        } else {
                            isNominee = null;
                        }
                        updateRegistration(8, isNominee);
                        boolean value;
                        if (isNominee != null) {
                            value = isNominee.get();
                        } else {
                            value = false;
                        }
                        if (nomineeFlags != 0L) {
                            dirtyFlags |= value ? 144115188075855872L : 72057594037927936L;
                        }
                        if (!value) {
                            nomineeVisibility = View.GONE;
                        } else {
                            nomineeVisibility = View.VISIBLE;
                        }
                } else {
                        nomineeVisibility = View.VISIBLE;
                }
                // Slot 9: isTermsAccepted drives extraDistanceRow. True sets bit 63
                // (Long.MIN_VALUE) and false sets bit 62 in the local copy.
                long termsFlags = dirtyFlags & 0xc000000000200L;
                if (termsFlags != 0L) {
                        BooleanLiveData termsAndConditionsAccepted;
                        if (viewModel != null) {
                            termsAndConditionsAccepted = viewModel.isTermsAccepted();
                        } else {
                            termsAndConditionsAccepted = null;
                        }
                        updateRegistration(9, termsAndConditionsAccepted);
                        boolean value;
                        if (termsAndConditionsAccepted != null) {
                            value = termsAndConditionsAccepted.get();
                        } else {
                            value = false;
                        }
                        if (termsFlags != 0L) {
                            dirtyFlags |= value ? Long.MIN_VALUE : 4611686018427387904L;
                        }
                        if (!value) {
                            termsVisibility = View.GONE;
                        } else {
                            termsVisibility = View.VISIBLE;
                        }
                } else {
                        termsVisibility = View.VISIBLE;
                }
                // Slot 10: getPinHint, written to agencyText.
                if ((dirtyFlags & 0xc000000000400L) != 0L) {
                        ObservableString bankAtmPin;
                        if (viewModel != null) {
                            bankAtmPin = viewModel.getPinHint();
                        } else {
                            bankAtmPin = null;
                        }
                        updateRegistration(10, bankAtmPin);
                        if (bankAtmPin != null) {
                            bankAtmPinValue = (String) bankAtmPin.get();
                        } else {
                            bankAtmPinValue = null;
                        }
                } else {
                        bankAtmPinValue = null;
                }
                // Slot 11: isError controls hillPriceRow; a missing model hides the row.
                if ((dirtyFlags & 0xc000000000800L) != 0L) {
                        BooleanLiveData isFormError;
                        if (viewModel != null) {
                            isFormError = viewModel.isError();
                        } else {
                            isFormError = null;
                        }
                        updateRegistration(11, isFormError);
                        if (isFormError == null || !isFormError.get()) {
                            formErrorVisibility = View.GONE;
                        } else {
                            formErrorVisibility = View.VISIBLE;
                        }
                } else {
                        formErrorVisibility = View.VISIBLE;
                }
                // Slot 12: getAccountNumber, written to headerInfoText.
                if ((dirtyFlags & 0xc000000001000L) != 0L) {
                        ObservableString headerInfo;
                        if (viewModel != null) {
                            headerInfo = viewModel.getAccountNumber();
                        } else {
                            headerInfo = null;
                        }
                        updateRegistration(12, headerInfo);
                        if (headerInfo != null) {
                            headerInfoValue = (String) headerInfo.get();
                        } else {
                            headerInfoValue = null;
                        }
                } else {
                        headerInfoValue = null;
                }
                // Slot 13: isVerified controls zoneFeesRow; the local high bit is 59 for true and
                // 58 for false.
                long zoneFeesFlags = dirtyFlags & 0xc000000002000L;
                if (zoneFeesFlags != 0L) {
                        BooleanLiveData showZoneFees;
                        if (viewModel != null) {
                            showZoneFees = viewModel.isVerified();
                        } else {
                            showZoneFees = null;
                        }
                        updateRegistration(13, showZoneFees);
                        boolean value;
                        if (showZoneFees != null) {
                            value = showZoneFees.get();
                        } else {
                            value = false;
                        }
                        if (zoneFeesFlags != 0L) {
                            dirtyFlags |= value ? 576460752303423488L : 288230376151711744L;
                        }
                        if (!value) {
                            zoneFeesVisibility = View.GONE;
                        } else {
                            zoneFeesVisibility = View.VISIBLE;
                        }
                } else {
                        zoneFeesVisibility = View.VISIBLE;
                }
                // Slot 14: getNomineeRelation, written to promoBonusText.
                if ((dirtyFlags & 0xc000000004000L) != 0L) {
                        ObservableString promoBonus;
                        if (viewModel != null) {
                            promoBonus = viewModel.getNomineeRelation();
                        } else {
                            promoBonus = null;
                        }
                        updateRegistration(14, promoBonus);
                        if (promoBonus != null) {
                            promoBonusValue = (String) promoBonus.get();
                        } else {
                            promoBonusValue = null;
                        }
                } else {
                        promoBonusValue = null;
                }
                // Slot 15: getReligion, written to hillPriceText.
                if ((dirtyFlags & 0xc000000008000L) != 0L) {
                        ObservableString hillPrice;
                        if (viewModel != null) {
                            hillPrice = viewModel.getReligion();
                        } else {
                            hillPrice = null;
                        }
                        updateRegistration(15, hillPrice);
                        if (hillPrice != null) {
                            hillPriceValue = (String) hillPrice.get();
                        } else {
                            hillPriceValue = null;
                        }
                } else {
                        hillPriceValue = null;
                }
                // Slot 16: getIncomeRange, written to cancellationFeeText.
                if ((dirtyFlags & 0xc000000010000L) != 0L) {
                        ObservableString cancellationFee;
                        if (viewModel != null) {
                            cancellationFee = viewModel.getIncomeRange();
                        } else {
                            cancellationFee = null;
                        }
                        updateRegistration(16, cancellationFee);
                        if (cancellationFee != null) {
                            cancellationFeeValue = (String) cancellationFee.get();
                        } else {
                            cancellationFeeValue = null;
                        }
                } else {
                        cancellationFeeValue = null;
                }
                // Slot 17: getStateName, written to tripDetailText.
                if ((dirtyFlags & 0xc000000020000L) != 0L) {
                        ObservableString tripDetail;
                        if (viewModel != null) {
                            tripDetail = viewModel.getStateName();
                        } else {
                            tripDetail = null;
                        }
                        updateRegistration(17, tripDetail);
                        if (tripDetail != null) {
                            tripDetailValue = (String) tripDetail.get();
                        } else {
                            tripDetailValue = null;
                        }
                } else {
                        tripDetailValue = null;
                }
                // Slot 18: getOtpValue, written to totalFeeCostText.
                if ((dirtyFlags & 0xc000000040000L) != 0L) {
                        ObservableString totalFeeCost;
                        if (viewModel != null) {
                            totalFeeCost = viewModel.getOtpValue();
                        } else {
                            totalFeeCost = null;
                        }
                        updateRegistration(18, totalFeeCost);
                        if (totalFeeCost != null) {
                            totalFeeCostValue = (String) totalFeeCost.get();
                        } else {
                            totalFeeCostValue = null;
                        }
                } else {
                        totalFeeCostValue = null;
                }
                // Slot 19: getBranchCode, written to extraDistanceCostText.
                if ((dirtyFlags & 0xc000000080000L) != 0L) {
                        ObservableString extraDistanceCost;
                        if (viewModel != null) {
                            extraDistanceCost = viewModel.getBranchCode();
                        } else {
                            extraDistanceCost = null;
                        }
                        updateRegistration(19, extraDistanceCost);
                        if (extraDistanceCost != null) {
                            extraDistanceCostValue = (String) extraDistanceCost.get();
                        } else {
                            extraDistanceCostValue = null;
                        }
                } else {
                        extraDistanceCostValue = null;
                }
                // Slot 20: isAgreed. The single visibility value computed here is applied to both
                // agencyRow and agencyDivider.
                if ((dirtyFlags & 0xc000000100000L) != 0L) {
                        BooleanLiveData showAgency;
                        if (viewModel != null) {
                            showAgency = viewModel.isAgreed();
                        } else {
                            showAgency = null;
                        }
                        updateRegistration(20, showAgency);
                        if (showAgency == null || !showAgency.get()) {
                            agencyVisibility = View.GONE;
                        } else {
                            agencyVisibility = View.VISIBLE;
                        }
                } else {
                        agencyVisibility = View.VISIBLE;
                }
                // Slot 21: isSubscribed controls tollFeeRow.
                if ((dirtyFlags & 0xc000000200000L) != 0L) {
                        BooleanLiveData showTollFee;
                        if (viewModel != null) {
                            showTollFee = viewModel.isSubscribed();
                        } else {
                            showTollFee = null;
                        }
                        updateRegistration(21, showTollFee);
                        if (showTollFee == null || !showTollFee.get()) {
                            tollFeeVisibility = View.GONE;
                        } else {
                            tollFeeVisibility = View.VISIBLE;
                        }
                } else {
                        tollFeeVisibility = View.VISIBLE;
                }
                // Declared outside the block because the translation block further down appends
                // the km unit to it.
                String vehicleEndKmPrefix;
                if ((dirtyFlags & 0xc000000400000L) != 0L) {
                        ObservableString vehicleEndKm;
                        if (viewModel != null) {
                            vehicleEndKm = viewModel.getOtpMessage();
                        } else {
                            vehicleEndKm = null;
                        }
                        updateRegistration(22, vehicleEndKm);
                        // The raw string and a single space are joined through
                        // StringHelper.concat. The km unit is appended later in the translation
                        // block, so this block has to come before it.
                        vehicleEndKmPrefix = StringHelper.concat(vehicleEndKm != null ? (String) vehicleEndKm.get() : null, " ");
                } else {
                        vehicleEndKmPrefix = null;
                }
                // Slot 23: getHolderName, written to extraTimeCostText.
                if ((dirtyFlags & 0xc000000800000L) != 0L) {
                        ObservableString extraTimeCost;
                        if (viewModel != null) {
                            extraTimeCost = viewModel.getHolderName();
                        } else {
                            extraTimeCost = null;
                        }
                        updateRegistration(23, extraTimeCost);
                        if (extraTimeCost != null) {
                            extraTimeCostValue = (String) extraTimeCost.get();
                        } else {
                            extraTimeCostValue = null;
                        }
                } else {
                        extraTimeCostValue = null;
                }
                // Slot 24: getEmailAddress, written to userNameText.
                if ((dirtyFlags & 0xc000001000000L) != 0L) {
                        ObservableString userName;
                        if (viewModel != null) {
                            userName = viewModel.getEmailAddress();
                        } else {
                            userName = null;
                        }
                        updateRegistration(24, userName);
                        if (userName != null) {
                            userNameValue = (String) userName.get();
                        } else {
                            userNameValue = null;
                        }
                } else {
                        userNameValue = null;
                }
                // Slot 25: getNomineeName, written to referralBonusText.
                if ((dirtyFlags & 0xc000002000000L) != 0L) {
                        ObservableString nomineeName;
                        if (viewModel != null) {
                            nomineeName = viewModel.getNomineeName();
                        } else {
                            nomineeName = null;
                        }
                        updateRegistration(25, nomineeName);
                        if (nomineeName != null) {
                            nomineeNameValue = (String) nomineeName.get();
                        } else {
                            nomineeNameValue = null;
                        }
                } else {
                        nomineeNameValue = null;
                }
                // Slot 26: isLoading controls waitingTimeRow.
                if ((dirtyFlags & 0xc000004000000L) != 0L) {
                        BooleanLiveData isLoading;
                        if (viewModel != null) {
                            isLoading = viewModel.isLoading();
                        } else {
                            isLoading = null;
                        }
                        updateRegistration(26, isLoading);
                        if (isLoading == null || !isLoading.get()) {
                            loadingVisibility = View.GONE;
                        } else {
                            loadingVisibility = View.VISIBLE;
                        }
                } else {
                        loadingVisibility = View.VISIBLE;
                }
                // Slot 27: getBankName; the one value is written to two views.
                if ((dirtyFlags & 0xc000008000000L) != 0L) {
                        ObservableString bankName;
                        if (viewModel != null) {
                            bankName = viewModel.getBankName();
                        } else {
                            bankName = null;
                        }
                        updateRegistration(27, bankName);
                        if (bankName != null) {
                            bankNameValue = (String) bankName.get();
                        } else {
                            bankNameValue = null;
                        }
                } else {
                        bankNameValue = null;
                }
                // Slot 28: isFormValid controls serviceTaxRow.
                if ((dirtyFlags & 0xc000010000000L) != 0L) {
                        BooleanLiveData isFormValid;
                        if (viewModel != null) {
                            isFormValid = viewModel.isFormValid();
                        } else {
                            isFormValid = null;
                        }
                        updateRegistration(28, isFormValid);
                        if (isFormValid == null || !isFormValid.get()) {
                            formValidVisibility = View.GONE;
                        } else {
                            formValidVisibility = View.VISIBLE;
                        }
                } else {
                        formValidVisibility = View.VISIBLE;
                }
                // Slot 29: getMaritalStatus, written to customCaptainFeeText.
                if ((dirtyFlags & 0xc000020000000L) != 0L) {
                        ObservableString maritalStatus;
                        if (viewModel != null) {
                            maritalStatus = viewModel.getMaritalStatus();
                        } else {
                            maritalStatus = null;
                        }
                        updateRegistration(29, maritalStatus);
                        if (maritalStatus != null) {
                            maritalStatusValue = (String) maritalStatus.get();
                        } else {
                            maritalStatusValue = null;
                        }
                } else {
                        maritalStatusValue = null;
                }
                // Slot 30: getPanNumber, written to panNumberText.
                if ((dirtyFlags & 0xc000040000000L) != 0L) {
                        ObservableString panNumber;
                        if (viewModel != null) {
                            panNumber = viewModel.getPanNumber();
                        } else {
                            panNumber = null;
                        }
                        updateRegistration(30, panNumber);
                        if (panNumber != null) {
                            panNumberValue = (String) panNumber.get();
                        } else {
                            panNumberValue = null;
                        }
                } else {
                        panNumberValue = null;
                }
                // Slot 31: getBranchName, written to branchNameText.
                if ((dirtyFlags & 0xc000080000000L) != 0L) {
                        ObservableString branchName;
                        if (viewModel != null) {
                            branchName = viewModel.getBranchName();
                        } else {
                            branchName = null;
                        }
                        updateRegistration(31, branchName);
                        if (branchName != null) {
                            branchNameValue = (String) branchName.get();
                        } else {
                            branchNameValue = null;
                        }
                } else {
                        branchNameValue = null;
                }
                // Slot 32: getCaptchaText, written to parkingFeeText.
                if ((dirtyFlags & 0xc000100000000L) != 0L) {
                        ObservableString captchaText;
                        if (viewModel != null) {
                            captchaText = viewModel.getCaptchaText();
                        } else {
                            captchaText = null;
                        }
                        updateRegistration(32, captchaText);
                        if (captchaText != null) {
                            captchaTextValue = (String) captchaText.get();
                        } else {
                            captchaTextValue = null;
                        }
                } else {
                        captchaTextValue = null;
                }
                // Slot 33: isConsentGiven controls stateTaxFeeRow; the local high bit is 55 for
                // true and 54 for false.
                long consentFlags = dirtyFlags & 0xc000200000000L;
                if (consentFlags != 0L) {
                        BooleanLiveData isConsentGiven;
                        if (viewModel != null) {
                            isConsentGiven = viewModel.isConsentGiven();
                        } else {
                            isConsentGiven = null;
                        }
                        updateRegistration(33, isConsentGiven);
                        boolean value;
                        if (isConsentGiven != null) {
                            value = isConsentGiven.get();
                        } else {
                            value = false;
                        }
                        if (consentFlags != 0L) {
                            dirtyFlags |= value ? 36028797018963968L : 18014398509481984L;
                        }
                        if (!value) {
                            consentVisibility = View.GONE;
                        } else {
                            consentVisibility = View.VISIBLE;
                        }
                } else {
                        consentVisibility = View.VISIBLE;
                }
                // Slot 34: getUpiId, written to waitingTimePriceText.
                if ((dirtyFlags & 0xc000400000000L) != 0L) {
                        ObservableString upiId;
                        if (viewModel != null) {
                            upiId = viewModel.getUpiId();
                        } else {
                            upiId = null;
                        }
                        updateRegistration(34, upiId);
                        if (upiId != null) {
                            upiIdValue = (String) upiId.get();
                        } else {
                            upiIdValue = null;
                        }
                } else {
                        upiIdValue = null;
                }
                // Slot 35: getMobileNumber, written to mobileNumberText.
                if ((dirtyFlags & 0xc000800000000L) != 0L) {
                        ObservableString mobileNumber;
                        if (viewModel != null) {
                            mobileNumber = viewModel.getMobileNumber();
                        } else {
                            mobileNumber = null;
                        }
                        updateRegistration(35, mobileNumber);
                        if (mobileNumber != null) {
                            mobileNumberValue = (String) mobileNumber.get();
                        } else {
                            mobileNumberValue = null;
                        }
                } else {
                        mobileNumberValue = null;
                }
                // Slot 36: getIfscCode, written to ifscCodeText.
                if ((dirtyFlags & 0xc001000000000L) != 0L) {
                        ObservableString ifscCode;
                        if (viewModel != null) {
                            ifscCode = viewModel.getIfscCode();
                        } else {
                            ifscCode = null;
                        }
                        updateRegistration(36, ifscCode);
                        if (ifscCode != null) {
                            ifscCodeValue = (String) ifscCode.get();
                        } else {
                            ifscCodeValue = null;
                        }
                } else {
                        ifscCodeValue = null;
                }
                // Slot 37: getOtpCode. The masked value is kept in otpCodeFlags because the
                // translation block tests it again before appending the km unit.
                long otpCodeFlags = dirtyFlags & 0xc002000000000L;
                String otpCodePrefix;
                if (otpCodeFlags != 0L) {
                        ObservableString otpCode;
                        if (viewModel != null) {
                            otpCode = viewModel.getOtpCode();
                        } else {
                            otpCode = null;
                        }
                        updateRegistration(37, otpCode);
                        // Joined with a space in the same way as the getOtpMessage value; the unit
                        // is appended in the translation block.
                        otpCodePrefix = StringHelper.concat(otpCode != null ? (String) otpCode.get() : null, " ");
                } else {
                        otpCodePrefix = null;
                }
                // Slot 38: getCountryName, written to tripSubDetailText.
                if ((dirtyFlags & 0xc004000000000L) != 0L) {
                        ObservableString tripSubDetail;
                        if (viewModel != null) {
                            tripSubDetail = viewModel.getCountryName();
                        } else {
                            tripSubDetail = null;
                        }
                        updateRegistration(38, tripSubDetail);
                        if (tripSubDetail != null) {
                            tripSubDetailValue = (String) tripSubDetail.get();
                        } else {
                            tripSubDetailValue = null;
                        }
                } else {
                        tripSubDetailValue = null;
                }
                // 0xc002000400000L is bits 51, 50, 37 and 22. It is entered on a new model or
                // invalidation, which refresh the labels, and on a getOtpCode or getOtpMessage
                // change, which needs only the km unit. getTranslationModel is never passed to
                // updateRegistration, so a changed translation shows only after one of these bits
                // is set.
                if ((dirtyFlags & 0xc002000400000L) != 0L) {
                        TranslationModel translation;
                        if (viewModel != null) {
                            translation = viewModel.getTranslationModel();
                        } else {
                            translation = null;
                        }
                        // Labels are read only when bit 50 or 51 is set and a translation exists.
                        // On a slot-22 or slot-37 pass they stay null, and since the label setters
                        // are guarded by the same 50/51 mask, they are not written.
                        if ((dirtyFlags & 0xc000000000000L) != 0L && translation != null) {
                                text_zone_fees = translation.getText_zone_fees();
                                txt_vehicle_start_km = translation.getTxt_vehicle_start_km();
                                text_wallet_deduction = translation.getText_wallet_deduction();
                                txtStateTaxFee = translation.getTxtStateTaxFee();
                                txt_hill_price = translation.getTxt_hill_price();
                                txt_extra_time_cost = translation.getTxt_extra_time_cost();
                                txt_extra_distance_cost = translation.getTxt_extra_distance_cost();
                                text_total_feeCost = translation.getText_total_feeCost();
                                txt_package_cost = translation.getTxt_package_cost();
                                txtTollFee = translation.getTxtTollFee();
                                txt_Additional_Charge = translation.getTxt_Additional_Charge();
                                text_promo_bonus = translation.getText_promo_bonus();
                                txtAgency = translation.getTxtAgency();
                                txt_vehicle_end_km = translation.getTxt_vehicle_end_km();
                                text_referral_bonus = translation.getText_referral_bonus();
                                txt_Total = translation.getTxt_Total();
                                text_setvice_tax = translation.getText_setvice_tax();
                                waiting_time_price = translation.getWaiting_time_price();
                                txt_rental_invoice = translation.getTxt_rental_invoice();
                                txt_custom_captainFee = translation.getTxt_custom_captainFee();
                                text_cancellation_fee = translation.getText_cancellation_fee();
                                txtParkingFee = translation.getTxtParkingFee();
                        } else {
                                text_zone_fees = null;
                                txt_vehicle_start_km = null;
                                text_wallet_deduction = null;
                                txtStateTaxFee = null;
                                txt_hill_price = null;
                                txt_extra_time_cost = null;
                                txt_extra_distance_cost = null;
                                text_total_feeCost = null;
                                txt_package_cost = null;
                                txtTollFee = null;
                                txt_Additional_Charge = null;
                                text_promo_bonus = null;
                                txtAgency = null;
                                txt_vehicle_end_km = null;
                                text_referral_bonus = null;
                                txt_Total = null;
                                text_setvice_tax = null;
                                waiting_time_price = null;
                                txt_rental_invoice = null;
                                txt_custom_captainFee = null;
                                text_cancellation_fee = null;
                                txtParkingFee = null;
                        }
                        String txtKm;
                        if (translation != null) {
                            // Read whenever a translation exists, because both km texts need it
                            // regardless of which bit opened the block.
                            txtKm = translation.getTxt_km();
                        } else {
                            txtKm = null;
                        }
                        // For example, a pass with only slot 37 dirty (0x2000000000) sets
                        // otpCodeWithKm here and leaves vehicleEndKmWithKm null. The
                        // vehicleEndKmText setter then does not run, because its mask lacks bit
                        // 37.
                        if (otpCodeFlags != 0L) {
                            otpCodeWithKm = StringHelper.concat(otpCodePrefix, txtKm);
                        } else {
                            otpCodeWithKm = null;
                        }
                        // Same mask as the getOtpMessage block, so the prefix built there is
                        // present whenever this runs.
                        if ((dirtyFlags & 0xc000000400000L) != 0L) {
                            vehicleEndKmWithKm = StringHelper.concat(vehicleEndKmPrefix, txtKm);
                        } else {
                            vehicleEndKmWithKm = null;
                        }
                } else {
                        // No new model, invalidation or km-text change: every label and both km
                        // texts default to null, and none of their setters run.
                        vehicleEndKmWithKm = null;
                        otpCodeWithKm = null;
                        text_zone_fees = null;
                        txt_vehicle_start_km = null;
                        text_wallet_deduction = null;
                        txtStateTaxFee = null;
                        txt_hill_price = null;
                        txt_extra_time_cost = null;
                        txt_extra_distance_cost = null;
                        text_total_feeCost = null;
                        txt_package_cost = null;
                        txtTollFee = null;
                        txt_Additional_Charge = null;
                        text_promo_bonus = null;
                        txtAgency = null;
                        txt_vehicle_end_km = null;
                        text_referral_bonus = null;
                        txt_Total = null;
                        text_setvice_tax = null;
                        waiting_time_price = null;
                        txt_rental_invoice = null;
                        txt_custom_captainFee = null;
                        text_cancellation_fee = null;
                        txtParkingFee = null;
                }
                // Slot 39: isPoliticallyExposed controls walletDeductionRow.
                if ((dirtyFlags & 0xc008000000000L) != 0L) {
                        BooleanLiveData isPoliticallyExposed;
                        if (viewModel != null) {
                            isPoliticallyExposed = viewModel.isPoliticallyExposed();
                        } else {
                            isPoliticallyExposed = null;
                        }
                        updateRegistration(39, isPoliticallyExposed);
                        if (isPoliticallyExposed == null || !isPoliticallyExposed.get()) {
                            politicallyExposedVisibility = View.GONE;
                        } else {
                            politicallyExposedVisibility = View.VISIBLE;
                        }
                } else {
                        politicallyExposedVisibility = View.VISIBLE;
                }
                // Slot 40: getPinCode, written to pinCodeText.
                if ((dirtyFlags & 0xc010000000000L) != 0L) {
                        ObservableString pinCode;
                        if (viewModel != null) {
                            pinCode = viewModel.getPinCode();
                        } else {
                            pinCode = null;
                        }
                        updateRegistration(40, pinCode);
                        if (pinCode != null) {
                            pinCodeValue = (String) pinCode.get();
                        } else {
                            pinCodeValue = null;
                        }
                } else {
                        pinCodeValue = null;
                }
                // Slot 41: isActive controls extraTimeRow.
                if ((dirtyFlags & 0xc020000000000L) != 0L) {
                        BooleanLiveData isActive;
                        if (viewModel != null) {
                            isActive = viewModel.isActive();
                        } else {
                            isActive = null;
                        }
                        updateRegistration(41, isActive);
                        if (isActive == null || !isActive.get()) {
                            activeVisibility = View.GONE;
                        } else {
                            activeVisibility = View.VISIBLE;
                        }
                } else {
                        activeVisibility = View.VISIBLE;
                }
                // Slot 42: isSalaried controls captainFeeRow; the local high bit is 53 for true
                // and 52 for false.
                long salariedFlags = dirtyFlags & 0xc040000000000L;
                if (salariedFlags != 0L) {
                        BooleanLiveData isSalaried;
                        if (viewModel != null) {
                            isSalaried = viewModel.isSalaried();
                        } else {
                            isSalaried = null;
                        }
                        updateRegistration(42, isSalaried);
                        boolean value;
                        if (isSalaried != null) {
                            value = isSalaried.get();
                        } else {
                            value = false;
                        }
                        if (salariedFlags != 0L) {
                            dirtyFlags |= value ? 9007199254740992L : 4503599627370496L;
                        }
                        if (!value) {
                            salariedVisibility = View.GONE;
                        } else {
                            salariedVisibility = View.VISIBLE;
                        }
                } else {
                        salariedVisibility = View.VISIBLE;
                }
                // Slot 43: isSelfEmployed sets only the visibility of additionalChargeLabel; its
                // text comes from the translation.
                if ((dirtyFlags & 0xc080000000000L) != 0L) {
                        BooleanLiveData isSelfEmployed;
                        if (viewModel != null) {
                            isSelfEmployed = viewModel.isSelfEmployed();
                        } else {
                            isSelfEmployed = null;
                        }
                        updateRegistration(43, isSelfEmployed);
                        if (isSelfEmployed == null || !isSelfEmployed.get()) {
                            selfEmployedVisibility = View.GONE;
                        } else {
                            selfEmployedVisibility = View.VISIBLE;
                        }
                } else {
                        selfEmployedVisibility = View.VISIBLE;
                }
                // Slot 44: getAddressLine, written to addressLineText.
                if ((dirtyFlags & 0xc100000000000L) != 0L) {
                        ObservableString addressLine;
                        if (viewModel != null) {
                            addressLine = viewModel.getAddressLine();
                        } else {
                            addressLine = null;
                        }
                        updateRegistration(44, addressLine);
                        if (addressLine != null) {
                            addressLineValue = (String) addressLine.get();
                        } else {
                            addressLineValue = null;
                        }
                } else {
                        addressLineValue = null;
                }
                // Slot 45: getCustomerName, written to customerNameText.
                if ((dirtyFlags & 0xc200000000000L) != 0L) {
                        ObservableString customerName;
                        if (viewModel != null) {
                            customerName = viewModel.getCustomerName();
                        } else {
                            customerName = null;
                        }
                        updateRegistration(45, customerName);
                        if (customerName != null) {
                            customerNameValue = (String) customerName.get();
                        } else {
                            customerNameValue = null;
                        }
                } else {
                        customerNameValue = null;
                }
                // Slot 46: getCityName, written to cityNameText.
                if ((dirtyFlags & 0xc400000000000L) != 0L) {
                        ObservableString cityName;
                        if (viewModel != null) {
                            cityName = viewModel.getCityName();
                        } else {
                            cityName = null;
                        }
                        updateRegistration(46, cityName);
                        if (cityName != null) {
                            cityNameValue = (String) cityName.get();
                        } else {
                            cityNameValue = null;
                        }
                } else {
                        cityNameValue = null;
                }
                // Slot 47: getPhoneNumber, written to phoneNumberText.
                if ((dirtyFlags & 0xc800000000000L) != 0L) {
                        ObservableString phoneNumber;
                        if (viewModel != null) {
                            phoneNumber = viewModel.getPhoneNumber();
                        } else {
                            phoneNumber = null;
                        }
                        updateRegistration(47, phoneNumber);
                        if (phoneNumber != null) {
                            phoneNumberValue = (String) phoneNumber.get();
                        } else {
                            phoneNumberValue = null;
                        }
                } else {
                        phoneNumberValue = null;
                }
                // Slot 48: 0xd000000000000L is bits 51, 50 and 48; getErrorMessage is written to
                // stateTaxFeeText.
                if ((dirtyFlags & 0xd000000000000L) != 0L) {
                        ObservableString errorMessage;
                        if (viewModel != null) {
                            errorMessage = viewModel.getErrorMessage();
                        } else {
                            errorMessage = null;
                        }
                        updateRegistration(48, errorMessage);
                        if (errorMessage != null) {
                            errorMessageValue = (String) errorMessage.get();
                        } else {
                            errorMessageValue = null;
                        }
                } else {
                        errorMessageValue = null;
                }
                // Slot 49: 0xe000000000000L is bits 51, 50 and 49. getDateOfBirth is written to
                // serviceTaxText, and this slot is marked dirty by the inline case 49 of
                // onFieldChange.
                if ((dirtyFlags & 0xe000000000000L) != 0L) {
                        ObservableString education;
                        if (viewModel != null) {
                            education = viewModel.getDateOfBirth();
                        } else {
                            education = null;
                        }
                        updateRegistration(49, education);
                        if (education != null) {
                            educationValue = (String) education.get();
                        } else {
                            educationValue = null;
                        }
                } else {
                        educationValue = null;
                }
        } else {
                // Reached only when no bit from 0 to 51 is set, for example a pass that runs right
                // after another one. These defaults exist only for definite assignment, and
                // nothing below writes them.
                txtTollFee = null;
                text_referral_bonus = null;
                waiting_time_price = null;
                txt_extra_time_cost = null;
                txtParkingFee = null;
                txtAgency = null;
                txt_rental_invoice = null;
                txt_vehicle_start_km = null;
                txt_vehicle_end_km = null;
                cardListener = null;
                backListener = null;
                txt_extra_distance_cost = null;
                bankAtmPinValue = null;
                salariedVisibility = View.VISIBLE;
                formErrorVisibility = View.VISIBLE;
                formValidVisibility = View.VISIBLE;
                sendOtpVisibility = View.VISIBLE;
                consentVisibility = View.VISIBLE;
                workVisibility = View.VISIBLE;
                tollFeeVisibility = View.VISIBLE;
                loadingVisibility = View.VISIBLE;
                activeVisibility = View.VISIBLE;
                termsVisibility = View.VISIBLE;
                agencyVisibility = View.VISIBLE;
                nomineeVisibility = View.VISIBLE;
                sameAddressVisibility = View.VISIBLE;
                zoneFeesVisibility = View.VISIBLE;
                selfEmployedVisibility = View.VISIBLE;
                politicallyExposedVisibility = View.VISIBLE;
                txtStateTaxFee = null;
                text_promo_bonus = null;
                text_setvice_tax = null;
                txt_hill_price = null;
                text_total_feeCost = null;
                text_cancellation_fee = null;
                txt_custom_captainFee = null;
                text_zone_fees = null;
                txt_Additional_Charge = null;
                text_wallet_deduction = null;
                txt_Total = null;
                txt_package_cost = null;
                userNameValue = null;
                pinCodeValue = null;
                extraDistanceCostValue = null;
                phoneNumberValue = null;
                addressLineValue = null;
                cityNameValue = null;
                headerInfoValue = null;
                otpCodeWithKm = null;
                vehicleEndKmWithKm = null;
                branchNameValue = null;
                educationValue = null;
                hillPriceValue = null;
                totalFeeCostValue = null;
                cancellationFeeValue = null;
                maritalStatusValue = null;
                dobValue = null;
                opQualificationValue = null;
                doaCloseValue = null;
                docRegNumberValue = null;
                customerNameValue = null;
                ifscCodeValue = null;
                captchaTextValue = null;
                promoBonusValue = null;
                nomineeNameValue = null;
                errorMessageValue = null;
                extraTimeCostValue = null;
                doaApproxPriceValue = null;
                bankNameValue = null;
                upiIdValue = null;
                tripDetailValue = null;
                panNumberValue = null;
                tripSubDetailValue = null;
                mobileNumberValue = null;
        }
        // All view writes happen here, after every value has been computed, each guarded by the
        // mask of the block that produced its value.
        if ((dirtyFlags & 0xc000000000400L) != 0L) {
            BindingAdapters.setText(this.agencyText, bankAtmPinValue);
        }
        // Bits 50/51 only: both listeners and every translated label are rewritten together, so a
        // translation change reaches the screen only after setVariable or invalidateAll.
        if ((dirtyFlags & 0xc000000000000L) != 0L) {
            // A null listener, which is what a missing model produces, clears click handling on
            // backButton and footerCard.
            this.backButton.setOnClickListener(backListener);
            this.footerCard.setOnClickListener(cardListener);
            BindingAdapters.setText(this.extraDistanceCostLabel, txt_extra_distance_cost);
            BindingAdapters.setText(this.vehicleStartKmLabel, txt_vehicle_start_km);
            BindingAdapters.setText(this.vehicleEndKmLabel, txt_vehicle_end_km);
            BindingAdapters.setText(this.rentalInvoiceTitle, txt_rental_invoice);
            BindingAdapters.setText(this.agencyLabel, txtAgency);
            BindingAdapters.setText(this.extraTimeCostLabel, txt_extra_time_cost);
            BindingAdapters.setText(this.waitingTimePriceLabel, waiting_time_price);
            BindingAdapters.setText(this.referralBonusLabel, text_referral_bonus);
            BindingAdapters.setText(this.tollFeeLabel, txtTollFee);
            BindingAdapters.setText(this.parkingFeeLabel, txtParkingFee);
            BindingAdapters.setText(this.stateTaxFeeLabel, txtStateTaxFee);
            BindingAdapters.setText(this.promoBonusLabel, text_promo_bonus);
            BindingAdapters.setText(this.serviceTaxLabel, text_setvice_tax);
            BindingAdapters.setText(this.hillPriceLabel, txt_hill_price);
            BindingAdapters.setText(this.totalFeeCostLabel, text_total_feeCost);
            BindingAdapters.setText(this.cancellationFeeLabel, text_cancellation_fee);
            BindingAdapters.setText(this.customCaptainFeeLabel, txt_custom_captainFee);
            BindingAdapters.setText(this.zoneFeesLabel, text_zone_fees);
            BindingAdapters.setText(this.additionalChargeLabel, txt_Additional_Charge);
            BindingAdapters.setText(this.walletDeductionLabel, text_wallet_deduction);
            BindingAdapters.setText(this.totalLabel, txt_Total);
            BindingAdapters.setText(this.packageCostLabel, txt_package_cost);
        }
        if ((dirtyFlags & 0xc000001000000L) != 0L) {
            BindingAdapters.setText(this.userNameText, userNameValue);
        }
        if ((dirtyFlags & 0xc010000000000L) != 0L) {
            BindingAdapters.setText(this.pinCodeText, pinCodeValue);
        }
        if ((dirtyFlags & 0xc000000000004L) != 0L) {
            // Hidden with GONE when isAddressSame is false or absent.
            this.communicationAddressCard.setVisibility(sameAddressVisibility);
        }
        if ((dirtyFlags & 0xc000000000100L) != 0L) {
            // Hidden with GONE when isNominee is false or absent.
            this.nomineeCard.setVisibility(nomineeVisibility);
        }
        if ((dirtyFlags & 0xc000000080000L) != 0L) {
            BindingAdapters.setText(this.extraDistanceCostText, extraDistanceCostValue);
        }
        if ((dirtyFlags & 0xc800000000000L) != 0L) {
            BindingAdapters.setText(this.phoneNumberText, phoneNumberValue);
        }
        if ((dirtyFlags & 0xc100000000000L) != 0L) {
            BindingAdapters.setText(this.addressLineText, addressLineValue);
        }
        if ((dirtyFlags & 0xc400000000000L) != 0L) {
            BindingAdapters.setText(this.cityNameText, cityNameValue);
        }
        if ((dirtyFlags & 0xc000000001000L) != 0L) {
            BindingAdapters.setText(this.headerInfoText, headerInfoValue);
        }
        // Tests slot 37 but not bit 22, so a getOtpMessage change alone leaves vehicleStartKmText
        // untouched.
        if ((dirtyFlags & 0xc002000000000L) != 0L) {
            BindingAdapters.setText(this.vehicleStartKmText, otpCodeWithKm);
        }
        if ((dirtyFlags & 0xc000000400000L) != 0L) {
            // vehicleEndKmWithKm was built in the translation block from the getOtpMessage prefix
            // and the km unit.
            BindingAdapters.setText(this.vehicleEndKmText, vehicleEndKmWithKm);
        }
        if ((dirtyFlags & 0xc000000100000L) != 0L) {
            // Both views take the same value, so the divider hides and shows together with its
            // row.
            this.agencyRow.setVisibility(agencyVisibility);
            this.agencyDivider.setVisibility(agencyVisibility);
        }
        if ((dirtyFlags & 0xc000000000200L) != 0L) {
            // extraDistanceRow follows isTermsAccepted, computed under slot 9.
            this.extraDistanceRow.setVisibility(termsVisibility);
        }
        if ((dirtyFlags & 0xc000080000000L) != 0L) {
            BindingAdapters.setText(this.branchNameText, branchNameValue);
        }
        if ((dirtyFlags & 0xc020000000000L) != 0L) {
            this.extraTimeRow.setVisibility(activeVisibility);
        }
        if ((dirtyFlags & 0xc000004000000L) != 0L) {
            this.waitingTimeRow.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xc000000200000L) != 0L) {
            this.tollFeeRow.setVisibility(tollFeeVisibility);
        }
        if ((dirtyFlags & 0xc000000000040L) != 0L) {
            this.parkingFeeRow.setVisibility(workVisibility);
        }
        if ((dirtyFlags & 0xc000200000000L) != 0L) {
            this.stateTaxFeeRow.setVisibility(consentVisibility);
        }
        if ((dirtyFlags & 0xc000000000020L) != 0L) {
            // promoBonusRow follows isOtpVerified, slot 5.
            this.promoBonusRow.setVisibility(sendOtpVisibility);
        }
        if ((dirtyFlags & 0xc000010000000L) != 0L) {
            this.serviceTaxRow.setVisibility(formValidVisibility);
        }
        if ((dirtyFlags & 0xe000000000000L) != 0L) {
            // The mask matches the slot-49 block, the only text driven by the inline onFieldChange
            // case.
            BindingAdapters.setText(this.serviceTaxText, educationValue);
        }
        if ((dirtyFlags & 0xc000000000800L) != 0L) {
            this.hillPriceRow.setVisibility(formErrorVisibility);
        }
        if ((dirtyFlags & 0xc000000008000L) != 0L) {
            BindingAdapters.setText(this.hillPriceText, hillPriceValue);
        }
        if ((dirtyFlags & 0xc000000040000L) != 0L) {
            BindingAdapters.setText(this.totalFeeCostText, totalFeeCostValue);
        }
        if ((dirtyFlags & 0xc000000010000L) != 0L) {
            BindingAdapters.setText(this.cancellationFeeText, cancellationFeeValue);
        }
        if ((dirtyFlags & 0xc040000000000L) != 0L) {
            // captainFeeRow follows isSalaried, slot 42.
            this.captainFeeRow.setVisibility(salariedVisibility);
        }
        if ((dirtyFlags & 0xc000020000000L) != 0L) {
            BindingAdapters.setText(this.customCaptainFeeText, maritalStatusValue);
        }
        if ((dirtyFlags & 0xc000000002000L) != 0L) {
            this.zoneFeesRow.setVisibility(zoneFeesVisibility);
        }
        if ((dirtyFlags & 0xc000000000002L) != 0L) {
            BindingAdapters.setText(this.zoneFeesText, dobValue);
        }
        if ((dirtyFlags & 0xc080000000000L) != 0L) {
            // Visibility only; this view's text is set in the bits-50/51 group above.
            this.additionalChargeLabel.setVisibility(selfEmployedVisibility);
        }
        if ((dirtyFlags & 0xc008000000000L) != 0L) {
            this.walletDeductionRow.setVisibility(politicallyExposedVisibility);
        }
        if ((dirtyFlags & 0xc000000000080L) != 0L) {
            BindingAdapters.setText(this.walletDeductionText, opQualificationValue);
        }
        if ((dirtyFlags & 0xc000000000001L) != 0L) {
            // footerText shows getEmailHint, slot 0.
            BindingAdapters.setText(this.footerText, doaCloseValue);
        }
        if ((dirtyFlags & 0xc000000000010L) != 0L) {
            BindingAdapters.setText(this.packageCostText, docRegNumberValue);
        }
        if ((dirtyFlags & 0xc200000000000L) != 0L) {
            BindingAdapters.setText(this.customerNameText, customerNameValue);
        }
        if ((dirtyFlags & 0xc001000000000L) != 0L) {
            BindingAdapters.setText(this.ifscCodeText, ifscCodeValue);
        }
        if ((dirtyFlags & 0xc000100000000L) != 0L) {
            BindingAdapters.setText(this.parkingFeeText, captchaTextValue);
        }
        if ((dirtyFlags & 0xc000000004000L) != 0L) {
            BindingAdapters.setText(this.promoBonusText, promoBonusValue);
        }
        if ((dirtyFlags & 0xc000002000000L) != 0L) {
            BindingAdapters.setText(this.referralBonusText, nomineeNameValue);
        }
        if ((dirtyFlags & 0xd000000000000L) != 0L) {
            // The mask 0xd000000000000L matches the slot-48 block.
            BindingAdapters.setText(this.stateTaxFeeText, errorMessageValue);
        }
        if ((dirtyFlags & 0xc000000800000L) != 0L) {
            BindingAdapters.setText(this.extraTimeCostText, extraTimeCostValue);
        }
        if ((dirtyFlags & 0xc000000000008L) != 0L) {
            BindingAdapters.setText(this.tollFeeText, doaApproxPriceValue);
        }
        if ((dirtyFlags & 0xc000008000000L) != 0L) {
            // One value feeds two views, so totalText and headerTotalText always change together.
            BindingAdapters.setText(this.totalText, bankNameValue);
            BindingAdapters.setText(this.headerTotalText, bankNameValue);
        }
        if ((dirtyFlags & 0xc000400000000L) != 0L) {
            BindingAdapters.setText(this.waitingTimePriceText, upiIdValue);
        }
        if ((dirtyFlags & 0xc000000020000L) != 0L) {
            BindingAdapters.setText(this.tripDetailText, tripDetailValue);
        }
        if ((dirtyFlags & 0xc000040000000L) != 0L) {
            BindingAdapters.setText(this.panNumberText, panNumberValue);
        }
        if ((dirtyFlags & 0xc004000000000L) != 0L) {
            BindingAdapters.setText(this.tripSubDetailText, tripSubDetailValue);
        }
        if ((dirtyFlags & 0xc000800000000L) != 0L) {
            // Last setter. Each slot ties together bit n, updateRegistration(n, ...), case n of
            // onFieldChange and one guarded setter here, and all four have to agree.
            BindingAdapters.setText(this.mobileNumberText, mobileNumberValue);
        }
    }

}
