/*
 * Wraps a FragmentLifecycleLambda as a LiveData observer: each emitted value is cast to
 * LifecycleOwner and passed to it, and equality and hashing follow the wrapped function.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: FragmentLifecycleLambda) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(t: Any?) {
        function.invoke(t as androidx.lifecycle.LifecycleOwner?)
    }
}
