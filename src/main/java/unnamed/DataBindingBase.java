package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout child_outstation_agent, one agent of the outstation confirm screen: its
 * name and price, the ETA icon and the fare details button (OutstationRideConfirmBinding).
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final TextView agentNameView;
    public final MaterialButton detailsButton;
    public final ImageView etaIcon;
    public final TextView priceView;

    protected AgentSummary agentSummary;

    protected DataBindingBase(Object bindingComponent, View root, TextView agentNameView,
            MaterialButton detailsButton, ImageView etaIcon, TextView priceView) {
        super(bindingComponent, root, 2);
        this.agentNameView = agentNameView;
        this.detailsButton = detailsButton;
        this.etaIcon = etaIcon;
        this.priceView = priceView;
    }

    public abstract void setViewModel(@Nullable AgentSummary agentSummary);
}
