/*
 * Runs an HTTP call for a Kotlin suspend function. b builds a retrofit2.Call through callAdapter,
 * takes the continuation from the last argument, and awaits it with ErrorReporter. isNullable
 * decides whether the nullable or the non-null await is used.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons

import okhttp3.Call

class SuspendCallAdapter(
    request: Bi0,
    factory: Call.Factory,
    responseMapper: ResponseMapper,
    val callAdapter: wg,
    val isNullable: Boolean
) : zO(request, factory, responseMapper) {

    override fun b(w: Callable2, os: Array<Any?>): Any? {
        val apiCall: retrofit2.Call<Any?> = callAdapter.d(w) as retrofit2.Call<Any?>
        val continuation: Continuation<Any?> = os[os.size - 1] as Continuation<Any?>
        try {
            if (isNullable) {
                return ErrorReporter.awaitNullable(apiCall, continuation)
            }
            return ErrorReporter.await(apiCall, continuation)
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (th: Throwable) {
            ErrorReporter.resumeWithException(th, continuation)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
    }
}
