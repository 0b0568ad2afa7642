package unnamed

/** The parameters of a ChaCha20-Poly1305 key: only how its output is prefixed varies. */
class ChaCha20AeadParameters(val variant: KeyVariant) : KeyParameters
