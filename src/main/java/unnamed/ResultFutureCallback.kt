package unnamed

import androidx.camera.core.impl.utils.futures.FutureCallback

/** Another name the code gives camerax's FutureCallback. */
typealias ResultFutureCallback = FutureCallback<Any?>
