/*
 * Keeps an invoice screen in step with a TripViewModel by copying its observable strings and
 * boolean flags onto the views of one inflated layout. Each observable is registered under a local
 * id from 0 to 41. A change to it comes back through onFieldChange, which sets bit 1L << id in
 * dirtyFlags under the object lock. setVariable adds bit 42 for a new view model and invalidateAll
 * sets bit 43 for a full rebind, and both then request a rebind. executeBindings takes the pending
 * bits, re-reads only what they cover, records branch bits for its conditionals in a local copy,
 * and writes only the views whose masks match.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldania.client.R;
import com.aldania.client.connection.TranslationModel;

/**
 * Binding for the invoice layout. It copies view-model observables onto views and recomputes only
 * the expressions whose dirty bits are set.
 */
public final class OutstationInvoiceLayBinding extends OutstationInvoiceLayBindingBase {
    // Binding indexes of views that have an id but no bound expression
    public static final SparseIntArray sViewIndexes = new SparseIntArray();
    /**
     * Created on the first bind that has a view model and reused afterwards; executeBindings() only changes its
     * target.
     */
    public InvoiceClickListener clickListener;
    // One dirty bit per observed field, plus bits for the chosen branch of each conditional
    public long dirtyFlags = -1L;
    /**
     * Only cleared or reset to 0 in this class; hasPendingBindings() still checks it.
     */
    public long dirtyFlagsHigh = -1L;
    /**
     * Views declared in this class rather than in the base class. Each is cast from a fixed slot
     * in the private constructor, and executeBindings writes either its text or its visibility, or
     * both for a few of them.
     */
    public final TextView tripIdText;
    public final TextView tripStatusText;
    /**
     * tripWayText shows either the one-way or the two-way translated label, picked by the twoWay
     * flag in the second stage of executeBindings.
     */
    public final TextView tripWayText;
    /**
     * Gets the translated outstation heading, written only when the view model is replaced or on a
     * full rebind, never on a single field change.
     */
    public final TextView outstationLabel;
    public final TextView startKmLabel;
    /**
     * startKmText shows the value of data.errorText (local id 18), then one space, then the
     * translated txt_km.
     */
    public final TextView startKmText;
    public final TextView endKmLabel;
    /**
     * endKmText has the same shape as startKmText but takes its value from data.messageText under
     * local id 34.
     */
    public final TextView endKmText;
    public final LinearLayout agencyLayout;
    public final TextView agencyLabel;
    /**
     * A plain View, not a TextView. It carries no text and only mirrors agencyLayout's visibility.
     */
    public final View agencyDivider;
    public final LinearLayout baseFareLayout;
    public final TextView baseFareLabelText;
    /**
     * baseFareNoteText is written under two separate masks: its text follows local id 0, and its
     * visibility follows the base fare row rule built from hideBaseFare and baseFareVisible.
     */
    public final TextView baseFareNoteText;
    public final LinearLayout promoBonusLayout;
    public final TextView promoBonusLabel;
    public final LinearLayout timeCostLayout;
    public final TextView timeCostLabel;
    public final LinearLayout serviceTaxLayout;
    public final TextView serviceTaxLabel;
    public final TextView serviceTaxText;
    public final LinearLayout hillPriceLayout;
    public final TextView hillPriceLabel;
    public final TextView hillPriceText;
    public final TextView totalFeeCostLabel;
    /**
     * totalFeeCostText shows data.distanceText (local id 24). Its label above it comes from the
     * translation model.
     */
    public final TextView totalFeeCostText;
    public final TextView cancellationFeeLabel;
    /**
     * cancellationFeeText shows data.durationText under local id 22.
     */
    public final TextView cancellationFeeText;
    public final LinearLayout zoneFeesLayout;
    public final TextView zoneFeesLabel;
    public final TextView zoneFeesText;
    public final LinearLayout rentLayout;
    /**
     * rentLabel shows the day-rent text when twoWay is true and the driver-beta text when it is
     * false or missing.
     */
    public final TextView rentLabel;
    /**
     * additionalChargeLabel is the one label here whose visibility is bound as well as its text;
     * the visibility comes from data.hasFare under local id 31.
     */
    public final TextView additionalChargeLabel;
    public final TextView totalLabel;
    /**
     * actionButtonText shows data.mapTitle, local id 1.
     */
    public final TextView actionButtonText;

    static {
        // Slots 60 to 77 follow the 60 slots used by views cast in the constructor. No two views
        // may share a slot.
        sViewIndexes.put(R.id.relativeLayout4, 60);
        // Slot numbers rise by one from 60 to 77 in this block. A further id-only view would take
        // slot 78, and the count passed to mapBindings would have to grow to 79 with it.
        sViewIndexes.put(R.id.scrollView2, 61);
        sViewIndexes.put(R.id.ll_invoice_top, 62);
        sViewIndexes.put(R.id.pickup_layout, 63);
        sViewIndexes.put(R.id.pick_up_dot, 64);
        sViewIndexes.put(R.id.divider_layout, 65);
        sViewIndexes.put(R.id.strightLine, 66);
        sViewIndexes.put(R.id.horizontalLine, 67);
        sViewIndexes.put(R.id.drop_layout, 68);
        sViewIndexes.put(R.id.drop_dot, 69);
        sViewIndexes.put(R.id.stop_dot, 70);
        sViewIndexes.put(R.id.pro_img, 71);
        sViewIndexes.put(R.id.profile_img, 72);
        sViewIndexes.put(R.id.star_invoice, 73);
        sViewIndexes.put(R.id.type_img_invoice, 74);
        sViewIndexes.put(R.id.linearLayout2, 75);
        sViewIndexes.put(R.id.linearLayout3, 76);
        sViewIndexes.put(R.id.cardView4, 77);
    }

    /**
     * Takes 78 binding slots. Slots 0 to 59 are cast in the constructor below; slots 60 to 77 come
     * from sViewIndexes.
     */
    public OutstationInvoiceLayBinding(View view) {
        // mapBindings fills the slot array from the view tree, using 78 as its size and
        // sViewIndexes for the id-only views. The private constructor then casts every stored view
        // from that array.
        this(view, mapBindings(null, view, 78, null, sViewIndexes));
    }

    /**
     * Slot numbers and casts must match the inflated layout. A view of another type at a slot
     * throws ClassCastException. Slots 72 and 74 are id-only views from sViewIndexes that are
     * still passed to the base class.
     */
    private OutstationInvoiceLayBinding(View view, Object[] bindings) {
        // The 25 views passed to the base class come from scattered slots between 1 and 74. Their
        // order follows the base constructor's parameter list, not slot order, so moving an
        // argument changes which inherited field gets which view.
        super(null, view, (TextView) bindings[27], (ImageView) bindings[1], (LinearLayout) bindings[24],
                (TextView) bindings[11], (TextView) bindings[10], (CardView) bindings[7], (CardView) bindings[12],
                (CardView) bindings[58], (TextView) bindings[54], (TextView) bindings[8], (TextView) bindings[4],
                (TextView) bindings[9], (TextView) bindings[3], (ImageView) bindings[72], (TextView) bindings[6],
                (RelativeLayout) bindings[5], (TextView) bindings[31], (TextView) bindings[35],
                (TextView) bindings[38], (TextView) bindings[57], (TextView) bindings[13], (TextView) bindings[16],
                (TextView) bindings[14], (TextView) bindings[15], (ImageView) bindings[74]);
        // Each view's tag is cleared once the view has been taken from the bindings array.
        agencyNameText.setTag(null);
        backImage.setTag(null);
        tripInfoLayout.setTag(null);
        vehicleTypeText.setTag(null);
        vehicleNumberText.setTag(null);
        driverCard.setTag(null);
        tripInfoCard.setTag(null);
        actionCard.setTag(null);
        rentAmountText.setTag(null);
        driverNameText.setTag(null);
        dropAddressText.setTag(null);
        driverRatingText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This class's own fields are assigned from slot 2 and slots 17 to 59. Slots such as 24,
        // 27 and 31 are skipped because they went to the base class. Each tag is cleared right
        // after its field is set.
        tripIdText = (TextView) bindings[17];
        tripIdText.setTag(null);
        tripStatusText = (TextView) bindings[18];
        tripStatusText.setTag(null);
        tripWayText = (TextView) bindings[19];
        tripWayText.setTag(null);
        outstationLabel = (TextView) bindings[2];
        outstationLabel.setTag(null);
        startKmLabel = (TextView) bindings[20];
        startKmLabel.setTag(null);
        startKmText = (TextView) bindings[21];
        startKmText.setTag(null);
        endKmLabel = (TextView) bindings[22];
        endKmLabel.setTag(null);
        endKmText = (TextView) bindings[23];
        endKmText.setTag(null);
        agencyLayout = (LinearLayout) bindings[25];
        agencyLayout.setTag(null);
        agencyLabel = (TextView) bindings[26];
        agencyLabel.setTag(null);
        agencyDivider = (View) bindings[28];
        agencyDivider.setTag(null);
        baseFareLayout = (LinearLayout) bindings[29];
        baseFareLayout.setTag(null);
        baseFareLabelText = (TextView) bindings[30];
        baseFareLabelText.setTag(null);
        baseFareNoteText = (TextView) bindings[32];
        baseFareNoteText.setTag(null);
        promoBonusLayout = (LinearLayout) bindings[33];
        promoBonusLayout.setTag(null);
        promoBonusLabel = (TextView) bindings[34];
        promoBonusLabel.setTag(null);
        timeCostLayout = (LinearLayout) bindings[36];
        timeCostLayout.setTag(null);
        timeCostLabel = (TextView) bindings[37];
        timeCostLabel.setTag(null);
        serviceTaxLayout = (LinearLayout) bindings[39];
        serviceTaxLayout.setTag(null);
        serviceTaxLabel = (TextView) bindings[40];
        serviceTaxLabel.setTag(null);
        serviceTaxText = (TextView) bindings[41];
        serviceTaxText.setTag(null);
        hillPriceLayout = (LinearLayout) bindings[42];
        hillPriceLayout.setTag(null);
        hillPriceLabel = (TextView) bindings[43];
        hillPriceLabel.setTag(null);
        hillPriceText = (TextView) bindings[44];
        hillPriceText.setTag(null);
        totalFeeCostLabel = (TextView) bindings[45];
        totalFeeCostLabel.setTag(null);
        totalFeeCostText = (TextView) bindings[46];
        totalFeeCostText.setTag(null);
        cancellationFeeLabel = (TextView) bindings[47];
        cancellationFeeLabel.setTag(null);
        cancellationFeeText = (TextView) bindings[48];
        cancellationFeeText.setTag(null);
        zoneFeesLayout = (LinearLayout) bindings[49];
        zoneFeesLayout.setTag(null);
        zoneFeesLabel = (TextView) bindings[50];
        zoneFeesLabel.setTag(null);
        zoneFeesText = (TextView) bindings[51];
        zoneFeesText.setTag(null);
        rentLayout = (LinearLayout) bindings[52];
        rentLayout.setTag(null);
        rentLabel = (TextView) bindings[53];
        rentLabel.setTag(null);
        additionalChargeLabel = (TextView) bindings[55];
        additionalChargeLabel.setTag(null);
        totalLabel = (TextView) bindings[56];
        totalLabel.setTag(null);
        actionButtonText = (TextView) bindings[59];
        actionButtonText.setTag(null);
        // These inherited views were handed to the base constructor above. Their tags are cleared
        // after this class's own fields have been assigned.
        pickupAddressText.setTag(null);
        stopAddressText.setTag(null);
        stopLayout.setTag(null);
        baseFareText.setTag(null);
        promoBonusText.setTag(null);
        timeCostText.setTag(null);
        totalText.setTag(null);
        tripDateText.setTag(null);
        totalFareText.setTag(null);
        tripTimeText.setTag(null);
        paymentModeText.setTag(null);
        // j() comes last so that every view field is assigned before the first full bind is
        // requested.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the field dirty; any other fieldId returns false and leaves the flags
     * unchanged. Local id 4 maps to bit 1L << 4 = 0x10.
     */
    public final boolean onChangeBaseFare(int fieldId) {
        if (fieldId == 0) {
            // Holding the monitor makes the read-modify-write of dirtyFlags atomic with respect to
            // the other onChange methods, setVariable, invalidateAll and the read-and-clear in
            // executeBindings, since all of them change the flags under this same lock.
            synchronized (this) {
                // Bit 4 makes the next pass re-read data.cancelledBy into baseFare and write it to
                // baseFareText.
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 26, bit 26 = 0x4000000. The next pass re-reads data.rideStatus and writes it to
     * baseFareLabelText.
     */
    public final boolean onChangeBaseFareLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 0, the lowest bit, 1L. A pass that sees it re-reads data.endLocation and writes the
     * text of baseFareNoteText. The note's visibility is decided by the base fare row masks
     * instead.
     */
    public final boolean onChangeBaseFareNote(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 38, bit 0x4000000000 = 2^38. The next pass re-reads data.vehicleNumber and writes
     * it to driverNameText.
     */
    public final boolean onChangeDriverName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 32, bit 0x100000000 = 2^32, the first bit above the low 32. The L suffix matters
     * here because 2^32 does not fit in an int. The bit drives data.dropAddress into
     * dropAddressText.
     */
    public final boolean onChangeDropAddress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 34. The bit also opens the translation model block, which supplies txt_km.
     */
    public final boolean onChangeEndKm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x400000000 is 2^34. The endKm write mask 0xc0400000000 is this bit plus bits 42
                // and 43.
                dirtyFlags |= 0x400000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 21, bit 0x200000. Only hillPriceText's string follows this bit; the hill price
     * row's visibility follows local id 14.
     */
    public final boolean onChangeHillPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 31, bit 0x80000000 = 2^31. It recomputes only additionalChargeLabel's visibility
     * from data.hasFare; the label's translated text does not depend on it.
     */
    public final boolean onChangeAdditionalChargeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 10, bit 0x400. The new value of data.showMap sets the visibility of both
     * tripInfoLayout and tripInfoCard in one step.
     */
    public final boolean onChangeTripInfoVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 6, bit 0x40. The next pass re-reads data.hasDriver and sets driverCard to VISIBLE
     * when it is true, or GONE when it is false or missing.
     */
    public final boolean onChangeDriverCardVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3. Bit 3 is in the base fare row mask 0xc0000002008, so a change here recomputes that
     * row's visibility.
     */
    public final boolean onChangeHideBaseFare(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 8L is 1L << 3. When the pass reads hideBaseFare as true, the base fare row and
                // its note become GONE whatever baseFareVisible holds.
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 28. Its bit drives both the trip way text and the rent label through the second stage.
     */
    public final boolean onChangeTwoWay(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x10000000 is 2^28. Both twoWayDirty and tripWayDirty use the mask
                // 0xc0010000000, which is this bit plus bits 42 and 43.
                dirtyFlags |= 0x10000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 17, bit 0x20000. The next pass re-reads data.isCancelled for zoneFeesLayout's
     * visibility; the zone fees string follows local id 5.
     */
    public final boolean onChangeZoneFeesVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 33, bit 0x200000000 = 2^33. Drives data.pickupAddress into pickupAddressText.
     */
    public final boolean onChangePickupAddress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 19, bit 0x80000. Re-reads data.paymentText into promoBonusText; the promo bonus
     * row's visibility follows local id 9.
     */
    public final boolean onChangePromoBonus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 36, bit 0x1000000000 = 2^36. Drives data.vehicleType into driverRatingText.
     */
    public final boolean onChangeDriverRating(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 27, bit 0x8000000. One change updates two views, because agencyLayout and
     * agencyDivider take the same visibility.
     */
    public final boolean onChangeAgencyVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 29, bit 0x20000000. Re-reads data.showToast for rentLayout's visibility. The rent
     * label's text is picked by twoWay instead.
     */
    public final boolean onChangeRentVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 13, bit 0x2000. The bit sits in the hideBaseFare mask, so hideBaseFare is re-read first
     * and decides whether this flag is consulted.
     */
    public final boolean onChangeBaseFareVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2000 is 2^13. With hideBaseFare true, the isSubmitted block is skipped,
                // updateRegistration(13, ...) is not called in that pass, and the row stays at 8.
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 14, bit 0x4000. Re-reads data.showDialog. True shows hillPriceLayout; false or a
     * missing flag hides it.
     */
    public final boolean onChangeHillPriceVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 9, bit 0x200. Re-reads data.hasPhoto for promoBonusLayout's visibility.
     */
    public final boolean onChangePromoBonusVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 2, bit 4L. Re-reads data.isUploading for serviceTaxLayout's visibility.
     * serviceTaxText's string follows local id 41 instead.
     */
    public final boolean onChangeServiceTaxVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 16, bit 0x10000. Re-reads data.isEnabled for stopLayout's visibility. The stop
     * address text follows local id 30.
     */
    public final boolean onChangeStopVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 25, bit 0x2000000. Re-reads data.hasRating for timeCostLayout's visibility.
     */
    public final boolean onChangeTimeCostVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 18. The bit also opens the translation model block, which supplies txt_km.
     */
    public final boolean onChangeStartKm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x40000 is 2^18. startKmDirty captures this bit early in the pass, so the
                // translation model block can finish the start value later in the same pass.
                dirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 30, bit 0x40000000 = 2^30. Drives data.startLocation into stopAddressText.
     */
    public final boolean onChangeStopAddress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 35, bit 0x800000000 = 2^35. Drives data.tripTitle into timeCostText.
     */
    public final boolean onChangeTimeCost(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 39, bit 0x8000000000 = 2^39. One read of data.fareText fills both totalText and
     * totalFareText.
     */
    public final boolean onChangeTotalFare(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 24, bit 0x1000000. Drives data.distanceText into totalFeeCostText.
     */
    public final boolean onChangeTotalFeeCost(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 20, bit 0x100000. Drives data.driverRating into tripTimeText.
     */
    public final boolean onChangeTripTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Works in stages: per-field reads gated by observable bits, then reads gated by branch bits
     * recorded in the local copy during the first stage, and finally the view writes. The first
     * stage must come before the rest, because bits 46, 47, 58, 62 and 63 exist only once it has
     * run.
     */
    @Override
    public final void executeBindings() {
        // Local copy. Branch bits 44 to 63 are only ever added to this copy, never to the field.
        long dirtyFlags;
        // Take and clear the pending bits under the lock, then compute outside it. A change that
        // arrives during the rest of this method sets fresh bits in the field. It is handled on
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlagsHigh = 0L;
        }
        // viewModel is read once, so the whole pass works on a single view model even if
        // setVariable swaps it meanwhile. That swap sets bit 42 in the field, where it waits for
        // the next pass.
        TripViewModel data = viewModel;
        // Each local is assigned on every path before use. Branches not taken leave strings null,
        // booleans false and visibilities 0, and each write below is guarded by the mask its value
        // was read under.
        int promoBonusVisibility;
        boolean twoWay;
        String stopAddress;
        String timeCost;
        String actionText;
        int serviceTaxVisibility;
        String baseFare;
        String zoneFees;
        String paymentMode;
        String agencyName;
        int hillPriceVisibility;
        int stopVisibility;
        int zoneFeesVisibility;
        String baseFareNote;
        String promoBonus;
        String tripTime;
        String hillPrice;
        String txt_hill_price;
        String text_setvice_tax;
        String text_time_cost;
        String text_promo_bonus;
        String txtAgency;
        String cancellationFee;
        String tripDate;
        String totalFeeCost;
        int timeCostVisibility;
        String baseFareLabel;
        int rentVisibility;
        int additionalChargeVisibility;
        String dropAddress;
        String pickupAddress;
        String endKmValue;
        String driverRating;
        String driverName;
        boolean hideBaseFare;
        InvoiceClickListener listener;
        TranslationModel model;
        String rentAmount;
        String tripId;
        String txt_vehicle_start_km;
        String txt_Total;
        String txt_invoice_outstation;
        String txt_vehicle_end_km;
        String vehicleType;
        String serviceTax;
        String vehicleNumber;
        String tripStatus;
        String txt_Additional_Charge;
        String startKmValue;
        String text_zone_fees;
        int driverCardVisibility;
        String text_cancellation_fee;
        String text_total_feeCost;
        int tripInfoVisibility;
        int agencyVisibility;
        String totalFare;
        // 0xfffffffffffL covers bits 0 to 43: every observable plus the view model and full-rebind
        // bits. When none is set, every value keeps its default and no branch bit is added.
        if ((0xfffffffffffL & dirtyFlags) != 0L) {
            // Example mask: 0xc0000000001 is bit 0 (baseFareNote) plus bits 42 and 43. The note is
            // re-read when it changes itself, when the view model is replaced, or on a full
            // rebind. Every per-field block below follows this pattern with its own bit.
            if ((dirtyFlags & 0xc0000000001L) != 0L) {
                ObservableString field;
                // A null view model gives a null field and then a null value. That null is what
                // reaches the view.
                if (data != null) {
                    // baseFareNote is taken from data.endLocation under local id 0 and ends up in
                    // baseFareNoteText.
                    field = data.endLocation;
                } else {
                    field = null;
                }
                updateRegistration(0, field);
                if (field != null) {
                    baseFareNote = (String) field.get();
                } else {
                    baseFareNote = null;
                }
            } else {
                baseFareNote = null;
            }
            if ((dirtyFlags & 0xc0000000002L) != 0L) {
                ObservableString field;
                if (data != null) {
                    // actionText is taken from data.mapTitle under local id 1 and written to
                    // actionButtonText.
                    field = data.mapTitle;
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    actionText = (String) field.get();
                } else {
                    actionText = null;
                }
            } else {
                actionText = null;
            }
            // serviceTaxDirty holds bit 2 plus bits 42 and 43. The same bits later decide whether
            // serviceTaxLayout's visibility is written.
            long serviceTaxDirty = dirtyFlags & 0xc0000000004L;
            if (serviceTaxDirty != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.isUploading;
                } else {
                    flag = null;
                }
                // Registering under id 2 sends later changes of data.isUploading back through
                // onFieldChange case 2 to onChangeServiceTaxVisible.
                updateRegistration(2, flag);
                boolean value;
                if (flag != null) {
                    value = flag.get();
                } else {
                    value = false;
                }
                if (serviceTaxDirty != 0L) {
                    // Records the branch taken in the local copy: bit 49 for shown, bit 48 for
                    // hidden.
                    dirtyFlags |= value ? 562949953421312L : 281474976710656L;
                }
                // A missing flag or view model counts as false, so the row is hidden. 8 is
                // View.GONE and 0 is View.VISIBLE.
                if (!value) {
                    serviceTaxVisibility = 8;
                } else {
                    serviceTaxVisibility = 0;
                }
            } else {
                serviceTaxVisibility = 0;
            }
            long hideBaseFareDirty = dirtyFlags & 0xc0000002008L;
            if (hideBaseFareDirty != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.hideBaseFare;
                } else {
                    flag = null;
                }
                // Registered under id 3, which onFieldChange routes to onChangeHideBaseFare.
                updateRegistration(3, flag);
                if (flag != null) {
                    hideBaseFare = flag.get();
                } else {
                    hideBaseFare = false;
                }
                if (hideBaseFareDirty != 0L) {
                    if (hideBaseFare) {
                        // Bit 58 (the false branch) lets the second stage read baseFareVisible.
                        // Bit 59 marks the true branch, where that flag is not needed.
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
            } else {
                hideBaseFare = false;
            }
            // baseFare is taken from data.cancelledBy under local id 4, for baseFareText.
            if ((dirtyFlags & 0xc0000000010L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.cancelledBy;
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    baseFare = (String) field.get();
                } else {
                    baseFare = null;
                }
            } else {
                baseFare = null;
            }
            // The click listener is rebuilt only on a new view model or full rebind. One
            // InvoiceClickListener is created on first use and kept in clickListener; after that
            // only its target is pointed at the current view model. With no view model, null is
            // installed and the click handlers are cleared.
            if ((dirtyFlags & 0xc0000000000L) != 0L && data != null) {
                listener = this.clickListener;
                if (listener == null) {
                    // The 11 passed to the constructor is kept as is. One instance per binding
                    // serves both backImage and actionCard.
                    listener = new InvoiceClickListener(11);
                    this.clickListener = listener;
                }
                listener.target = data;
            } else {
                listener = null;
            }
            // zoneFees is taken from data.noteText under local id 5, for zoneFeesText.
            if ((dirtyFlags & 0xc0000000020L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.noteText;
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                if (field != null) {
                    zoneFees = (String) field.get();
                } else {
                    zoneFees = null;
                }
            } else {
                zoneFees = null;
            }
            // driverCardDirty holds bit 6 plus bits 42 and 43, for data.hasDriver. Example:
            // hasDriver true gives 0 (VISIBLE) and adds bit 57; false or missing gives 8 and adds
            // bit 56.
            long driverCardDirty = dirtyFlags & 0xc0000000040L;
            if (driverCardDirty != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.hasDriver;
                } else {
                    flag = null;
                }
                updateRegistration(6, flag);
                boolean value;
                if (flag != null) {
                    value = flag.get();
                } else {
                    value = false;
                }
                if (driverCardDirty != 0L) {
                    dirtyFlags |= value ? 144115188075855872L : 72057594037927936L;
                }
                if (!value) {
                    driverCardVisibility = 8;
                } else {
                    driverCardVisibility = 0;
                }
            } else {
                driverCardVisibility = 0;
            }
            // paymentMode is read from data.paymentMode under local id 7, for paymentModeText.
            if ((dirtyFlags & 0xc0000000080L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.paymentMode;
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                if (field != null) {
                    paymentMode = (String) field.get();
                } else {
                    paymentMode = null;
                }
            } else {
                paymentMode = null;
            }
            // rentAmount is taken from data.cancelReason under local id 8, for rentAmountText.
            if ((dirtyFlags & 0xc0000000100L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.cancelReason;
                } else {
                    field = null;
                }
                updateRegistration(8, field);
                if (field != null) {
                    rentAmount = (String) field.get();
                } else {
                    rentAmount = null;
                }
            } else {
                rentAmount = null;
            }
            // promoBonusDirty holds bit 9 plus bits 42 and 43, for data.hasPhoto. True adds bit 53
            // and shows promoBonusLayout; false adds bit 52 and hides it.
            long promoBonusDirty = dirtyFlags & 0xc0000000200L;
            if (promoBonusDirty != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.hasPhoto;
                } else {
                    flag = null;
                }
                updateRegistration(9, flag);
                boolean value;
                if (flag != null) {
                    value = flag.get();
                } else {
                    value = false;
                }
                if (promoBonusDirty != 0L) {
                    dirtyFlags |= value ? 9007199254740992L : 4503599627370496L;
                }
                if (!value) {
                    promoBonusVisibility = 8;
                } else {
                    promoBonusVisibility = 0;
                }
            } else {
                promoBonusVisibility = 0;
            }
            // tripInfoDirty holds bit 10 plus bits 42 and 43, for data.showMap. True adds bit 45
            // (2^45 = 35184372088832) and false adds bit 44. The visibility goes to tripInfoLayout
            // and tripInfoCard.
            long tripInfoDirty = dirtyFlags & 0xc0000000400L;
            if (tripInfoDirty != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.showMap;
                } else {
                    flag = null;
                }
                updateRegistration(10, flag);
                boolean value;
                if (flag != null) {
                    value = flag.get();
                } else {
                    value = false;
                }
                if (tripInfoDirty != 0L) {
                    dirtyFlags |= value ? 35184372088832L : 17592186044416L;
                }
                if (!value) {
                    tripInfoVisibility = 8;
                } else {
                    tripInfoVisibility = 0;
                }
            } else {
                tripInfoVisibility = 0;
            }
            // tripId is taken from data.driverName under local id 11, for tripIdText.
            if ((dirtyFlags & 0xc0000000800L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.driverName;
                } else {
                    field = null;
                }
                updateRegistration(11, field);
                if (field != null) {
                    tripId = (String) field.get();
                } else {
                    tripId = null;
                }
            } else {
                tripId = null;
            }
            // agencyName is taken from data.signatureUrl under local id 12, for agencyNameText. Id
            // 13 is not read here; it belongs to the base fare stage that depends on hideBaseFare.
            if ((dirtyFlags & 0xc0000001000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.signatureUrl;
                } else {
                    field = null;
                }
                updateRegistration(12, field);
                if (field != null) {
                    agencyName = (String) field.get();
                } else {
                    agencyName = null;
                }
            } else {
                agencyName = null;
            }
            // hillPriceVisibility comes from data.showDialog under local id 14.
            if ((dirtyFlags & 0xc0000004000L) != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.showDialog;
                } else {
                    flag = null;
                }
                updateRegistration(14, flag);
                // Same rule as the other flags, but no branch bit is recorded: a null flag or view
                // model hides the row.
                if (flag != null ? !flag.get() : true) {
                    hillPriceVisibility = 8;
                } else {
                    hillPriceVisibility = 0;
                }
            } else {
                hillPriceVisibility = 0;
            }
            // tripStatus is taken from data.statusText under local id 15, for tripStatusText.
            if ((dirtyFlags & 0xc0000008000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.statusText;
                } else {
                    field = null;
                }
                updateRegistration(15, field);
                if (field != null) {
                    tripStatus = (String) field.get();
                } else {
                    tripStatus = null;
                }
            } else {
                tripStatus = null;
            }
            // stopVisibility comes from data.isEnabled under local id 16. No branch bit is
            // recorded for it.
            if ((dirtyFlags & 0xc0000010000L) != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.isEnabled;
                } else {
                    flag = null;
                }
                updateRegistration(16, flag);
                if (flag != null ? !flag.get() : true) {
                    stopVisibility = 8;
                } else {
                    stopVisibility = 0;
                }
            } else {
                stopVisibility = 0;
            }
            // zoneFeesDirty holds bit 17 plus bits 42 and 43, for data.isCancelled. True adds bit
            // 51 and shows zoneFeesLayout; false adds bit 50 and hides it.
            long zoneFeesDirty = dirtyFlags & 0xc0000020000L;
            if (zoneFeesDirty != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.isCancelled;
                } else {
                    flag = null;
                }
                updateRegistration(17, flag);
                boolean value;
                if (flag != null) {
                    value = flag.get();
                } else {
                    value = false;
                }
                if (zoneFeesDirty != 0L) {
                    dirtyFlags |= value ? 2251799813685248L : 1125899906842624L;
                }
                if (!value) {
                    zoneFeesVisibility = 8;
                } else {
                    zoneFeesVisibility = 0;
                }
            } else {
                zoneFeesVisibility = 0;
            }
            // startKmDirty holds bit 18 plus bits 42 and 43. It is kept in a variable because the
            // translation model block tests it again to finish the start value.
            long startKmDirty = dirtyFlags & 0xc0000040000L;
            String startKmPrefix;
            if (startKmDirty != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.errorText;
                } else {
                    field = null;
                }
                updateRegistration(18, field);
                // Only the prefix (raw value plus one space) is built here. txt_km is appended
                // once the translation model has been read further down.
                startKmPrefix = StringHelper.concat(field != null ? (String) field.get() : null, " ");
            } else {
                startKmPrefix = null;
            }
            // promoBonus is taken from data.paymentText under local id 19, for promoBonusText.
            if ((dirtyFlags & 0xc0000080000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.paymentText;
                } else {
                    field = null;
                }
                updateRegistration(19, field);
                if (field != null) {
                    promoBonus = (String) field.get();
                } else {
                    promoBonus = null;
                }
            } else {
                promoBonus = null;
            }
            // tripTime is taken from data.driverRating under local id 20, for tripTimeText.
            if ((dirtyFlags & 0xc0000100000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.driverRating;
                } else {
                    field = null;
                }
                updateRegistration(20, field);
                if (field != null) {
                    tripTime = (String) field.get();
                } else {
                    tripTime = null;
                }
            } else {
                tripTime = null;
            }
            // hillPrice is taken from data.couponText under local id 21, for hillPriceText.
            if ((dirtyFlags & 0xc0000200000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.couponText;
                } else {
                    field = null;
                }
                updateRegistration(21, field);
                if (field != null) {
                    hillPrice = (String) field.get();
                } else {
                    hillPrice = null;
                }
            } else {
                hillPrice = null;
            }
            // cancellationFee is taken from data.durationText under local id 22, for
            // cancellationFeeText.
            if ((dirtyFlags & 0xc0000400000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.durationText;
                } else {
                    field = null;
                }
                updateRegistration(22, field);
                if (field != null) {
                    cancellationFee = (String) field.get();
                } else {
                    cancellationFee = null;
                }
            } else {
                cancellationFee = null;
            }
            String txt_km;
            // Entered for a new view model, a full rebind, startKm (bit 18) or endKm (bit 34),
            // because both kilometre values need txt_km from the translation model. This block
            // must stay ahead of the endKm block, which reads txt_km.
            if ((dirtyFlags & 0xc0400040000L) != 0L) {
                if (data != null) {
                    // getTranslationModel() is called at most once in this block. The same model
                    // then supplies every label read below as well as txt_km.
                    model = data.getTranslationModel();
                } else {
                    model = null;
                }
                // The label texts are read only on a new view model or full rebind. On a startKm
                // or endKm change alone they stay null here. That is harmless because they are
                // written to views only under the same 0xc0000000000 test. The model is never
                // passed to u(), so later edits inside it do not refresh these labels.
                if ((dirtyFlags & 0xc0000000000L) != 0L && model != null) {
                    text_zone_fees = model.getText_zone_fees();
                    txt_vehicle_start_km = model.getTxt_vehicle_start_km();
                    txt_Total = model.getTxt_Total();
                    txt_hill_price = model.getTxt_hill_price();
                    text_setvice_tax = model.getText_setvice_tax();
                    text_total_feeCost = model.getText_total_feeCost();
                    txt_Additional_Charge = model.getTxt_Additional_Charge();
                    text_time_cost = model.getText_time_cost();
                    text_promo_bonus = model.getText_promo_bonus();
                    text_cancellation_fee = model.getText_cancellation_fee();
                    txt_invoice_outstation = model.getTxt_invoice_outstation();
                    txtAgency = model.getTxtAgency();
                    txt_vehicle_end_km = model.getTxt_vehicle_end_km();
                } else {
                    text_zone_fees = null;
                    txt_vehicle_start_km = null;
                    txt_Total = null;
                    txt_hill_price = null;
                    text_setvice_tax = null;
                    text_total_feeCost = null;
                    txt_Additional_Charge = null;
                    text_time_cost = null;
                    text_promo_bonus = null;
                    text_cancellation_fee = null;
                    txt_invoice_outstation = null;
                    txtAgency = null;
                    txt_vehicle_end_km = null;
                }
                // txt_km is read on every entry, not only on full rebinds, because any startKm or
                // endKm change needs it.
                if (model != null) {
                    // Example: with a start value of 120 and a txt_km of X, the prefix built
                    // earlier is "120 " and startKmValue becomes "120 X".
                    txt_km = model.getTxt_km();
                } else {
                    txt_km = null;
                }
                // The start value is finished here rather than next to startKm because txt_km is
                // only known now. The result is the raw value and a single space from the prefix,
                // then txt_km, joined by StringHelper.concat in that order.
                if (startKmDirty != 0L) {
                    startKmValue = StringHelper.concat(startKmPrefix, txt_km);
                } else {
                    startKmValue = null;
                }
            } else {
                // Outside the model block txt_km stays null. The endKm block cannot run then,
                // because its mask lies inside this block's mask.
                startKmValue = null;
                txt_km = null;
                model = null;
                text_zone_fees = null;
                txt_vehicle_start_km = null;
                txt_Total = null;
                txt_hill_price = null;
                text_setvice_tax = null;
                text_total_feeCost = null;
                txt_Additional_Charge = null;
                text_time_cost = null;
                text_promo_bonus = null;
                text_cancellation_fee = null;
                txt_invoice_outstation = null;
                txtAgency = null;
                txt_vehicle_end_km = null;
            }
            // tripDate is taken from data.driverPhoto under local id 23, for tripDateText.
            if ((dirtyFlags & 0xc0000800000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.driverPhoto;
                } else {
                    field = null;
                }
                updateRegistration(23, field);
                if (field != null) {
                    tripDate = (String) field.get();
                } else {
                    tripDate = null;
                }
            } else {
                tripDate = null;
            }
            // totalFeeCost is taken from data.distanceText under local id 24, for
            // totalFeeCostText.
            if ((dirtyFlags & 0xc0001000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.distanceText;
                } else {
                    field = null;
                }
                updateRegistration(24, field);
                if (field != null) {
                    totalFeeCost = (String) field.get();
                } else {
                    totalFeeCost = null;
                }
            } else {
                totalFeeCost = null;
            }
            // timeCostDirty holds bit 25 plus bits 42 and 43, for data.hasRating. True adds bit 61
            // and shows timeCostLayout; false adds bit 60 and hides it.
            long timeCostDirty = dirtyFlags & 0xc0002000000L;
            if (timeCostDirty != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.hasRating;
                } else {
                    flag = null;
                }
                updateRegistration(25, flag);
                boolean value;
                if (flag != null) {
                    value = flag.get();
                } else {
                    value = false;
                }
                if (timeCostDirty != 0L) {
                    dirtyFlags |= value ? 2305843009213693952L : 1152921504606846976L;
                }
                if (!value) {
                    timeCostVisibility = 8;
                } else {
                    timeCostVisibility = 0;
                }
            } else {
                timeCostVisibility = 0;
            }
            // baseFareLabel is taken from data.rideStatus under local id 26, for
            // baseFareLabelText.
            if ((dirtyFlags & 0xc0004000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.rideStatus;
                } else {
                    field = null;
                }
                updateRegistration(26, field);
                if (field != null) {
                    baseFareLabel = (String) field.get();
                } else {
                    baseFareLabel = null;
                }
            } else {
                baseFareLabel = null;
            }
            // agencyVisibility comes from data.isVisible under local id 27 and is shared by
            // agencyLayout and agencyDivider. No branch bit is recorded.
            if ((dirtyFlags & 0xc0008000000L) != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.isVisible;
                } else {
                    flag = null;
                }
                updateRegistration(27, flag);
                if (flag != null ? !flag.get() : true) {
                    agencyVisibility = 8;
                } else {
                    agencyVisibility = 0;
                }
            } else {
                agencyVisibility = 0;
            }
            // This flag produces no visibility. It only chooses labels through its branch bits.
            long twoWayDirty = dirtyFlags & 0xc0010000000L;
            if (twoWayDirty != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.hasSignature;
                } else {
                    flag = null;
                }
                updateRegistration(28, flag);
                if (flag != null) {
                    twoWay = flag.get();
                } else {
                    twoWay = false;
                }
                if (twoWayDirty != 0L) {
                    // twoWay sets two branch bits at once. True sets bit 63 (day-rent label) and
                    // bit 47 (two-way label): -2^63 + 2^47 = -9223231299366420480. False sets bit
                    // 62 (driver-beta label) and bit 46 (one-way label): 2^62 + 2^46 =
                    // 4611756387171565568. The second stage reads exactly these four bits, so the
                    // trip way text and the rent label always come from the same branch.
                    dirtyFlags |= twoWay ? -9223231299366420480L : 4611756387171565568L;
                }
            } else {
                twoWay = false;
            }
            // rentDirty holds bit 29 plus bits 42 and 43, for data.showToast. True adds bit 55 and
            // shows rentLayout; false adds bit 54 and hides it.
            long rentDirty = dirtyFlags & 0xc0020000000L;
            if (rentDirty != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.showToast;
                } else {
                    flag = null;
                }
                updateRegistration(29, flag);
                boolean value;
                if (flag != null) {
                    value = flag.get();
                } else {
                    value = false;
                }
                if (rentDirty != 0L) {
                    dirtyFlags |= value ? 36028797018963968L : 18014398509481984L;
                }
                if (!value) {
                    rentVisibility = 8;
                } else {
                    rentVisibility = 0;
                }
            } else {
                rentVisibility = 0;
            }
            // stopAddress is taken from data.startLocation under local id 30, for stopAddressText.
            if ((dirtyFlags & 0xc0040000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.startLocation;
                } else {
                    field = null;
                }
                updateRegistration(30, field);
                if (field != null) {
                    stopAddress = (String) field.get();
                } else {
                    stopAddress = null;
                }
            } else {
                stopAddress = null;
            }
            // additionalChargeVisibility comes from data.hasFare under local id 31. A null flag or
            // view model hides the label.
            if ((dirtyFlags & 0xc0080000000L) != 0L) {
                BooleanLiveData flag;
                if (data != null) {
                    flag = data.hasFare;
                } else {
                    flag = null;
                }
                updateRegistration(31, flag);
                if (flag != null ? !flag.get() : true) {
                    additionalChargeVisibility = 8;
                } else {
                    additionalChargeVisibility = 0;
                }
            } else {
                additionalChargeVisibility = 0;
            }
            // dropAddress is read from data.dropAddress under local id 32, for dropAddressText.
            if ((dirtyFlags & 0xc0100000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.dropAddress;
                } else {
                    field = null;
                }
                updateRegistration(32, field);
                if (field != null) {
                    dropAddress = (String) field.get();
                } else {
                    dropAddress = null;
                }
            } else {
                dropAddress = null;
            }
            // pickupAddress is read from data.pickupAddress under local id 33, for
            // pickupAddressText.
            if ((dirtyFlags & 0xc0200000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.pickupAddress;
                } else {
                    field = null;
                }
                updateRegistration(33, field);
                if (field != null) {
                    pickupAddress = (String) field.get();
                } else {
                    pickupAddress = null;
                }
            } else {
                pickupAddress = null;
            }
            if ((dirtyFlags & 0xc0400000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.messageText;
                } else {
                    field = null;
                }
                updateRegistration(34, field);
                // Same shape as the start value: raw value, a single space, then txt_km. txt_km is
                // always computed when this runs, because this mask 0xc0400000000 is contained in
                // the model block's mask 0xc0400040000.
                endKmValue = StringHelper.concat(StringHelper.concat(field != null ? (String) field.get() : null, " "), txt_km);
            } else {
                endKmValue = null;
            }
            // timeCost is taken from data.tripTitle under local id 35, for timeCostText.
            if ((dirtyFlags & 0xc0800000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.tripTitle;
                } else {
                    field = null;
                }
                updateRegistration(35, field);
                if (field != null) {
                    timeCost = (String) field.get();
                } else {
                    timeCost = null;
                }
            } else {
                timeCost = null;
            }
            // driverRating is taken from data.vehicleType under local id 36, for driverRatingText.
            if ((dirtyFlags & 0xc1000000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.vehicleType;
                } else {
                    field = null;
                }
                updateRegistration(36, field);
                if (field != null) {
                    driverRating = (String) field.get();
                } else {
                    driverRating = null;
                }
            } else {
                driverRating = null;
            }
            // vehicleType is taken from data.requestNumber under local id 37, for vehicleTypeText.
            if ((dirtyFlags & 0xc2000000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.requestNumber;
                } else {
                    field = null;
                }
                updateRegistration(37, field);
                if (field != null) {
                    vehicleType = (String) field.get();
                } else {
                    vehicleType = null;
                }
            } else {
                vehicleType = null;
            }
            // driverName is taken from data.vehicleNumber under local id 38, for driverNameText.
            if ((dirtyFlags & 0xc4000000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.vehicleNumber;
                } else {
                    field = null;
                }
                updateRegistration(38, field);
                if (field != null) {
                    driverName = (String) field.get();
                } else {
                    driverName = null;
                }
            } else {
                driverName = null;
            }
            // totalFare is taken from data.fareText under local id 39. It feeds both total views.
            if ((dirtyFlags & 0xc8000000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.fareText;
                } else {
                    field = null;
                }
                updateRegistration(39, field);
                if (field != null) {
                    totalFare = (String) field.get();
                } else {
                    totalFare = null;
                }
            } else {
                totalFare = null;
            }
            // Mask 0xd0000000000 is bit 40 (0x10000000000) plus 0xc0000000000, so the leading hex
            // digit c becomes d within the same pattern. vehicleNumber comes from data.rideLabel.
            if ((dirtyFlags & 0xd0000000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.rideLabel;
                } else {
                    field = null;
                }
                updateRegistration(40, field);
                if (field != null) {
                    vehicleNumber = (String) field.get();
                } else {
                    vehicleNumber = null;
                }
            } else {
                vehicleNumber = null;
            }
            // Mask 0xe0000000000 is bit 41 plus bits 42 and 43, since c plus 2 gives e. serviceTax
            // comes from data.serviceTaxText.
            if ((dirtyFlags & 0xe0000000000L) != 0L) {
                ObservableString field;
                if (data != null) {
                    field = data.serviceTaxText;
                } else {
                    field = null;
                }
                updateRegistration(41, field);
                if (field != null) {
                    serviceTax = (String) field.get();
                } else {
                    serviceTax = null;
                }
            } else {
                serviceTax = null;
            }
        } else {
            // Reached when no bit from 0 to 43 is pending. No branch bit is added then, so no
            // write mask below can match and the pass changes no view.
            text_total_feeCost = null;
            text_promo_bonus = null;
            text_cancellation_fee = null;
            agencyName = null;
            text_time_cost = null;
            text_setvice_tax = null;
            txt_hill_price = null;
            txt_invoice_outstation = null;
            txt_vehicle_end_km = null;
            listener = null;
            txtAgency = null;
            txt_vehicle_start_km = null;
            serviceTax = null;
            endKmValue = null;
            startKmValue = null;
            model = null;
            tripStatus = null;
            tripId = null;
            driverRating = null;
            dropAddress = null;
            driverName = null;
            rentAmount = null;
            vehicleNumber = null;
            vehicleType = null;
            txt_Total = null;
            txt_Additional_Charge = null;
            text_zone_fees = null;
            totalFeeCost = null;
            pickupAddress = null;
            totalFare = null;
            tripDate = null;
            baseFareLabel = null;
            stopAddress = null;
            baseFareNote = null;
            hillPrice = null;
            cancellationFee = null;
            promoBonus = null;
            timeCost = null;
            tripTime = null;
            actionText = null;
            baseFare = null;
            zoneFees = null;
            paymentMode = null;
            promoBonusVisibility = 0;
            agencyVisibility = 0;
            hideBaseFare = false;
            driverCardVisibility = 0;
            tripInfoVisibility = 0;
            twoWay = false;
            timeCostVisibility = 0;
            hillPriceVisibility = 0;
            zoneFeesVisibility = 0;
            rentVisibility = 0;
            additionalChargeVisibility = 0;
            stopVisibility = 0;
            serviceTaxVisibility = 0;
        }
        int baseFareVisibility;
        // baseFareVisible is read only when bit 58 (hideBaseFare false) was set in the first
        // stage. So it is passed to u() under id 13 only while hideBaseFare is false. Its own bit
        // 13 is in the hideBaseFare mask 0xc0000002008, and that is how a change to it reaches
        // this point.
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            BooleanLiveData flag;
            if (data != null) {
                flag = data.isSubmitted;
            } else {
                flag = null;
            }
            updateRegistration(13, flag);
            if (flag != null ? !flag.get() : true) {
                baseFareVisibility = 8;
            } else {
                baseFareVisibility = 0;
            }
        } else {
            baseFareVisibility = 0;
        }
        String oneWayLabel;
        String dayRentLabel;
        String driverBetaLabel;
        String twoWayLabel;
        // Second stage. It runs only when a twoWay branch bit (46, 47, 62 or 63) was set above.
        // The model is fetched again because the earlier fetch is skipped when only twoWay
        // changed: bit 28 is outside the 0xc0400040000 mask, so model would still be null at this
        // point.
        if ((dirtyFlags & 0xc000c00000000000L) != 0L) {
            if (data != null) {
                // If data is null, model keeps its value from the first stage, and that value is
                // null whenever data is null.
                model = data.getTranslationModel();
            }
            // Each label is read only when its own branch bit was set this pass. The label for the
            // branch not taken stays null and is never chosen below.
            oneWayLabel = (dirtyFlags & 0x400000000000L) != 0L && model != null ? model.getTxt_one_way() : null;
            dayRentLabel = (dirtyFlags & 0x8000000000000000L) != 0L && model != null ? model.getTxt_day_rent() : null;
            driverBetaLabel = (dirtyFlags & 0x4000000000000000L) != 0L && model != null ? model.getTxt_driver_beta() : null;
            twoWayLabel = (dirtyFlags & 0x800000000000L) != 0L && model != null ? model.getTxt_two_way() : null;
        } else {
            oneWayLabel = null;
            dayRentLabel = null;
            twoWayLabel = null;
            driverBetaLabel = null;
        }
        // Same bits as twoWayDirty: twoWay itself, a new view model, or a full rebind.
        long tripWayDirty = dirtyFlags & 0xc0010000000L;
        String tripWayLabel;
        if (tripWayDirty != 0L) {
            // The rent label follows the same flag. A two-way trip gets the day-rent text;
            // otherwise rentLabel gets the driver-beta text. dayRentLabel is reused as the output
            // variable for whichever applies.
            tripWayLabel = twoWay ? twoWayLabel : oneWayLabel;
            // Example: twoWay false set bits 62 and 46 above, so oneWayLabel and driverBetaLabel
            // were fetched. tripWayLabel takes oneWayLabel, and dayRentLabel is overwritten with
            // driverBetaLabel.
            if (!twoWay) {
                dayRentLabel = driverBetaLabel;
            }
        } else {
            // Without one of those bits neither label is written, so both are cleared locally.
            tripWayLabel = null;
            dayRentLabel = null;
        }
        // baseFareLayoutDirty uses the hideBaseFare mask, so the row is rewritten on hideBaseFare
        // (bit 3), on baseFareVisible (bit 13), on a new view model, or on a full rebind.
        long baseFareLayoutDirty = dirtyFlags & 0xc0000002008L;
        int baseFareLayoutVisibility;
        if (baseFareLayoutDirty != 0L) {
            // hideBaseFare overrides baseFareVisible. True always gives 8 (View.GONE). False gives
            // GONE or VISIBLE from baseFareVisible, and a null flag counts as hidden. When bit 58
            // was not set, baseFareVisibility stays 0 but is not used here.
            baseFareLayoutVisibility = hideBaseFare ? 8 : baseFareVisibility;
        } else {
            baseFareLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0xc0000001000L) != 0L) {
            // agencyNameText's string follows local id 12 only.
            BindingAdapters.setText(agencyNameText, agencyName);
        }
        // Click listeners and translated labels are written only on a new view model or full
        // rebind. These are the same bits under which they were computed.
        if ((dirtyFlags & 0xc0000000000L) != 0L) {
            // A null listener, installed when there is no view model, removes any earlier click
            // handler from both views.
            backImage.setOnClickListener(listener);
            actionCard.setOnClickListener(listener);
            BindingAdapters.setText(outstationLabel, txt_invoice_outstation);
            BindingAdapters.setText(startKmLabel, txt_vehicle_start_km);
            BindingAdapters.setText(endKmLabel, txt_vehicle_end_km);
            BindingAdapters.setText(agencyLabel, txtAgency);
            BindingAdapters.setText(promoBonusLabel, text_promo_bonus);
            BindingAdapters.setText(timeCostLabel, text_time_cost);
            BindingAdapters.setText(serviceTaxLabel, text_setvice_tax);
            BindingAdapters.setText(hillPriceLabel, txt_hill_price);
            BindingAdapters.setText(totalFeeCostLabel, text_total_feeCost);
            BindingAdapters.setText(cancellationFeeLabel, text_cancellation_fee);
            BindingAdapters.setText(zoneFeesLabel, text_zone_fees);
            BindingAdapters.setText(additionalChargeLabel, txt_Additional_Charge);
            BindingAdapters.setText(totalLabel, txt_Total);
        }
        // The trip info layout and its card always share one visibility.
        if ((dirtyFlags & 0xc0000000400L) != 0L) {
            tripInfoLayout.setVisibility(tripInfoVisibility);
            tripInfoCard.setVisibility(tripInfoVisibility);
        }
        if ((0xc2000000000L & dirtyFlags) != 0L) {
            // Mask 0xc2000000000 is bit 37 plus bits 42 and 43.
            BindingAdapters.setText(vehicleTypeText, vehicleType);
        }
        if ((0xd0000000000L & dirtyFlags) != 0L) {
            BindingAdapters.setText(vehicleNumberText, vehicleNumber);
        }
        if ((dirtyFlags & 0xc0000000040L) != 0L) {
            // driverCard's visibility is written under the same bits that read data.hasDriver.
            driverCard.setVisibility(driverCardVisibility);
        }
        if ((dirtyFlags & 0xc0000000100L) != 0L) {
            // rentAmountText is written under bit 8 plus bits 42 and 43.
            BindingAdapters.setText(rentAmountText, rentAmount);
        }
        if ((0xc4000000000L & dirtyFlags) != 0L) {
            // Mask 0xc4000000000 is bit 38 plus bits 42 and 43.
            BindingAdapters.setText(driverNameText, driverName);
        }
        if ((dirtyFlags & 0xc0100000000L) != 0L) {
            BindingAdapters.setText(dropAddressText, dropAddress);
        }
        if ((0xc1000000000L & dirtyFlags) != 0L) {
            // Mask 0xc1000000000 is bit 36 plus bits 42 and 43.
            BindingAdapters.setText(driverRatingText, driverRating);
        }
        if ((dirtyFlags & 0xc0000000800L) != 0L) {
            BindingAdapters.setText(tripIdText, tripId);
        }
        if ((dirtyFlags & 0xc0000008000L) != 0L) {
            BindingAdapters.setText(tripStatusText, tripStatus);
        }
        // Trip way text and rent label are written together because both come from the twoWay
        // branch.
        if (tripWayDirty != 0L) {
            BindingAdapters.setText(tripWayText, tripWayLabel);
            BindingAdapters.setText(rentLabel, dayRentLabel);
        }
        if ((dirtyFlags & 0xc0000040000L) != 0L) {
            // startKmText is rewritten only on its own bit 18 or on a full pass. An endKm change
            // alone leaves it as it is, even though txt_km was read again.
            BindingAdapters.setText(startKmText, startKmValue);
        }
        if ((0xc0400000000L & dirtyFlags) != 0L) {
            // The endKmText mask 0xc0400000000 is bit 34 plus bits 42 and 43.
            BindingAdapters.setText(endKmText, endKmValue);
        }
        // The agency row and its divider are shown or hidden together.
        if ((dirtyFlags & 0xc0008000000L) != 0L) {
            agencyLayout.setVisibility(agencyVisibility);
            agencyDivider.setVisibility(agencyVisibility);
        }
        // The base fare note follows the base fare row's visibility, including the hideBaseFare
        // override.
        if (baseFareLayoutDirty != 0L) {
            baseFareLayout.setVisibility(baseFareLayoutVisibility);
            baseFareNoteText.setVisibility(baseFareLayoutVisibility);
        }
        if ((dirtyFlags & 0xc0004000000L) != 0L) {
            // baseFareLabelText is written under bit 26 plus bits 42 and 43.
            BindingAdapters.setText(baseFareLabelText, baseFareLabel);
        }
        if ((dirtyFlags & 0xc0000000001L) != 0L) {
            // baseFareNoteText's text uses bit 0, while its visibility above used the base fare
            // row bits, so either one can change without the other.
            BindingAdapters.setText(baseFareNoteText, baseFareNote);
        }
        if ((dirtyFlags & 0xc0000000200L) != 0L) {
            promoBonusLayout.setVisibility(promoBonusVisibility);
        }
        if ((dirtyFlags & 0xc0002000000L) != 0L) {
            timeCostLayout.setVisibility(timeCostVisibility);
        }
        if ((dirtyFlags & 0xc0000000004L) != 0L) {
            // serviceTaxLayout's visibility comes from bit 2, not from the serviceTax string bit
            // 41.
            serviceTaxLayout.setVisibility(serviceTaxVisibility);
        }
        if ((0xe0000000000L & dirtyFlags) != 0L) {
            // serviceTaxText is written under mask 0xe0000000000, bit 41 plus bits 42 and 43.
            BindingAdapters.setText(serviceTaxText, serviceTax);
        }
        if ((dirtyFlags & 0xc0000004000L) != 0L) {
            // hillPriceLayout's visibility follows bit 14, and hillPriceText's string below
            // follows bit 21.
            hillPriceLayout.setVisibility(hillPriceVisibility);
        }
        if ((dirtyFlags & 0xc0000200000L) != 0L) {
            BindingAdapters.setText(hillPriceText, hillPrice);
        }
        if ((dirtyFlags & 0xc0001000000L) != 0L) {
            BindingAdapters.setText(totalFeeCostText, totalFeeCost);
        }
        if ((dirtyFlags & 0xc0000400000L) != 0L) {
            BindingAdapters.setText(cancellationFeeText, cancellationFee);
        }
        if ((dirtyFlags & 0xc0000020000L) != 0L) {
            zoneFeesLayout.setVisibility(zoneFeesVisibility);
        }
        if ((dirtyFlags & 0xc0000000020L) != 0L) {
            BindingAdapters.setText(zoneFeesText, zoneFees);
        }
        if ((dirtyFlags & 0xc0020000000L) != 0L) {
            rentLayout.setVisibility(rentVisibility);
        }
        if ((dirtyFlags & 0xc0080000000L) != 0L) {
            // Only the visibility of additionalChargeLabel is set here. Its translated text was
            // written with the other labels under bits 42 and 43.
            additionalChargeLabel.setVisibility(additionalChargeVisibility);
        }
        if ((dirtyFlags & 0xc0000000002L) != 0L) {
            BindingAdapters.setText(actionButtonText, actionText);
        }
        if ((dirtyFlags & 0xc0200000000L) != 0L) {
            BindingAdapters.setText(pickupAddressText, pickupAddress);
        }
        if ((dirtyFlags & 0xc0040000000L) != 0L) {
            BindingAdapters.setText(stopAddressText, stopAddress);
        }
        if ((dirtyFlags & 0xc0000010000L) != 0L) {
            // stopLayout's visibility is written under bit 16 plus bits 42 and 43.
            stopLayout.setVisibility(stopVisibility);
        }
        if ((dirtyFlags & 0xc0000000010L) != 0L) {
            BindingAdapters.setText(baseFareText, baseFare);
        }
        if ((dirtyFlags & 0xc0000080000L) != 0L) {
            BindingAdapters.setText(promoBonusText, promoBonus);
        }
        if ((0xc0800000000L & dirtyFlags) != 0L) {
            BindingAdapters.setText(timeCostText, timeCost);
        }
        // Both total views show the same totalFare string.
        if ((0xc8000000000L & dirtyFlags) != 0L) {
            BindingAdapters.setText(totalText, totalFare);
            BindingAdapters.setText(totalFareText, totalFare);
        }
        if ((dirtyFlags & 0xc0000800000L) != 0L) {
            BindingAdapters.setText(tripDateText, tripDate);
        }
        if ((dirtyFlags & 0xc0000100000L) != 0L) {
            BindingAdapters.setText(tripTimeText, tripTime);
        }
        if ((dirtyFlags & 0xc0000000080L) != 0L) {
            // paymentModeText is written under bit 7 plus bits 42 and 43.
            BindingAdapters.setText(paymentModeText, paymentMode);
        }
    }

    /**
     * Local id 11, bit 0x800. Drives data.driverName into tripIdText.
     */
    public final boolean onChangeTripId(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 15, bit 0x8000. Drives data.statusText into tripStatusText.
     */
    public final boolean onChangeTripStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 7, bit 0x80. Drives data.paymentMode into paymentModeText.
     */
    public final boolean onChangePaymentMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 40, bit 0x10000000000 = 2^40. Drives data.rideLabel into vehicleNumberText.
     */
    public final boolean onChangeVehicleNumber(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports whether executeBindings() has work pending. It reads under the same lock that the onChange
            // methods and executeBindings() use.
            if (dirtyFlags != 0L || dirtyFlagsHigh != 0L) {
                return true;
            }
        }
        // Reached with both words at 0, which holds between a pass and the next change,
        // setVariable or invalidateAll.
        return false;
    }

    /**
     * Local id 37, bit 0x2000000000 = 2^37. Drives data.requestNumber into vehicleTypeText.
     */
    public final boolean onChangeVehicleType(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 43 is needed. Every mask in executeBindings() contains it, so the next executeBindings() recomputes
            // every expression and sets every branch bit again. The high word is cleared as well,
            // then requestRebind() is called.
            dirtyFlags = 8796093022208L;
            dirtyFlagsHigh = 0L;
        }
        // requestRebind is called after the lock is released, as it is in setVariable.
        requestRebind();
    }

    /**
     * Local id 5, bit 0x20. Drives data.noteText into zoneFeesText.
     */
    public final boolean onChangeZoneFees(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // changed is used only by case 41. Every other case returns its onChange result directly.
        boolean changed = false;
        // localFieldId is the first argument given to updateRegistration in executeBindings. Ids 0
        // to 41 each have a case here, so a new observable needs a new bit, a new registration id
        // and a new case in this switch.
        switch (localFieldId) {
            case 0:
                return onChangeBaseFareNote(fieldId);
            case 1:
                return onChangeActionText(fieldId);
            case 2:
                return onChangeServiceTaxVisible(fieldId);
            case 3:
                return onChangeHideBaseFare(fieldId);
            case 4:
                return onChangeBaseFare(fieldId);
            case 5:
                return onChangeZoneFees(fieldId);
            case 6:
                return onChangeDriverCardVisible(fieldId);
            case 7:
                return onChangePaymentMode(fieldId);
            case 8:
                return onChangeRentAmount(fieldId);
            case 9:
                return onChangePromoBonusVisible(fieldId);
            case 10:
                return onChangeTripInfoVisible(fieldId);
            case 11:
                return onChangeTripId(fieldId);
            case 12:
                return onChangeAgencyName(fieldId);
            case 13:
                return onChangeBaseFareVisible(fieldId);
            case 14:
                return onChangeHillPriceVisible(fieldId);
            case 15:
                return onChangeTripStatus(fieldId);
            case 16:
                return onChangeStopVisible(fieldId);
            case 17:
                return onChangeZoneFeesVisible(fieldId);
            case 18:
                return onChangeStartKm(fieldId);
            case 19:
                return onChangePromoBonus(fieldId);
            case 20:
                return onChangeTripTime(fieldId);
            case 21:
                return onChangeHillPrice(fieldId);
            case 22:
                return onChangeCancellationFee(fieldId);
            case 23:
                return onChangeTripDate(fieldId);
            case 24:
                return onChangeTotalFeeCost(fieldId);
            case 25:
                return onChangeTimeCostVisible(fieldId);
            case 26:
                return onChangeBaseFareLabel(fieldId);
            case 27:
                return onChangeAgencyVisible(fieldId);
            case 28:
                return onChangeTwoWay(fieldId);
            case 29:
                return onChangeRentVisible(fieldId);
            case 30:
                return onChangeStopAddress(fieldId);
            case 31:
                return onChangeAdditionalChargeVisible(fieldId);
            case 32:
                return onChangeDropAddress(fieldId);
            case 33:
                return onChangePickupAddress(fieldId);
            case 34:
                return onChangeEndKm(fieldId);
            case 35:
                return onChangeTimeCost(fieldId);
            case 36:
                return onChangeDriverRating(fieldId);
            case 37:
                return onChangeVehicleType(fieldId);
            case 38:
                return onChangeDriverName(fieldId);
            case 39:
                return onChangeTotalFare(fieldId);
            case 40:
                return onChangeVehicleNumber(fieldId);
            case 41:
                // serviceTax (id 41) is handled inline; its bit is 0x20000000000, which is 1L <<
                // 41.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20000000000L;
                        changed = true;
                    }
                }
                return changed;
            default:
                // Any id above 41 is never registered by this binding and reports no change.
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        // Only variable id 1 is handled. Any other id returns false and leaves both the flags and
        // the view model unchanged.
        if (1 == variableId) {
            // The cast throws ClassCastException for a value of another type, before the view
            // model or any flag changes. Null is accepted and makes every bound text null and
            // every flag-driven row hidden.
            viewModel = (TripViewModel) variable;
            synchronized (this) {
                // Bit 42 is in every mask in executeBindings, so a new view model re-reads and
                // rewrites everything. Unlike invalidateAll, it adds to the pending bits instead
                // of replacing them.
                dirtyFlags |= 0x40000000000L;
            }
            // notifyChange runs before requestRebind, both outside the lock.
            notifyChange();
            requestRebind();
        } else {
            set = false;
        }
        return set;
    }

    /**
     * Local id 12, bit 0x1000. Drives data.signatureUrl into agencyNameText.
     */
    public final boolean onChangeAgencyName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 8, bit 0x100. Drives data.cancelReason into rentAmountText.
     */
    public final boolean onChangeRentAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1, bit 2L. Drives data.mapTitle into actionButtonText.
     */
    public final boolean onChangeActionText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 22, bit 0x400000. Drives data.durationText into cancellationFeeText.
     */
    public final boolean onChangeCancellationFee(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 23, bit 0x800000. Drives data.driverPhoto into tripDateText.
     */
    public final boolean onChangeTripDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }
}
