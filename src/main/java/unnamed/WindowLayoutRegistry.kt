package unnamed

import android.app.Activity
import java.util.concurrent.Executor as WindowLayoutExecutor

/** Hands the window layout of an activity to the callbacks registered for it. */
interface WindowLayoutRegistry {
    fun addListener(activity: Activity, executor: WindowLayoutExecutor, callback: LayoutInfoConsumer)

    fun removeListener(callback: LayoutInfoCallback)
}
