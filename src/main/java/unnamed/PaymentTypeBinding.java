package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout dialog_payment_type: the choice of how to pay. */
public abstract class PaymentTypeBinding extends ViewDataBinding {
    protected PaymentTypeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
