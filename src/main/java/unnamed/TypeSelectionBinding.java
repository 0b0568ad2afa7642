package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The binding of layout fragment_type_selection: pickup, stop and drop over the map, the vehicle
 * types list and the confirm button; its variable is the {@link VehicleTypesPresenter}.
 */
public abstract class TypeSelectionBinding extends ViewDataBinding {
    public final FloatingActionButton backImg;
    public final Button confirmButton;
    public final TextView dropText;
    public final TextView pickupText;
    public final TextView stopText;
    public final RecyclerView typesRecycler;
    public VehicleTypesPresenter presenter;

    protected TypeSelectionBinding(Object bindingComponent, View root, FloatingActionButton backImg,
            Button confirmButton, TextView dropText, TextView pickupText, TextView stopText,
            RecyclerView typesRecycler) {
        super(bindingComponent, root, 5);
        this.backImg = backImg;
        this.confirmButton = confirmButton;
        this.dropText = dropText;
        this.pickupText = pickupText;
        this.stopText = stopText;
        this.typesRecycler = typesRecycler;
    }
}
