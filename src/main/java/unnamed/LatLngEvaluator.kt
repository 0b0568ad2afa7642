/*
 * Gives a position animation the point a fraction of the way between two LatLngs, interpolating
 * latitude and longitude separately.
 */
package unnamed

import android.animation.TypeEvaluator
import com.google.android.gms.maps.model.LatLng

class LatLngEvaluator(val latLngInterpolator: FontRequestConfig) : TypeEvaluator<LatLng?> {
    override fun evaluate(fraction: Float, startValue: LatLng?, endValue: LatLng?): LatLng {
        // Both endpoints must be non-null, otherwise this throws.
        val start = startValue!!
        val end = endValue!!
        val t = fraction.toDouble()
        // Linear interpolation between the two positions
        return LatLng(
            (end.latitude - start.latitude) * t + start.latitude,
            (end.longitude - start.longitude) * t + start.longitude
        )
    }
}
