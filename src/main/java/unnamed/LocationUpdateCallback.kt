/*
 * Routes location fixes from the fused location provider to one of five owners. type decides how
 * owner is cast: 0 a CountryLocationPresenter, 1 a MapFragment, 2 a MapPresenter, 3 an
 * OutStationFrag, and any other value a RentalFrag. Each branch removes updates after a usable fix
 * and saves the position as strings under CURRENT_LATITUDE and CURRENT_LONGITUDE. It also stores
 * the position on its owner, and the map branches move the map to it. The fragment branches set a
 * one-time flag so that only the first fix is acted on. A type that does not match the owner's
 * class makes the cast throw ClassCastException.
 */
package unnamed

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.drawer.outStation.OutStationFrag
import com.aldania.client.drawer.rental.RentalFrag

class LocationUpdateCallback(val owner: Any, val type: Int) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        when(type) {
            0 -> {
                // CountryLocationPresenter
                val model = owner as CountryLocationPresenter
                // Each non-null location in the batch overwrites currentLatLng, so the last one
                // wins. Updates are removed through model.locationCallback, which is this callback.
                for (location in locationResult.locations) {
                    if (location != null) {
                        model.currentLatLng.set(LatLng(location.latitude, location.longitude))
                        model.fusedLocationClient.removeLocationUpdates(model.locationCallback)
                    }
                }
                // The !! needs currentLatLng to be set, either by this batch or by an earlier one.
                // Concatenating with "" gives a plain decimal string such as "12.97".
                model.session.save("CURRENT_LATITUDE", "" + (model.currentLatLng.get()!! as LatLng).latitude)
                model.session.save("CURRENT_LONGITUDE", "" + (model.currentLatLng.get()!! as LatLng).longitude)
            }
            1 -> {
                // MapFragment
                if (locationResult.lastLocation != null) {
                    val fragment = owner as MapFragment
                    // Updates are removed before the guard check, so even a repeated delivery ends
                    // them.
                    fragment.getMapViewModel().fusedLocationClient().removeLocationUpdates(this)
                    // observing is set before any work is done, so only the first fix updates the
                    // session, the map and the view model.
                    if (!fragment.observing) {
                        fragment.observing = true
                        fragment.getMapViewModel().session.save("CURRENT_LATITUDE", locationResult.lastLocation!!.latitude.toString())
                        fragment.getMapViewModel().session.save("CURRENT_LONGITUDE", locationResult.lastLocation!!.longitude.toString())
                        fragment.getMapViewModel().lastLatLng = LatLng(locationResult.lastLocation!!.latitude, locationResult.lastLocation!!.longitude)
                        val googleMap = fragment.getMapViewModel().map
                        if (googleMap != null) {
                            val model = fragment.getMapViewModel()
                            val arg1 = fragment.getMapViewModel().lastLatLng
                            // The activity is passed only while the fragment is attached;
                            // otherwise null is passed.
                            model.moveMapTo(googleMap, arg1, fragment.getMapViewModel().defaultZoom, if (fragment.isAdded) fragment.requireActivity() else null)
                        }
                        // Order: onLocationReady, then isLoading set true, then
                        // updateLocationDetails with latitude and longitude as strings, then
                        // isReady set false, and finally the fragment starts observing.
                        fragment.getMapViewModel().onLocationReady()
                        fragment.getMapViewModel().isLoading.set(true)
                        val model = fragment.getMapViewModel()
                        val arg1 = fragment.getMapViewModel().lastLatLng as LatLng
                        val arg2 = fragment.getMapViewModel().lastLatLng as LatLng
                        model.updateLocationDetails(java.lang.String.valueOf(arg1.latitude), java.lang.String.valueOf(arg2.longitude))
                        fragment.getMapViewModel().isReady.set(false)
                        fragment.startLocationObserving()
                    }
                }
            }
            2 -> {
                // MapPresenter
                val model = owner as MapPresenter
                // As in type 0, the last non-null location in the batch becomes lastLatLng.
                for (location in locationResult.locations) {
                    if (location != null) {
                        model.lastLatLng = LatLng(location.latitude, location.longitude)
                        model.fusedLocationClient().removeLocationUpdates(model.locationCallback)
                    }
                }
                val latLng = model.lastLatLng
                // lastLatLng may still hold a value from an earlier result, so a batch with no
                // usable location repeats the save and the lookup with that older value.
                if (latLng != null) {
                    model.isLoading.set(true)
                    val session = model.session
                    session.save("CURRENT_LATITUDE", "" + latLng.latitude)
                    session.save("CURRENT_LONGITUDE", "" + latLng.longitude)
                    model.updateLocationDetails(latLng.latitude.toString(), latLng.longitude.toString())
                    model.onLocationReady()
                    val googleMap = model.map
                    if (googleMap != null) {
                        // The navigator must be a MapFragment for the map move.
                        val fragment = model.navigator as MapFragment
                        model.moveMapTo(googleMap, latLng, model.defaultZoom, if (fragment.isAdded) fragment.requireActivity() else null)
                    }
                }
            }
            3 -> {
                // OutStationFrag
                val fragment = owner as OutStationFrag
                // Loading is cleared on every result, before the location is checked.
                fragment.getOutStationViewModel().loading.setValue(false)
                if (locationResult.lastLocation != null) {
                    fragment.getOutStationViewModel().fusedLocationClient.removeLocationUpdates(this)
                    // isLocationEnabled is the one-time guard here, set before any work as
                    // observing is in type 1.
                    if (!fragment.isLocationEnabled) {
                        fragment.isLocationEnabled = true
                        fragment.getOutStationViewModel().session.save("CURRENT_LATITUDE", locationResult.lastLocation!!.latitude.toString())
                        fragment.getOutStationViewModel().session.save("CURRENT_LONGITUDE", locationResult.lastLocation!!.longitude.toString())
                        fragment.getOutStationViewModel().lastLatLng = LatLng(locationResult.lastLocation!!.latitude, locationResult.lastLocation!!.longitude)
                        val googleMap = fragment.getOutStationViewModel().map
                        if (googleMap != null) {
                            val model = fragment.getOutStationViewModel()
                            val arg1 = fragment.getOutStationViewModel().lastLatLng
                            model.moveMapTo(googleMap, arg1, fragment.getOutStationViewModel().defaultZoom, fragment.activityOrNull())
                        }
                        val model = fragment.getOutStationViewModel()
                        // Reverse geocoding runs only when a position is stored and the navigator
                        // fragment is attached and can supply a Context. The result goes to a
                        // TaskDispatcher that wraps a LocationRequestListener for the model.
                        if (model.lastLatLng != null) {
                            model.loading.setValue(true)
                            val task = LocationRequestListener(model, 15)
                            val dispatcher = TaskDispatcher(1, model, task)
                            val navigatorFragment = model.navigator as OutStationFrag
                            val context = if (navigatorFragment.isAdded) navigatorFragment.requireContext() else null
                            if (context != null) {
                                AppUtils.reverseGeocode(context, model.lastLatLng!!, dispatcher)
                            }
                        }
                    }
                }
            }
            else -> {
                // RentalFrag
                if (locationResult.lastLocation != null) {
                    // Handles type 4 and any unlisted type. This branch writes to appSession and
                    // pickupLatLng rather than session and lastLatLng.
                    val fragment = owner as RentalFrag
                    fragment.getRentalViewModel().fusedLocationClient.removeLocationUpdates(this)
                    // rideNow is the one-time guard here, set before any work.
                    if (!fragment.rideNow) {
                        fragment.rideNow = true
                        fragment.getRentalViewModel().appSession.save("CURRENT_LATITUDE", locationResult.lastLocation!!.latitude.toString())
                        fragment.getRentalViewModel().appSession.save("CURRENT_LONGITUDE", locationResult.lastLocation!!.longitude.toString())
                        fragment.getRentalViewModel().pickupLatLng = LatLng(locationResult.lastLocation!!.latitude, locationResult.lastLocation!!.longitude)
                        val googleMap = fragment.getRentalViewModel().map
                        if (googleMap != null) {
                            val model = fragment.getRentalViewModel()
                            val arg1 = fragment.getRentalViewModel().pickupLatLng
                            model.moveMapTo(googleMap, arg1, fragment.getRentalViewModel().defaultZoom, fragment.activityOrNull())
                        }
                        // The pickup is reverse geocoded first. Its zone is then checked with
                        // latitude and longitude as strings, and the observer starts after that.
                        fragment.getRentalViewModel().reverseGeocodePickup()
                        val model = fragment.getRentalViewModel()
                        val arg1 = fragment.getRentalViewModel().pickupLatLng!!
                        val arg2 = fragment.getRentalViewModel().pickupLatLng!!
                        model.checkPickupZone(java.lang.String.valueOf(arg1.latitude), java.lang.String.valueOf(arg2.longitude))
                        // Cleared after checkPickupZone has been started.
                        fragment.getRentalViewModel().isLoading.set(false)
                        fragment.startLocationObserver()
                    }
                }
            }
        }
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        // Type 3 clears OutStationFrag's loading on any availability change. Types other than 1, 3
        // and 4 fall through to the LocationCallback default.
        when(type) {
            1 -> {
                locationAvailability.isLocationAvailable
            }
            3 -> {
                (owner as OutStationFrag).getOutStationViewModel().loading.setValue(false)
                locationAvailability.isLocationAvailable
            }
            4 -> {
                locationAvailability.isLocationAvailable
            }
            else -> super.onLocationAvailability(locationAvailability)
        }
    }
}
