package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout fragment_rental_ride_confirm, the rental confirm screen: the pickup, the
 * ride time and the agencies with their packages (agencyList); variable 1 is a FragmentPresenter.
 */
public abstract class RentalRideConfirmBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView pickupText;
    public final TextView rideTimeText;
    public final RecyclerView agencyList;
    public final View etaProgress;

    protected FragmentPresenter viewModel;

    protected RentalRideConfirmBinding(Object bindingComponent, View root, ImageView backButton, TextView pickupText,
            TextView rideTimeText, RecyclerView agencyList, View etaProgress) {
        super(bindingComponent, root, 1);
        this.backButton = backButton;
        this.pickupText = pickupText;
        this.rideTimeText = rideTimeText;
        this.agencyList = agencyList;
        this.etaProgress = etaProgress;
    }

    public FragmentPresenter getViewModel() {
        return viewModel;
    }
}
