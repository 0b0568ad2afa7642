/*
 * Keeps a live map of nearby drivers by pairing a GeoFire radius query with one database value
 * listener per driver key. A key that enters gains a listener, and a key that exits loses it and
 * is dropped from drivers. Each data change refreshes the map and passes the driver's JSON to the
 * update listener, where "{}" means the driver is gone. start and startObserving both reset
 * everything through stop before querying, and stop, stopObserving and cancel do the same
 * teardown.
 */
package unnamed

import android.location.Location
import com.aldania.client.connection.responseModels.DriverFirebaseModel
import com.firebase.geofire.GeoFire
import com.firebase.geofire.GeoLocation
import com.firebase.geofire.GeoQuery
import com.firebase.geofire.GeoQueryEventListener
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

/**
 * Watches the drivers within radiusKm of center: a GeoFire query over the database path "drivers",
 * with a value listener on each driver inside. The drivers seen are kept in [drivers].
 */
class LocationObserver(val center: Location, val radiusKm: Double) : GeoQueryEventListener {

    /** Told once the first read is done whether any driver is near. */
    interface DriverNearbyListener {
        fun onDriverNearby()
        fun onNoDriversNearby()
    }

    val drivers = ConcurrentHashMap<String, DriverFirebaseModel>()
    private val gson = Gson()
    private val root = DatabaseRoot.getInstance()
    private var query: GeoQuery? = null
    /**
     * Keyed by driver key; its size is what onGeoQueryReady counts as drivers inside the radius.
     */
    private val listeners = HashMap<String, DataChangeListener>()
    private var nearbyListener: DriverNearbyListener? = null
    private var updateListener: DriverUpdateListener? = null

    fun start(listener: DriverNearbyListener) {
        // Setting the nearby listener leaves any update listener in place, so after both starts
        // both are told.
        nearbyListener = listener
        begin()
    }

    fun startObserving(listener: DriverUpdateListener) {
        updateListener = listener
        begin()
    }

    private fun begin() {
        // Tears down the previous query and per-driver listeners so a second start does not leave
        // them attached.
        stop()
        val geoQuery = GeoFire(root.reference("drivers"))
            .queryAtLocation(GeoLocation(center.latitude, center.longitude), radiusKm)
        query = geoQuery
        geoQuery.addGeoQueryEventListener(this)
    }

    fun stop() {
        query?.removeAllListeners()
        query = null
        for ((key, listener) in listeners) {
            root.reference("drivers").child(key).removeEventListener(listener)
        }
        listeners.clear()
        // The map is cleared as well, so a restart begins with no drivers.
        drivers.clear()
    }

    fun stopObserving() = stop()

    fun cancel() = stop()

    override fun onKeyEntered(key: String?, location: GeoLocation?) {
        // A key already being watched is ignored, so one driver never gets two listeners.
        if (key == null || listeners.containsKey(key)) return
        val listener = object : DataChangeListener {
            override fun onDataChange(snapshot: DataSnapshotInfo) {
                val value = snapshot.indexedNode.node.value
                // A null value means the node was removed, which is handled like an exit.
                if (value == null) {
                    drivers.remove(key)
                    updateListener?.updateDriverMarker(key, "{}")
                    return
                }
                // The value is turned into JSON and parsed into DriverFirebaseModel; the JSON is
                // still forwarded when parsing gives null.
                val json = gson.toJson(value)
                gson.fromJson(json, DriverFirebaseModel::class.java)?.let { drivers[key] = it }
                updateListener?.updateDriverMarker(key, json)
            }

            override fun onCancelled(error: DatabaseErrorInfo) {
            }
        }
        listeners[key] = listener
        root.reference("drivers").child(key).addValueEventListener(listener)
    }

    override fun onKeyExited(key: String?) {
        if (key == null) return
        // Detaches only if a listener was registered for the key.
        listeners.remove(key)?.let { root.reference("drivers").child(key).removeEventListener(it) }
        drivers.remove(key)
        updateListener?.updateDriverMarker(key, "{}")
    }

    override fun onKeyMoved(key: String?, location: GeoLocation?) {
    }

    override fun onGeoQueryReady() {
        val listener = nearbyListener ?: return
        // Counts keys that entered before the ready event, not parsed driver records.
        if (listeners.isEmpty()) listener.onNoDriversNearby() else listener.onDriverNearby()
    }

    override fun onGeoQueryError(error: DatabaseErrorInfo?) {
        // A query error is reported as no drivers nearby.
        nearbyListener?.onNoDriversNearby()
    }
}
