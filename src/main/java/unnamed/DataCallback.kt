package unnamed

import com.bumptech.glide.load.data.DataFetcher

/** Another name the code gives glide's DataFetcher.DataCallback. */
typealias DataCallback = DataFetcher.DataCallback<Any?>
