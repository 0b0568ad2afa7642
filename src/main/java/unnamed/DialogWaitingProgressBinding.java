/*
 * A binding of the waiting dialog whose root layout and slide view are handed in by the caller; it
 * holds the view model but binds nothing from it, so each rebind only resets the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.aldania.client.R;
import com.ncorti.slidetoact.SlideToActView;

/** The binding of layout dialog_waiting_progress: the "searching for a driver" dialog with its cancel slider. */
public class DialogWaitingProgressBinding extends ViewDataBinding {
    /**
     * Gives each of the four view ids its slot, 1 to 4, in the array of views found under the
     * root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.progressBar, 1);
        viewsWithIds.put(R.id.titleText, 2);
        viewsWithIds.put(R.id.messageText, 3);
        viewsWithIds.put(R.id.slideView, 4);
    }

    public final RelativeLayout rootLayout;
    public final SlideToActView slideView;
    public WaitingProgressViewModel viewModel;
    /**
     * Starts with all bits set, so hasPendingBindings is true before any invalidateAll.
     */
    public long dirtyFlags = -1L;

    public DialogWaitingProgressBinding(Object bindingComponent, View root, RelativeLayout rootLayout, SlideToActView slideView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.slideView = slideView;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepted under any variable id as long as it is a WaitingProgressViewModel; storing it
        // does not request a rebind.
        if (variable instanceof WaitingProgressViewModel) {
            viewModel = (WaitingProgressViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
