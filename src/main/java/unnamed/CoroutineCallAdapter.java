package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import okhttp3.Call;

/**
 * Adapts a call into a suspend function, resuming the caller's continuation when the enqueued call
 * completes.
 */
public final class CoroutineCallAdapter extends ServiceCallMethod {

    public final CallConverter requestFactory;

    public CoroutineCallAdapter(
            final RequestBuilderFactory callFactory,
            final Call.Factory callback,
            final ResponseMapper converterFactory,
            final CallConverter requestFactory
    ) {
        super(callFactory, callback, converterFactory);

        this.requestFactory = requestFactory;
    }

    @Override
    public final Object adapt(final PendingCall call, final Object[] args) {
        ApiCall apiCall = (ApiCall) this.requestFactory.adapt(call);

        // The continuation is always passed as the last argument of a suspend call.
        final Continuation continuation = (Continuation) args[args.length - 1];

        try {
            final ContinuationWrapper2 cancellableContinuation = new ContinuationWrapper2(1, IntrinsicsKt.b(continuation));

            cancellableContinuation.initCancellability();
            // Cancelling the coroutine cancels the underlying call.
            cancellableContinuation.invokeOnCancellation(new CallCancellation(apiCall, 2));
            apiCall.enqueue(new WrapperAdapter(cancellableContinuation, 11));

            // Returns either the ready result or the suspension marker, and the callback later
            // resumes the continuation.
            return cancellableContinuation.getResult();
        } catch (Exception e) {
            // Returning COROUTINE_SUSPENDED makes the caller wait, so the exception has to reach
            // it through the continuation instead of a direct throw.
            ColorPosition.suspendAndThrow(e, continuation);

            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
