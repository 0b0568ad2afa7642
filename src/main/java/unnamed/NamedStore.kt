package unnamed

/** A preferences store known by its name; the name gives its file, name.preferences_pb. */
interface NamedStore {
    val name: String
}
