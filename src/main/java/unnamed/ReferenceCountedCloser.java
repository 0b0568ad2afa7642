/*
 * Releases a resource when a result arrives. Kind 0 closes a single AutoCloseable, and kind 1
 * drops one reference to a SharedResource, closing it when the count reaches zero while a close is
 * pending.
 */
package unnamed;

public final class ReferenceCountedCloser implements ResultListener {

    public final int kind;
    public final Object target;

    public ReferenceCountedCloser(AutoCloseable source, AutoCloseable resource) {
        this.kind = 0;
        this.target = resource;
    }

    public ReferenceCountedCloser(SharedResource shared) {
        this.kind = 1;
        this.target = shared;
    }

    @Override
    public final void onResult(ImageItem item) {
        try {
            switch (this.kind) {
                case 0: {
                    AutoCloseable resource = (AutoCloseable) this.target;
                    if (resource != null) {
                        resource.close();
                    }
                    break;
                }
                default: {
                    SharedResource shared = (SharedResource) this.target;
                    ResultListener listener;
                    synchronized (shared.lock) {
                        // Example: with refCount 2 and closePending set, the first result leaves 1
                        // and nothing closes, and the second leaves 0 and close() runs.
                        int remaining = --shared.refCount;
                        if (shared.closePending && remaining == 0) {
                            shared.close();
                        }
                        // The listener is read inside the lock but called outside it, so its
                        // callback never runs while holding the lock.
                        listener = (ResultListener) shared.listener;
                    }
                    if (listener != null) {
                        listener.onResult(item);
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
