package unnamed

/** Holds a text value that is handed to a TextConsumer. */
class ValueHolder(@JvmField var text: String?)
