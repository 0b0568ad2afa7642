package unnamed

/**
 * Builds a message by changing [instance] in place. Once [build] has handed the instance out,
 * [copyOnWrite] swaps in a copy made by [copier] before the next change, so built messages never
 * change.
 */
class ProtoBuilder(instance: ProtoMessage, private val copier: (ProtoMessage) -> ProtoMessage) {

    var instance: ProtoMessage = instance
        private set

    private var built = false

    fun copyOnWrite() {
        if (built) {
            instance = copier(instance)
            built = false
        }
    }

    fun build(): ProtoMessage {
        built = true
        return instance
    }
}
