/*
 * Connects the outstation search screen's views to an OutStationResponseHandler. The address text
 * follows the model's selectedText field, the included progress layout is shown or hidden from its
 * isLoading flag, and the confirm button sends the pin's pickup coordinates through the model.
 * setVariable, invalidateAll and onFieldChange record changes as dirty bits, and executeBindings
 * applies them in one pass and then flushes the included progress binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.aldania.client.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

/**
 * Binds layout outstation_serach_fragment to an OutStationResponseHandler: the place text follows
 * selectedText, the progress overlay isLoading; confirm asks check/outstation whether the pickup
 * under the pin can start an outstation trip.
 */
public class OutstationSerachFragmentBinding extends ManagerState {
    private static final IncludedLayouts includes = new IncludedLayouts(8);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[] {"progress_dialog"}, new int[] {4}, new int[] {R.layout.progress_dialog});
        viewsWithIds.put(R.id.back_search, 5);
        viewsWithIds.put(R.id.mapView_outstation_search, 6);
        viewsWithIds.put(R.id.pin_outstation_search, 7);
    }

    /** Bit 0 the progress include, 1 selectedText, 2 isLoading, 3 the view model, 4 a full rebind. */
    private long dirtyFlags = -1L;

    public OutstationSerachFragmentBinding(View root) {
        this(root, BindingViews.map(root, 8, includes, viewsWithIds));
    }

    private OutstationSerachFragmentBinding(View root, Object[] views) {
        // The indices must match the static tables: 1 address text, 2 confirm button, 3 recycler,
        // 4 progress include, 5 back image. Slots 6 and 7 are mapped but not kept.
        super(null, root, (ImageView) views[5], (RecyclerView) views[3], (TextView) views[1],
                (MaterialButton) views[2], (ProgressDialogBinding) views[4]);
        ((View) views[0]).setTag(null);
        addressText.setTag(null);
        confirmButton.setTag(null);
        recyclerView.setTag(null);
        setContainedBinding(progressBinding);
        setRootTag(root);
        // The listener reads viewModel at click time, so a model set after construction is still
        // used.
        confirmButton.setOnClickListener(v -> confirm());
        invalidateAll();
    }

    /** Sends the pickup under the pin to check/outstation; the answer goes to the view model. */
    private void confirm() {
        OutStationResponseHandler model = viewModel;
        if (model == null) return;
        LatLng pickup = model.getPickupLatLng().get();
        if (pickup == null) return;
        // Coordinates go as decimal strings, e.g. a pin at 12.97, 77.59 sends pickup_lat "12.97"
        // and pickup_long "77.59".
        HashMap<String, String> body = new HashMap<>();
        body.put("pickup_lat", String.valueOf(pickup.latitude));
        body.put("pickup_long", String.valueOf(pickup.longitude));
        // Loading is raised before the request, so the isLoading change (bit 2) shows the overlay
        // on the next rebind. Nothing in this class lowers it again.
        model.isLoading().set(true);
        model.deleteData(body);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 1) return false;
        viewModel = (OutStationResponseHandler) variable;
        synchronized (this) {
            // Bit 3 is in both masks of executeBindings, so a new model rebinds the text and the
            // overlay and moves both observers to its fields.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        progressBinding.setLifecycleOwner(owner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return progressBinding.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Notices with a field id other than 0, and local ids above 2, are ignored. Otherwise the
        // local id selects the bit, e.g. an isLoading change (id 2) sets 4, and true asks for a
        // rebind.
        if (fieldId != 0 || localFieldId > 2) return false;
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change that arrives while
            // the views update marks a new pass and is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        OutStationResponseHandler model = viewModel;
        // 0x1a covers bits 1, 3 and 4: a selectedText change, a new model or a full rebind. An
        // isLoading-only change, flags 4, skips this block.
        if ((flags & 0x1aL) != 0) {
            ObservableField<String> text = model != null ? model.getSelectedText() : null;
            updateRegistration(1, text);
            BindingAdapters.setText(addressText, text != null ? text.get() : null);
        }
        if ((flags & 0x1cL) != 0) {
            ObservableBoolean loading = model != null ? model.isLoading() : null;
            updateRegistration(2, loading);
            // A null model or field hides the overlay.
            progressBinding.rootLayout.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        }
        executeBindingsOn(progressBinding);
    }
}
