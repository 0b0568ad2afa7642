package unnamed

import androidx.core.util.Consumer

/** Another name the code gives androidx's Consumer. */
typealias ResultConsumer = Consumer<Any?>
