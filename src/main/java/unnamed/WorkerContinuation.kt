package unnamed

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * kind picks the role. 1: makes instances with the no-args Constructor in target. 4: the step
 * after report data collection was opened (target is the SharedWorker that opened it); this app
 * sends no crash reports, so it finishes at once.
 */
class WorkerContinuation(@JvmField val target: Any?, @JvmField val kind: Int) : ObjectConstructor<Any?>,
    SuccessContinuation<Any?, Any?> {

    override fun construct(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e
            )
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                e.targetException
            )
        } catch (e: IllegalAccessException) {
            throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e)
        }
    }

    override fun then(result: Any?): Task<Any?> = Tasks.forResult(null)
}
