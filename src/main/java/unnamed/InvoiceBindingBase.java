/*
 * Holds, for the rental invoice layout, one final reference per view that a subclass passes in,
 * plus the FormStateViewModel the subclass binds from. A subclass constructs it once with every
 * view already found in the inflated root, and the view fields are not reassigned afterwards, so
 * code holding the binding can reach each view directly. The view model is protected and is only
 * read here, so it stays null until a subclass stores one.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout rental_invoice_lay, the rental invoice: trip, driver and vehicle cards,
 * the fare rows and the footer button (InvoiceBinding).
 */
public abstract class InvoiceBindingBase extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor, so it keeps pointing at the view given
     * at construction for the binding's whole life.
     */
    public final TextView agencyText;
    public final ImageView backButton;
    public final TextView userNameText;
    public final TextView pinCodeText;
    public final CardView communicationAddressCard;
    public final CardView nomineeCard;
    public final CardView footerCard;
    public final TextView extraDistanceCostLabel;
    public final TextView extraDistanceCostText;
    public final TextView phoneNumberText;
    public final TextView addressLineText;
    public final TextView cityNameText;
    public final TextView packageCostLabel;
    public final TextView packageCostText;
    public final TextView customerNameText;
    public final ImageView driverImage;
    public final TextView ifscCodeText;
    public final TextView parkingFeeText;
    public final TextView promoBonusText;
    public final TextView referralBonusText;
    public final TextView stateTaxFeeText;
    public final TextView extraTimeCostText;
    public final TextView tollFeeText;
    public final TextView totalText;
    public final TextView waitingTimePriceText;
    public final TextView tripDetailText;
    public final TextView headerTotalText;
    public final TextView panNumberText;
    public final TextView tripSubDetailText;
    public final TextView mobileNumberText;
    public final ImageView vehicleImage;

    /**
     * Written only by subclasses; nothing in this class sets it, so getViewModel gives null before
     * a subclass binds one.
     */
    protected FormStateViewModel viewModel;

    /**
     * Argument order must match the subclass's call exactly: most arguments are TextViews, so
     * swapping two of them still compiles but wires a text to the wrong view.
     */
    protected InvoiceBindingBase(Object bindingComponent, View root, TextView agencyText, ImageView backButton,
            TextView userNameText, TextView pinCodeText, CardView communicationAddressCard, CardView nomineeCard,
            CardView footerCard, TextView extraDistanceCostLabel, TextView extraDistanceCostText,
            TextView phoneNumberText, TextView addressLineText, TextView cityNameText, TextView packageCostLabel,
            TextView packageCostText, TextView customerNameText, ImageView driverImage, TextView ifscCodeText,
            TextView parkingFeeText, TextView promoBonusText, TextView referralBonusText, TextView stateTaxFeeText,
            TextView extraTimeCostText, TextView tollFeeText, TextView totalText, TextView waitingTimePriceText,
            TextView tripDetailText, TextView headerTotalText, TextView panNumberText, TextView tripSubDetailText,
            TextView mobileNumberText, ImageView vehicleImage) {
        // The third argument of ViewDataBinding is the number of observable local fields the
        // binding tracks, so 50 slots are reserved for the subclass's listeners.
        super(bindingComponent, root, 50);
        // Plain assignments with no null checks: a null argument leaves that field null for the
        // binding's lifetime.
        this.agencyText = agencyText;
        this.backButton = backButton;
        this.userNameText = userNameText;
        this.pinCodeText = pinCodeText;
        this.communicationAddressCard = communicationAddressCard;
        this.nomineeCard = nomineeCard;
        this.footerCard = footerCard;
        this.extraDistanceCostLabel = extraDistanceCostLabel;
        this.extraDistanceCostText = extraDistanceCostText;
        this.phoneNumberText = phoneNumberText;
        this.addressLineText = addressLineText;
        this.cityNameText = cityNameText;
        this.packageCostLabel = packageCostLabel;
        this.packageCostText = packageCostText;
        this.customerNameText = customerNameText;
        this.driverImage = driverImage;
        this.ifscCodeText = ifscCodeText;
        this.parkingFeeText = parkingFeeText;
        this.promoBonusText = promoBonusText;
        this.referralBonusText = referralBonusText;
        this.stateTaxFeeText = stateTaxFeeText;
        this.extraTimeCostText = extraTimeCostText;
        this.tollFeeText = tollFeeText;
        this.totalText = totalText;
        this.waitingTimePriceText = waitingTimePriceText;
        this.tripDetailText = tripDetailText;
        this.headerTotalText = headerTotalText;
        this.panNumberText = panNumberText;
        this.tripSubDetailText = tripSubDetailText;
        this.mobileNumberText = mobileNumberText;
        this.vehicleImage = vehicleImage;
    }

    /**
     * Returns whatever the subclass last stored, possibly null.
     */
    public FormStateViewModel getViewModel() {
        return viewModel;
    }
}
