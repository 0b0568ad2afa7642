package unnamed

/** Hears one value. */
interface ValueListener {
    fun onValue(o: Any?)
}
