/*
 * Abstract view binding for a screen with a card, a recycler list and an included progress dialog
 * binding, exposed as fields for subclasses.
 */
package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView complaintsList;
    public final ProgressDialogBinding progressDialog;
    public final CardView tabCard;

    public OutstationRidePresenter lifecycleOwner;

    public CardListBinding(final Object bindingComponent, final View root, final CardView tabCard, final RecyclerView complaintsList, final ProgressDialogBinding progressDialog) {
        // The 2 tells the base binding how many observed field slots to allocate.
        super(bindingComponent, root, 2);

        this.tabCard = tabCard;
        this.complaintsList = complaintsList;
        this.progressDialog = progressDialog;
    }
}
