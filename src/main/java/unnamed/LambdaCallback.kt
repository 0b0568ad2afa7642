/*
 * Implements a one-argument function whose behavior is chosen by kind. The constructor pairs a
 * target object with a kind index, and invoke casts both the target and its argument to the types
 * that branch expects. Some branches render collection elements or map entries as text. Several
 * take a fetched place, store its coordinates in a screen's view model and move that screen's map
 * there. Two react to a possibly null device location, and one finishes a file-backed store. If
 * the kind and target do not match, the first cast throws a ClassCastException.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.aldania.client.dialogs.addressEdit.AddressEditDialog
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites
import com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress
import com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag
import com.aldania.client.loginOrSignup.otp.OtpFragment
import kotlin.jvm.internal.Lambda

/**
 * target is the object the selected branch acts on, and kind chooses the branch. Any kind other
 * than 0 through 12 falls to the else branch, which expects a CameraSettingsHolder.
 */
class LambdaCallback(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The result depends on the branch: a String for 0 and 1, a Boolean for 3, an ItemMapper for
     * 4, the pending result for 5, and Unit for every other kind.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Uses a label for the collection itself, so an element that is the collection does not
        // recurse into its own toString. The check uses identity (===), not equality, and a null
        // element prints as "null".
        0 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        1 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = target as AbstractMap<*, *>
            val key = entry.key
            val value = entry.value
            // Formats the entry as key=value, so an entry of "a" to 1 gives "a=1". A key or value
            // that is the map itself, by identity, prints as "(this Map)".
            StringBuilder()
                .append(if (key === map) "(this Map)" else key.toString())
                .append('=')
                .append(if (value !== map) value.toString() else "(this Map)")
                .toString()
        }
        2 -> {
            val response = p1 as FetchPlaceResponse
            // Only a place with a location updates the dialog. A response without one changes
            // nothing and still returns Unit.
            if (response.place.location != null) {
                (target as AddressEditDialog).apply {
                    getViewModel().selectedLatLng.value = response.place.location
                    getViewModel().isPlaceSelected.value = true
                    val lastLatLng = AddressEditDialog.latLng
                    LatLng(
                        lastLatLng.latitude,
                        lastLatLng.longitude
                    ).toString()
                    // map may be null. The camera move is then skipped, although the view model
                    // already holds the selection.
                    map?.let {
                        BaseRequestPresenter.moveMapTo(
                            it,
                            getViewModel().selectedLatLng.value,
                            20f,
                            getHostActivity()
                        )
                    }
                }
            }
            Unit
        }
        3 -> {
            val entry = p1 as Map.Entry<*, *>
            val names = target as Collection<String>
            // Returns true when the entry's view has a transition name found in the target's
            // names. Entry values must be View instances.
            names.contains(ViewCompat.getTransitionName(entry.value as View))
        }
        4 -> {
            val entry = p1 as ApiObject
            // Wraps the ApiObject in a new ItemMapper bound to the target owner, passing 0 as the
            // first argument.
            ItemMapper(0, target as ItemMapperOwner, entry)
        }
        // Ignores the argument and returns the target's pendingResult.
        5 -> (target as CameraXContext).pendingResult
        6 -> {
            val location = p1 as Location?
            val viewModel = target as MapViewModel
            // A non-null location is recorded three ways before the map moves: as strings under
            // CURRENT_LATITUDE and CURRENT_LONGITUDE, as currentLatLng, and through
            // updateCoordinates.
            if (location != null) {
                viewModel.isLocationFetched.value = true
                val latitude = "" + location.latitude
                viewModel.preferences.putString("CURRENT_LATITUDE", latitude)
                viewModel.preferences.putString("CURRENT_LONGITUDE", "" + location.longitude)
                val latLng = LatLng(location.latitude, location.longitude)
                viewModel.currentLatLng = latLng
                viewModel.updateCoordinates(
                    latLng.latitude.toString(),
                    viewModel.currentLatLng.longitude.toString()
                )
                viewModel.targetLocationDetails()
                val map = viewModel.mMap
                if (map != null) {
                    val currentLatLng = viewModel.currentLatLng
                    // The host must be a MapFragment. The activity is passed only while the
                    // fragment is added, because requireActivity throws when it is not attached.
                    val fragment = viewModel.getHost() as MapFragment
                    BaseRequestPresenter.moveMapTo(
                        map,
                        currentLatLng,
                        viewModel.zoomLevel,
                        if (fragment.isAdded) fragment.requireActivity() else null
                    )
                }
            } else {
                // No last known location: request fresh updates if the permission is granted
                val fragment = viewModel.getHost() as MapFragment
                val activity = if (fragment.isAdded) fragment.requireActivity() else null
                if (activity != null) {
                    // Requests high-accuracy updates at a 1000 ms interval and waits for an
                    // accurate fix first.
                    viewModel.locationRequest = LocationRequest.Builder(
                        Priority.PRIORITY_HIGH_ACCURACY, 1000L
                    )
                        .setWaitForAccurateLocation(true)
                        .setMinUpdateIntervalMillis(1000L)
                        .setMaxUpdateDelayMillis(100L)
                        .build()
                    // Without fine location permission nothing is requested, and the branch ends
                    // without notice. Updates go to viewModel.locationCallback on the current
                    // thread's looper, which must exist or the !! throws.
                    if (ContextCompat.checkSelfPermission(
                            activity, Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        viewModel.fusedLocationClient().requestLocationUpdates(
                            viewModel.locationRequest!!, viewModel.locationCallback, Looper.myLooper()!!
                        )
                    }
                }
            }
            Unit
        }
        7 -> {
            (target as OtpFragment).viewModel
            Unit
        }
        8 -> {
            val response = p1 as FetchPlaceResponse
            // Kinds 8, 9, 10 and 12 follow one pattern for different screens: they store the
            // place's latLng as the selection and move that screen's map there at zoom 16. Only 9
            // and 12 also set isPlaceSelected, 9 after the move and 12 before it.
            if (response.place.latLng != null) {
                (target as OutStationSearchFragment).apply {
                    getOutStationViewModel().selectedLatLng.value = response.place.latLng
                    BaseRequestPresenter.moveMapTo(
                        getgoogleMap(),
                        getOutStationViewModel().selectedLatLng.value,
                        16f,
                        safeActivity
                    )
                }
            }
            Unit
        }
        9 -> {
            val response = p1 as FetchPlaceResponse
            if (response.place.latLng != null) {
                (target as ProAddFavourites).apply {
                    viewModel().selectedLatLng.value = response.place.latLng
                    BaseRequestPresenter.moveMapTo(
                        googleMap(),
                        viewModel().selectedLatLng.value,
                        16f,
                        activityOrNull()
                    )
                    viewModel().isPlaceSelected.value = true
                }
            }
            Unit
        }
        10 -> {
            val response = p1 as FetchPlaceResponse
            if (response.place.latLng != null) {
                (target as RideConfirmChangeAddress).apply {
                    viewModel().selectedLatLng.value = response.place.latLng
                    // The activity is passed only while the fragment is added.
                    BaseRequestPresenter.moveMapTo(
                        googleMap(),
                        viewModel().selectedLatLng.value,
                        16f,
                        if (isAdded) requireActivity() else null
                    )
                }
            }
            Unit
        }
        11 -> {
            // A non-null throwable is sent to downstreamFlow wrapped in a FinalState. The file's
            // entry in activeFiles is removed in both cases.
            val t = p1 as Throwable?
            val store = target as FileBackedStore
            if (t != null) {
                store.downstreamFlow.trySend(FinalState(t))
            }
            // activeFiles is a companion collection shared by every store, so the removal holds
            // activeFilesLock. Entries are keyed by absolute path.
            synchronized(FileBackedStore.activeFilesLock) {
                FileBackedStore.activeFiles.remove(store.file().absolutePath)
            }
            Unit
        }

        12 -> {
            val response = p1 as FetchPlaceResponse
            if (response.place.latLng != null) {
                (target as TripAddressChangeFrag).apply {
                    viewModel().selectedLatLng.value = response.place.latLng
                    viewModel().isPlaceSelected.value = true

                    moveMapTo(
                        googleMap(),
                        viewModel().selectedLatLng.value,
                        16f,
                        activityOrNull()
                    )
                }
            }
            Unit
        }
        else -> {
            val loc = p1 as Location?
            val view = target as CameraSettingsHolder

            // locationHandled makes this branch act once per holder. The first call sets it
            // whether or not a location arrived, and later calls do nothing.
            if (!view.locationHandled) {
                if (loc != null) {
                    view.locationHandled = true
                    view.latitude = loc.latitude
                    view.longitude = loc.longitude
                    CameraSettingsHolder.cancelWithLocation(view, loc.latitude, loc.longitude, 0)
                } else {
                    // With no location, falls back to coordinates stored as strings. A missing or
                    // unparseable value becomes null, so "abc" gives null.
                    view.locationHandled = true

                    // Fall back to the last stored coordinates
                    view.latitude = view.preferences.getString("CURRENT_LATITUDE")
                        ?.toDoubleOrNull()

                    view.longitude = view.preferences.getString("CURRENT_LONGITUDE")
                        ?.toDoubleOrNull()

                    // latitude is copied to a local so the null check covers the call. longitude
                    // is read from the property again and needs !!.
                    val latitude = view.latitude
                    // Both stored values must parse. Otherwise the host shows a message instead of
                    // cancelling.
                    if (latitude != null && view.longitude != null) {
                        CameraSettingsHolder.cancelWithLocation(view, latitude, view.longitude!!, 0)
                    } else {
                        view.getHost().showMessage(
                            "Location not available for cancel",
                            null
                        )
                    }
                }
            }
            Unit
        }
    }
}
