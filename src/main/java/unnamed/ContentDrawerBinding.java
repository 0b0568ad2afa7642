/*
 * Binds a layout that has only a root FrameLayout, so there is nothing to bind and executeBindings
 * only clears dirtyFlags. invalidateAll marks the binding dirty and requests a rebind.
 * hasPendingBindings then reports true until the next executeBindings.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/** The binding of layout content_drawer, included in the drawer; it binds no variables. */
public class ContentDrawerBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    /**
     * Starting at -1 makes a new binding count as pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public ContentDrawerBinding(Object bindingComponent, View root, FrameLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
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
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
