package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/** Makes futures for the camera code. */
public final class ReflectionAccessor {
    /** Marks that a flow collector has seen no value yet. */
    public static final Object NO_VALUE = new Object();

    private ReflectionAccessor() {
    }

    /**
     * A future that callback completes: callback is given the future's completer at once, and what
     * it returns labels the future in debug output.
     */
    public static ListenableFuture<Object> createTask(SurfaceCallback callback) {
        return CallbackToFutureAdapter.getFuture(completer -> callback.setResultFuture(new CompleterValue(completer)));
    }
}
