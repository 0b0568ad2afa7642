package unnamed

/**
 * The address of one hash call in a one-time-signature chain, as the builder set it. Its bytes are
 * 32, big-endian: layer (4), tree (8), type (4), OTS (4), chain (4), hash (4), keyAndMask (4).
 */
class HashAddress(builder: HashAddressBuilder) {
    @JvmField
    val type: Int = builder.type
    @JvmField
    val layerAddress: Int = builder.layerAddress
    @JvmField
    val treeAddress: Long = builder.treeAddress
    @JvmField
    val otsAddress: Int = builder.otsAddress
    @JvmField
    val chainAddress: Int = builder.chainAddress
    @JvmField
    val hashAddress: Int = builder.hashAddress
    @JvmField
    val keyAndMask: Int = builder.keyAndMask

    fun toByteArray(): ByteArray {
        val bytes = java.nio.ByteBuffer.allocate(32)
        bytes.putInt(layerAddress)
        bytes.putLong(treeAddress)
        bytes.putInt(type)
        bytes.putInt(otsAddress)
        bytes.putInt(chainAddress)
        bytes.putInt(hashAddress)
        bytes.putInt(keyAndMask)
        return bytes.array()
    }
}
