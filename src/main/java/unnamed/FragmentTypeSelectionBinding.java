/*
 * Data binding that keeps pickup, stop and drop address texts, the header user name and the stop
 * text's visibility in step with observable fields of a VehicleTypesPresenter, and sends clicks on
 * the confirm button and header back to that presenter. setVariable and the observable callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes just the views whose bits are set. A header click opens a
 * rider selection bottom sheet, and a confirm click moves on to ride confirmation.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.aldania.client.R;
import com.aldania.client.drawer.typeSelection.TypeSelectionFragment;

public final class FragmentTypeSelectionBinding extends TypeSelectionBinding implements BindingClickHandler {
    /**
     * Maps ids of views that have no binding expression to their slot in the 12-entry array filled
     * by mapBindings; slots 0 to 5 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView headerText;
    public final ClickListener mySelfListener;
    public final ClickListener otherListener;
    /**
     * Pending-change bits: 1 pickup address, 2 selection flag, 4 user name, 8 drop address, 16
     * stop address, 32 presenter replaced, 64 full rebind. Outside the constructor it is read and
     * written only under synchronized (this).
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 6);
        sViewsWithIds.put(R.id.text_rider, 7);
        sViewsWithIds.put(R.id.details, 8);
        sViewsWithIds.put(R.id.type_map, 9);
        sViewsWithIds.put(R.id.text_vehicle_type, 10);
        sViewsWithIds.put(R.id.typesRecycler, 11);
    }

    public FragmentTypeSelectionBinding(View view) {
        this(view, mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private FragmentTypeSelectionBinding(View view, Object[] objArr) {
        // The recycler and back image come from slots 11 and 6 as mapped in sViewsWithIds; the
        // other views come from the tagged slots.
        super(null, view, (FloatingActionButton) objArr[6], (Button) objArr[5], (TextView) objArr[4], (TextView) objArr[2], (TextView) objArr[3], (RecyclerView) objArr[11]);
        this.dirtyFlags = -1;
        // Tags that mapBindings used to locate the bound views are cleared once the views are
        // found, and setRootTag then attaches this binding to the root view.
        this.confirmButton.setTag((Object) null);
        this.dropText.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.headerText = (TextView) objArr[1];
        this.headerText.setTag((Object) null);
        this.pickupText.setTag((Object) null);
        this.stopText.setTag((Object) null);
        setRootTag(view);
        // These ids reach onClick: 2 from confirmButton and 1 from headerText, as wired in
        // executeBindings.
        this.mySelfListener = new ClickListener(this, 2);
        this.otherListener = new ClickListener(this, 1);
        // invalidateAll replaces the -1 set above with 64, so the first executeBindings attaches
        // the click listeners and reads every field.
        invalidateAll();
    }

    @Override
    public final void onClick(int i, View view) {
        // Id 1 shows the rider selection sheet; nothing happens without a presenter or when the
        // fragment has no context.
        if (i == 1) {
            VehicleTypesPresenter presenter = this.presenter;
            if (presenter != null) {
                Context context = ((TypeSelectionFragment) ((TypeSelectionView) presenter.getNavigator())).getSafeContext();
                if (context != null) {
                    Dialog dialog = presenter.riderDialog;
                    // A sheet that is already showing is dismissed, since a fresh one replaces it
                    // in presenter.riderDialog.
                    if (dialog != null && dialog.isShowing()) {
                        BottomSheetDialog openDialog = presenter.riderDialog;
                        if (openDialog != null) {
                            openDialog.dismiss();
                        }
                    }
                    presenter.riderDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
                    presenter.riderDialog.setContentView(R.layout.rider_selection_bottom_sheet);
                    BottomSheetDialog sheet = presenter.riderDialog;
                    RadioButton radioButton = sheet != null ? (RadioButton) sheet.findViewById(R.id.mySelf) : null;
                    sheet = presenter.riderDialog;
                    RadioButton radioButton2 = sheet != null ? (RadioButton) sheet.findViewById(R.id.others) : null;
                    sheet = presenter.riderDialog;
                    MaterialButton materialButton = sheet != null ? (MaterialButton) sheet.findViewById(R.id.cancel) : null;
                    sheet = presenter.riderDialog;
                    MaterialButton materialButton2 = sheet != null ? (MaterialButton) sheet.findViewById(R.id.save) : null;
                    sheet = presenter.riderDialog;
                    EditText nameText = sheet != null ? (EditText) sheet.findViewById(R.id.name) : null;
                    sheet = presenter.riderDialog;
                    EditText phoneText = sheet != null ? (EditText) sheet.findViewById(R.id.phone) : null;
                    sheet = presenter.riderDialog;
                    EditText countryText = sheet != null ? (EditText) sheet.findViewById(R.id.phone_country) : null;
                    sheet = presenter.riderDialog;
                    LinearLayout linearLayout = sheet != null ? (LinearLayout) sheet.findViewById(R.id.txt_phone_lay) : null;
                    if (radioButton != null) {
                        radioButton.setText(presenter.getTranslationModel().getTxtt_myself());
                    }
                    if (radioButton2 != null) {
                        radioButton2.setText(presenter.getTranslationModel().getTxt_Other());
                    }
                    if (materialButton != null) {
                        materialButton.setText(presenter.getTranslationModel().getText_cancel());
                    }
                    if (materialButton2 != null) {
                        materialButton2.setText(presenter.getTranslationModel().getTxt_save());
                    }
                    // The name field is filled only when isMyself is false; phone and country code
                    // are always pre-filled from the EmojiCompatCallbackHolder values.
                    if (!EmojiCompatCallbackHolder.isMyself && nameText != null) {
                        nameText.setText(EmojiCompatCallbackHolder.userName);
                    }
                    if (phoneText != null) {
                        phoneText.setText(EmojiCompatCallbackHolder.phoneNumber);
                    }
                    if (countryText != null) {
                        countryText.setText(EmojiCompatCallbackHolder.countryCode);
                    }
                    if (nameText != null) {
                        nameText.setHint(presenter.getTranslationModel().getName());
                    }
                    if (phoneText != null) {
                        phoneText.setHint(presenter.getTranslationModel().getHint_phone_number());
                    }
                    if (countryText != null) {
                        countryText.setHint(presenter.getTranslationModel().getHint_phone_country());
                    }
                    // When isMyself is false, the others radio is checked and the name field,
                    // phone field and phone row are made visible (0 is View.VISIBLE); otherwise
                    // the layout's own initial state is kept.
                    if (!EmojiCompatCallbackHolder.isMyself) {
                        if (radioButton != null) {
                            radioButton.setChecked(false);
                        }
                        if (radioButton2 != null) {
                            radioButton2.setChecked(true);
                        }
                        if (nameText != null) {
                            nameText.setVisibility(0);
                        }
                        if (phoneText != null) {
                            phoneText.setVisibility(0);
                        }
                        if (linearLayout != null) {
                            linearLayout.setVisibility(0);
                        }
                    }
                    // Both radios get the same listener type and the same input views, differing
                    // only by the option index, 0 for the myself radio and 1 for the others radio.
                    if (radioButton != null) {
                        radioButton.setOnClickListener(new RiderOptionListener(nameText, phoneText, linearLayout, 0));
                    }
                    if (radioButton2 != null) {
                        radioButton2.setOnClickListener(new RiderOptionListener(nameText, phoneText, linearLayout, 1));
                    }
                    // Input type 2 is the number class, and the digits key listener limits the
                    // country code to the characters 0 to 9.
                    if (countryText != null) {
                        countryText.setInputType(2);
                    }
                    if (countryText != null) {
                        countryText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    }
                    if (countryText != null) {
                        countryText.addTextChangedListener(new PhoneNumberWatcher(1, presenter, countryText));
                    }
                    if (materialButton != null) {
                        materialButton.setOnClickListener(new IndexedClickListener(presenter, 7));
                    }
                    if (materialButton2 != null) {
                        materialButton2.setOnClickListener(new PhoneInputClickListener(nameText, context, countryText, phoneText, presenter));
                    }
                    // The sheet cannot be cancelled by the back key or by a touch outside it.
                    dialog = presenter.riderDialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    dialog = presenter.riderDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        } else if (i == 2) {
            // Id 2 marks the ride as for now in the fragment's view model and then navigates to
            // ride confirmation; it is ignored without a presenter.
            BaseRequestPresenter presenter2 = this.presenter;
            if (presenter2 != null) {
                TypeSelectionFragment typeSelectionFragment = (TypeSelectionFragment) ((TypeSelectionView) presenter2.getNavigator());
                typeSelectionFragment.getTypeSelectionViewModel().setRideNow(true);
                typeSelectionFragment.navigateToRideConfirm();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // The pending bits are copied and cleared in one locked step, so a change flagged while
        // the views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VehicleTypesPresenter presenter = this.presenter;
        String pickupAddress;
        int stopVisibility;
        String stopAddress;
        String userName;
        String dropAddress;
        // Each mask is one field's own bit plus 32 and 64, so a new presenter or a full rebind
        // re-reads every field. For example, a pickup change alone leaves j = 1, which passes 127
        // and 97 but none of 98, 100, 104 or 112, so only pickupText is updated.
        if ((j & 127) != 0) {
            if ((j & 97) != 0) {
                ObservableString pickupField = presenter != null ? presenter.pickupAddress : null;
                // Registering local field 0 makes a later change of this observable come back
                // through onFieldChange with id 0; null is passed when there is no presenter.
                updateRegistration(0, pickupField);
                pickupAddress = pickupField != null ? pickupField.get() : null;
            } else {
                pickupAddress = null;
            }
            long selectionDirty = j & 98;
            if (selectionDirty != 0) {
                ObservableFlag selectionField = presenter != null ? presenter.hasSelection : null;
                updateRegistration(1, selectionField);
                // No presenter or no flag counts as no selection, which hides the stop text (8 is
                // View.GONE); a selection shows it (0 is View.VISIBLE).
                boolean hasSelection = selectionField != null && selectionField.get();
                if (selectionDirty != 0) {
                    if (hasSelection) {
                        j |= 256;
                    } else {
                        j |= 128;
                    }
                }
                if (hasSelection) {
                    stopVisibility = 0;
                } else {
                    stopVisibility = 8;
                }
            } else {
                stopVisibility = 0;
            }
            if ((j & 100) != 0) {
                ObservableString userNameField = presenter != null ? presenter.userName : null;
                updateRegistration(2, userNameField);
                userName = userNameField != null ? userNameField.get() : null;
            } else {
                userName = null;
            }
            if ((j & 104) != 0) {
                ObservableString dropField = presenter != null ? presenter.dropAddress : null;
                updateRegistration(3, dropField);
                dropAddress = dropField != null ? dropField.get() : null;
            } else {
                dropAddress = null;
            }
            if ((j & 112) != 0) {
                ObservableString stopField = presenter != null ? presenter.stopAddress : null;
                updateRegistration(4, stopField);
                stopAddress = stopField != null ? stopField.get() : null;
            } else {
                stopAddress = null;
            }
        } else {
            // Values for fields that are not dirty are never applied, because each view update
            // below checks the same mask as the matching read.
            userName = null;
            pickupAddress = null;
            stopVisibility = 0;
            dropAddress = null;
            stopAddress = null;
        }
        // Listeners are attached only on a full rebind, which the constructor requests through
        // invalidateAll.
        if ((j & 64) != 0) {
            this.confirmButton.setOnClickListener(this.mySelfListener);
            this.headerText.setOnClickListener(this.otherListener);
        }
        if ((104 & j) != 0) {
            BindingAdapters.setText(this.dropText, dropAddress);
        }
        if ((j & 100) != 0) {
            BindingAdapters.setText(this.headerText, userName);
        }
        if ((97 & j) != 0) {
            BindingAdapters.setText(this.pickupText, pickupAddress);
        }
        if ((98 & j) != 0) {
            this.stopText.setVisibility(stopVisibility);
        }
        if ((j & 112) != 0) {
            BindingAdapters.setText(this.stopText, stopAddress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any change bit is waiting for executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only bit 64 is enough, because every mask checked in executeBindings
            // includes it.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids 0 to 4 match the registrations in executeBindings and map to dirty bits
        // 1, 2, 4, 8 and 16; any other id returns false.
        if (i == 0) {
            return onChangeDataField0(i2);
        }
        if (i == 1) {
            return onChangeDataField1(i2);
        }
        if (i == 2) {
            return onChangeDataField2(i2);
        }
        if (i == 3) {
            return onChangeDataField3(i2);
        }
        if (i != 4) {
            return false;
        }
        ObservableString observableString = (ObservableString) obj;
        // Only property id 0 marks the stop address dirty; other ids return false and leave the
        // flags unchanged.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 1, the presenter, is accepted; bit 32 then makes executeBindings
        // re-read and re-register all five fields. Other ids return false and change nothing.
        if (1 == i) {
            this.presenter = (VehicleTypesPresenter) obj;
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            notifyChange();
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    public final boolean onChangeDataField2(int i) {
        // Property id 0 marks the user name dirty with bit 4; other ids return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeDataField3(int i) {
        // Same rule for the drop address, with bit 8.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeDataField1(int i) {
        // Same rule for the selection flag, with bit 2.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeDataField0(int i) {
        // Same rule for the pickup address, with bit 1.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
