/*
 * The constructor maps ten views, clears their tags and asks for a full bind. setViewModel and
 * onFieldChange set bits in dirtyFlags. executeBindings takes and clears those bits under the
 * lock, then refreshes only the views that the bits cover.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldania.client.connection.TranslationModel;

/**
 * Binds layout bottomsheet_rental_fair, the fare sheet of a rental package, to a
 * RentalPackageViewModel (variable 1): the package, its cost, and the rates beyond it when known.
 */
public class BottomsheetRentalFairBinding extends androidx.databinding.ViewDataBinding {
    public final TextView packageNameText;
    public final TextView amountText;
    public final LinearLayout distanceRow;
    public final TextView distanceLabel;
    public final TextView distanceCostText;
    public final LinearLayout timeRow;
    public final TextView timeLabel;
    public final TextView timeCostText;
    public final TextView titleText;

    private RentalPackageViewModel viewModel;
    /** Bit 0 distanceCostAvailable, bit 1 timeCostAvailable, bit 2 the view model, bit 3 a full rebind. */
    private long dirtyFlags = -1L;

    public BottomsheetRentalFairBinding(View root) {
        // Ten slots: the root at index 0 and the nine child views at 1 to 9, with no included
        // layouts and no id map.
        this(root, BindingViews.map(root, 10, null, null));
    }

    private BottomsheetRentalFairBinding(View root, Object[] views) {
        // Two local fields, ids 0 and 1, for the distance flag and the time flag.
        super(null, root, 2);
        ((View) views[0]).setTag(null);
        titleText = tagless(views[1]);
        packageNameText = tagless(views[2]);
        amountText = tagless(views[3]);
        distanceRow = tagless(views[4]);
        distanceLabel = tagless(views[5]);
        distanceCostText = tagless(views[6]);
        timeRow = tagless(views[7]);
        timeLabel = tagless(views[8]);
        timeCostText = tagless(views[9]);
        setRootTag(root);
        // Sets bit 3, so the first pass fills every view.
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T tagless(Object view) {
        ((View) view).setTag(null);
        return (T) view;
    }

    public RentalPackageViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(RentalPackageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        // Variable id 1 is the only one that setVariable accepts.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false, so the caller knows the variable was not taken; a value of the
        // wrong type throws on the cast.
        if (variableId != 1) return false;
        setViewModel((RentalPackageViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing, since bit 3 alone already selects every group of views.
            dirtyFlags = 8L;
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
        // Only a whole-object change (field id 0) of local field 0 or 1 counts. Local field 1 sets
        // bit 1, which has the value 2.
        if (fieldId != 0 || localFieldId > 1) return false;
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
        RentalPackageViewModel model = viewModel;
        // 0xc is bits 2 and 3, so texts change only for a new model or a full rebind. Example: a
        // change to the time flag leaves flags at 2, so only the 0xe block runs and only timeRow
        // is updated.
        if ((flags & 0xcL) != 0) {
            TranslationModel t = model != null ? model.getTranslationModel() : null;
            BindingAdapters.INSTANCE.setText(titleText, t != null ? t.getTxt_FareDetails() : null);
            BindingAdapters.INSTANCE.setText(distanceLabel, t != null ? t.getTxt_extra_distance_cost() : null);
            BindingAdapters.INSTANCE.setText(timeLabel, t != null ? t.getTxt_extra_time_cost() : null);
            BindingAdapters.INSTANCE.setText(packageNameText, model != null ? model.getPackageName() : null);
            BindingAdapters.INSTANCE.setText(amountText, model != null ? model.getAmount() : null);
            BindingAdapters.INSTANCE.setText(distanceCostText, model != null ? model.getDistanceCost() : null);
            BindingAdapters.INSTANCE.setText(timeCostText, model != null ? model.getTimeCost() : null);
        }
        if ((flags & 0xdL) != 0) {
            ObservableBoolean available = model != null ? model.getDistanceCostAvailable() : null;
            // Moves local field 0 onto the current model's flag, so onFieldChange follows that
            // flag and not a previous model's.
            updateLiveDataRegistration(0, available);
            // A null model or a null flag hides the row with GONE, so it takes up no space.
            distanceRow.setVisibility(available != null && available.get() ? View.VISIBLE : View.GONE);
        }
        if ((flags & 0xeL) != 0) {
            ObservableBoolean available = model != null ? model.getTimeCostAvailable() : null;
            updateLiveDataRegistration(1, available);
            timeRow.setVisibility(available != null && available.get() ? View.VISIBLE : View.GONE);
        }
    }
}
