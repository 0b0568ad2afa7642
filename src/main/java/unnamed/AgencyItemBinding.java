package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout child_agency, one agency's price row on the ride confirm screen: name, fare,
 * ETA, the fare-details icon and the promo button; its variable is the row's
 * {@link AgencyPriceSummary}.
 */
public abstract class AgencyItemBinding extends ViewDataBinding {
    public final TextView textAgentName;
    public final MaterialButton buttonApplyPromo;
    public final ImageView imageInfo;
    public final TextView textEtaLabel;
    public final TextView textFare;
    public final TextView textEta;
    public AgencyPriceSummary mViewModel;

    protected AgencyItemBinding(Object bindingComponent, View root, TextView textAgentName,
            MaterialButton buttonApplyPromo, ImageView imageInfo, TextView textEtaLabel, TextView textFare,
            TextView textEta) {
        super(bindingComponent, root, 4);
        this.textAgentName = textAgentName;
        this.buttonApplyPromo = buttonApplyPromo;
        this.imageInfo = imageInfo;
        this.textEtaLabel = textEtaLabel;
        this.textFare = textFare;
        this.textEta = textEta;
    }

    public abstract void setViewModel(AgencyPriceSummary viewModel);
}
