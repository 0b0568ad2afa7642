/*
 * Keeps typed references to the views of the outstation invoice screen, each handed in once
 * through the constructor and exposed as a final public field, plus a protected TripViewModel slot
 * read through getViewModel. Being abstract, it is built only through a subclass that passes the
 * root view and every child view in constructor order. Code that fills the invoice reaches the
 * cards, the fare texts and the images through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout outstation_invoice_lay, the outstation invoice: trip, driver and vehicle
 * cards, the fare rows and the action button (OutstationInvoiceLayBinding).
 */
public abstract class OutstationInvoiceLayBindingBase extends ViewDataBinding {
    /**
     * Every view field is final and assigned only in the constructor, so each one points at the
     * same view object for the binding's whole life.
     */
    public final TextView agencyNameText;
    public final ImageView backImage;
    public final LinearLayout tripInfoLayout;
    public final TextView vehicleTypeText;
    public final TextView vehicleNumberText;
    public final CardView driverCard;
    public final CardView tripInfoCard;
    public final CardView actionCard;
    public final TextView rentAmountText;
    public final TextView driverNameText;
    public final TextView dropAddressText;
    public final TextView driverRatingText;
    public final TextView pickupAddressText;
    public final ImageView driverImage;
    public final TextView stopAddressText;
    public final RelativeLayout stopLayout;
    public final TextView baseFareText;
    public final TextView promoBonusText;
    public final TextView timeCostText;
    public final TextView totalText;
    public final TextView tripDateText;
    public final TextView totalFareText;
    public final TextView tripTimeText;
    public final TextView paymentModeText;
    public final ImageView vehicleImage;

    /**
     * Nothing in this class assigns it, so getViewModel returns null until a subclass or a class
     * in the same package stores a model here.
     */
    protected TripViewModel viewModel;

    /**
     * After bindingComponent and root, which go to ViewDataBinding, the parameters follow the
     * field order above. A subclass that swaps two arguments of the same type, such as two
     * TextViews, still compiles but wires the wrong view into that field.
     */
    protected OutstationInvoiceLayBindingBase(Object bindingComponent, View root, TextView agencyNameText, ImageView backImage,
            LinearLayout tripInfoLayout, TextView vehicleTypeText, TextView vehicleNumberText, CardView driverCard,
            CardView tripInfoCard, CardView actionCard, TextView rentAmountText, TextView driverNameText,
            TextView dropAddressText, TextView driverRatingText, TextView pickupAddressText, ImageView driverImage,
            TextView stopAddressText, RelativeLayout stopLayout, TextView baseFareText, TextView promoBonusText,
            TextView timeCostText, TextView totalText, TextView tripDateText, TextView totalFareText,
            TextView tripTimeText, TextView paymentModeText, ImageView vehicleImage) {
        super(bindingComponent, root, 42);
        this.agencyNameText = agencyNameText;
        this.backImage = backImage;
        this.tripInfoLayout = tripInfoLayout;
        this.vehicleTypeText = vehicleTypeText;
        this.vehicleNumberText = vehicleNumberText;
        this.driverCard = driverCard;
        this.tripInfoCard = tripInfoCard;
        this.actionCard = actionCard;
        this.rentAmountText = rentAmountText;
        this.driverNameText = driverNameText;
        this.dropAddressText = dropAddressText;
        this.driverRatingText = driverRatingText;
        this.pickupAddressText = pickupAddressText;
        this.driverImage = driverImage;
        this.stopAddressText = stopAddressText;
        this.stopLayout = stopLayout;
        this.baseFareText = baseFareText;
        this.promoBonusText = promoBonusText;
        this.timeCostText = timeCostText;
        this.totalText = totalText;
        this.tripDateText = tripDateText;
        this.totalFareText = totalFareText;
        this.tripTimeText = tripTimeText;
        this.paymentModeText = paymentModeText;
        this.vehicleImage = vehicleImage;
    }

    /**
     * Returns the stored model as it is, possibly null, and starts no rebind.
     */
    public TripViewModel getViewModel() {
        return viewModel;
    }
}
