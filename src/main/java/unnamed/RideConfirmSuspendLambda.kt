package unnamed

import com.aldania.client.drawer.rideConfirm.RideConfirmFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The ride confirm screen's ETA loop, run in its presenter's scope from startTracking: every
 * [REFRESH_MS] the agencies' ETAs from the nearby drivers are worked out off the main thread and
 * shown, until the scope ends or the screen is no longer added.
 */
class RideConfirmSuspendLambda(
    private val fragment: RideConfirmFragment,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && fragment.isStarted) {
            val result = Ref.ObjectRef<List<AgencyInfo>?>()
            withContext(Dispatchers.Default) { DriverEtaLoader(result, fragment).invoke() }
            if (!fragment.isAdded) return
            fragment.updateEtas(result.element)
            delay(REFRESH_MS)
        }
    }

    companion object {
        const val REFRESH_MS = 5000L
    }
}
