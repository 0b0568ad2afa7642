package unnamed

import androidx.collection.SimpleArrayMap

/** Another name the code gives an array map read by index. */
typealias ArrayMapContainer = SimpleArrayMap<Any?, Any?>
