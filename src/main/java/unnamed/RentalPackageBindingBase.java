/*
 * Holds the views of one agency row, which a subclass hands in once through the constructor, along
 * with the AgentItemViewModel variable that the subclass sets through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout child_rental_agency, one agency of the rental confirm screen: its name
 * and ETA, the package chosen, the fare info button and the agency's packages (packageRecycler).
 */
public abstract class RentalPackageBindingBase extends ViewDataBinding {
    public final TextView nameTextView;
    public final MaterialButton packageButton;
    public final ImageView fareInfoImage;
    public final RecyclerView packageRecycler;
    public final TextView etaLabel;
    public final TextView packageTitleText;
    public final TextView etaText;

    /**
     * This stays null until a subclass assigns it, and getViewModel returns it unchanged, so
     * callers must handle null.
     */
    protected AgentItemViewModel viewModel;

    protected RentalPackageBindingBase(Object bindingComponent, View root, TextView nameTextView,
            MaterialButton packageButton, ImageView fareInfoImage, RecyclerView packageRecycler,
            TextView etaLabel, TextView packageTitleText, TextView etaText) {
        // The 1 tells ViewDataBinding how many observable local fields this binding tracks for
        // rebinding.
        super(bindingComponent, root, 1);
        this.nameTextView = nameTextView;
        this.packageButton = packageButton;
        this.fareInfoImage = fareInfoImage;
        this.packageRecycler = packageRecycler;
        this.etaLabel = etaLabel;
        this.packageTitleText = packageTitleText;
        this.etaText = etaText;
    }

    /**
     * The subclass decides how a new model is stored and bound, and null is an accepted argument.
     */
    public abstract void setViewModel(@Nullable AgentItemViewModel viewModel);

    @Nullable
    public AgentItemViewModel getViewModel() {
        return viewModel;
    }
}
