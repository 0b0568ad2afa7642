package unnamed

import com.bumptech.glide.util.pool.FactoryPools
import java.security.MessageDigest

/**
 * kind picks what it provides: 24 makes a DigestHolder with a SHA-256 digest for a pool; as the
 * settings clock it gives the current time.
 */
class MultiProvider(@JvmField val kind: Int) : FactoryPools.Factory<Any> {
    override fun create(): Any = when (kind) {
        24 -> DigestHolder(MessageDigest.getInstance("SHA-256"))
        else -> throw IllegalStateException("No object to create for kind $kind")
    }

    /** The clock role: the current time in milliseconds. */
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
