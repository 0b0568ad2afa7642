package unnamed

import com.bumptech.glide.load.Options

/** Turns a decoded resource into a resource of another form. */
interface ResourceConverter {
    fun copyBuffer(resource: DecodedResource, options: Options): DecodedResource
}
