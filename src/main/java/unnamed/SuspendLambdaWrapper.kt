package unnamed

/**
 * Coroutine block that calls [callable] with [callableObject] and returns its result.
 */
fun <S> suspendLambdaWrapper(
    callable: suspend (Any?) -> Any?,
    callableObject: Any?
): suspend S.() -> Any? = { callable(callableObject) }
