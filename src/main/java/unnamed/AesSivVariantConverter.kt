package unnamed

/** Another name the code gives [KeyParamsConverter]: AES-SIV variants map to output prefix types as ChaCha20-Poly1305 ones do. */
typealias AesSivVariantConverter = KeyParamsConverter
