package unnamed

/** Another name the code gives Glide's RequestOptions. */
typealias GlideRequestOptions = com.bumptech.glide.request.RequestOptions
