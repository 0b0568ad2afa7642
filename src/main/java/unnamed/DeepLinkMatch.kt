/*
 * Orders candidate navigation matches so that the greater one is the better match. compareTo hands
 * off to compareMatches, which decides on the first criterion that differs, in this order:
 * deep-link flag, score, whether arguments exist, argument count, default flag, then index.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDestination as k30

class DeepLinkMatch(
    val destination: k30,
    val arguments: Bundle?,
    val isDeepLink: Boolean,
    val score: Int,
    val isDefault: Boolean,
    val index: Int
) : Comparable<DeepLinkMatch> {
    override fun compareTo(other: DeepLinkMatch): Int {
        return compareMatches(other)
    }

    fun compareMatches(other: DeepLinkMatch): Int {
        if (isDeepLink && !other.isDeepLink) {
            return 1
        } else if (!isDeepLink && other.isDeepLink) {
            return -1
        }
        val scoreDiff = score - other.score
        if (scoreDiff > 0) {
            return 1
        } else if (scoreDiff < 0) {
            return -1
        }
        val hasMatchingArgs = arguments != null
        val otherHasMatchingArgs = other.arguments != null
        if (hasMatchingArgs && !otherHasMatchingArgs) {
            return 1
        } else if (!hasMatchingArgs && otherHasMatchingArgs) {
            return -1
        }
        if (hasMatchingArgs) {
            // Both bundles are non-null here, because the cases where only one was null already
            // returned.
            val argsDiff = arguments!!.size() - other.arguments!!.size()
            if (argsDiff > 0) {
                return 1
            } else if (argsDiff < 0) {
                return -1
            }
        }
        if (isDefault && !other.isDefault) {
            return 1
        } else if (!isDefault && other.isDefault) {
            return -1
        }
        // Reached only when every earlier criterion ties; with indices 2 and 5 this gives -3, so
        // the match with index 5 ranks higher.
        return index - other.index
    }
}
