package unnamed

/** Runs one action, such as submitting an input. */
interface ActionListener {
    fun onAction()
}
