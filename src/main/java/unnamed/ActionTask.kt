package unnamed

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions

/**
 * kind 16: the vehicle-type screen's `directional` answer. The route comes as an encoded path
 * (the server's polyline text); it is drawn on the presenter's map in place of the last one, and a
 * failure goes to the presenter's errorMessage.
 */
class ActionTask(private val target: Any, private val kind: Int) : DirectionsCallback {

    override fun onRoute(route: String) {
        val presenter = target as VehicleTypesPresenter
        val map = presenter.map ?: return
        val options = PolylineOptions().addAll(decode(route)).color(Color.BLACK).width(8f)
        presenter.polyline?.remove()
        presenter.polylineOptions = options
        presenter.polyline = map.addPolyline(options)
    }

    override fun onError(message: String) {
        (target as VehicleTypesPresenter).errorMessage.set(message)
    }

    /** The points of an encoded polyline: per point, latitude then longitude deltas in 1e-5 degrees. */
    private fun decode(path: String): List<LatLng> {
        val points = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < path.length) {
            val delta = IntArray(2)
            for (i in 0..1) {
                var shift = 0
                var result = 0
                var b: Int
                do {
                    b = path[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                delta[i] = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            }
            lat += delta[0]
            lng += delta[1]
            points.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return points
    }
}
