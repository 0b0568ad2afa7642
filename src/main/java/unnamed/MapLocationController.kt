package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.RequestData
import com.aldania.client.drawer.trip.TripFragment
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File

/**
 * The view model of the live trip: the map with the pickup, the drop and the driver's car, the
 * trip figures (distance, ETA, waiting time) and the trip photo. The trip node
 * `trips/<request id>` of the Firebase stand-in drives it ([onTripStatus]): each change moves the
 * car, updates the figures, and a "completed" or "cancelled" status is broadcast as RECEIVE_TRIP_STATUS
 * (extra "status") for the screen to leave the trip.
 */
class MapLocationController(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect),
    TripStatusSink {

    val service: ApiService = mConnect
    val apiService: ApiService = mConnect

    var googleMap: GoogleMap? = null
    var requestData: RequestData.Data? = null
    var requestId: String? = session.getValue("REQ_ID")

    var tripStatusJson: JSONObject? = null
    var tripStatus: BaseResponse? = null
    val tripStatusText = ObservableString("")

    val waitingMode = BoolField(false)
    val timeUnitText = ObservableString("")
    val rentalTimeText = ObservableString("")
    val waitingTimeText = ObservableString("")
    val distanceText = ObservableString("")
    val etaText = ObservableString("")
    val etaVisible = BoolField(true)
    val tripStarted = BoolField(false)

    val driverPosition = ValueField<LatLng>()
    val previousDriverPosition = ValueField<LatLng>()
    val pickupPosition = ValueField<LatLng>()
    val pickupLocation: ValueField<LatLng> get() = pickupPosition
    var pickupLatitude: Double? = null
    var pickupLongitude: Double? = null
    var driverMarker: Marker? = null
    private var pickupMarker: Marker? = null
    private var dropMarker: Marker? = null

    /** The answer for the pickup, kept as the server sent it. */
    var pickupResult: Any? = null

    /** The directions answer for the drop; [handleDropResult] draws it. */
    var dropResult: Any? = null

    /** The trip photo: the picture taken, its upload parts, and which request answers next. */
    var imagePath: String? = null
    var imageFile: File? = null
    var imagePart: MultipartBody.Part? = null
    val hashMap = HashMap<String, RequestBody>()
    var state = 0
    var apiCallType = 0

    private var listening: DataChangeListener? = null

    fun labels(): TranslationModel = translationModel

    fun bitmapDescriptor(resId: Int): BitmapDescriptor? = BitmapDescriptorFactory.fromResource(resId)

    /** Marks the pickup and the drop, centres the map on the pickup and starts following the trip. */
    fun initMap() {
        val map = googleMap ?: return
        val data = requestData
        val pick = latLng(data?.pickLat, data?.pickLng) ?: latLng(pickupLatitude?.toString(), pickupLongitude?.toString())
        if (pick != null) handlePickupLocation(this, pick.latitude, pick.longitude, 0)
        latLng(data?.dropLat, data?.dropLng)?.let {
            dropMarker?.remove()
            dropMarker = map.addMarker(MarkerOptions().position(it).title("Drop Point"))
        }
        val id = requestId ?: return
        if (listening == null) {
            listening = DatabaseRoot.getInstance().reference("trips/$id").addValueEventListener(TripUpdateListener(this, 0))
        }
    }

    /** Stops following the trip (the screen is going away). */
    fun stopListening() {
        val id = requestId ?: return
        listening?.let { DatabaseRoot.getInstance().reference("trips/$id").removeEventListener(it) }
        listening = null
    }

    fun handleDropResult() {
        val map = googleMap ?: return
        val drop = latLng(requestData?.dropLat, requestData?.dropLng) ?: return
        dropMarker?.remove()
        dropMarker = map.addMarker(MarkerOptions().position(drop).title("Drop Point"))
    }

    override fun onTripStatus(key: String, json: String) {
        val node = try {
            JSONObject(json)
        } catch (e: org.json.JSONException) {
            return
        }
        tripStatusJson = node
        val status = node.optString("trip_status")
        tripStatusText.set(status)
        tripStarted.set(status == "started" || status == "completed")
        etaVisible.set(!tripStarted.get())
        if (node.has("trip_distance")) distanceText.set(node.optDouble("trip_distance").toString() + " KM")
        if (node.has("eta")) etaText.set(node.optInt("eta").toString() + "mins")
        node.optJSONArray("l")?.let { l ->
            if (l.length() == 2) moveDriver(LatLng(l.getDouble(0), l.getDouble(1)))
        }
        if (status == "photo_requested") (getNavigator() as? TripFragment)?.showNightPhoto()
        if (status == "completed" || status == "cancelled") {
            val fragment = getNavigator() as? Fragment ?: return
            val context = fragment.context ?: return
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("RECEIVE_TRIP_STATUS").putExtra("status", status))
        }
    }

    private fun moveDriver(position: LatLng) {
        previousDriverPosition.set(driverPosition.get())
        driverPosition.set(position)
        val map = googleMap ?: return
        val marker = driverMarker
        if (marker == null) {
            driverMarker = map.addMarker(MarkerOptions().position(position).title("Driver Point"))
        } else {
            marker.position = position
        }
    }

    override fun success(data: Any?) {
        loading.value = false
        val message = (data as? BaseResponse)?.message
        // state 4: the trip photo was uploaded.
        if (state == 4) (getNavigator() as? TripFragment)?.photoUploaded()
        getNavigator()?.showMessage(message, null)
    }

    override fun failure(call: retrofit2.Call<*>?, error: ErrorResponse?) {
        loading.value = false
        getNavigator()?.showMessage(error?.message, null)
    }

    override fun onCleared() {
        stopListening()
        super.onCleared()
    }

    companion object {
        /** Marks the pickup at (lat, lng) and, in mode 0, centres the map there. */
        fun handlePickupLocation(controller: MapLocationController, lat: Double, lng: Double, mode: Int) {
            val position = LatLng(lat, lng)
            controller.pickupPosition.set(position)
            controller.pickupLatitude = lat
            controller.pickupLongitude = lng
            val map = controller.googleMap ?: return
            controller.pickupMarker?.remove()
            controller.pickupMarker = map.addMarker(MarkerOptions().position(position).title("Pickup Point"))
            if (mode == 0) BaseRequestPresenter.moveMapTo(map, position, 16f, null)
        }

        private fun latLng(lat: String?, lng: String?): LatLng? {
            val la = lat?.toDoubleOrNull() ?: return null
            val ln = lng?.toDoubleOrNull() ?: return null
            return LatLng(la, ln)
        }
    }
}
