package unnamed

/** A value waiting to be delivered by a [PendingDelivery]. */
class DeliveryResult(@JvmField val value: Any?)
