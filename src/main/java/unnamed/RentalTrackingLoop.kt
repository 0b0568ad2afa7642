package unnamed

import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The rental confirm screen's ETA loop, run in its view model's scope from startTracking: every
 * [REFRESH_MS] the agencies' nearest drivers are measured off the main thread and their ETAs
 * shown, until the scope ends or the screen is no longer added.
 */
class RentalTrackingLoop(
    private val fragment: RentalRideConfirmFragment,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && fragment.isStarted) {
            val result = Ref.ObjectRef<List<AgencyInfo>?>()
            withContext(Dispatchers.Default) { NearbyDriverDistanceLoader(result, fragment).load() }
            if (!fragment.isAdded) return
            fragment.updateEtas(result.element)
            delay(REFRESH_MS)
        }
    }

    companion object {
        const val REFRESH_MS = 5000L
    }
}
