/*
 * Holds one vehicle record. Every field is nullable and mutable except serviceTypes, which starts
 * as an empty list. All fields have defaults, so an instance can be built with no arguments.
 */
package unnamed

data class VehicleDetails(
    var id: Int? = null,
    var vehicleName: String? = null,
    var image: String? = null,
    var highlightImage: String? = null,
    var capacity: String? = null,
    var serviceType: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var status: Int? = null,
    var deletedAt: String? = null,
    var slug: String? = null,
    var categoryId: Int? = null,
    var sortingOrder: String? = null,
    var serviceTypes: ArrayList<Any> = ArrayList()
) {
    /**
     * The label reads GetVehicle rather than the class name, so logged instances show that prefix.
     */
    override fun toString(): String =
        "GetVehicle(id=$id, vehicleName=$vehicleName, image=$image, highlightImage=$highlightImage, capacity=" +
            "$capacity, serviceType=$serviceType, createdAt=$createdAt, updatedAt=$updatedAt, status=$status, deletedAt=" +
            "$deletedAt, slug=$slug, categoryId=$categoryId, sortingOrder=$sortingOrder, serviceTypes=$serviceTypes)"
}
