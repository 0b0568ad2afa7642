package unnamed

/** Something that gives a [SourceResult]. */
abstract class BaseSource {
    abstract fun getResult(): SourceResult

    /** Another thing that gives a [SourceResult], to which a source may hand the call on. */
    interface Source {
        fun getResult(): SourceResult
    }
}
