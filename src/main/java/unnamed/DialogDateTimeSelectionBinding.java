/*
 * Binds the date-and-time dialog. The title and button texts come from the model's translation
 * model, and the confirm button reaches onClick through confirmListener. In dirtyFlags, bit 0x1
 * marks a new model and bit 0x2 a full rebind from invalidateAll. executeBindings takes and clears
 * both bits, then applies what they ask for.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.aldania.client.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

/**
 * The binding of layout dialog_date_time_selection: a date-and-time picker and a confirm button.
 * Variable 1 is the {@link DateTimeSelectionViewModel}; confirming reads the picker into it and
 * hands the choice to its dialog.
 */
public class DialogDateTimeSelectionBinding extends ViewDataBinding implements BindingClickHandler {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the constructor reads
     * slots 1 to 3 from that array.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.date_time_title, 1);
        viewsWithIds.put(R.id.datePicker, 2);
        viewsWithIds.put(R.id.confirm_date_time, 3);
    }

    public final TextView title;
    public final SingleDateAndTimePicker datePicker;
    public final AppCompatButton confirmButton;
    private DateTimeSelectionViewModel model;
    private final ClickListener confirmListener;
    /**
     * Starting at -1 (all bits set) makes the binding pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public DialogDateTimeSelectionBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewsWithIds));
    }

    private DialogDateTimeSelectionBinding(View root, Object[] bindings) {
        super(null, root, 0);
        title = (TextView) bindings[1];
        datePicker = (SingleDateAndTimePicker) bindings[2];
        confirmButton = (AppCompatButton) bindings[3];
        root.setTag(null);
        setRootTag(root);
        // Created once here, so every full rebind attaches the same listener.
        confirmListener = new ClickListener(this, 1);
        // Runs after the views are assigned, so the first pass sees bit 0x2 and attaches the
        // listener even before any model is set.
        invalidateAll();
    }

    public DateTimeSelectionViewModel getModel() {
        return model;
    }

    public void setModel(DateTimeSelectionViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void onClick(int id, View view) {
        DateTimeSelectionViewModel m = model;
        // A click before any model is set does nothing.
        if (m == null) return;
        // The picker is read before applySelection, so the dialog gets the date and time shown
        // now.
        m.updateFromPicker(datePicker);
        m.getNavigator().applySelection();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        DateTimeSelectionViewModel m = model;
        // A new model (0x1) or a full rebind (0x2) refreshes the texts; with no model, the
        // layout's own texts stay. For example, setModel after the first pass leaves flags at 0x1,
        // so the texts update and the listener is untouched.
        if ((flags & 0x3L) != 0L && m != null) {
            BindingAdapters.setText(title, m.getTranslationModel().getTxt_schedule());
            BindingAdapters.setText(confirmButton, m.getTranslationModel().getTxt_confirm());
        }
        // The listener is reattached only on a full rebind.
        if ((flags & 0x2L) != 0L) {
            confirmButton.setOnClickListener(confirmListener);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the model, is accepted; any other id returns false.
        if (variableId != 1) return false;
        setModel((DateTimeSelectionViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
