package unnamed

/** A store of settings that are kept on the device. */
interface SettingsStoreContract
