package unnamed

import android.os.Bundle

/** Receives analytics events by name with their parameters. */
interface AnalyticsEventSink {
    fun onEvent(params: Bundle, name: String)
}
