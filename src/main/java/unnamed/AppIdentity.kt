package unnamed

/** The app's installation identity. */
class AppIdentity(@JvmField val instanceId: String?)
