/*
 * CancellationException that also carries a TimeoutCoroutine; that field is transient, so
 * serialization drops it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ReasonedCancellationException extends CancellationException {
    public final transient TimeoutCoroutine reason;

    public ReasonedCancellationException(String message, TimeoutCoroutine timeoutCoroutine) {
        super(message);
        this.reason = timeoutCoroutine;
    }
}
