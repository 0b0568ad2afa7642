package unnamed

/** Something a ClickHandler of kind 10 hands its click to. */
interface ActionHandler {
    fun handleClick()
}
