package unnamed

/** A [Producer] over [source], which turns the model's bytes into data ([kind] 0: a [ByteDataConverter]). */
class WrappedProducer(@JvmField val source: Any, @JvmField val kind: Int) : Producer
