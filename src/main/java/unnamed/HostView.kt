package unnamed

import android.os.Handler

/** Holds the handler whose pending callbacks CallbackCanceller removes. */
class HostView(@JvmField val handler: Handler)
