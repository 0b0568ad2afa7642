/*
 * A Runnable that performs one of several deferred actions on target, chosen by kind. Each branch
 * casts target to the type it expects, so a kind paired with a target of another type throws
 * ClassCastException. Most branches forward to a single method. The others dispatch lifecycle
 * events, persist a queue to SharedPreferences, continue a sheet settle, gate the splash flow on
 * permissions, or flush a marked map.
 */
package unnamed

import android.content.SharedPreferences
import android.content.pm.PackageManager

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import com.google.android.material.textfield.TextInputLayout
import com.aldania.client.dialogs.disclosure.DisclosureDialog
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.loginOrSignup.tour.TourGuideFrag
import com.aldania.client.splash.SplashActivity

import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class DeferredAction(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as MapFragment).isBusy = false
            1 -> {
                // resetChecked runs only when the active presenter is a TextInputPresenter. Any
                // other presenter, or null, is ignored.
                val delegate = (target as TimePickerHost).activePresenter
                if (delegate is TextInputPresenter) delegate.resetChecked()
            }
            2 -> (target as StateController).update(true)
            3 -> (target as RefreshTask).refresh()
            // ON_PAUSE is dispatched when nothing is resumed, and isFirstResume records that it
            // was. ON_STOP then follows only if nothing is started and that flag is set.
            4 -> {
                val tracker = target as AppLifecycleOwner
                val resumedCount = tracker.resumedCount
                val registry = tracker.registry
                if (resumedCount == 0) {
                    tracker.isFirstResume = true
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (tracker.startedCount == 0 && tracker.isFirstResume) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
                    tracker.isFirstStart = true
                }
            }
            5 -> (target as PendingTask).execute()
            6 -> {
                val watcherList = target as PreferencesQueue
                // Locking the queue stops it from changing while the string is built. Every item
                // is followed by the separator, the last one included: items a and b with
                // separator "," store "a,b,". commit writes synchronously.
                synchronized(watcherList.queue as ArrayDeque<*>) {
                    (watcherList.preferences as SharedPreferences).edit()
                        .putString(watcherList.key as String,
                            buildString {
                                for (item in watcherList.queue as ArrayDeque<String>) {
                                    append(item)
                                    append(watcherList.separator as String)
                                }
                            }).commit()
                }
            }
            7 -> {
                val sidSheet = target as SettleTracker
                // isPosted is cleared first so that settleTo can post this runnable again. If the
                // drag helper is still moving, the settle continues. If not, and the state is 2,
                // the target state is applied directly.
                sidSheet.isPosted = false
                val behavior = sidSheet.behavior as SettlingSheet
                val dragHelper = behavior.dragHelper
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    sidSheet.settleTo(sidSheet.targetState)
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(sidSheet.targetState)
                }
            }
            8 -> {
                val splash = target as SplashActivity
                val permissions = PermissionUtils.permissions
                // Only the first two entries of PermissionUtils.permissions are checked. If either
                // is missing, the disclosure dialog is shown and the splash flow stops here.
                val allGranted = (0 until 2).all {
                    splash.checkSelfPermission(permissions[it]) == PackageManager.PERMISSION_GRANTED
                }
                if (!allGranted) {
                    val disclosureDialog = DisclosureDialog()
                    val fm = splash.supportFragmentManager
                    val bt = fm.beginTransaction()
                    bt.add(disclosureDialog, "DisclosureDialog")
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state.
                    bt.commitAllowingStateLoss()
                    return
                }
                splash.initServices()
                splash.navigateNext()
            }
            9 -> (target as QueuedJob).process()
            10 -> {
                val fragment = target as StateController
                val entries = fragment.entries as EntryMap?
                if (entries != null) {
                    // Every pending entry is cancelled. A null map is skipped.
                    for (entry in entries.values) {
                        (entry as PendingEntry).cancel()
                    }
                }
            }
            11 -> (target as CleanupTask).perform()
            12 -> (target as TextInputLayout).editText!!.requestLayout()
            13 -> (target as TourGuideFrag).isBusy = false
            14 -> {
                val owner = target as MarkedMapWriter
                (owner.queuedTask as AtomicReference<Any?>).set(null)
                // The snapshot is taken and the mark cleared together under the owner's lock, so
                // one set of changes is written once. The write itself happens outside the lock.
                val action = synchronized(owner) {
                    val marked = owner.markedMap as AtomicMarkableReference<KeyMap>
                    if (marked.isMarked) {
                        val act = marked.reference.snapshot()
                        val current = owner.markedMap as AtomicMarkableReference<KeyMap>
                        current.set(current.reference, false)
                        act
                    } else null
                }
                if (action != null) {
                    val store = owner.store as StoreHandle
                    (store.writer as MapWriter).write(store.id, action, owner.option)
                }
            }
            15 -> {
                val task = target as PendingBroadcast
                task.intent.action
                // Completes the pending task with a null result.
                task.completion.trySetResult(null)
            }
            else -> {
                // Any other kind queues a kind 9 action on the serial executor, which later calls
                // process() on the same target.
                val detectEnabler = target as TaskScheduler
                (detectEnabler.executor as SerialExecutor).enqueue(DeferredAction(detectEnabler, 9))
            }
        }
    }

}
