package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A value on its way to [receiver]. While [active] is true, running it hands [result] over
 * (DispatchRunnable kind 3); once deactivated it delivers nothing.
 */
class PendingDelivery(@JvmField val receiver: DeliveryReceiver, @JvmField val result: DeliveryResult) : Runnable {
    @JvmField
    val active = AtomicBoolean(true)

    override fun run() {
        DispatchRunnable(3, this, result).run()
    }
}
