package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout fragment_rental, the rental pickup screen: the map with its pickup dot,
 * the pickup address, the "next" button (mapLayoutView) and the vehicle types (pickDotView).
 */
public abstract class FragmentRentalBinding extends ViewDataBinding {
    public final CardView rentalBackButton;
    public final Button mapLayoutView;
    public final LinearLayout titleView;
    public final ImageView backView;
    public final TextView mapView;
    public final RecyclerView pickDotView;

    protected RentalMapPresenter viewModel;

    protected FragmentRentalBinding(Object bindingComponent, View root, CardView rentalBackButton,
            Button mapLayoutView, LinearLayout titleView, ImageView backView, TextView mapView,
            RecyclerView pickDotView) {
        super(bindingComponent, root, 2);
        this.rentalBackButton = rentalBackButton;
        this.mapLayoutView = mapLayoutView;
        this.titleView = titleView;
        this.backView = backView;
        this.mapView = mapView;
        this.pickDotView = pickDotView;
    }

    public RentalMapPresenter getViewModel() {
        return viewModel;
    }
}
