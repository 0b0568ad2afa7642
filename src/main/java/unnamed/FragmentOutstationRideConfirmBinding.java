/*
 * Binds the outstation confirm layout to an OutstationRidePresenter kept in the field named
 * lifecycleOwner. The presenter's loading LiveData shows or hides the root of the included
 * progress layout. Changes only set bits in dirtyFlags, and executeBindings clears them under the
 * lock, redoes the visibility when a relevant bit is set, and then runs the include's own
 * bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.aldania.client.R;

/**
 * Binds layout fragment_outstation_ride_confirm to an OutstationRidePresenter (variable 1): the
 * progress overlay follows its loading flag; the agents' prices fill agentList.
 */
public class FragmentOutstationRideConfirmBinding extends CardListBinding {
    public static final IncludedLayouts includes = new IncludedLayouts(5);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The include sits in slot 1, and slots 2 to 4 are the views keyed below.
        includes.setIncludes(0, new String[] {"progress_dialog"}, new int[] {1}, new int[] {R.layout.progress_dialog});
        viewsWithIds.put(R.id.tab_card, 2);
        viewsWithIds.put(R.id.summary_card, 3);
        viewsWithIds.put(R.id.agent_list, 4);
    }

    /** The list of the agents' prices (the card list's list). */
    public final RecyclerView agentList;
    public final ProgressDialogBinding includedBinding;
    /** Bit 0 the progress include, bit 1 loading, bit 2 the view model, bit 3 a full rebind. */
    public long dirtyFlags = -1L;

    public FragmentOutstationRideConfirmBinding(Object bindingComponent, View root, CardView tabCard,
            RecyclerView agentList, ProgressDialogBinding included) {
        super(bindingComponent, root, tabCard, agentList, included);
        this.agentList = agentList;
        this.includedBinding = included;
        // Marks the include as contained, so its bindings run along with this one.
        setContainedBinding(included);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with the full-rebind bit; the include is invalidated separately on
            // the next line.
            dirtyFlags = 8L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // The binding counts as pending while either this binding or the include has work left.
        return includedBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 1) return false;
        // The presenter is kept in the field named lifecycleOwner, which executeBindings reads
        // back.
        lifecycleOwner = (OutstationRidePresenter) variable;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The include needs the same owner so that its own LiveData observers run on the same
        // lifecycle.
        includedBinding.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 on local fields 0 or 1 counts; field 1 sets bit 2 (1L << 1), which is the
        // loading bit.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) return false;
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        OutstationRidePresenter presenter = lifecycleOwner;
        // 0xe is bits 2, 4 and 8. A change that sets only bit 1 (local field 0) does not redo the
        // visibility, whereas a loading change (2) does.
        if ((flags & 0xeL) != 0) {
            BooleanLiveData loading = presenter != null ? presenter.getLoading() : null;
            updateLiveDataRegistration(1, loading);
            // With no presenter or no LiveData, the overlay is hidden.
            boolean isLoading = loading != null && loading.get();
            includedBinding.rootLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        // Runs the include's pending bindings after the visibility is set.
        executeBindingsOn(includedBinding);
    }
}
