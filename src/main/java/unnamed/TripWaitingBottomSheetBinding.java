/*
 * Fills the waiting sheet's rows from a PickupViewModel and keeps them current. setModel stores
 * the model, sets dirty bit 1 and asks for a rebind. executeBindings then registers the model's
 * five observables and copies three texts and two row visibilities into the views. A change on any
 * of those observables returns through onFieldChange, which sets one bit per observable so the
 * next pass rebinds. The constructor only stores the views and starts no bind, but dirtyFlags
 * begins at -1, so hasPendingBindings reports work until the first pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldania.client.R;
import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout trip_waiting_bottom_sheet: the booked ride's pickup (firstText), drop
 * (secondText) and stop (fourthText) while a driver is searched for. The drop row hides for a
 * rental ride and the stop row shows only when the ride has a stop.
 */
public class TripWaitingBottomSheetBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.thirdText, 1);
        viewsWithIds.put(R.id.firstLayout, 2);
        viewsWithIds.put(R.id.thirdLayout, 3);
        viewsWithIds.put(R.id.firstText, 4);
        viewsWithIds.put(R.id.secondLayout, 5);
        viewsWithIds.put(R.id.fourthLayout, 6);
        viewsWithIds.put(R.id.secondText, 7);
        viewsWithIds.put(R.id.fourthText, 8);
        viewsWithIds.put(R.id.progressBar, 9);
        viewsWithIds.put(R.id.actionButton, 10);
    }

    public final ProgressBar progressBar;
    public final MaterialButton actionButton;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final RelativeLayout thirdLayout;
    public final RelativeLayout fourthLayout;
    public final TextView thirdText;
    public final TextView fourthText;
    private PickupViewModel model;
    public long dirtyFlags = -1L;

    public TripWaitingBottomSheetBinding(Object bindingComponent, View root, ProgressBar progressBar,
            MaterialButton actionButton, RelativeLayout firstLayout, RelativeLayout secondLayout, TextView firstText,
            TextView secondText, RelativeLayout thirdLayout, RelativeLayout fourthLayout, TextView thirdText,
            TextView fourthText) {
        // The 5 matches the five registrations in executeBindings, under local ids 0 to 4.
        super(bindingComponent, root, 5);
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public PickupViewModel getModel() {
        return model;
    }

    public void setModel(PickupViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // BR._all tells property listeners that any property of this binding may have changed.
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing first means a change landing mid-pass leaves a flag set for another pass.
            dirtyFlags = 0L;
        }
        PickupViewModel vm = model;
        if (vm == null) {
            return;
        }
        // Local ids are 0 pickup, 1 dropoff, 2 search query, 3 loading and 4 searching;
        // onFieldChange shifts each id up by one into dirtyFlags.
        updateRegistration(0, vm.getPickupAddress());
        updateRegistration(1, vm.getDropoffAddress());
        updateRegistration(2, vm.getSearchQuery());
        updateRegistration(3, vm.isLoading());
        updateRegistration(4, vm.isSearching());
        firstText.setText(vm.getPickupAddress().get());
        secondText.setText(vm.getDropoffAddress().get());
        fourthText.setText(vm.getSearchQuery().get());
        // The row of fourthText shows only while isLoading is true, and the row of secondText
        // hides while isSearching is true.
        fourthLayout.setVisibility(vm.isLoading().get() ? View.VISIBLE : View.GONE);
        secondLayout.setVisibility(vm.isSearching().get() ? View.GONE : View.VISIBLE);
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
            // Drops any per-field bits and leaves only bit 0 set before scheduling a pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof PickupViewModel) {
            // The variableId is ignored; routing through setModel gives the same dirty bit,
            // notification and rebind as a direct call.
            setModel((PickupViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Field id n sets bit n + 1; for example, a search-query change (id 2) sets 1 << 3,
            // which is 8.
            dirtyFlags |= 1L << (localFieldId + 1);
        }
        return true;
    }
}
