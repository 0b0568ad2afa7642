/*
 * Implements a Runnable whose run picks one of many small tasks by kind and casts target to the
 * type that task needs. The tasks recreate an activity, reset screen flags, complete or cancel
 * pending work, and move camera open, close and reopen steps forward based on the camera's current
 * state. Others dispatch queued batches and listeners, release resources, and load emoji font
 * metadata on the calling thread. Two private helpers serve the longer tasks: relaunchActivity for
 * kind 0 and loadMetadata for kind 27. Beyond its two constructor values the runnable keeps no
 * state, so each run depends only on the target's state when it executes.
 */
package unnamed

import android.app.Activity
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Trace
import android.view.View
import androidx.activity.ComponentActivity
import androidx.camera.core.impl.utils.Threads as ThreadChecks
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataRepo
import com.google.android.material.carousel.CarouselLayoutManager
import com.aldania.client.base.BaseAppActivity
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.loginOrSignup.getStarteedScrn.GetStartedScreen
import com.aldania.client.loginOrSignup.login.LoginFragment
import java.util.LinkedHashSet
import java.util.concurrent.Future

/**
 * kind chooses the task. Any value not matched by 0 through 28 falls to the else branch, which
 * expects a LoginFragment.
 */
class TaskRunnable(
    val target: Any?,
    val kind: Int,
) : java.lang.Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone. On API 28 and above recreate is called
                // directly. Below that the reflective relaunch is tried first, and recreate is the
                // fallback when it returns false.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else if (!relaunchActivity(activity, sdkInt)) {
                        // The reflective relaunch is unavailable or failed
                        activity.recreate()
                    }
                }
            }
            1 -> {
                (target as BaseAppActivity<*, *>).dialogShown = false
            }
            2 -> {
                val holder = target as CompletionHolder
                // The completer is completed with null at most once. It is cleared afterwards, so
                // a second run finds null and does nothing.
                val completer = holder.completer
                if (completer != null) {
                    completer.complete(null)
                    holder.completer = null
                }
            }
            3 -> {
                val camera = target as CameraDeviceManager
                // Both config-and-close flags are cleared first, whatever state the camera is in.
                camera.configAndCloseRunning = false
                camera.configAndClosePending = false
                camera.debugLog("OpenCameraConfigAndClose is done, state: " + CameraStates.name(camera.state))
                // Branches on the state's ordinal. 1 or 5 finishes closing, after checking that
                // releasingSessions is empty. 7 schedules a reopen when errorCode is nonzero and
                // opens again when it is 0. Any other state is only logged.
                val stateIndex = CameraStates.ordinal(camera.state)
                if (stateIndex != 1 && stateIndex != 5) {
                    if (stateIndex != 7) {
                        camera.debugLog("OpenCameraConfigAndClose finished while in state: " + CameraStates.name(camera.state))
                    } else {
                        val errorCode = camera.errorCode
                        if (errorCode != 0) {
                            camera.debugLog("OpenCameraConfigAndClose in error: " + CameraDeviceManager.errorName(errorCode))
                            camera.stateCallback.scheduleReopen()
                        } else {
                            camera.tryOpenCamera(false)
                        }
                    }
                } else {
                    Checks.checkState(null, camera.releasingSessions.isEmpty())
                    camera.finishClose()
                }
            }
            4 -> (target as CameraDevice).close()
            5 -> {
                val reopen = target as ReopenTask
                // A cancelled reopen does nothing. Otherwise the owner's camera is checked for
                // state 8 or 7, then force-opened when shouldForceOpen returns true or opened
                // normally; both calls pass true.
                if (!reopen.cancelled) {
                    Checks.checkState(
                        null,
                        (reopen.owner as CameraStateCallback).camera.state == 8 ||
                            (reopen.owner as CameraStateCallback).camera.state == 7
                    )
                    if ((reopen.owner as CameraStateCallback).shouldForceOpen()) {
                        (reopen.owner as CameraStateCallback).camera.tryForceOpenCamera(true)
                    } else {
                        (reopen.owner as CameraStateCallback).camera.tryOpenCamera(true)
                    }
                }
            }
            6 -> (target as CameraSession).controller.reset()
            7 -> (target as ClearableCache).clear()
            8 -> (target as CameraAvailabilityWrapper).callback.onCameraAccessPrioritiesChanged()
            9 -> {
                val task = target as OpenRetryTask
                // Retries the open only while the camera is in state 4 or 5. In any other state
                // the retry is dropped.
                if (task.camera.state == 4 || task.camera.state == 5) {
                    task.camera.tryOpenCamera(false)
                }
            }
            10 -> {
                val task = target as ReleaseTask
                // handleReleased runs only if the camera is still in state 10 when this task
                // executes.
                if ((task.camera as CameraDeviceManager).state == 10) {
                    (task.camera as CameraDeviceManager).handleReleased()
                }
            }
            11 -> {
                // The pipeline is read through two wrappers and may be null, in which case nothing
                // happens. checkMainThread requires the main thread. A close is requested only
                // when none is pending and the surface is not already closed.
                val pipeline = ((target as DeferredHolder).reference as ValueBox).value as PreviewPipeline?
                if (pipeline != null) {
                    val surfaceState = pipeline.surfaceState
                    ThreadChecks.checkMainThread()
                    if (!surfaceState.closed && !surfaceState.closeRequested) {
                        surfaceState.closeRequested = true
                    }
                }
            }
            12 -> {
                val dispatcher = target as BatchDispatcher
                // The batch is dispatched and cleared under dispatcher.lock. Clearing in finally
                // empties it even when dispatch throws, so a failed batch is not sent again.
                synchronized(dispatcher.lock) {
                    if (!dispatcher.pending.isEmpty()) {
                        try {
                            dispatcher.dispatch(dispatcher.pending)
                        } finally {
                            dispatcher.pending.clear()
                        }
                    }
                }
            }
            // Each listener is passed to its own dispatch, in the set's insertion order.
            13 -> for (listener in target as LinkedHashSet<QueuedListener>) {
                listener.dispatch(listener)
            }
            14 -> (target as CarouselLayoutManager).requestLayout()
            15 -> (target as StateToggle).refresh(true)
            16 -> (target as ComponentActivity).invalidateMenu()
            17 -> {
                val reporter = target as FullyDrawnExecutor
                // Runs pendingRunnable and then clears it, so a later run finds null and does
                // nothing.
                val pending = reporter.pendingRunnable
                if (pending != null) {
                    pending.run()
                    reporter.pendingRunnable = null
                }
            }
            18 -> ScheduledJob.runJob(target as ScheduledJob)
            19 -> ViewVisibility.setAll(4, target as ArrayList<View>)
            20 -> (target as AutoCloseable).close()
            21 -> {
                val task = target as DisposableTask
                // stopped is set before finish is called. Kind 25 follows the same order for a
                // FlagTask.
                task.stopped = true
                task.finish()
            }
            22 -> (target as Future<*>).cancel(true)
            // Shows request details only when lastResponse, its result and that result's data are
            // all non-null. The host must be a DrawerActivity.
            23 -> {
                val viewModel = target as DrawerViewModel
                val response = viewModel.lastResponse
                if (response != null) {
                    val result = response.result
                    if (result != null) {
                        val data = result.data
                        if (data != null) {
                            (viewModel.getHost() as DrawerActivity).showRequestDetails(data)
                        }
                    }
                }
            }
            24 -> {
                val delegate = target as DropdownIconDelegate
                // The icon state and popupWasShowing both come from a single read of
                // isPopupShowing, so the two agree.
                val popupShowing = delegate.textView.isPopupShowing
                delegate.setIconChecked(popupShowing)
                delegate.popupWasShowing = popupShowing
            }
            25 -> {
                val task = target as FlagTask
                task.stopped = true
                task.finish()
            }
            26 -> {
                // A null entries map means there is nothing to release. Otherwise release is
                // called on every value.
                val entries = (target as ResourceRegistry).entries
                if (entries != null) {
                    for (entry in entries.values) {
                        entry.release()
                    }
                }
            }
            27 -> loadMetadata()
            // Kind 28 and the else branch reset backPressedOnce on a GetStartedScreen or a
            // LoginFragment respectively.
            28 -> {
                (target as GetStartedScreen).backPressedOnce = false
            }
            else -> {
                (target as LoginFragment).backPressedOnce = false
            }
        }
    }

    /**
     * Relaunches the activity through the activity thread by reflection.
     * Returns false when the reflection path is unavailable or fails.
     */
    private fun relaunchActivity(activity: Activity, sdkInt: Int): Boolean {
        // Returns false before touching the activity in two cases: API 26 or 27 lacks the relaunch
        // method, or neither performStop variant was found.
        val needsRelaunch = sdkInt == 26 || sdkInt == 27
        val relaunchMethod = ActivityRelauncher.requestRelaunchActivityMethod
        if ((needsRelaunch && relaunchMethod == null) ||
            (ActivityRelauncher.performStopActivity2Params == null && ActivityRelauncher.performStopActivity3Params == null)
        ) {
            return false
        }
        try {
            // A missing token or activity thread also returns false, and so does any Throwable
            // caught below, which sends the caller to recreate.
            val token = ActivityRelauncher.tokenField.get(activity) ?: return false
            val activityThread = ActivityRelauncher.mainThreadField.get(activity) ?: return false
            val application = activity.application
            // The callbacks are registered before the relaunch, and a task carrying them with the
            // token is posted to the main handler. A second task carrying the application and
            // callbacks is posted in finally, so it is queued even if the relaunch throws.
            val callbacks = RecreateCheckCallbacks(activity)
            application.registerActivityLifecycleCallbacks(callbacks)
            val handler = ActivityRelauncher.mainHandler
            handler.post(LifecycleTask(2, callbacks, token))
            try {
                // On API 26 and 27 the activity thread's relaunch method is invoked with the
                // token. On other levels below 28, recreate is called while the callbacks are
                // registered.
                if (sdkInt == 26 || sdkInt == 27) {
                    relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                } else {
                    activity.recreate()
                }
            } finally {
                handler.post(LifecycleTask(3, application, callbacks))
            }
            return true
        } catch (e: Throwable) {
            return false
        }
    }

    /** Loads the emoji font metadata and reports the result to the loader's callback. */
    private fun loadMetadata() {
        val loader = target as FontMetadataLoader
        // A loader with no callback is skipped before any font work starts. The lock is released
        // again before fetchFontInfo runs.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val font = loader.fetchFontInfo()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any result code other than 0 fails the load. For example, 1 throws "fetchFonts
            // result is not OK. (1)", which reaches onFailed below.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Builds a typeface from the single font and memory-maps the font file. Both must
            // succeed before MetadataRepo.create runs. Each Trace.beginSection is closed by an
            // endSection in finally, so the sections nest and close even on failure.
            val metadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(font)
                Trace.beginSection(FontUtils.traceSectionName("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceCompat.createFromFontInfo(context, null, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = TypefaceCompatUtil.mmap(loader.context, null, font.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    MetadataRepo.create(typeface, buffer)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock. If it was cleared in the meantime, the
            // result is dropped. cleanUp runs after both success and failure.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(metadata)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }
}
