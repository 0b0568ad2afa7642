/*
 * Builds the cancelled-ride alert from its root view, fills its three texts from the view model's
 * translations on each rebind, and wires the button once in the constructor. The click listener
 * reads the view model at click time, so a model set after construction is the one it uses.
 * Rebinds are scheduled through invalidateAll, and executeBindings clears the flag before it reads
 * the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.aldania.client.R;
import com.aldania.client.connection.TranslationModel;
import com.aldania.client.drawer.DrawerActivity;
import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout dialog_trip_cancel: the "the driver cancelled your ride" alert. Its button
 * closes the dialog that the view model reports to and asks the drawer for the ride status again,
 * whose answer (no ride in progress) brings the map back.
 */
public class DialogTripCancelBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cancelTitleText, 1);
        viewsWithIds.put(R.id.cancelMessageText, 2);
        viewsWithIds.put(R.id.okayButton, 3);
    }

    public final TextView titleText;
    public final TextView messageText;
    public final MaterialButton okayButton;
    public ConnectRequest viewModel;
    public long dirtyFlags = -1L;

    public DialogTripCancelBinding(View root) {
        // mapBindings gathers the views under root into four slots and fills slots 1 to 3 from
        // viewsWithIds; slot 0 is not read here.
        this(root, mapBindings(null, root, 4, null, viewsWithIds));
    }

    private DialogTripCancelBinding(View root, Object[] views) {
        super(null, root, 0);
        titleText = (TextView) views[1];
        messageText = (TextView) views[2];
        okayButton = (MaterialButton) views[3];
        setRootTag(root);
        okayButton.setOnClickListener(v -> {
            ConnectRequest vm = viewModel;
            if (vm != null && vm.getNavigator() instanceof DialogFragment) {
                DialogFragment dialog = (DialogFragment) vm.getNavigator();
                // Taken before dismiss so the host activity is still in hand once the dialog
                // starts to leave it; a host other than DrawerActivity only gets the dismissal.
                android.app.Activity activity = dialog.getActivity();
                dialog.dismiss();
                if (activity instanceof DrawerActivity) ((DrawerActivity) activity).getRideRequestPresenter().fetchRideStatus();
            }
        });
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ConnectRequest vm = viewModel;
        TranslationModel model = vm != null ? vm.translations() : null;
        // With no view model, or no translations, the three views keep whatever text they already
        // had.
        if (model != null) {
            BindingAdapters.INSTANCE.setText(titleText, model.getTxt_cancelled());
            // For example, txt_cancelled_by "cancelled by" and txt_driver "driver" give the
            // message "cancelled by driver".
            BindingAdapters.INSTANCE.setText(messageText, model.getTxt_cancelled_by() + " " + model.getTxt_driver());
            BindingAdapters.INSTANCE.setText(okayButton, model.getTxt_okay());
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any ConnectRequest is taken, whatever the variable id; null fails instanceof and returns
        // false, so the model cannot be cleared this way.
        if (variable instanceof ConnectRequest) {
            viewModel = (ConnectRequest) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
