/*
 * Holds the address_text view of one search result row, looked up by id on the root. The binding
 * has no variables and no dirty state, so each binding method does nothing, and setVariable
 * returns false for every id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldania.client.R;

/** The binding of layout child_search_item, one search result row: its address text. */
public class ChildSearchItemBinding extends ViewDataBinding {
    public final TextView addressText;

    public ChildSearchItemBinding(View root) {
        super(null, root, 0);
        // findViewById returns null when the layout has no view with this id, and addressText
        // would then stay null.
        addressText = root.findViewById(R.id.address_text);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
