/*
 * Base binding for the outstation booking form. The generated subclass passes every view to the
 * constructor, which stores each one in a final field, and it assigns viewModel, which
 * getViewModel then returns.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout fragment_outstation, the outstation booking form: pickup, destination,
 * one way or round trip (the radio group dropLabel), the dates, the vehicle types (dropRow) and
 * the confirm button.
 */
public abstract class OutStationBindingBase extends ViewDataBinding {
    public final CardView backButton;
    public final TextView destinationInput;
    public final RelativeLayout destinationContainer;
    public final ImageButton startDateContainer;
    public final TextView startDateLabel;
    public final TextView startDateValue;
    public final MaterialButton confirmButton;
    public final RadioButton destinationCheckBox;
    public final RadioGroup dropLabel;
    public final TextView pickupAddressText;
    public final RelativeLayout pickupAddressContainer;
    /**
     * The included progress overlay has its own binding, so its views are reached through this
     * nested object.
     */
    public final ProgressDialogBinding progressBinding;
    public final TextView addressLabel;
    public final TextView addressText;
    public final RadioButton dateCheckBox;
    public final RecyclerView dropRow;

    /**
     * Protected and unset until the generated subclass assigns it, so getViewModel returns null
     * before then.
     */
    protected OutstationFormPresenter viewModel;

    /**
     * Each argument is stored unchanged; nothing here checks for null, so a null view leaves its
     * field null.
     */
    protected OutStationBindingBase(Object bindingComponent, View root, CardView backButton,
            TextView destinationInput, RelativeLayout destinationContainer, ImageButton startDateContainer,
            TextView startDateLabel, TextView startDateValue, MaterialButton confirmButton,
            RadioButton destinationCheckBox, RadioGroup dropLabel, TextView pickupAddressText,
            RelativeLayout pickupAddressContainer, ProgressDialogBinding progressBinding, TextView addressLabel,
            TextView addressText, RadioButton dateCheckBox, RecyclerView dropRow) {
        // The 10 tells ViewDataBinding how many observable fields the generated subclass watches
        // for changes.
        super(bindingComponent, root, 10);
        this.backButton = backButton;
        this.destinationInput = destinationInput;
        this.destinationContainer = destinationContainer;
        this.startDateContainer = startDateContainer;
        this.startDateLabel = startDateLabel;
        this.startDateValue = startDateValue;
        this.confirmButton = confirmButton;
        this.destinationCheckBox = destinationCheckBox;
        this.dropLabel = dropLabel;
        this.pickupAddressText = pickupAddressText;
        this.pickupAddressContainer = pickupAddressContainer;
        this.progressBinding = progressBinding;
        this.addressLabel = addressLabel;
        this.addressText = addressText;
        this.dateCheckBox = dateCheckBox;
        this.dropRow = dropRow;
    }

    /**
     * Returns the stored field as it is and never creates a presenter.
     */
    public OutstationFormPresenter getViewModel() {
        return viewModel;
    }
}
