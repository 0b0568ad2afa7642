package unnamed

/** Takes the trip node of the Firebase stand-in each time it changes: its key and its JSON. */
interface TripStatusSink {
    fun onTripStatus(key: String, json: String)
}
