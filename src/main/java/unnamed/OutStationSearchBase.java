package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The binding of layout outstation_list_fragment, the list of outstation regions with its search
 * field; variable 1 is the list's view model (listener).
 */
public abstract class OutStationSearchBase extends ViewDataBinding {
    public final FloatingActionButton backButton;
    public final RecyclerView recyclerView;
    public final ProgressDialogBinding pBinding;

    protected OutStationListCallback listener;

    protected OutStationSearchBase(Object bindingComponent, View root, FloatingActionButton backButton,
            RecyclerView recyclerView, ProgressDialogBinding pBinding) {
        super(bindingComponent, root, 3);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.pBinding = pBinding;
    }

    public OutStationListCallback getListener() {
        return listener;
    }
}
