package unnamed

/** Another name the code gives JsonConverter. */
typealias JsonParser = JsonConverter
