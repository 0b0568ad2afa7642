/*
 * Cancels a timeout by removing the callback's pending posts from the host view's handler, so a
 * callback that has not yet run no longer runs.
 */
package unnamed;

public final class CallbackCanceller implements Cancellable {

    public final HostView host;

    public final TimeoutCoroutine callback;

    public CallbackCanceller(final HostView host, final TimeoutCoroutine callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        this.host.handler.removeCallbacks(this.callback);
    }
}
