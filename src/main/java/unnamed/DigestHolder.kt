package unnamed

import java.security.MessageDigest

/** A pooled MessageDigest. */
class DigestHolder(@JvmField val digest: MessageDigest)
