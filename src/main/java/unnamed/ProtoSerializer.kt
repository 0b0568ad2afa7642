package unnamed

import android.util.Base64

/** Writes a message as text: the Base64 of its bytes. */
class ProtoSerializer private constructor() {

    fun encode(message: ProtoMessage): String = Base64.encodeToString(message.toByteArray(), Base64.NO_WRAP)

    companion object {
        @JvmField
        val instance = ProtoSerializer()
    }
}
