/*
 * Binds no variables, so a rebind only clears one dirty-flag word. invalidateAll sets the flag and
 * asks for a rebind, and executeBindings resets it to 0, which hasPendingBindings reads as nothing
 * pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aldania.client.R;
import com.google.android.material.appbar.AppBarLayout;

/** The binding of layout toolbar, an app bar holding one toolbar; it binds no variables. */
public class ToolbarBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
    }

    public final AppBarLayout appBarLayout;
    /**
     * -1 sets every bit, so a new binding reports pending bindings until its first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public ToolbarBinding(Object bindingComponent, View root, AppBarLayout appBarLayout) {
        // 0: there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
