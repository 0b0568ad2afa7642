package unnamed

import androidx.collection.ArraySet

/** Another name the code gives an array set read by index. */
typealias ArrayCollection = ArraySet<Any?>
