package unnamed

/** Gives the [Container] it holds, and a copy of itself. */
interface Copyable {
    fun getContainer(): Container

    fun copy(): Any
}
