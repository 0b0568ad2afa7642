/*
 * A two-step suspend block, written as an explicit state machine, that reads the owner's current
 * preferences and writes them back as a fresh copy. Step 0 asks the data store's flow for its
 * first value and may suspend there; step 1 resumes with that value. The map is then copied into a
 * new mutable map, wrapped in a new state flagged true and passed to the store's apply method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.Collections
import java.util.LinkedHashMap

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PreferencesUpdateLambda(
    val owner: CameraStateStore,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var preferences: CameraStateStore? = null
    var label = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PreferencesUpdateLambda(owner, completion as Continuation<Any?>)
    }

    override fun invoke(o: Any?, o3: Any?): Any? {
        return (create(o, o3 as Continuation<*>) as PreferencesUpdateLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        var `$result`: Any?

        val t = COROUTINE_SUSPENDED
        val localPreferences: CameraStateStore
        // label records where to continue: 0 on first entry, 1 after resuming from the first-value
        // call; any other value throws.
        when (label) {
            0 -> {
                `$result` = o.getOrThrow()
                localPreferences = owner
                val data = localPreferences.dataStore.dataFlow()
                // Kept in a field because locals do not survive suspension; step 1 reads it back
                // from here.
                preferences = localPreferences
                label = 1
                val result2 = FlowValues.firstValue(data, this)
                if (result2 === t) return t
                `$result` = result2
            }
            1 -> {
                localPreferences = preferences!!
                `$result` = o.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val rPreferences =
            Collections.unmodifiableMap((`$result` as PreferencesState).preferencesMap)

        // Copying into a new map means the applied state never shares a map with the state that
        // was read.
        val kNewLocalPrefs = LinkedHashMap(rPreferences)
        val kOldLocalPrefs =
            PreferencesState(kNewLocalPrefs, true)
        CameraStateStore.applyPreferences(localPreferences, kOldLocalPrefs)
        return Unit
    }
}
