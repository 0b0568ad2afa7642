package unnamed

/** Holds the sink of a future's result (a ResultSink). */
class FutureHolder(@JvmField var future: Any?)
