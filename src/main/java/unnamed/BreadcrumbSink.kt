package unnamed

import android.os.Bundle

/** Keeps the latest analytics events as breadcrumbs ("name params"), at most 64. */
class BreadcrumbSink : AnalyticsEventSink {
    @JvmField
    val breadcrumbs: ArrayDeque<String> = ArrayDeque()

    override fun onEvent(params: Bundle, name: String) {
        synchronized(breadcrumbs) {
            if (breadcrumbs.size == 64) {
                breadcrumbs.removeFirst()
            }
            breadcrumbs.addLast("$name $params")
        }
    }
}
