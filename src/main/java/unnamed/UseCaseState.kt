package unnamed

/** A use case attached to a camera: whether it is active, and whether it stays attached while inactive. */
class UseCaseState {
    @JvmField
    var active = false

    @JvmField
    var pinned = false
}
