package unnamed

/** The parameters of a key: what is fixed about it before its key material is made. */
interface KeyParameters
