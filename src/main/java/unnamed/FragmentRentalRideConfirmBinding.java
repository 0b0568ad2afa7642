/*
 * Binds the rental confirm layout to a FragmentPresenter. The pickup and ride-time texts are read
 * only when a new presenter arrives or on a full rebind. The ETA progress and the agency adapter
 * are refreshed on every pass, and the progress is also refreshed when etaLoading, registered as
 * local field 0, changes.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds fragment_rental_ride_confirm to a FragmentPresenter: the pickup and ride time once set,
 * the ETA progress while etaLoading, and the agency list from the presenter's navigationAdapter.
 */
public class FragmentRentalRideConfirmBinding extends RentalRideConfirmBinding {
    /** Bit 0 etaLoading, bit 1 the view model, bit 2 a full rebind. */
    private long dirtyFlags = -1L;

    public FragmentRentalRideConfirmBinding(View root) {
        this(root, BindingViews.map(root, 6, null, null));
    }

    private FragmentRentalRideConfirmBinding(View root, Object[] views) {
        super(null, root, (ImageView) views[1], (TextView) views[2], (TextView) views[3],
                (RecyclerView) views[4], (View) views[5]);
        // Clears the tag on each mapped view that the binding has consumed.
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        // The agency list gets its layout manager here, before any adapter is set in
        // executeBindings.
        agencyList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 1) return false;
        viewModel = (FragmentPresenter) variable;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (etaLoading) with fieldId 0 is watched.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L;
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
        FragmentPresenter model = viewModel;
        // Mask 6 is the view-model and full-rebind bits. The texts are not observed, so a later
        // change to pickupAddress or typeText shows only after setVariable or invalidateAll. An
        // etaLoading change (flags 1) skips this block.
        if ((flags & 0x6L) != 0) {
            BindingAdapters.setText(pickupText, model != null ? model.getPickupAddress() : null);
            BindingAdapters.setText(rideTimeText, model != null ? model.getTypeText().get() : null);
        }
        ObservableBoolean loading = model != null ? model.getEtaLoading() : null;
        // This runs on every pass, so the registration always follows the current presenter's
        // etaLoading.
        updateLiveDataRegistration(0, loading);
        etaProgress.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        NavigationAdapter adapter = model != null ? model.getNavigationAdapter() : null;
        // The adapter is compared by identity, so the same adapter is not set again on each
        // rebind; a null presenter clears it.
        if (agencyList.getAdapter() != adapter) {
            agencyList.setAdapter(adapter);
        }
    }
}
