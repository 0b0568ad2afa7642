/*
 * Holds the view references and the fare model of the price sheet. A concrete binding passes the
 * views in through the constructor and implements setViewModel; this class only stores them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout bottom_sheet_show_price, the fare breakdown sheet of one agency's price;
 * its variable is the {@link LocalFairPriceViewModel}.
 */
public abstract class BottomSheetShowPriceBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so it points at the same view for
     * the binding's whole life.
     */
    public final TextView baseFareValueText;
    public final ImageView carImage;
    public final RelativeLayout ratePerKmRow;
    public final TextView ratePerKmDetailText;
    public final RelativeLayout rideTimeRow;
    public final TextView zoneFeesLabelText;
    public final TextView zoneFeesValueText;
    public final TextView baseFareLabelText;
    public final TextView bookingFeeValueText;
    public final TextView bookingFeeLabelText;
    public final TextView cancellationFeeLabelText;
    public final TextView cancellationFeeValueText;
    public final TextView estimatesText;
    public final TextView fareDetailsTitleText;
    public final TextView gotItText;
    public final TextView noteText;
    public final TextView ratePerKmLabelText;
    public final TextView ratePerKmValueText;
    public final TextView rideTimeLabelText;
    public final TextView rideTimeValueText;
    public final TextView totalLabelText;
    public final TextView totalValueText;
    public final TextView vehicleTypeLabelText;
    public final TextView waitingLabelText;
    public final TextView waitingValueText;
    public final TextView vehicleTypeValueText;
    public final TextView perMinPriceText;
    public final RelativeLayout zoneFeesRow;
    /**
     * Public and not final: it is null until something assigns it, and nothing here guards against
     * reading it before then.
     */
    public LocalFairPriceViewModel viewModel;

    /**
     * The views arrive by position, and most of them share the TextView type. A caller that swaps
     * two arguments still compiles but binds the wrong view, so this order must stay in step with
     * every caller.
     */
    protected BottomSheetShowPriceBinding(Object bindingComponent, View root, TextView baseFareValueText, ImageView carImage,
            RelativeLayout ratePerKmRow, TextView ratePerKmDetailText, RelativeLayout rideTimeRow, TextView
            zoneFeesLabelText, TextView zoneFeesValueText, TextView baseFareLabelText, TextView
            bookingFeeValueText, TextView bookingFeeLabelText, TextView cancellationFeeLabelText, TextView
            cancellationFeeValueText, TextView estimatesText, TextView fareDetailsTitleText, TextView
            gotItText, TextView noteText, TextView ratePerKmLabelText, TextView ratePerKmValueText, TextView
            rideTimeLabelText, TextView rideTimeValueText, TextView totalLabelText, TextView totalValueText,
            TextView vehicleTypeLabelText, TextView waitingLabelText, TextView waitingValueText, TextView
            vehicleTypeValueText, TextView perMinPriceText, RelativeLayout zoneFeesRow) {
        // The third argument is ViewDataBinding's count of locally observed fields, so this
        // binding can track 17 observables, with local ids 0 to 16.
        super(bindingComponent, root, 17);
        // These are plain assignments with no null checks, so a view missing from the layout
        // leaves its field null.
        this.baseFareValueText = baseFareValueText;
        this.carImage = carImage;
        this.ratePerKmRow = ratePerKmRow;
        this.ratePerKmDetailText = ratePerKmDetailText;
        this.rideTimeRow = rideTimeRow;
        this.zoneFeesLabelText = zoneFeesLabelText;
        this.zoneFeesValueText = zoneFeesValueText;
        this.baseFareLabelText = baseFareLabelText;
        this.bookingFeeValueText = bookingFeeValueText;
        this.bookingFeeLabelText = bookingFeeLabelText;
        this.cancellationFeeLabelText = cancellationFeeLabelText;
        this.cancellationFeeValueText = cancellationFeeValueText;
        this.estimatesText = estimatesText;
        this.fareDetailsTitleText = fareDetailsTitleText;
        this.gotItText = gotItText;
        this.noteText = noteText;
        this.ratePerKmLabelText = ratePerKmLabelText;
        this.ratePerKmValueText = ratePerKmValueText;
        this.rideTimeLabelText = rideTimeLabelText;
        this.rideTimeValueText = rideTimeValueText;
        this.totalLabelText = totalLabelText;
        this.totalValueText = totalValueText;
        this.vehicleTypeLabelText = vehicleTypeLabelText;
        this.waitingLabelText = waitingLabelText;
        this.waitingValueText = waitingValueText;
        this.vehicleTypeValueText = vehicleTypeValueText;
        this.perMinPriceText = perMinPriceText;
        // zoneFeesRow is the last parameter, after perMinPriceText, although it is declared among
        // the rows in the parameter list's order only at the end.
        this.zoneFeesRow = zoneFeesRow;
    }

    /**
     * Abstract, so what setting the model triggers depends on the concrete binding; writing the
     * public field directly bypasses it.
     */
    public abstract void setViewModel(LocalFairPriceViewModel viewModel);
}
