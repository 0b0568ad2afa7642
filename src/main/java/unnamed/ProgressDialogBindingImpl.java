/*
 * Binds the loading overlay, which has no variables or observed fields, so its binding work only
 * tracks in dirtyFlags whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.aldania.client.R;

/** The progress_dialog binding that DataBinderMapperImpl builds; it binds no variables. */
public class ProgressDialogBindingImpl extends ProgressDialogBinding {
    /**
     * Maps the overlay's progressBar id to view index 1.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.progressBar, 1);
    }

    /**
     * With all bits set, the binding reports pending work until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public ProgressDialogBindingImpl(Object bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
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
            // Marks the binding dirty before requestRebind schedules executeBindings, which clears
            // the flags.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
