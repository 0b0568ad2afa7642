package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

/** Ссылка на свойство, возвращающая простое имя класса привязанного получателя. */
class SimpleClassNameReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    /**
     * Uses the runtime class of the receiver, so a subclass reports its own name.
     */
    override fun get() = boundReceiver.javaClass.simpleName
}
