package unnamed

/** The names that [JsonReader.selectName] picks among, by place. */
class CaptureHolder private constructor(@JvmField val names: Array<out String>) {
    companion object {
        @JvmStatic
        fun of(vararg names: String): CaptureHolder = CaptureHolder(names)
    }
}
