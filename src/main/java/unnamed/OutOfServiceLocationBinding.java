/*
 * Base binding for the out-of-service pickup dialog, keeping its change-location button,
 * description and title views as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** The binding of layout dialog_out_of_service_location: the notice that no ride serves the pickup. */
public abstract class OutOfServiceLocationBinding extends ViewDataBinding {
    public final AppCompatButton changeLocationBtn;
    public final TextView desc;
    public final TextView title;

    protected OutOfServiceLocationBinding(Object bindingComponent, View root, AppCompatButton changeLocationBtn,
            TextView desc, TextView title) {
        // The 0 tells ViewDataBinding that the generated subclass watches no observable fields.
        super(bindingComponent, root, 0);
        this.changeLocationBtn = changeLocationBtn;
        this.desc = desc;
        this.title = title;
    }
}
