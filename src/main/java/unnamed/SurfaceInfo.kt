package unnamed

/** A surface kept in a SurfaceSet. */
interface SurfaceInfo
