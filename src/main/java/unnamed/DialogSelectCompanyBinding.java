/*
 * A binding of the company-selection dialog that keeps one view model but binds nothing from it:
 * building it tags the root and schedules a rebind, and each rebind clears the dirty flag.
 */
package unnamed;

import android.view.View;

/** The dialog_select_company binding that DataBinderMapperImpl builds from the root view. */
public class DialogSelectCompanyBinding extends SelectCompanyBinding {
    public long dirtyFlags = -1L;

    public DialogSelectCompanyBinding(View root) {
        super(null, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /** Variable 1 is the view model. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 1) return false;
        // Stores the model without marking the binding dirty or asking for a rebind; a null value
        // is stored too and clears the model.
        viewModel = (SelectCompanyViewModel) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
