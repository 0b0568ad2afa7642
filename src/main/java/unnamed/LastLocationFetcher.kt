/*
 * Runs as a suspend block for a MapViewModel: when fine or coarse location is granted, it asks
 * locationClient for the last location and passes the result to a success listener.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat as PermissionChecks
import com.aldania.client.drawer.mapfragment.MapFragment
import kotlinx.coroutines.CoroutineScope

/** Запрашивает последнее местоположение, если выдано хотя бы одно разрешение на геолокацию. */
class LastLocationFetcher(val owner: MapViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with (owner) {
            // The cast throws if view is not a MapFragment, and a null context, as for a detached
            // fragment, skips the request.
            val context = (view as MapFragment).context
            if (context != null && (PermissionChecks.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || PermissionChecks.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)
            ) {
                locationClient.lastLocation.addOnSuccessListener(MultiCallback(LambdaCallback(owner, 6), 9))
            }
        }
    }
}
