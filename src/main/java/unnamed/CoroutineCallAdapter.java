/*
 * Turns a Retrofit call into the result of a Kotlin suspend call. The call first passes through
 * the wrapped CallAdapter and is then enqueued asynchronously, while the caller's continuation
 * waits inside a cancellable continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.KotlinExtensions;

public final class CoroutineCallAdapter extends ServiceCallMethod {

    public final CallAdapter requestFactory;

    public CoroutineCallAdapter(
            final RequestBuilderFactory callFactory,
            final Call.Factory callback,
            final Converter converterFactory,
            final CallAdapter requestFactory
    ) {
        super(callFactory, callback, converterFactory);

        this.requestFactory = requestFactory;
    }

    @Override
    public final Object adapt(final retrofit2.Call call, final Object[] args) {
        retrofit2.Call apiCall = (retrofit2.Call) this.requestFactory.adapt(call);

        // The continuation is always passed as the last argument of a suspend call.
        final Continuation continuation = (Continuation) args[args.length - 1];

        try {
            // The intercepted continuation lets the callback resume on the caller's dispatcher,
            // and a cancellation handler is registered with the adapted call.
            final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);

            cancellableContinuation.initCancellability();
            cancellableContinuation.invokeOnCancellation(new CallCancellation(apiCall, 2));
            apiCall.enqueue(new WrapperAdapter(cancellableContinuation, 11));

            // getResult gives COROUTINE_SUSPENDED while the call is still running, or the value
            // directly if the callback has already resumed.
            return cancellableContinuation.getResult();
        } catch (Exception e) {
            // A failure during setup is delivered through the continuation after suspending, so
            // the caller sees it as a resumption and not as a synchronous throw.
            KotlinExtensions.suspendAndThrow(e, continuation);

            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
