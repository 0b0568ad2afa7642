package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/** Holds the executor and holder last attached, replacing earlier ones atomically. */
class AtomicHolder {
    @JvmField
    val attached = AtomicReference<Pair<Executor, DynamicHolder>?>()

    fun attach(executor: Executor, holder: DynamicHolder) {
        attached.set(Pair(executor, holder))
    }
}
