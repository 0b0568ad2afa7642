package unnamed

/** Another name the code gives a one-argument function. */
typealias ResultLambda = (Any?) -> Any?
