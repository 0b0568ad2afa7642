/*
 * Handler whose behaviour is fixed by the constructor used and recorded in type. Mode 1 drains a
 * LocalBroadcastManager's pending broadcasts and hands them to live receivers. Mode 2 launches a
 * session-update coroutine on the stored context, and mode 0 relays dialog button clicks and
 * dismiss requests. Every mode casts target on each message, so target must match the mode before
 * messages arrive.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallbackHandler : Handler {
  // Dialog reference, broadcast manager or coroutine context, depending on type
  var target: Any? = null
  val type: Int

  /**
   * Uses the calling thread's looper and leaves target null, so a WeakReference must be assigned
   * before any button message is handled.
   */
  constructor() : super() {
    type = 0
  }

  constructor(callback: CoroutineContext?) : super(Looper.getMainLooper()) {
    type = 2
    this.target = callback
  }

  constructor(cw: LocalBroadcastManager?, looper: Looper) : super(looper) {
    type = 1
    this.target = cw
  }

  override fun handleMessage(msg: Message) {
    when (type) {
      1 -> {
        if (msg.what == 1) {
          val m = target as LocalBroadcastManager
          while (true) {
            var n: Int
            var batch: Array<Any?>
            // The lock covers only the copy-and-clear, and receivers run outside it. Broadcasts
            // queued during delivery are caught by the next pass of the outer loop, which returns
            // only once the queue is empty.
            synchronized(LibraryMembers.get(m, "mReceivers") as HashMap<*, *>) {
              val broadcastQueue = LibraryMembers.get(m, "mPendingBroadcasts") as ArrayList<*>
              n = broadcastQueue.size
              if (n <= 0) {
                return
              }
              // Copy and clear the list so we don't deliver multiple times
              batch = Array(n) { broadcastQueue[it] }
              broadcastQueue.clear()
            }
            for (i in 0 until n) {
              val ch = batch[i]!!
              val nbr = (LibraryMembers.get(ch, "receivers") as ArrayList<*>).size
              for (j in 0 until nbr) {
                val bw = (LibraryMembers.get(ch, "receivers") as ArrayList<*>)[j]!!
                // Dead receivers are skipped; live ones get the manager's app context and that
                // broadcast's intent.
                if (!(LibraryMembers.get(bw, "dead") as Boolean)) {
                  (LibraryMembers.get(bw, "receiver") as BroadcastReceiver).onReceive(LibraryMembers.get(m, "mAppContext") as Context, LibraryMembers.get(ch, "intent") as Intent)
                }
              }
            }
          }
        } else {
          super.handleMessage(msg)
        }
      }
      2 -> {
        when (msg.what) {
          3 -> {
            // A missing key gives the empty string, which is passed on as the id.
            var id: String? = ""
            if (msg.data != null)
              id = msg.data
                .getString(
                  "SessionUpdateExtra", ""
                )
            CoroutineScope(target as CoroutineContext).launch(
              block = UpdateSessionCoroutine(id, null)
            )
          }
          else -> {
            msg.toString()
            super.handleMessage(msg)
          }
        }
      }
      else -> when (msg.what) {
        // obj must be the click listener, and the dialog comes from the weak reference, so it is
        // null once collected. Codes other than these three and 1 are dropped without calling
        // super.
        DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL -> {
          val l = msg.obj as DialogInterface.OnClickListener
          l.onClick((target as WeakReference<*>).get() as DialogInterface?, msg.what)
        }
        1 -> {
          val i = msg.obj as DialogInterface
          i.dismiss()
        }
      }
    }
  }

}
