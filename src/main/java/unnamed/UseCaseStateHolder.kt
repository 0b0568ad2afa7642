package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor picks the role: an activity's view-model factory (ComponentFactory's map of
 * view-model class to provider), the handler of a `favourite/get-location` answer that reports to a
 * LatLngCallback, or a holder of a public key (ContinuationWrapper.generatePublicKey).
 */
class UseCaseStateHolder : ViewModelProvider.Factory, Callback<BaseResponse> {
    private val providers: Map<Class<*>, DependencyProvider>?
    private val latLngCallback: LatLngCallback?

    var publicKey: Array<out ByteArray?>? = null

    constructor(providers: Map<Class<*>, DependencyProvider>) {
        this.providers = providers
        latLngCallback = null
    }

    constructor(latLngCallback: LatLngCallback?) {
        providers = null
        this.latLngCallback = latLngCallback
    }

    constructor() {
        providers = null
        latLngCallback = null
    }

    /**
     * Builds the view model bound to modelClass, or else the one bound to a subclass of it. A
     * class with no binding throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val bindings = providers ?: throw IllegalStateException("Not a view-model factory")
        val provider = bindings[modelClass]
            ?: bindings.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("No view model bound to " + modelClass.name)
        return modelClass.cast(provider.get())
    }

    /**
     * The point is read from data (an object, or the first of a list, with latitude and longitude
     * or lat and lng, as numbers or numeric strings), else from the envelope's own lat and lng.
     */
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val latLng = pointOf(body.data)
                ?: if (body.lat != null && body.lng != null) LatLng(body.lat, body.lng) else null
            if (latLng != null) {
                latLngCallback?.onLatLng(latLng)
            } else {
                latLngCallback?.onError(if (body.message.isNullOrEmpty()) "No LatLng" else body.message)
            }
        } else {
            latLngCallback?.onError(errorMessage(response))
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        latLngCallback?.onError(t.message ?: "Message Not Known")
    }

    /** The message of an error answer's envelope, else the HTTP status text. */
    private fun errorMessage(response: Response<BaseResponse>): String {
        val message = try {
            val envelope: BaseResponse? = JsonConverter().fromJson(BaseResponse::class.java, response.errorBody()?.string())
            envelope?.message
        } catch (e: Exception) {
            null
        }
        return if (message.isNullOrEmpty()) response.message() else message
    }

    private fun pointOf(value: Any?): LatLng? {
        return when (value) {
            is Map<*, *> -> {
                val lat = numberOf(value["latitude"] ?: value["lat"])
                val lng = numberOf(value["longitude"] ?: value["lng"])
                if (lat != null && lng != null) LatLng(lat, lng) else null
            }
            is List<*> -> pointOf(value.firstOrNull())
            else -> null
        }
    }

    private fun numberOf(value: Any?): Double? {
        return when (value) {
            is Number -> value.toDouble()
            is String -> value.trim().toDoubleOrNull()
            else -> null
        }
    }
}
