/*
 * Estimates a figure for each nearby driver's trip to the fragment's pickup point and stores the
 * de-duplicated list in the shared Ref holder. Under the fragment's read lock it copies the view
 * model's nearbyDrivers and turns each into coordinates plus an agency slug. It then measures
 * straight-line metres with Location.distanceTo, scales them, and passes the result to
 * removeDuplicateEntries. With no drivers the holder is set to null.
 */
package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.responseModels.DriverDistance
import com.aldania.client.connection.responseModels.DriverFirebaseModel
import com.aldania.client.connection.responseModels.DriverLatLng
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment
import kotlin.concurrent.read
import kotlin.jvm.internal.Ref

class NearbyDriverDistanceLoader(
    private val result: Ref.ObjectRef<List<AgencyInfo>?>,
    private val fragment: RentalRideConfirmFragment
) {

    fun load() {
        // Copying into a new map lets the later passes iterate over a fixed snapshot instead of
        // the view model's live collection.
        val driversWithOutAgency = fragment.stateLock.read {
            HashMap<String, DriverFirebaseModel>().also {
                it.putAll(fragment.getLazyViewModel().nearbyDrivers)
            }
        }
        val agencyNullDriver = ArrayList<DriverLatLng>()
        fragment.stateLock.read {
            for (driver in driversWithOutAgency.entries) {
                // Element 0 of l is taken as latitude and element 1 as longitude; a missing slug
                // becomes the empty string.
                agencyNullDriver.add(
                    DriverLatLng(
                        LatLng(driver.value.l!![0]!!, driver.value.l!![1]!!),
                        if (driver.value.agencySlug != null) driver.value.agencySlug!! else ""
                    )
                )
            }
        }

        if (agencyNullDriver.isNotEmpty()) {
            val distanceCalc = ArrayList<DriverDistance>()
            val bestDistance = ArrayList<AgencyInfo>()
            fragment.stateLock.read {
                agencyNullDriver.forEach {

                    val pickUpLocationObj = Location("pickup").apply {
                        latitude = fragment.getLazyViewModel().pickupLatLng!!.latitude
                        longitude = fragment.getLazyViewModel().pickupLatLng!!.longitude
                    }
                    val driverLocObj = Location("driver").apply {
                        latitude = it.latLng.latitude
                        longitude = it.latLng.longitude
                    }
                    val result = driverLocObj.distanceTo(pickUpLocationObj)
                    distanceCalc.add(DriverDistance(result, it.agencySlug))
                }
            }
            fragment.stateLock.read {
                distanceCalc.forEach {
                    // metres to kilometres, then divided by 40
                    val time = (it.distance / 1000 / 40)
                    bestDistance.add(AgencyInfo(time, it.agencySlug))
                }
            }

            result.element = fragment.stateLock.read {
                fragment.removeDuplicateEntries(bestDistance)
            }
        } else {
            result.element = null
        }
    }
}
