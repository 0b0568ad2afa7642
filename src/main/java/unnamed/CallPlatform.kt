package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Android's side of Retrofit: answers are handed on on the main thread. Retrofit itself adds its
 * default call adapter and converters, so the platform adds none of its own.
 */
object CallPlatform {
    val callbackExecutor: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }

    val support: CallPlatform get() = this

    fun defaultCallAdapterFactories(executor: Executor?): List<Any> = emptyList()

    fun defaultConverterFactories(): List<Any> = emptyList()
}
