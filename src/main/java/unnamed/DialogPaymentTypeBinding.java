/*
 * A binding of the payment-type dialog with no variables: it tags its root and marks itself dirty
 * when built, and each rebind just clears the flag.
 */
package unnamed;

import android.view.View;

/** The dialog_payment_type binding that DataBinderMapperImpl builds from the root view; it binds no variables. */
public class DialogPaymentTypeBinding extends PaymentTypeBinding {
    public long dirtyFlags = -1L;

    public DialogPaymentTypeBinding(View root) {
        super(null, root);
        // Clears the root's plain tag; setRootTag then records this binding on the root so the
        // binding can be found from the view.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first rebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
