package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Processes camera frames into its output surfaces until released. */
class SurfaceProcessor {
    @JvmField
    val released = AtomicBoolean(false)

    /** The output surfaces that ProcessTask kind 20 handed over. */
    @JvmField
    val outputs = ArrayList<SurfaceOutput>()

    /** Runs task unless released; runs fallback instead when released or when task throws. */
    fun runSafely(task: Runnable, fallback: Runnable) {
        if (released.get()) {
            fallback.run()
            return
        }
        try {
            task.run()
        } catch (e: RuntimeException) {
            fallback.run()
        }
    }
}
