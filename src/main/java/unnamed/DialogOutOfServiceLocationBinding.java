/*
 * A binding of a layout with a title, a description, an image and a location-change button that
 * holds no data of its own: the views come in through the constructor, and each rebind only clears
 * the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.aldania.client.R;

/** The dialog_out_of_service_location binding that DataBinderMapperImpl builds; it binds no variables. */
public class DialogOutOfServiceLocationBinding extends OutOfServiceLocationBinding {
    /**
     * Maps each view id of the layout to its slot, 1 to 4, in the array of views found under the
     * root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.desc, 2);
        viewsWithIds.put(R.id.out_of_service_image, 3);
        viewsWithIds.put(R.id.change_location_btn, 4);
    }

    /**
     * All bits are set at the start, so hasPendingBindings stays true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public DialogOutOfServiceLocationBinding(Object bindingComponent, View root, AppCompatButton changeLocationBtn,
            TextView desc, TextView title) {
        super(bindingComponent, root, changeLocationBtn, desc, title);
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
