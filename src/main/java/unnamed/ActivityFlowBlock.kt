package unnamed

import android.app.Activity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of an activity's window-layout flow: registers a callback for [activity] with
 * [registry] and emits each layout it hears (the newest one when the collector falls behind)
 * until the collection ends; then the callback is removed.
 */
class ActivityFlowBlock(
    @JvmField val registry: WindowLayoutRegistry,
    @JvmField val activity: Activity,
    completion: Any?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val channel = Channel<WindowLayoutFeatures>(Channel.CONFLATED)
        val callback = LayoutInfoCallback { info -> if (info != null) channel.trySend(info) }
        registry.addListener(activity, { it.run() }, callback)
        try {
            for (info in channel) {
                collector.emit(info)
            }
        } finally {
            registry.removeListener(callback)
        }
    }
}
