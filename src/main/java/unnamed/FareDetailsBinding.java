/*
 * Fills the fare-details sheet from a LocalFairPriceViewModel. Seventeen observed LiveData drive
 * row visibilities and value texts, while translationModel and typesModel supply the labels and
 * the vehicle type name. A LiveData change reaches onFieldChange, which sets the bit for its
 * registration slot and returns true so a pass is scheduled; setViewModel and invalidateAll set
 * the shared bits 17 and 18. executeBindings then takes and clears the flags under the lock,
 * recomputes only the values whose mask matches, re-registers those LiveData and writes only the
 * views under the same masks. A click on gotItText dismisses the dialog held by
 * viewModel.localFairDetails.
 */
package unnamed;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aldania.client.R;
import com.aldania.client.connection.TranslationModel;
import com.aldania.client.connection.responseModels.TypesModel;

/**
 * Binds the fare-details layout to a LocalFairPriceViewModel. Each observed LiveData owns one
 * dirty bit. A change to that LiveData, a new view model, or a full rebind makes the next
 * executeBindings() pass rewrite only the views guarded by that bit.
 */
public final class FareDetailsBinding extends BottomSheetShowPriceBinding implements BindingClickHandler {

    /**
     * Taken from bindings[15]; its visibility follows viewModel.showWaiting, the LiveData
     * registered at slot 0.
     */
    public final RelativeLayout mFareDetailsLayout;
    /**
     * Taken from bindings[22]; its visibility follows viewModel.showBookingFee at slot 3.
     */
    public final RelativeLayout mSurgeLayout;
    /**
     * Taken from bindings[25]; its visibility follows viewModel.showCancellationFee at slot 11.
     */
    public final RelativeLayout mZoneFeesLayout;
    /**
     * Taken from bindings[4]; its visibility follows viewModel.showBaseFare at slot 10.
     */
    public final RelativeLayout mDistanceLayout;
    /**
     * Taken from bindings[7]; its visibility follows showBaseFare (slot 10) and its text follows
     * baseFareDetail (slot 2), so either can change without the other.
     */
    public final TextView mDistanceValueText;
    /**
     * Attached to gotItText only in passes where bit 18 is set; setViewModel and LiveData changes
     * never re-attach it.
     */
    public final ClickListener mCallback;

    // Bits 0-16 track the observed LiveData fields, bit 17 the view model, bit 18 a full rebind.
    public long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root once and fills 36 slots: tagged views land at their tag
     * index, and the three ids in sViewsWithIds land at slots 33 to 35. The private constructor
     * then unpacks that array.
     */
    public FareDetailsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 36, null, sViewsWithIds));
    }

    /**
     * Each cast assumes the view at that slot has that type; a layout whose slot holds another
     * view type makes the cast throw ClassCastException.
     */
    private FareDetailsBinding(View root, Object[] bindings) {
        super(null, root, (TextView)bindings[6], (ImageView)bindings[33], (RelativeLayout)bindings[8], (TextView)bindings[11], (RelativeLayout)bindings[12], (TextView)bindings[20], (TextView)bindings[21], (TextView)bindings[5], (TextView)bindings[24], (TextView)bindings[23], (TextView)bindings[26], (TextView)bindings[27], (TextView)bindings[31], (TextView)bindings[1], (TextView)bindings[32], (TextView)bindings[30], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[28], (TextView)bindings[29], (TextView)bindings[2], (TextView)bindings[16], (TextView)bindings[17], (TextView)bindings[3], (TextView)bindings[18], (RelativeLayout)bindings[19]);
        // The tags mapBindings matched on are cleared once every view has been picked out of the
        // array.
        baseFareValueText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        mFareDetailsLayout = (RelativeLayout) bindings[15];
        mFareDetailsLayout.setTag(null);
        mSurgeLayout = (RelativeLayout) bindings[22];
        mSurgeLayout.setTag(null);
        mZoneFeesLayout = (RelativeLayout) bindings[25];
        mZoneFeesLayout.setTag(null);
        mDistanceLayout = (RelativeLayout) bindings[4];
        mDistanceLayout.setTag(null);
        mDistanceValueText = (TextView) bindings[7];
        mDistanceValueText.setTag(null);
        ratePerKmRow.setTag(null);
        ratePerKmDetailText.setTag(null);
        rideTimeRow.setTag(null);
        zoneFeesLabelText.setTag(null);
        zoneFeesValueText.setTag(null);
        baseFareLabelText.setTag(null);
        bookingFeeValueText.setTag(null);
        bookingFeeLabelText.setTag(null);
        cancellationFeeLabelText.setTag(null);
        cancellationFeeValueText.setTag(null);
        estimatesText.setTag(null);
        fareDetailsTitleText.setTag(null);
        gotItText.setTag(null);
        noteText.setTag(null);
        ratePerKmLabelText.setTag(null);
        ratePerKmValueText.setTag(null);
        rideTimeLabelText.setTag(null);
        rideTimeValueText.setTag(null);
        totalLabelText.setTag(null);
        totalValueText.setTag(null);
        vehicleTypeLabelText.setTag(null);
        waitingLabelText.setTag(null);
        waitingValueText.setTag(null);
        vehicleTypeValueText.setTag(null);
        perMinPriceText.setTag(null);
        zoneFeesRow.setTag(null);
        // Ties this binding to root so the binding can be looked up from the view later.
        setRootTag(root);
        // onClick ignores its callbackId, so the id 1 given here leads to the same dismissal as
        // any other would.
        mCallback = new ClickListener(this, 1);
        // This must come last, after mCallback exists. It leaves only the full-rebind bit pending,
        // and because every mask in executeBindings() includes 0x40000, the first pass writes
        // every view and attaches the click listener.
        invalidateAll();
    }

    /**
     * False only after executeBindings has cleared the flags and nothing new has arrived since;
     * reading under the lock sees the latest value another thread wrote.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This assigns rather than ORs. Any finer bits already pending are subsumed, since 0x40000
     * alone selects every block in executeBindings().
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000L;
        }
        // Runs after the flag is stored and the lock is released, so the scheduled pass is sure to
        // see bit 18.
        requestRebind();
    }

    /**
     * Only variable id 1 is handled, passed to setViewModel; any other id returns false. A value
     * of another type throws ClassCastException, while null is accepted and clears the view model.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1:
                setViewModel((LocalFairPriceViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 17 is part of every data mask in executeBindings, so a new model makes the next pass
     * re-read and re-register all seventeen LiveData and re-read translationModel and typesModel;
     * the block guarded by bit 18 alone, which attaches the click listener, does not run. With
     * null, each registration is dropped, each flag unboxes to false so the toggled rows go GONE,
     * and each text receives null.
     */
    @Override
    public final void setViewModel(LocalFairPriceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The bit is set before requestRebind so the pass it schedules already sees it.
            mDirtyFlags |= 0x20000L;
        }
        notifyChange();
        requestRebind();
    }

    
    /**
     * Sets bit 0x1, which executeBindings pairs with slot 0, viewModel.showWaiting, the visibility
     * of mFareDetailsLayout and perMinPriceText. The argument is onFieldChange's fieldId: only 0,
     * the id a LiveData change reports, sets the bit and returns true so the base class schedules
     * a rebind, and any other id leaves the flags unchanged. The handlers below follow the same
     * rule.
     */
    public final boolean onChangeNoteField(int localFieldId) {
        // The same lock guards the snapshot-and-clear in executeBindings, so a bit set here is
        // either in that snapshot or kept for the next pass.
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x2, slot 1: viewModel.bookingFee, the text of bookingFeeValueText.
     */
    public final boolean onChangeDistanceField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 2L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x4, slot 2: viewModel.baseFareDetail, the text of mDistanceValueText.
     */
    public final boolean onChangeTypeField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 4L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x8, slot 3: viewModel.showBookingFee, the visibility of mSurgeLayout.
     */
    public final boolean onChangeTotalField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 8L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x10, slot 4: viewModel.zoneFees, the text of zoneFeesValueText.
     */
    public final boolean onChangeMinutePriceField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x10L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x20, slot 5: viewModel.cancellationFee, the text of cancellationFeeValueText.
     */
    public final boolean onChangeTitleField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x40, slot 6: viewModel.showRideTime, the visibility of rideTimeRow.
     */
    public final boolean onChangeRatePerKmField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x40L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x80, slot 7: viewModel.ratePerKm, the text of ratePerKmValueText.
     */
    public final boolean onChangeEstimatesField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x80L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x100, slot 8: viewModel.ratePerKmDetail, the text of ratePerKmDetailText.
     */
    public final boolean onChangeBookingFeeField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x100L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x200, slot 9: viewModel.baseFare, the text of baseFareValueText.
     */
    public final boolean onChangeRoutesField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x200L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x400, slot 10: viewModel.showBaseFare, the visibility of mDistanceLayout and
     * mDistanceValueText.
     */
    public final boolean onChangeCancellationField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x400L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x800, slot 11: viewModel.showCancellationFee, the visibility of mZoneFeesLayout.
     */
    public final boolean onChangeRideTimeField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x800L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x1000, slot 12: viewModel.rideTime, the text of rideTimeValueText.
     */
    public final boolean onChangeZoneFeesField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x1000L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x2000, slot 13: viewModel.waitingCharge, the text of waitingValueText.
     */
    public final boolean onChangeVehicleTypeField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x2000L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x4000, slot 14: viewModel.showZoneFees, the visibility of zoneFeesRow.
     */
    public final boolean onChangeBaseFareField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x4000L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bit 0x8000, slot 15: viewModel.totalPrice, the text of totalValueText.
     */
    public final boolean onChangeWaitingField(int localFieldId) {
        synchronized(this) {
            switch (localFieldId) {
                case 0:  {
                    mDirtyFlags |= 0x8000L;
                    return true;
                }
            }
            return false;
        }
    }

    
    /**
     * localFieldId N sets bit 1L << N, e.g. 10 gives 0x400 and 16 gives 0x10000. Ids above 16
     * return false. Which views refresh depends only on N, the same index executeBindings()
     * registers inside the block guarded by that bit, not on the handler's name.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoteField(fieldId);
            case 1 :
                return onChangeDistanceField(fieldId);
            case 2 :
                return onChangeTypeField(fieldId);
            case 3 :
                return onChangeTotalField(fieldId);
            case 4 :
                return onChangeMinutePriceField(fieldId);
            case 5 :
                return onChangeTitleField(fieldId);
            case 6 :
                return onChangeRatePerKmField(fieldId);
            case 7 :
                return onChangeEstimatesField(fieldId);
            case 8 :
                return onChangeBookingFeeField(fieldId);
            case 9 :
                return onChangeRoutesField(fieldId);
            case 10 :
                return onChangeCancellationField(fieldId);
            case 11 :
                return onChangeRideTimeField(fieldId);
            case 12 :
                return onChangeZoneFeesField(fieldId);
            case 13 :
                return onChangeVehicleTypeField(fieldId);
            case 14 :
                return onChangeBaseFareField(fieldId);
            case 15 :
                return onChangeWaitingField(fieldId);
            case 16 :
                // Slot 16, viewModel.showRatePerKm, is handled inline under the same fieldId 0
                // rule; its bit drives the visibility of the three rate-per-km views.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    /**
     * Reads viewModel at click time, so the model current then is the one whose dialog closes;
     * with no model or no dialog the click does nothing. Neither callbackId nor the clicked view
     * is consulted.
     */
    @Override
    public final void onClick(int callbackId, View callbackArg0) {
        LocalFairPriceViewModel viewModel = this.viewModel;
        Dialog localFairDetailsD = null;
        if(viewModel != null) {
            // A null dialog from getDialog() falls through to the null check below.
            localFairDetailsD = viewModel.localFairDetails.getDialog();
        }

        if(localFairDetailsD != null) {
            localFairDetailsD.dismiss();
        }
    }

    /**
     * Each LiveData block runs when its own bit or bit 17 or 18 is set. It reads the current value
     * and re-registers that LiveData at its slot, so later changes return through onFieldChange
     * with that slot. Example: showRatePerKm changes, slot 16 sets 0x10000, the next pass runs
     * only the 0x70000 block, and only ratePerKmRow, ratePerKmDetailText and ratePerKmValueText
     * get a new visibility.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalFairPriceViewModel viewModel = this.viewModel;
        int bookingFeeVisibility;
        String totalPriceValue;
        String bookingFeeValue;
        String typeName;
        String txtNote;
        String zoneFeesValue;
        String cancellationFeeValue;
        int ratePerKmVisibility;
        String txtZoneFees;
        String txtTotal;
        String txtRatePerKm;
        String txtRideTime;
        String txtWaitingHeader;
        String txtFareDetails;
        String txtPerMinPrice;
        String txtEstimatesText;
        String txtBookingFee;
        String txtVehicleType;
        String txtGotIt;
        String txtBaseFare;
        String baseFareValue;
        String ratePerKmValue;
        int baseFareVisibility;
        int cancellationFeeVisibility;
        String waitingChargeValue;
        String rideTimeValue;
        String baseFareDetailValue;
        String ratePerKmDetailValue;
        int waitingVisibility;
        int rideTimeVisibility;
        int zoneFeesVisibility;
        String txtCancellationFee;
        // 0x7ffff covers bits 0 to 18; when none is set, the else branch fills defaults that no
        // later mask lets reach a view.
        if ((dirtyFlags & 0x7ffffL) != 0L) {
            // 0x60001 is slot 0's bit plus bits 17 and 18; each value block below uses its own
            // slot bit in the same way.
            long waitingFlags = dirtyFlags & 0x60001L;
            if (waitingFlags != 0L) {
                BooleanLiveData showWaiting;
                if (viewModel != null) {
                    showWaiting = viewModel.showWaiting;
                } else {
                    showWaiting = null;
                }
                // Registering on every pass keeps the observer on whichever LiveData the current
                // model holds; passing null when there is no model removes the old registration.
                updateLiveDataRegistration(0, showWaiting);
                // safeUnbox turns a null LiveData or a null value into false, so the rows stay
                // GONE until the LiveData holds true.
                boolean visible = ViewDataBinding.safeUnbox(showWaiting != null ? (Boolean) showWaiting.getValue() : null);
                if (waitingFlags != 0L) {
                    dirtyFlags |= visible ? 16777216L : 8388608L;
                }
                if (!visible) {
                    waitingVisibility = View.GONE;
                } else {
                    waitingVisibility = View.VISIBLE;
                }
            } else {
                waitingVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x60002L) != 0L) {
                LiveData<String> bookingFee;
                if (viewModel != null) {
                    bookingFee = viewModel.bookingFee;
                } else {
                    bookingFee = null;
                }
                updateLiveDataRegistration(1, bookingFee);
                if (bookingFee != null) {
                    bookingFeeValue = (String) bookingFee.getValue();
                } else {
                    bookingFeeValue = null;
                }
            } else {
                bookingFeeValue = null;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                LiveData<String> baseFareDetail;
                if (viewModel != null) {
                    baseFareDetail = viewModel.baseFareDetail;
                } else {
                    baseFareDetail = null;
                }
                updateLiveDataRegistration(2, baseFareDetail);
                if (baseFareDetail != null) {
                    baseFareDetailValue = (String) baseFareDetail.getValue();
                } else {
                    baseFareDetailValue = null;
                }
            } else {
                baseFareDetailValue = null;
            }
            long bookingFeeFlags = dirtyFlags & 0x60008L;
            if (bookingFeeFlags != 0L) {
                BooleanLiveData showBookingFee;
                if (viewModel != null) {
                    showBookingFee = viewModel.showBookingFee;
                } else {
                    showBookingFee = null;
                }
                updateLiveDataRegistration(3, showBookingFee);
                boolean visible = ViewDataBinding.safeUnbox(showBookingFee != null ? (Boolean) showBookingFee.getValue() : null);
                if (bookingFeeFlags != 0L) {
                    dirtyFlags |= visible ? 4294967296L : 2147483648L;
                }
                if (!visible) {
                    bookingFeeVisibility = View.GONE;
                } else {
                    bookingFeeVisibility = View.VISIBLE;
                }
            } else {
                bookingFeeVisibility = View.VISIBLE;
            }
            // Bits 17 and 18 only: translationModel and typesModel are plain fields with no
            // registration, so the label texts and the vehicle type name refresh only on a new
            // view model or a full rebind, not when those objects change.
            if ((dirtyFlags & 0x60000L) != 0L) {
                TypesModel typesModel;
                TranslationModel translationModel;
                if (viewModel != null) {
                    typesModel = viewModel.typesModel;
                    translationModel = viewModel.translationModel;
                } else {
                    typesModel = null;
                    translationModel = null;
                }
                // typeName comes from typesModel.getVehicleDetail(); a null model or a null detail
                // gives null.
                TypesModel.VehicleDetail vehicleDetail;
                if (typesModel != null) {
                    vehicleDetail = typesModel.getVehicleDetail();
                } else {
                    vehicleDetail = null;
                }
                if (translationModel != null) {
                    txtZoneFees = translationModel.getText_zone_fees();
                    txtTotal = translationModel.getTxt_Total();
                    txtRatePerKm = translationModel.getTxt_RateperKm();
                    txtRideTime = translationModel.getTxt_Ridetime();
                    txtWaitingHeader = translationModel.getTxt_waiting_header();
                    txtFareDetails = translationModel.getTxt_FareDetails();
                    txtCancellationFee = translationModel.getTxt_cancellation_fee();
                    txtPerMinPrice = translationModel.getTxt_per_min_price();
                    txtEstimatesText = translationModel.getTxt_estimates_text();
                    txtBookingFee = translationModel.getTxt_booking_fee();
                    txtVehicleType = translationModel.getTxt_vehicle_type();
                    txtGotIt = translationModel.getTxt_Gotit();
                    txtBaseFare = translationModel.getTxt_Basefare();
                    txtNote = translationModel.getTxt_note();
                } else {
                    // With no translation model, each label text receives null.
                    txtNote = null;
                    txtZoneFees = null;
                    txtTotal = null;
                    txtRatePerKm = null;
                    txtRideTime = null;
                    txtWaitingHeader = null;
                    txtFareDetails = null;
                    txtCancellationFee = null;
                    txtPerMinPrice = null;
                    txtEstimatesText = null;
                    txtBookingFee = null;
                    txtVehicleType = null;
                    txtGotIt = null;
                    txtBaseFare = null;
                }
                if (vehicleDetail != null) {
                    typeName = vehicleDetail.getTypeName();
                } else {
                    typeName = null;
                }
            } else {
                typeName = null;
                txtNote = null;
                txtZoneFees = null;
                txtTotal = null;
                txtRatePerKm = null;
                txtRideTime = null;
                txtWaitingHeader = null;
                txtFareDetails = null;
                txtCancellationFee = null;
                txtPerMinPrice = null;
                txtEstimatesText = null;
                txtBookingFee = null;
                txtVehicleType = null;
                txtGotIt = null;
                txtBaseFare = null;
            }
            if ((dirtyFlags & 0x60010L) != 0L) {
                LiveData<String> zoneFees;
                if (viewModel != null) {
                    zoneFees = viewModel.zoneFees;
                } else {
                    zoneFees = null;
                }
                updateLiveDataRegistration(4, zoneFees);
                if (zoneFees != null) {
                    zoneFeesValue = (String) zoneFees.getValue();
                } else {
                    zoneFeesValue = null;
                }
            } else {
                zoneFeesValue = null;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                LiveData<String> cancellationFee;
                if (viewModel != null) {
                    cancellationFee = viewModel.cancellationFee;
                } else {
                    cancellationFee = null;
                }
                updateLiveDataRegistration(5, cancellationFee);
                if (cancellationFee != null) {
                    cancellationFeeValue = (String) cancellationFee.getValue();
                } else {
                    cancellationFeeValue = null;
                }
            } else {
                cancellationFeeValue = null;
            }
            long rideTimeFlags = dirtyFlags & 0x60040L;
            if (rideTimeFlags != 0L) {
                BooleanLiveData showRideTime;
                if (viewModel != null) {
                    showRideTime = viewModel.showRideTime;
                } else {
                    showRideTime = null;
                }
                updateLiveDataRegistration(6, showRideTime);
                boolean visible = ViewDataBinding.safeUnbox(showRideTime != null ? (Boolean) showRideTime.getValue() : null);
                if (rideTimeFlags != 0L) {
                    dirtyFlags |= visible ? 67108864L : 33554432L;
                }
                if (!visible) {
                    rideTimeVisibility = View.GONE;
                } else {
                    rideTimeVisibility = View.VISIBLE;
                }
            } else {
                rideTimeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                LiveData<String> ratePerKm;
                if (viewModel != null) {
                    ratePerKm = viewModel.ratePerKm;
                } else {
                    ratePerKm = null;
                }
                updateLiveDataRegistration(7, ratePerKm);
                if (ratePerKm != null) {
                    ratePerKmValue = (String) ratePerKm.getValue();
                } else {
                    ratePerKmValue = null;
                }
            } else {
                ratePerKmValue = null;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                LiveData<String> ratePerKmDetail;
                if (viewModel != null) {
                    ratePerKmDetail = viewModel.ratePerKmDetail;
                } else {
                    ratePerKmDetail = null;
                }
                updateLiveDataRegistration(8, ratePerKmDetail);
                if (ratePerKmDetail != null) {
                    ratePerKmDetailValue = (String) ratePerKmDetail.getValue();
                } else {
                    ratePerKmDetailValue = null;
                }
            } else {
                ratePerKmDetailValue = null;
            }
            if ((dirtyFlags & 0x60200L) != 0L) {
                LiveData<String> baseFare;
                if (viewModel != null) {
                    baseFare = viewModel.baseFare;
                } else {
                    baseFare = null;
                }
                updateLiveDataRegistration(9, baseFare);
                if (baseFare != null) {
                    baseFareValue = (String) baseFare.getValue();
                } else {
                    baseFareValue = null;
                }
            } else {
                baseFareValue = null;
            }
            long baseFareFlags = dirtyFlags & 0x60400L;
            if (baseFareFlags != 0L) {
                BooleanLiveData showBaseFare;
                if (viewModel != null) {
                    showBaseFare = viewModel.showBaseFare;
                } else {
                    showBaseFare = null;
                }
                updateLiveDataRegistration(10, showBaseFare);
                boolean visible = ViewDataBinding.safeUnbox(showBaseFare != null ? (Boolean) showBaseFare.getValue() : null);
                if (baseFareFlags != 0L) {
                    dirtyFlags |= visible ? 4194304L : 2097152L;
                }
                if (!visible) {
                    baseFareVisibility = View.GONE;
                } else {
                    baseFareVisibility = View.VISIBLE;
                }
            } else {
                baseFareVisibility = View.VISIBLE;
            }
            long cancellationFeeFlags = dirtyFlags & 0x60800L;
            if (cancellationFeeFlags != 0L) {
                BooleanLiveData showCancellationFee;
                if (viewModel != null) {
                    showCancellationFee = viewModel.showCancellationFee;
                } else {
                    showCancellationFee = null;
                }
                updateLiveDataRegistration(11, showCancellationFee);
                boolean visible = ViewDataBinding.safeUnbox(showCancellationFee != null ? (Boolean) showCancellationFee.getValue() : null);
                if (cancellationFeeFlags != 0L) {
                    dirtyFlags |= visible ? 1073741824L : 536870912L;
                }
                if (!visible) {
                    cancellationFeeVisibility = View.GONE;
                } else {
                    cancellationFeeVisibility = View.VISIBLE;
                }
            } else {
                cancellationFeeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                LiveData<String> rideTime;
                if (viewModel != null) {
                    rideTime = viewModel.rideTime;
                } else {
                    rideTime = null;
                }
                updateLiveDataRegistration(12, rideTime);
                if (rideTime != null) {
                    rideTimeValue = (String) rideTime.getValue();
                } else {
                    rideTimeValue = null;
                }
            } else {
                rideTimeValue = null;
            }
            if ((dirtyFlags & 0x62000L) != 0L) {
                LiveData<String> waitingCharge;
                if (viewModel != null) {
                    waitingCharge = viewModel.waitingCharge;
                } else {
                    waitingCharge = null;
                }
                updateLiveDataRegistration(13, waitingCharge);
                if (waitingCharge != null) {
                    waitingChargeValue = (String) waitingCharge.getValue();
                } else {
                    waitingChargeValue = null;
                }
            } else {
                waitingChargeValue = null;
            }
            long zoneFeesFlags = dirtyFlags & 0x64000L;
            if (zoneFeesFlags != 0L) {
                BooleanLiveData showZoneFees;
                if (viewModel != null) {
                    showZoneFees = viewModel.showZoneFees;
                } else {
                    showZoneFees = null;
                }
                updateLiveDataRegistration(14, showZoneFees);
                boolean visible = ViewDataBinding.safeUnbox(showZoneFees != null ? (Boolean) showZoneFees.getValue() : null);
                if (zoneFeesFlags != 0L) {
                    dirtyFlags |= visible ? 268435456L : 134217728L;
                }
                if (!visible) {
                    zoneFeesVisibility = View.GONE;
                } else {
                    zoneFeesVisibility = View.VISIBLE;
                }
            } else {
                zoneFeesVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x68000L) != 0L) {
                LiveData<String> totalPrice;
                if (viewModel != null) {
                    totalPrice = viewModel.totalPrice;
                } else {
                    totalPrice = null;
                }
                updateLiveDataRegistration(15, totalPrice);
                if (totalPrice != null) {
                    totalPriceValue = (String) totalPrice.getValue();
                } else {
                    totalPriceValue = null;
                }
            } else {
                totalPriceValue = null;
            }
            long ratePerKmFlags = dirtyFlags & 0x70000L;
            if (ratePerKmFlags != 0L) {
                BooleanLiveData showRatePerKm;
                if (viewModel != null) {
                    showRatePerKm = viewModel.showRatePerKm;
                } else {
                    showRatePerKm = null;
                }
                updateLiveDataRegistration(16, showRatePerKm);
                boolean visible = ViewDataBinding.safeUnbox(showRatePerKm != null ? (Boolean) showRatePerKm.getValue() : null);
                if (ratePerKmFlags != 0L) {
                    dirtyFlags |= visible ? 1048576L : 524288L;
                }
                ratePerKmVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                ratePerKmVisibility = View.VISIBLE;
            }
        } else {
            // Reached only when no bit from 0 to 18 is set, which also keeps every view write
            // below from running.
            cancellationFeeVisibility = View.VISIBLE;
            baseFareVisibility = View.VISIBLE;
            ratePerKmVisibility = View.VISIBLE;
            rideTimeVisibility = View.VISIBLE;
            waitingVisibility = View.VISIBLE;
            txtCancellationFee = null;
            baseFareValue = null;
            bookingFeeVisibility = View.VISIBLE;
            baseFareDetailValue = null;
            ratePerKmDetailValue = null;
            txtZoneFees = null;
            txtBaseFare = null;
            txtBookingFee = null;
            zoneFeesVisibility = View.VISIBLE;
            txtEstimatesText = null;
            txtFareDetails = null;
            txtGotIt = null;
            txtNote = null;
            txtRatePerKm = null;
            txtRideTime = null;
            txtTotal = null;
            txtVehicleType = null;
            txtWaitingHeader = null;
            typeName = null;
            txtPerMinPrice = null;
            zoneFeesValue = null;
            bookingFeeValue = null;
            cancellationFeeValue = null;
            ratePerKmValue = null;
            rideTimeValue = null;
            totalPriceValue = null;
            waitingChargeValue = null;
        }

        // Each write below repeats the mask of the block that computed its value, so a view only
        // receives a value that was read in this pass.
        if ((dirtyFlags & 0x60200L) != 0) {
            BindingAdapters.setText(baseFareValueText, baseFareValue);
        }

        if ((dirtyFlags & 0x60001L) != 0) {
            // Slot 0's showWaiting controls both of these views.
            this.mFareDetailsLayout.setVisibility(waitingVisibility);
            this.perMinPriceText.setVisibility(waitingVisibility);
        }

        if ((dirtyFlags & 0x60008L) != 0) {
            this.mSurgeLayout.setVisibility(bookingFeeVisibility);
        }

        if ((dirtyFlags & 0x60800L) != 0) {
            this.mZoneFeesLayout.setVisibility(cancellationFeeVisibility);
        }

        // Slot 10's showBaseFare controls these visibilities, while mDistanceValueText's text
        // comes from slot 2 below.
        if ((dirtyFlags & 0x60400L) != 0) {
            this.mDistanceLayout.setVisibility(baseFareVisibility);
            this.mDistanceValueText.setVisibility(baseFareVisibility);
        }

        if ((dirtyFlags & 0x60004L) != 0) {
            BindingAdapters.setText(mDistanceValueText, baseFareDetailValue);
        }

        // 0x70000 is slot 16's bit plus bits 17 and 18; all three rate-per-km views share one
        // flag.
        if ((dirtyFlags & 0x70000L) != 0) {
            this.ratePerKmRow.setVisibility(ratePerKmVisibility);
            this.ratePerKmDetailText.setVisibility(ratePerKmVisibility);
            this.ratePerKmValueText.setVisibility(ratePerKmVisibility);
        }

        if ((dirtyFlags & 0x60100L) != 0) {
            BindingAdapters.setText(ratePerKmDetailText, ratePerKmDetailValue);
        }

        if ((dirtyFlags & 0x60040L) != 0) {
            this.rideTimeRow.setVisibility(rideTimeVisibility);
        }

        // Besides the labels, this block writes typeName into vehicleTypeValueText and the
        // per-minute label into perMinPriceText, whose visibility follows slot 0.
        if ((dirtyFlags & 0x60000L) != 0) {
            BindingAdapters.setText(zoneFeesLabelText, txtZoneFees);
            BindingAdapters.setText(baseFareLabelText, txtBaseFare);
            BindingAdapters.setText(bookingFeeLabelText, txtBookingFee);
            BindingAdapters.setText(cancellationFeeLabelText, txtCancellationFee);
            BindingAdapters.setText(estimatesText, txtEstimatesText);
            BindingAdapters.setText(fareDetailsTitleText, txtFareDetails);
            BindingAdapters.setText(gotItText, txtGotIt);
            BindingAdapters.setText(noteText, txtNote);
            BindingAdapters.setText(ratePerKmLabelText, txtRatePerKm);
            BindingAdapters.setText(rideTimeLabelText, txtRideTime);
            BindingAdapters.setText(totalLabelText, txtTotal);
            BindingAdapters.setText(vehicleTypeLabelText, txtVehicleType);
            BindingAdapters.setText(waitingLabelText, txtWaitingHeader);
            BindingAdapters.setText(vehicleTypeValueText, typeName);
            BindingAdapters.setText(perMinPriceText, txtPerMinPrice);
        }

        if ((dirtyFlags & 0x60010L) != 0) {
            BindingAdapters.setText(this.zoneFeesValueText, zoneFeesValue);
        }

        if ((dirtyFlags & 0x60002L) != 0) {
            BindingAdapters.setText(bookingFeeValueText, bookingFeeValue);
        }

        if ((dirtyFlags & 0x60020L) != 0) {
            BindingAdapters.setText(cancellationFeeValueText, cancellationFeeValue);
        }

        // Bit 18 alone: only invalidateAll sets it, so the listener is attached on the
        // constructor's first pass and on later full rebinds, never by setViewModel or a LiveData
        // change.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.gotItText.setOnClickListener(mCallback);
        }

        if ((dirtyFlags & 0x60080L) != 0) {
            BindingAdapters.setText(ratePerKmValueText, ratePerKmValue);
        }

        if ((dirtyFlags & 0x61000L) != 0) {
            BindingAdapters.setText(rideTimeValueText, rideTimeValue);
        }

        if ((dirtyFlags & 0x68000L) != 0) {
            BindingAdapters.setText(totalValueText, totalPriceValue);
        }

        if ((dirtyFlags & 0x62000L) != 0) {
            BindingAdapters.setText(waitingValueText, waitingChargeValue);
        }

        // Slot 14's showZoneFees controls zoneFeesRow only; mZoneFeesLayout follows slot 11.
        if ((dirtyFlags & 0x64000L) != 0) {
            this.zoneFeesRow.setVisibility(zoneFeesVisibility);
        }
    }

    /**
     * Maps three layout ids to slots 33 to 35 so that mapBindings also places those views. It is
     * filled in the static initializer, before any constructor can pass it to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_distance_cost, 34);
        sViewsWithIds.put(R.id.text_distance_cost_value, 35);
        sViewsWithIds.put(R.id.carImage, 33);
    }
}
