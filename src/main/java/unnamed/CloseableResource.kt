package unnamed

/** Another name the code gives AutoCloseable. */
typealias CloseableResource = AutoCloseable
