package unnamed

/** An AES-SIV key: its parameters, secret bytes and id. [KeyBuilder] makes one. */
class AesSivSecretKey internal constructor(
    val parameters: AesSivParams,
    val keyBytes: SecretKeyBytes,
    override val idRequirement: Int?
) : CryptoKey()
