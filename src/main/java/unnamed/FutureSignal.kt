package unnamed

import androidx.concurrent.futures.ResolvableFuture

/** A one-shot signal: [future] is done once [set] has been called. */
class FutureSignal {
    @JvmField
    val future: ResolvableFuture<Void?> = ResolvableFuture.create()

    fun set(): Boolean = future.set(null)
}
