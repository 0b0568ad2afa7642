/*
 * Keeps the two option buttons of the dialog, which a subclass passes in once, for callers to
 * wire.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** The binding of layout dialog_ride_selection: ride now or schedule for later. */
public abstract class RideSelectionBinding extends ViewDataBinding {
    public final AppCompatButton firstOption;
    public final AppCompatButton secondOption;

    protected RideSelectionBinding(Object bindingComponent, View root, AppCompatButton firstOption,
            AppCompatButton secondOption) {
        // With zero observed local fields, no field change here triggers a rebind.
        super(bindingComponent, root, 0);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }
}
