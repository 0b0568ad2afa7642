/*
 * Makes a request id from the UUID returned by uuidGenerator, removing its four dashes and
 * lowercasing it, so the 36-character text becomes 32 characters.
 */
package unnamed

import java.util.UUID
import kotlin.jvm.functions.Function0

class RequestIdGenerator {

    val sessionStore = SessionStore.INSTANCE

    var listener: SessionDetails? = null

    val uuidGenerator: Function0<*> = RandomUuidFunction.RANDOM_UUID

    fun generateRequestId(): String {
        return (uuidGenerator.invoke() as UUID)
            .toString()
            .replace("-", "").lowercase()
    }

    /**
     * Property initialisers run in declaration order, so this is computed once, after
     * uuidGenerator has been set.
     */
    val requestId: String = generateRequestId()
    var retryCount: Int = -1

}
