package unnamed

/**
 * How a key's output is prefixed: TINK puts 0x01 and the key id first, CRUNCHY 0x00 and the key id,
 * NO_PREFIX nothing.
 */
enum class KeyVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
