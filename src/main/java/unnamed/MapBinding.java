/*
 * Holds direct references to the views of the home map layout so the screen can reach them without
 * lookups; the constructor only stores what a concrete subclass passes in. The views fall into
 * groups: a car image, a background image and a text for each of the daily, rental and outstation
 * ride kinds, the pickup confirmation row with its icon and address text, two lists, the
 * notification button, two status texts and the destination card.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/** The binding of layout fragment_map, the home map; its variable is the {@link MapViewModel}. */
public abstract class MapBinding extends ViewDataBinding {
    /**
     * The three ride kinds each get the same trio of views (car image, background image, text),
     * declared in the same daily, rental, outstation order.
     */
    public final ImageView dailyCarImage;
    public final ImageView rentalCarImage;
    public final ImageView outstationCarImage;
    public final MaterialTextView dailyText;
    public final LinearLayout confirmPickupLayout;
    public final ImageView pickupIcon;
    public final RecyclerView primaryList;
    public final FloatingActionButton notificationButton;
    public final TextView beWithYouText;
    public final TextView unavailableText;
    public final MaterialTextView outstationText;
    public final TextView pickupAddressText;
    public final RecyclerView secondaryList;
    public final MaterialTextView rentalText;
    public final ImageView dailyBackground;
    public final ImageView rentalBackground;
    public final ImageView outstationBackground;
    public final CardView destinationCard;
    /**
     * The constructor does not set this, so it stays null until something assigns it; code that
     * reads it first must cope with null.
     */
    public MapViewModel viewModel;

    protected MapBinding(Object bindingComponent, View root, ImageView dailyCarImage,
            ImageView rentalCarImage, ImageView outstationCarImage, MaterialTextView dailyText,
            LinearLayout confirmPickupLayout, ImageView pickupIcon, RecyclerView primaryList,
            FloatingActionButton notificationButton, TextView beWithYouText, TextView unavailableText,
            MaterialTextView outstationText, TextView pickupAddressText, RecyclerView secondaryList,
            MaterialTextView rentalText, ImageView dailyBackground, ImageView rentalBackground,
            ImageView outstationBackground, CardView destinationCard) {
        // The third argument to ViewDataBinding is the number of observable local fields the
        // binding watches for changes, 9 for this layout.
        super(bindingComponent, root, 9);
        this.dailyCarImage = dailyCarImage;
        this.rentalCarImage = rentalCarImage;
        this.outstationCarImage = outstationCarImage;
        this.dailyText = dailyText;
        this.confirmPickupLayout = confirmPickupLayout;
        this.pickupIcon = pickupIcon;
        this.primaryList = primaryList;
        this.notificationButton = notificationButton;
        this.beWithYouText = beWithYouText;
        this.unavailableText = unavailableText;
        this.outstationText = outstationText;
        this.pickupAddressText = pickupAddressText;
        this.secondaryList = secondaryList;
        this.rentalText = rentalText;
        this.dailyBackground = dailyBackground;
        this.rentalBackground = rentalBackground;
        this.outstationBackground = outstationBackground;
        this.destinationCard = destinationCard;
    }
}
