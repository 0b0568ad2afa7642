package unnamed

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** A broadcast [intent] and the task that completes once it is handled. */
class PendingBroadcast(@JvmField val intent: Intent) {
    @JvmField
    val completion = TaskCompletionSource<Void?>()
}
