package unnamed

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.ModelLoader

/**
 * Loads a model's data from its source. loadingData is the entry being loaded; data that is to be
 * cached first waits in dataToCache; callback hears the outcome for originalKey.
 */
class SourceLoader(
    @JvmField val helper: Helper,
    @JvmField val callback: Callback,
    @JvmField var originalKey: Key?
) {
    @JvmField
    @Volatile
    var loadingData: ModelLoader.LoadData<*>? = null

    @JvmField
    var dataToCache: Any? = null

    /** What the load is set up with: the disk cache strategy. */
    class Helper(@JvmField val cacheStrategy: DiskCacheStrategy)

    /** Hears how a fetch ended. */
    interface Callback {
        /** Asks for the job to run again; reason says why (2: to write fetched data to the cache). */
        fun reschedule(reason: Int)

        fun onFetchReady(sourceKey: Key, data: Any?, fetcher: DataFetcher<*>, dataSource: DataSource, attemptedKey: Key?)

        fun onFetchFailed(attemptedKey: Key?, e: Exception?, fetcher: DataFetcher<*>, dataSource: DataSource)
    }
}
