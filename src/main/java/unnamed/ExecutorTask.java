package unnamed;

import androidx.core.util.Consumer;

import java.util.concurrent.atomic.AtomicReference;

/** Work handed to an executor; kind picks it. Kind 13 sends a SurfaceOutput (target) to the consumer that argument holds. */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ExecutorTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 13) {
            AtomicReference<Consumer<SurfaceOutput>> consumer = (AtomicReference<Consumer<SurfaceOutput>>) argument;
            consumer.get().accept((SurfaceOutput) target);
        }
    }
}
