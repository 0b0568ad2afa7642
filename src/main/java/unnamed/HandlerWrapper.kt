package unnamed

import android.os.Handler

/** Holds the main-thread handler that MainHandlerHolder creates. */
class HandlerWrapper(val handler: Handler)
