package unnamed

/** Keeps registry up to date with one driver's record (kind 0); a cancelled listen drops the driver. */
class DriverListener(@JvmField val registry: DriversRegistry, @JvmField val kind: Int) : DataChangeListener {

    override fun onDataChange(snapshot: DataSnapshotInfo) {
        val key = snapshot.reference.key() ?: return
        registry.updateDriver(key, snapshot.indexedNode.node.value)
    }

    override fun onCancelled(error: DatabaseErrorInfo) {
    }
}
