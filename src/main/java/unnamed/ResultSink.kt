package unnamed

/** Another name the code gives a future's completer (CompleterValue). */
typealias ResultSink = CompleterValue
