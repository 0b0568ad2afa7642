package unnamed

/** A task that is stopped by setting stopped and calling finish, which ends it once it is idle. */
abstract class FlagTask {
    @JvmField
    var stopped = false

    abstract fun finish()
}
