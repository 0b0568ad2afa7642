/*
 * A binding of the ride-selection dialog with a title, two option buttons and no variables; the
 * views arrive through the constructor, and each rebind only resets the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.aldania.client.R;

/** The dialog_ride_selection binding that DataBinderMapperImpl builds; it binds no variables. */
public class DialogRideSelectionBinding extends RideSelectionBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Gives each view id its slot, 1 to 3, in the array of views found under the root.
        viewsWithIds.put(R.id.ride_selection_title, 1);
        viewsWithIds.put(R.id.first_option, 2);
        viewsWithIds.put(R.id.second_option, 3);
    }

    public long dirtyFlags = -1L;

    public DialogRideSelectionBinding(Object bindingComponent, View root, AppCompatButton firstOption,
            AppCompatButton secondOption) {
        super(bindingComponent, root, firstOption, secondOption);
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
        // Returning false tells the caller that no variable id is known here, so any value it
        // passes is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
