/*
 * Keeps the trip screen's texts in step with a MapLocationController. Creating the binding or
 * setting the controller through setVariable calls invalidateAll, which marks the binding dirty
 * and asks for a rebind. executeBindings then clears the flags and subscribes to the controller's
 * four observable texts. It copies those texts, and the ride's driver and car, into the views. A
 * later change to any of the four texts comes back through onFieldChange, which marks the binding
 * dirty again so another pass runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldania.client.R;
import com.aldania.client.connection.responseModels.RequestData;
import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout fragment_trip: the trip's status, ETA, distance and waiting time from
 * MapLocationController, the driver's name and the car type from the ride's data, and the rider's
 * buttons.
 */
public class TripFragmentBinding extends ViewDataBinding {
    /**
     * Pairs each view id with the array index the constructor later reads it from; the nine views
     * take indexes 1 to 9.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tripStatus, 1);
        viewsWithIds.put(R.id.tripEta, 2);
        viewsWithIds.put(R.id.tripDistance, 3);
        viewsWithIds.put(R.id.tripWaiting, 4);
        viewsWithIds.put(R.id.changeDestination, 5);
        viewsWithIds.put(R.id.cancelRide, 6);
        viewsWithIds.put(R.id.tripPhoto, 7);
        viewsWithIds.put(R.id.tripDriver, 8);
        viewsWithIds.put(R.id.tripCar, 9);
    }

    public final TextView statusText;
    public final TextView etaText;
    public final TextView distanceText;
    public final TextView waitingText;
    public final MaterialButton changeDestination;
    public final MaterialButton cancelRide;
    public final MaterialButton tripPhoto;
    public final TextView driverText;
    public final TextView carText;
    private MapLocationController viewModel;
    public long dirtyFlags = -1L;

    public TripFragmentBinding(View root) {
        // Ten slots are asked for so that the highest index in viewsWithIds, 9, fits.
        this(root, mapBindings(null, root, 10, null, viewsWithIds));
    }

    private TripFragmentBinding(View root, Object[] views) {
        // The 4 is the count of observables executeBindings registers, under local ids 0 to 3.
        super(null, root, 4);
        statusText = (TextView) views[1];
        etaText = (TextView) views[2];
        distanceText = (TextView) views[3];
        waitingText = (TextView) views[4];
        changeDestination = (MaterialButton) views[5];
        cancelRide = (MaterialButton) views[6];
        tripPhoto = (MaterialButton) views[7];
        driverText = (TextView) views[8];
        carText = (TextView) views[9];
        setRootTag(root);
        // Sets dirtyFlags from its starting -1 to 1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the controller is read, so a change arriving during this
            // pass sets them again and earns its own pass.
            dirtyFlags = 0L;
        }
        MapLocationController vm = viewModel;
        if (vm == null) {
            return;
        }
        // Each call ties a local id to one observable text, so a change on it reaches
        // onFieldChange with that id.
        updateRegistration(0, vm.getTripStatusText());
        updateRegistration(1, vm.getEtaText());
        updateRegistration(2, vm.getDistanceText());
        updateRegistration(3, vm.getWaitingTimeText());
        statusText.setText(vm.getTripStatusText().get());
        etaText.setText(vm.getEtaText().get());
        distanceText.setText(vm.getDistanceText().get());
        waitingText.setText(vm.getWaitingTimeText().get());
        RequestData.Data ride = vm.getRequestData();
        // The driver line is written only when both the ride and its driver exist; otherwise the
        // view keeps whatever it showed before.
        if (ride != null && ride.driver != null) driverText.setText(ride.driver.firstname + " " + ride.driver.lastname);
        if (ride != null) carText.setText(ride.vehical_type);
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
        // variableId is never checked: any MapLocationController is accepted and triggers a full
        // rebind, and anything else returns false.
        if (variable instanceof MapLocationController) {
            viewModel = (MapLocationController) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every change sets the same bit 2, whichever of the four texts changed; returning
            // true lets the library schedule the rebind.
            dirtyFlags |= 2L;
        }
        return true;
    }
}
