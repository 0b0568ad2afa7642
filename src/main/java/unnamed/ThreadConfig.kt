package unnamed

import android.os.StrictMode

/** The priority and optional StrictMode thread policy a worker thread runs with. */
class ThreadConfig(
    @JvmField val priority: Int,
    @JvmField val threadPolicy: StrictMode.ThreadPolicy?,
)
