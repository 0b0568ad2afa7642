package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The binding of layout fragment_ride_confirmation: the trip's addresses, the agencies' prices and
 * the included progress overlay; its variable is the {@link RideConfirmPresenter}.
 */
public abstract class RideConfirmBinding extends ViewDataBinding {
    public final ProgressDialogBinding includedBinding;
    public final RecyclerView recyclerView;
    public final FloatingActionButton backButton;
    public RideConfirmPresenter viewModel;

    protected RideConfirmBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressDialogBinding includedBinding, RecyclerView recyclerView, FloatingActionButton backButton) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
    }
}
