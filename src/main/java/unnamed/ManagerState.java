package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout outstation_serach_fragment, the outstation place search: a map with its
 * centre pin, the place found (selectedText), the suggestions (recyclerView) and the confirm
 * button; variable 1 is an OutStationResponseHandler.
 */
public abstract class ManagerState extends ViewDataBinding {
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView addressText;
    public final MaterialButton confirmButton;
    public final ProgressDialogBinding progressBinding;

    protected OutStationResponseHandler viewModel;

    protected ManagerState(Object bindingComponent, View root, ImageView backButton, RecyclerView recyclerView,
            TextView addressText, MaterialButton confirmButton, ProgressDialogBinding progressBinding) {
        super(bindingComponent, root, 3);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.addressText = addressText;
        this.confirmButton = confirmButton;
        this.progressBinding = progressBinding;
    }

    public OutStationResponseHandler getViewModel() {
        return viewModel;
    }
}
