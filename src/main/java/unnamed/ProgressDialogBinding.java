package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/** The binding of layout progress_dialog, the loading overlay that screens include. */
public abstract class ProgressDialogBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    protected ProgressDialogBinding(Object bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
