/*
 * Holds the suggestion list and the included progress dialog. It has no variables or observables
 * of its own, so setVariable and onFieldChange reject everything. Its own pending state is only
 * dirtyFlags, which stays 0 until invalidateAll sets it. executeBindings clears it and forwards to
 * the included binding, which also counts toward hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldania.client.R;

/** Binding of layout fragment_suggestion_history: the suggestion history list under a progress overlay. */
public class FragmentSuggestionHistoryBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Three slots: the root at 0, the included progress_dialog at 1 under it, and the recycler
        // found by id at 2.
        includes.setIncludes(0, new String[] {"progress_dialog"}, new int[] {1}, new int[] {R.layout.progress_dialog});
        viewsWithIds.put(R.id.suggestionsRecycler, 2);
    }

    public long dirtyFlags;
    public final ProgressDialogBinding includedBinding;
    public final RecyclerView suggestionsRecycler;

    public FragmentSuggestionHistoryBinding(Object bindingComponent, ProgressDialogBinding included, View root, RecyclerView recycler) {
        super(bindingComponent, root, 1);
        this.includedBinding = included;
        this.suggestionsRecycler = recycler;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Every method guards against a null included binding, which the constructor accepts.
        if (includedBinding != null) includedBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return includedBinding != null && includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (includedBinding != null) includedBinding.invalidateAll();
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
