package unnamed

/** A loader that a [ProducerFactory] builds. */
interface Producer
