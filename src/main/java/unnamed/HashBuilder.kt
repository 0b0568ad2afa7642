package unnamed

import android.util.Base64
import java.security.MessageDigest

/**
 * Builds the compound hash of a node in ranges: SharedWorker.appendHash writes leaves into the
 * current range, which is split once it grows past splitStrategy.splitThreshold. Each range is
 * written with the keys of its open parents, so it can be compared on its own; build() gives the
 * split points (posts) and the SHA-1 of each range, base64 (hashes).
 */
class HashBuilder(@JvmField val splitStrategy: SplitStrategy) {

    /** When to end a range: once its text is longer than splitThreshold characters. */
    class SplitStrategy(@JvmField val splitThreshold: Int)

    /** The keys from the root down to some depth. */
    class Path(@JvmField val keys: List<ChildKey>) {
        fun isEmpty(): Boolean = keys.isEmpty()

        fun lastKey(): ChildKey = keys[keys.size - 1]
    }

    @JvmField
    var hashValue: StringBuilder = StringBuilder()

    @JvmField
    var needsComma: Boolean = false

    @JvmField
    var lastLeafDepth: Int = -1

    @JvmField
    var currentPathDepth: Int = 0

    private val pathKeys = ArrayList<ChildKey>()
    private var inRange = false
    private val posts = ArrayList<Path>()
    private val hashes = ArrayList<String>()

    /** The first depth keys of the current path. */
    fun currentPath(depth: Int): Path = Path(ArrayList(pathKeys.subList(0, depth)))

    fun startChild(key: ChildKey) {
        ensureRange()
        if (needsComma) {
            hashValue.append(",")
        }
        hashValue.append(key.key).append(":(")
        if (currentPathDepth == pathKeys.size) {
            pathKeys.add(key)
        } else {
            pathKeys[currentPathDepth] = key
        }
        currentPathDepth++
        needsComma = false
    }

    fun endChild() {
        currentPathDepth--
        if (inRange) {
            hashValue.append(")")
        }
        needsComma = true
    }

    /** Starts a range when none is open, reopening the parents of the current position. */
    fun ensureRange() {
        if (!inRange) {
            inRange = true
            hashValue = StringBuilder()
            hashValue.append("(")
            for (i in 0 until currentPathDepth) {
                hashValue.append(pathKeys[i].key).append(":(")
            }
            needsComma = false
        }
    }

    /** Closes the open range; its end (the last leaf's path) becomes a post. */
    fun endRange() {
        for (i in 0 until currentPathDepth) {
            hashValue.append(")")
        }
        hashValue.append(")")
        posts.add(currentPath(lastLeafDepth.coerceAtLeast(0)))
        hashes.add(sha1(hashValue.toString()))
        hashValue = StringBuilder()
        inRange = false
        needsComma = false
    }

    /** The compound hash: one hash per range and the n - 1 posts between n ranges. */
    fun build(): SharedWorker {
        if (inRange) {
            endRange()
        }
        if (hashes.isEmpty()) {
            hashes.add("")
        } else {
            posts.removeAt(posts.size - 1)
        }
        return SharedWorker(posts, hashes)
    }

    private fun sha1(text: String): String {
        val digest = MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }
}
