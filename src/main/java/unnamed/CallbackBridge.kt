package unnamed

/** Hands work on to owner; kind says what owner is (9: a separator's matcher). */
class CallbackBridge(@JvmField val owner: Any?, @JvmField val kind: Int)
