/*
 * The constructor stores each view it is given in a final field, so the views are reached by name
 * and never looked up again; the model field is the only one that can change, and it starts null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout fragment_confirm_destination: pickup and drop fields over a map, with the
 * included progress overlay; its variable is the {@link DestinationViewModel}.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageButton backToPickup;
    public final TextView destination;
    public final TextView dropText;
    public final ImageView dropDot;
    public final RelativeLayout expandedHeader;
    public final RelativeLayout header;
    public final AppCompatImageButton clearDrop;
    public final MaterialButton confirmRide;
    public final TextView pickupDate;
    public final AppCompatImageButton clearPickup;
    /**
     * The included overlay comes as its own binding, so its views are reached through this field.
     */
    public final ProgressDialogBinding progress;
    /**
     * Not set by the constructor, so it stays null until something assigns the view model.
     */
    public DestinationViewModel mModel;

    protected BaseBinding(Object bindingComponent, View root, ImageView backButton, ImageButton backToPickup,
            TextView destination, TextView dropText, ImageView dropDot, RelativeLayout expandedHeader,
            RelativeLayout header, AppCompatImageButton clearDrop, MaterialButton confirmRide, TextView pickupDate,
            AppCompatImageButton clearPickup, ProgressDialogBinding progress) {
        // ViewDataBinding sizes its table of observed fields from this count of 7, so a subclass
        // registers observed values only at indices below it.
        super(bindingComponent, root, 7);
        // The fields are copied in parameter order; with several TextView and AppCompatImageButton
        // arguments, swapped arguments still compile but bind the wrong views.
        this.backButton = backButton;
        this.backToPickup = backToPickup;
        this.destination = destination;
        this.dropText = dropText;
        this.dropDot = dropDot;
        this.expandedHeader = expandedHeader;
        this.header = header;
        this.clearDrop = clearDrop;
        this.confirmRide = confirmRide;
        this.pickupDate = pickupDate;
        this.clearPickup = clearPickup;
        this.progress = progress;
    }
}
