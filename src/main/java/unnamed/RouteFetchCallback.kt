/*
 * Route lookup callback that writes a result back to a MapLocationController. callbackMode 0
 * stores the reply as the pickup result and then forwards the pickup coordinates to
 * handlePickupLocation. Any other mode stores it as the drop result and calls handleDropResult.
 * submitOrigin sends the saved olmat and olong with the controller's api service and headers.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import com.google.android.gms.maps.model.LatLng
import java.util.HashMap
import retrofit2.Callback

class RouteFetchCallback : ResultCallback2 {

    val callbackMode: Int
    override fun onResult(response: String) {
        if (callbackMode == 0) {
            mapLocationController!!.pickupResult = response
            // The pickupLocation value wins over the separate pickupLatitude and pickupLongitude
            // fields. With neither present the pair holds nulls, and no pickup call is made.
            val pickupLatLng = when {
                mapLocationController!!.pickupLocation.value != null -> {
                    val lat = (mapLocationController!!.pickupLocation.value as LatLng).latitude
                    val lng = (mapLocationController!!.pickupLocation.value as LatLng).longitude
                    Pair(lat, lng)
                }
                mapLocationController!!.pickupLatitude != null && mapLocationController!!.pickupLongitude != null -> {
                    val lat = mapLocationController!!.pickupLatitude!!
                    val lng = mapLocationController!!.pickupLongitude!!
                    Pair(lat, lng)
                }
                else -> Pair(null, null)
            }
            if (pickupLatLng.first != null && pickupLatLng.second != null) MapLocationController.handlePickupLocation(
                mapLocationController,
                pickupLatLng.first!!,
                pickupLatLng.second!!,
                1
            )
        } else {
            mapLocationController!!.dropResult = response
            mapLocationController!!.handleDropResult()
        }
    }


    /**
     * Must be non-null for every call here, since each path dereferences it with !!.
     */
    val mapLocationController: MapLocationController?
    val listener: Callback<BaseResponse>?
    val olmat: Double
    val olong: Double


    constructor(
        callbackMode: Int,
        mapLocationController: MapLocationController?,
        olmat: Double,
        olong: Double,
        listener: Callback<BaseResponse>?
    ) {
        this.callbackMode = callbackMode
        this.mapLocationController = mapLocationController
        this.olmat = olmat
        this.olong = olong
        this.listener = listener
    }

    /**
     * Posts the origin coordinates to the server's reverse-geocode endpoint. The reply goes to
     * listener.
     */
    override fun submitOrigin(url: String?) {
        val hmParams: HashMap<String, String?> =
            HashMap()
        // Doubles become their default string form, so 12.5 is sent as "12.5".
        hmParams["origin_lat"] = olmat.toString() + ""
        hmParams["origin_lng"] = olong.toString() + ""
        ApiClient.sendOrigin(
            mapLocationController!!.apiService,
            mapLocationController!!.headers,
            hmParams as Map<String, String>,
            listener
        )
    }
}
