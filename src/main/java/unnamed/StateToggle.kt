package unnamed

/** Something whose shown state is refreshed; animate tells whether the change is animated. */
interface StateToggle {
    fun refresh(animate: Boolean)
}
