package unnamed

import com.aldania.client.connection.responseModels.RequestData

/** A list whose rows open the ride they show. */
interface RideHistoryCallback {
    fun onRideSelected(data: RequestData.Data)
}
