package unnamed

/** How urgently an event is to be sent. */
enum class TransportPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
