package unnamed

/** Enum constants kept as ints, where 1 is the first constant (see [CameraStateNames.ordinalOf]). */
object EnumUtils {
    /** The int codes of an enum with [count] constants, in declaration order: index them by ordinal. */
    fun ordinals(count: Int): IntArray = IntArray(count) { it + 1 }
}
