/*
 * Estimates, for each driver, how long they need to reach the pickup point. The estimate divides
 * straight-line distance by a fixed speed. Driver positions are copied from the view model under
 * the fragment's read lock, then turned into distances and then into AgencyInfo entries in hours.
 * The list that fragment.removeDuplicateEntries returns is stored in result.element. With no
 * drivers, result.element is set to null. Every stage takes and releases the read lock separately,
 * always in a finally block.
 */
package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.responseModels.DriverDistance
import com.aldania.client.connection.responseModels.DriverFirebaseModel
import com.aldania.client.connection.responseModels.DriverLatLng
import com.aldania.client.drawer.rideConfirm.RideConfirmFragment
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref

class DriverEtaLoader(
    val result: Ref.ObjectRef<List<AgencyInfo>?>,
    val fragment: RideConfirmFragment
) {

    fun invoke() {
        fragment.lock.readLock().lock()
        val driverLocations = HashMap<String, DriverFirebaseModel>()
        try {
            // The map is copied so that the later loops read a fixed copy instead of the view
            // model's live map.
            driverLocations.putAll(fragment.getLazyViewModel().driversMap)
        } finally {
            fragment.lock.readLock().unlock()
        }

        val driversLatLng = ArrayList<DriverLatLng>()

        fragment.lock.readLock().lock()
        try {
            for ((_, value) in driverLocations) {
                val pos =
                    LatLng(value.l!![0]!!.toDouble(), value.l!![1]!!.toDouble())
                // A driver with no agency slug is grouped under the empty string.
                driversLatLng.add(DriverLatLng(pos, value.agencySlug ?: ""))
            }
        } finally {
            fragment.lock.readLock().unlock()
        }

        result.element = if (driversLatLng.isNotEmpty()) {
            val driversGoogle = ArrayList<DriverDistance>()
            val driverTime = ArrayList<AgencyInfo>()

            val myPickup = "pickup"

            fragment.lock.readLock().lock()
            try {
                for (driver in driversLatLng) {
                    val startPoint = Location(myPickup).apply {
                        // pickupLocation must be set before invoke runs, or the !! throws.
                        latitude = fragment.getLazyViewModel().pickupLocation!!.latitude
                        longitude = fragment.getLazyViewModel().pickupLocation!!.longitude
                    }

                    val endPoint = Location("driver").apply {
                        latitude = driver.latLng.latitude
                        longitude = driver.latLng.longitude
                    }

                    driversGoogle.add(
                        DriverDistance(
                            endPoint.distanceTo(startPoint),
                            driver.agencySlug
                        )
                    )
                }
            } finally {
                fragment.lock.readLock().unlock()
            }

            fragment.lock.readLock().lock()
            try {
                for (di in driversGoogle) {
                    // metres to kilometres, then divided by an average speed of 40 km/h: hours
                    val timeHours = (di.distance / 1000) / 40
                    // For example, 10,000 m gives 10 km / 40, which is 0.25 hours.
                    driverTime.add(AgencyInfo(timeHours, di.agencySlug))
                }
            } finally {
                fragment.lock.readLock().unlock()
            }

            fragment.lock.readLock().lock()
            try {
                fragment.removeDuplicateEntries(driverTime)
            } finally {
                fragment.lock.readLock().unlock()
            }
        } else {
            // No drivers means no estimate, and callers see null rather than an empty list.
            null
        }
    }

}
