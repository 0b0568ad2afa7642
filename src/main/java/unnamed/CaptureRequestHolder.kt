package unnamed

import androidx.core.util.Consumer

/** A capture request in flight; errorConsumer hears its CaptureError. */
class CaptureRequestHolder(@JvmField val errorConsumer: Consumer<Any?>)
