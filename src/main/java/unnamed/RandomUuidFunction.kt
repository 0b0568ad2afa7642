/*
 * Wraps UUID.randomUUID() as a Kotlin function reference that takes no arguments. Each invoke()
 * returns a new random UUID.
 */
package unnamed

import java.util.UUID

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class RandomUuidFunction(arity: Int, clazz: Class<*>, name: String, sig: String, flags: Int) :
    FunctionReferenceImpl(arity, clazz, name, sig, flags), Function0<Any?> {

    override fun invoke(): Any {

        return UUID.randomUUID()
    }

    companion object {

        /**
         * One shared instance is enough, since the reference holds no state.
         */
        val RANDOM_UUID = RandomUuidFunction(0, UUID::class.java, "randomUUID", "randomUUID()Ljava/util/UUID;", 0)
    }
}
