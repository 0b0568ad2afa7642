package unnamed

/** A number kept in three parts, read as high·2^64 + middle·2^32 + low (see ViewModelFactoryLambda2 kind 28). */
class PackedNumber(@JvmField val high: Long, @JvmField val middle: Long, @JvmField val low: Int)
