package unnamed

import java.util.concurrent.CancellationException

/** Ends a flow collection early on purpose; [owner] is the collector that threw it. */
class CollectorAbortException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
