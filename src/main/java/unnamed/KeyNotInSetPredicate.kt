/*
 * Tests that a string key is absent from preferences.keys(); the result is the same whatever
 * predicateOwner holds.
 */
package unnamed

class KeyNotInSetPredicate(
    val preferences: KeyContainer,
    val predicateOwner: Int
) : Function1<String, Boolean> {

    override fun invoke(key: String): Boolean {
        if (predicateOwner != 0) {
            return !this.preferences.keys().contains(key)
        }
        return !this.preferences.keys().contains(key)
    }
}
