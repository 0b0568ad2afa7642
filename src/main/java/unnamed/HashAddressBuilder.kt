package unnamed

/** The fields of a HashAddress being built; every field starts at 0. */
class HashAddressBuilder(@JvmField val type: Int) {
    @JvmField
    var layerAddress: Int = 0
    @JvmField
    var treeAddress: Long = 0L
    @JvmField
    var otsAddress: Int = 0
    @JvmField
    var chainAddress: Int = 0
    @JvmField
    var hashAddress: Int = 0
    @JvmField
    var keyAndMask: Int = 0
}
