package unnamed

import kotlinx.coroutines.CompletableDeferred

/** Holds a completer until it is completed. */
class CompletionHolder(@JvmField var completer: CompletableDeferred<Any?>?)
