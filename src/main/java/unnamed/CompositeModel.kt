package unnamed

/** A model made of four parts, two streams and a scope. */
class CompositeModel(
    @JvmField val first: ModelPart,
    @JvmField val second: ModelPart,
    @JvmField val third: ModelPart,
    @JvmField val fourth: ModelPart,
    @JvmField val fifth: ModelFlow,
    @JvmField val sixth: ModelFlow,
    @JvmField val seventh: ModelScope
) {
    companion object {
        /** Stands for "no model". */
        @JvmField
        val DEFAULT = Any()
    }
}
