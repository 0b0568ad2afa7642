package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The binding of layout ride_confirm_change_address: the drop search field over a map with its
 * results list, the confirm button and the included progress overlay; its variable is the
 * {@link SignUpViewModel}.
 */
public abstract class ProviderState extends ViewDataBinding {
    public final FloatingActionButton backImg;
    public final ImageView clearImg;
    public final MaterialButton confirm;
    public final EditText editText;
    public final ProgressDialogBinding progress;
    public final RelativeLayout loading;
    public final RecyclerView searchRecycler;
    public SignUpViewModel viewModel;

    protected ProviderState(Object bindingComponent, View root, FloatingActionButton backImg, ImageView clearImg,
            MaterialButton confirm, EditText editText, ProgressDialogBinding progress, RelativeLayout loading,
            RecyclerView searchRecycler) {
        super(bindingComponent, root, 6);
        this.backImg = backImg;
        this.clearImg = clearImg;
        this.confirm = confirm;
        this.editText = editText;
        this.progress = progress;
        this.loading = loading;
        this.searchRecycler = searchRecycler;
    }
}
