/*
 * Declares a suspending await() and an accept() taking any nullable value.
 */
package unnamed

interface Handler2 {
    suspend fun await(): Any
    fun accept(value: Any?)
}
