package unnamed

/** A running transition effect; completeSpecialEffect runs onComplete the first time only. */
class TransitionInfo(private val onComplete: Runnable) {
    private var completed = false

    fun completeSpecialEffect() {
        if (!completed) {
            completed = true
            onComplete.run()
        }
    }
}
