package unnamed

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource

/** Turns a decoded resource into a resource of another form. */
interface ResourceConverter {
    fun copyBuffer(resource: Resource<*>, options: Options): Resource<*>
}
