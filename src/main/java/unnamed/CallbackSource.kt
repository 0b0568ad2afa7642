package unnamed

import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Builds a [Producer], taking the loaders it builds on from [factory]. */
interface CallbackSource {
    fun createConverter(factory: MultiModelLoaderFactory): Producer
}
