package unnamed

/** Turns a decoded resource into a resource of another form. */
interface ResourceConverter {
    fun copyBuffer(resource: DecodedResource, options: DecodeOptions): DecodedResource
}
