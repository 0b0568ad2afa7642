package unnamed

/** Another name the code gives a gson TypeAdapter, whatever type it reads. */
typealias TypeReader = com.google.gson.TypeAdapter<*>
