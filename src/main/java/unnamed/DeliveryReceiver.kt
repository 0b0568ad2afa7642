package unnamed

/** Receives the values that [PendingDelivery] hands over. */
fun interface DeliveryReceiver {
    fun deliver(value: Any?)
}
