/*
 * Exposes the suspending measurement worker through ListenableFuture results.
 * getMeasurementApiStatus, registerSource and registerTrigger each wrap this instance and their
 * arguments in a block, start it with async and return the result adapted as a future.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture

public class MeasurementManagerFuturesImpl(
    public val mMeasurementManager: SuspendWorker
) : MeasurementManagerFutures() {

    public fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Any?> {
        throw NullPointerException()
    }

    override fun getMeasurementApiStatus(): ListenableFuture<Any?> {
        // Each call starts its block in a new scope built from CoroutineDispatchers.DEFAULT rather
        // than a caller's scope. The result reaches the caller only through the returned
        // ListenableFuture.
        return ReflectionAccessor.asListenableFuture(GlidePreconditions.async(PermissionChecker.createScope(CoroutineDispatchers.DEFAULT), MeasurementApiStatusBlock(this, null)))
    }

    public fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<Any?> {
        // The event may be null; it is passed to the block unchanged, together with the source
        // uri.
        return ReflectionAccessor.asListenableFuture(GlidePreconditions.async(PermissionChecker.createScope(CoroutineDispatchers.DEFAULT), RegisterSourceBlock(this, attributionSource, event, null)))
    }

    override fun registerTrigger(trigger: Uri): ListenableFuture<Any?> {
        // Follows the same path as registerSource with only the trigger uri, so each call gets its
        // own scope and its own future.
        return ReflectionAccessor.asListenableFuture(GlidePreconditions.async(PermissionChecker.createScope(CoroutineDispatchers.DEFAULT), RegisterTriggerBlock(this, trigger, null)))
    }

    public fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<Any?> {
        throw NullPointerException()
    }

    public fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<Any?> {
        throw NullPointerException()
    }
}
