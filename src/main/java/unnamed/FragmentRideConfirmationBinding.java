/*
 * Connects the ride confirmation layout to a RideConfirmPresenter set through setVariable with id
 * 1. A new presenter, a change in either observable registered in executeBindings, or
 * invalidateAll marks dirtyFlags and requests a rebind. executeBindings then clears the flags and
 * rewrites all three texts and the overlay from the current presenter. The included progress
 * dialog binding shares this binding's pending state, invalidation and lifecycle owner.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.aldania.client.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds fragment_ride_confirmation to a RideConfirmPresenter: pickup (firstText) and drop
 * (secondText) on every pass, since the presenter keeps them as plain strings, the ride-later note
 * (thirdText, hidden while empty) and the progress overlay while the presenter is processing.
 */
public class FragmentRideConfirmationBinding extends RideConfirmBinding {
    /**
     * Seven view slots in all; the included progress_dialog layout sits at slot 4 under the root
     * at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[] {"progress_dialog"}, new int[] {4},
                new int[] {R.layout.progress_dialog});
        viewsWithIds.put(R.id.back_button, 5);
        viewsWithIds.put(R.id.agency_recycler, 6);
    }

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    /** Bit 0 noteText, bit 1 isProcessing, bit 2 the view model, bit 3 a full rebind. */
    public long dirtyFlags = -1L;

    public FragmentRideConfirmationBinding(Object bindingComponent, ProgressDialogBinding includedBinding,
            View root, TextView firstText, TextView secondText, TextView thirdText, RecyclerView recyclerView,
            FloatingActionButton backButton) {
        // The 2 passed up matches the two observable slots registered in executeBindings: 0 for
        // the note and 1 for the processing flag.
        super(bindingComponent, root, 2, includedBinding, recyclerView, backButton);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        setContainedBinding(includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 1 returns false, so the caller knows the variable was not taken.
        if (variableId != 1) return false;
        viewModel = (RideConfirmPresenter) variable;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Since executeBindings ignores which bits are set, any
            // nonzero value gives a full pass.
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
        return includedBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property id 0 from slot 0 or 1 counts; slot 0 sets bit value 1 and slot 1 sets 2.
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Every view is rewritten on each pass whatever the flags held; a null presenter clears
        // the three texts and hides the note and overlay.
        RideConfirmPresenter model = viewModel;
        BindingAdapters.setText(firstText, model != null ? model.getPickupAddress() : null);
        BindingAdapters.setText(secondText, model != null ? model.getDropAddress() : null);
        ObservableString note = model != null ? model.getNoteText() : null;
        // Re-registering slot 0 moves the listener to the current note observable, so note changes
        // come back through onFieldChange with slot 0.
        updateRegistration(0, note);
        String noteValue = note != null ? note.get() : null;
        BindingAdapters.setText(thirdText, noteValue);
        // For example, a null or empty note gives GONE, while a note of "x" gives VISIBLE.
        thirdText.setVisibility(noteValue == null || noteValue.isEmpty() ? View.GONE : View.VISIBLE);
        ObservableFlag processing = model != null ? model.isProcessing() : null;
        updateRegistration(1, processing);
        includedBinding.getRoot().setVisibility(processing != null && processing.get() ? View.VISIBLE : View.GONE);
        includedBinding.executePendingBindings();
    }
}
