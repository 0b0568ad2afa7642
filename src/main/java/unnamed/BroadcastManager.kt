package unnamed

/** Another name the code gives LocalBroadcastManager. */
typealias BroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager
