package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What a session update message starts: the session id it carried becomes the current one in
 * [SessionStore]. The second constructor argument is the continuation of the compiled form of such
 * a block; its one caller passes null and it is not used.
 */
class UpdateSessionCoroutine(@JvmField val sessionId: String?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        SessionStore.INSTANCE.currentSessionId = sessionId
    }
}
