package unnamed

/** The request for a push token whose answer bundle MultiCallback (kind 0) reads. */
class PushTokenTask
