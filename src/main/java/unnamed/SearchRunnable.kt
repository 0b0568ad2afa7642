package unnamed

/**
 * kind 5: the trip-waiting sheet's search tick (target a PickupViewModel): while the sheet shows a
 * request it keeps the progress going and posts itself again every second; the sheet removes it
 * on dismiss. kind 11: a WebSocketTransport has written its packets: it is writable again and
 * says "drain".
 */
class SearchRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                val model = target as PickupViewModel
                if (model.requestData != null) {
                    model.mainHandler.postDelayed(this, 1000L)
                }
            }
            else -> {
                val transport = target as WebSocketTransport
                transport.writable = true
                transport.emit("drain")
            }
        }
    }
}
