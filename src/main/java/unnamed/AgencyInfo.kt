/*
 * Holds a distance and an agencySlug together as two read-only values.
 */
package unnamed

class AgencyInfo(val distance: Float, val agencySlug: String)
