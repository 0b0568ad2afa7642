package unnamed

/** The parser for settings_version 3 JSON; it reads the expiry the same way as the default parser. */
class VersionedSettingsParser(kind: Int) : DefaultSettingsParser(kind)
