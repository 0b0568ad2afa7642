package unnamed

import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Builds a [Producer], taking the loaders it builds on from [registry]. */
interface ProducerFactory {
    fun createProvider(registry: MultiModelLoaderFactory): Producer
}
