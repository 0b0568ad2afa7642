package unnamed

/** Another name the code gives glide's Options. */
typealias DecodeOptions = com.bumptech.glide.load.Options
