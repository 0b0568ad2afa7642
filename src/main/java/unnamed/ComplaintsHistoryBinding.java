/*
 * One class serves two layouts. The public constructor fills the history tab's recycler and
 * progress overlay, the protected one fills the button, back button, tabs and pager of the tabs
 * layout, and each sets the other layout's views to null. Both store the overlay in
 * includedBinding and progressDialog alike. Nothing is bound, so the binding methods only manage
 * dirtyFlags and pass work on to the overlay.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aldania.client.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_complaints_history (the complaint history tab: its list under a
 * progress overlay), and the base of ComplaintsTabsBinding, the binding of
 * fragment_complaints_list_history (the complaint and suggestion tabs). Each constructor fills the
 * views of its layout; the others stay null.
 */
public class ComplaintsHistoryBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The root, index 0, includes progress_dialog, whose binding takes slot 1. The recycler
        // takes slot 2, giving the three slots that IncludedLayouts(3) sizes.
        includes.setIncludes(0, new String[] {"progress_dialog"}, new int[] {1}, new int[] {R.layout.progress_dialog});
        viewsWithIds.put(R.id.complaintsRecycler, 2);
    }

    public long dirtyFlags;
    /** The progress overlay: the include of either layout. */
    public final ProgressDialogBinding includedBinding;
    public final ProgressDialogBinding progressDialog;
    public final RecyclerView complaintsRecycler;
    /** The tabs layout's filter / add button, its back button, tabs and pager. */
    public final MaterialButton n2;
    public final MaterialButton tabCard;
    public final MaterialButton boundView;
    public final FloatingActionButton m2;
    public final TabLayout p2;
    public final ViewPager2 q2;
    public BaseRequestPresenter viewModel;

    public ComplaintsHistoryBinding(Object bindingComponent, ProgressDialogBinding included, View root, RecyclerView recycler) {
        // The last argument is the number of observable fields the base class makes room for: 1
        // here and 2 in the tabs constructor.
        super(bindingComponent, root, 1);
        this.includedBinding = included;
        this.progressDialog = included;
        this.complaintsRecycler = recycler;
        this.n2 = null;
        this.tabCard = null;
        this.boundView = null;
        this.m2 = null;
        this.p2 = null;
        this.q2 = null;
    }

    protected ComplaintsHistoryBinding(Object bindingComponent, View root, MaterialButton button, FloatingActionButton back,
            ProgressDialogBinding progressDialog, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, 2);
        this.includedBinding = progressDialog;
        this.progressDialog = progressDialog;
        this.complaintsRecycler = null;
        this.n2 = button;
        // The one button appears under three names, n2, tabCard and boundView, and all three refer
        // to the same view.
        this.tabCard = button;
        this.boundView = button;
        this.m2 = back;
        this.p2 = tabLayout;
        this.q2 = viewPager;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The check covers a constructor given a null overlay. Otherwise the overlay's pending
        // bindings run along with this binding's.
        if (includedBinding != null) includedBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // Work pending only inside the overlay still counts as pending for this binding.
        return includedBinding != null && includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The overlay is invalidated too, so the next rebind refreshes both bindings.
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
