package unnamed

/** A key of one of the key types that [TinkKeyAdapter] serializes, parses or builds a primitive from. */
abstract class CryptoKey {
    /** The id that prefixes this key's output, or null for a key whose output has no prefix. */
    abstract val idRequirement: Int?
}
