package unnamed

/** Something whose results are handed to consumers as a [SourceResult]. */
interface ResultSource
