package unnamed

import com.bumptech.glide.util.LruCache

/** Another name the code gives glide's LruCache, bounded by its entry count. */
typealias BoundedCache = LruCache<Any, Any>
