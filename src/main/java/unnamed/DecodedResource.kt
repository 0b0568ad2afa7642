package unnamed

/** Another name the code gives glide's Resource, of any type. */
typealias DecodedResource = com.bumptech.glide.load.engine.Resource<*>
