/*
 * Holds the view references of the address edit dialog's layout as final fields, each set once by
 * the constructor. The AddressEditViewModel is a plain field that a subclass binds from. The class
 * itself only stores these and binds nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout dialog_address_edit: the address field over a map, its search results, the
 * confirm button and the loading card; its variable is the {@link AddressEditViewModel}.
 */
public abstract class AddressEditBinding extends ViewDataBinding {
    public final RecyclerView addressList;
    public final ImageView closeButton;
    public final ImageView clearButton;
    public final MaterialButton confirmButton;
    public final ImageView pickupDot;
    public final EditText pickupAddress;
    public final CardView loadingCard;
    public final TextView title;
    /**
     * Not final: it is assigned after construction and is null until then.
     */
    public AddressEditViewModel viewModel;

    protected AddressEditBinding(Object bindingComponent, View root, RecyclerView addressList, ImageView closeButton,
            ImageView clearButton, MaterialButton confirmButton, ImageView pickupDot, EditText pickupAddress,
            CardView loadingCard, TextView title) {
        // 7 is the count of observable local fields a subclass may register, so the ids it
        // registers under must stay below 7.
        super(bindingComponent, root, 7);
        this.addressList = addressList;
        this.closeButton = closeButton;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.pickupDot = pickupDot;
        this.pickupAddress = pickupAddress;
        this.loadingCard = loadingCard;
        this.title = title;
    }
}
