/*
 * A single Runnable whose `run()` switches on an integer `kind` and casts the two untyped slots,
 * `first` and `second`, to whatever that branch expects. One class therefore carries many small
 * deferred actions: camera capture-callback bookkeeping, surface and texture setup on the GL
 * thread, future completion, crash reporting, thread priority, and navigation to an invoice
 * screen. Kinds 0 to 28 are matched explicitly, and any other value falls into the invoice branch.
 * The caller must pair each kind with objects of the right types; a mismatch surfaces as a
 * ClassCastException only when the task runs, not when it is built.
 */
package unnamed

import android.content.Intent
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.StrictMode
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.processing.util.GLUtils as GlUtil
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import com.aldania.client.R
import com.aldania.client.connection.responseModels.RequestData
import com.aldania.client.drawer.myRides.HistoryListFragment
import java.io.Serializable
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import unnamed.OutputSurfaceListener as SurfaceCallback
import unnamed.SurfaceSet as BroadcastManager

class RunnableTask : Runnable {

    /**
     * Selects the branch in run(); first and second are read only through the casts made in that
     * branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(k: ViewHelper, view: View, rect: Rect){
        // This constructor always builds a kind 17 task, so run() passes the stored rect and view
        // to ViewHelper.applyRect.
        kind   = 17
        first  = view
        second = rect
    }


    constructor(
        kind: Int,
        first: Any?,
        second: Any?
    ) {
        this.kind = kind
        this.first = first
        this.second = second
    }
    /**
     * Shuts down the executor's delegate, under the executor's lock, only when it is a
     * ShutdownExecutor that is not already shut down, then quits the handler thread. The completer
     * is set to null in every case, even when there is no handler thread.
     */
    private fun stopLooper() {
        val b = first as CameraXContext
        val c = second as CompleterValue
        if (b.handlerThread != null) {
            val d = b.executor
            if (d is ShutdownExecutor) {
                val lock = d.lock
                synchronized(lock) {
                    if (!d.delegate.isShutdown) {
                        d.delegate.shutdown()
                    }
                }
            }
            b.handlerThread!!.quit()
        }
        c.set(null)
    }

    /**
     * One-shot: throws IllegalStateException once delegate is no longer EMPTY. Under the lock it
     * takes the waiting handler, clears it and stores the value, then delivers outside the lock;
     * handler!! throws if no handler was registered.
     */
    private fun provideValue() {
        val b = first as ProvideState
        val c = second as Value
        if (b.delegate !== ProvideState.EMPTY) {
            throw IllegalStateException("provide() can be called only once.")
        }
        var handler: ProviderHandler? = null
        synchronized(b) {
            handler = b.handler
            b.handler = null
            b.delegate = c
        }
        handler!!.deliver(c)
    }

    /**
     * Under the lock, while values is still null the raw Value is queued in pending; once values
     * exists, the resolved c.get() is added to it instead.
     */
    private fun addPending() {
        val b = first as PendingList
        val c = second as Value
        synchronized(b) {
            val list = b.values
            if (list == null) {
                @Suppress("UNCHECKED_CAST")
                (b.pending as MutableCollection<Any?>).add(c)
            } else {
                @Suppress("UNCHECKED_CAST")
                (list as MutableCollection<Any?>).add(c.get())
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val text = (second as ValueHolder).text
                (this@RunnableTask.first as TextConsumer).consume(text)
            }
            1 -> {
                val b: ServiceOwner = first as ServiceOwner
                (second as Listener).onAttach(b)
            }
            // Cleanup runs whether or not the wrapped runnable throws, and any throwable is
            // rethrown after cleanup.
            2 -> {
                val c = second as Runnable
                val b = first as CleanupTask
                try {
                    c.run()
                    b.cleanup()
                } catch (th2: Throwable) {
                    b.cleanup()
                    throw th2
                }
            }
            // Takes the next sequence number, wraps it with the controller in a RequestResolver,
            // turns that into a future through CallbackToFutureAdapter, and hands the future and
            // the completer to TaskUtils.runOn.
            3 -> {
                val b = first as CaptureController

                val n2 = b.nextSequence()
                val xe = RequestResolver(
                    n2,
                    b
                )
                TaskUtils.runOn(CallbackToFutureAdapter.getFuture(xe), second as CompleterValue)
            }
            // Removes the callback from both the callback set and the executor map, so the two
            // stay in step.
            4 -> {
                val b = first as CaptureController
                val registry = b.callbackRegistry
                val c = second as CameraCaptureCallback
                (registry.callbacks as HashSet<Any?>).remove(c)
                (registry.executors as ArrayMap<Any?, Any?>).remove(c)
            }
            // Matching matchers are collected first and removed after the loop, because removing
            // from the HashSet while iterating it would throw ConcurrentModificationException.
            // Example: if 2 of 3 matchers match the result, only 1 remains registered.
            5 -> {
                val b = first as CaptureResultListener
                val hashSet = HashSet<CaptureResultMatcher>()
                val b1 = b.matchers as HashSet<CaptureResultMatcher>
                for (matcher in b1) {
                    if (matcher.matches(second as TotalCaptureResult)) {
                        hashSet.add(matcher)
                    }
                }
                if (!hashSet.isEmpty()) {
                    b1.removeAll(hashSet)
                }
            }
            6 -> {
                val c = second as StateChange
                val b = first as StateObserver
                b.onStateChanged(c)
            }
            // The Surface is released before the SurfaceTexture it was built on.
            7 -> {
                (this@RunnableTask.first as Surface).release()
                (second as SurfaceTexture).release()
            }
            // Marks the named use case inactive. Its entry is removed only when it is not pinned,
            // so pinned use cases stay in the map as inactive. An unknown name changes nothing,
            // but updateSessionConfig still runs.
            8 -> {
                val b = first as CameraController
                val c = second as String
                b.debugLog("Use case $c INACTIVE")
                val a = b.attachState.useCaseStates as LinkedHashMap<String, UseCaseState>
                if (a.containsKey(c)) {
                    val a1 = a[c]!!
                    a1.active = false
                    if (!a1.pinned) {
                        a.remove(c)
                    }
                }
                b.updateSessionConfig()
            }
            9 -> {
                val c = second as Camera2CameraControlImpl.CaptureResultListener
                val b = first as CaptureController
                (b.captureCallbacks.callbacks as HashSet<Camera2CameraControlImpl.CaptureResultListener>).remove(c)
            }
            // Under the lock, removes one surface. Only when the last one leaves is the completer
            // completed with null and cleared, together with closeFuture. Example: with two
            // surfaces, the first removal only shrinks the set; the second completes the
            // completer.
            10 -> {
                val b = first as BroadcastManager
                val c = second as SurfaceInfo
                synchronized(b.lock) {
                    (b.surfaces as HashSet<SurfaceInfo>).remove(c)
                    if ((b.surfaces as HashSet<SurfaceInfo>).isEmpty()) {
                        (b.completer as CompleterValue).set(null)
                        b.completer = null
                        b.closeFuture = null
                    }
                }
            }
            11 -> stopLooper()
            12 -> provideValue()
            13 -> addPending()

            // Records the flag named by second as false.
            14 -> {
                val b = first as ReportManager
                b.recordFlag(second as String, false)
            }
            // Writes a non-fatal report only when no crash handler is currently handling an
            // exception and a session id exists. The timestamp is in whole seconds; for example,
            // 12 345 ms becomes 12.
            15 -> {
                val fq = first as CrashReporter
                val g = fq.reportManager
                val thread = Thread.currentThread()
                    val currentTimeMillis = System.currentTimeMillis()
                    val n = g.crashHandler
                    if (n == null || !n.handlingException.get()) {
                        val l = currentTimeMillis / 1000
                        val s = g.currentSessionId()
                        if (s != null) {
                            val m = g.sessionWriter
                            Log.isLoggable("FirebaseCrashlytics", 2)
                            m.writeNonFatal(second as Throwable?, thread, s, "error", l, false)
                        }
                    }
            }
            // Priority and the optional StrictMode policy are applied to the current thread before
            // the wrapped runnable runs, and they are not reset afterwards.
            16 -> {
                val b = first as ThreadConfig
                android.os.Process.setThreadPriority(b.priority)
                b.threadPolicy?.apply { StrictMode.setThreadPolicy(this@apply)}
                val c = second as Runnable
                c.run()
            }
            17 -> ViewHelper.applyRect(second as Rect, first as View)
            18 -> {
                val b = first as TransitionInfo
                val c = second
                b.completeSpecialEffect()
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    c.toString()
                }
            }
            19 -> {
                (first as DisposableTask).pendingRequests.add(second as PendingRequest)
            }
            // Obtains the output's surface with a kind 1 SurfaceCallback, registers it with the GL
            // renderer, and keeps it in outputSurfaces keyed by the output.
            20 -> {
                val b = first as DisposableTask
                val c = second as SurfaceOutput
                val surface = c.getSurface(b.executor, SurfaceCallback(1, b,c))
                b.glRenderer.registerSurface(surface)
                b.outputSurfaces.put(c, surface)
            }
            // Counts one more input. It requires the GL renderer to be initialized and the current
            // thread to be its GL thread, since both checks throw otherwise. It then builds a
            // SurfaceTexture on the renderer's texture, sized to the requested resolution, and
            // provides a Surface over it. The frame listener on glHandler is attached last.
            21 -> {
                val b = first as DisposableTask

                b.inputCount++
                val a = b.glRenderer
                GlUtil.checkInitializedOrThrow(a.initialized, true)
                GlUtil.checkGlThreadOrThrow(
                    a.glThread,
                )
                val surfaceTexture =
                    SurfaceTexture(
                        a.textureId
                    )
                val c = second as SurfaceRequest
                val b1 = c.resolution
                surfaceTexture.setDefaultBufferSize(b1.width, b1.height)
                val surface =
                    Surface(surfaceTexture)
                // An Options of kind 10 is registered as the request's transformation-info
                // listener, running on the task's executor.
                val u = Options(10, b, c)
                val c1 = b.executor
                c.setTransformationInfoListener(c1, u)
                val fm =
                    FrameCallback(b, c, surfaceTexture, surface)
                c.provideSurface(surface, c1, fm)
                surfaceTexture.setOnFrameAvailableListener(b, b.glHandler)
            }

            // Stores the callable's value in the sink, or stores the Exception it throws; an Error
            // is not caught and propagates.
            22 -> {
                val b = first as Callable<*>
                val b1 = ((second as FutureHolder).future) as ResultSink
                try {
                    b1.set(b.call())
                } catch (e: Exception) {
                    b1.setException(e)
                }
            }
            // Like kind 21, but the texture id comes from the primary or secondary texture, chosen
            // by isPrimary. Only the secondary texture gets a frame-available listener; the
            // primary one is only stored.
            23 -> {
                val b      = first as ImageStore
                b.inputCount++
                val c = second as SurfaceRequest
                val a = b.glRenderer
                GlUtil.checkInitializedOrThrow(a.initialized, true)
                GlUtil.checkGlThreadOrThrow(
                    a.glThread,
                )
                val e1 = c.isPrimary
                val i = if (e1) a.primaryTextureId else a.secondaryTextureId
                val surfaceTexture =
                    SurfaceTexture(i)
                val b1 = c.resolution
                surfaceTexture.setDefaultBufferSize(b1.width, b1.height)
                val surface =
                    Surface(surfaceTexture)
                val a1 =
                    ImageCallback(b, surfaceTexture, surface)
                c.provideSurface(surface, b.executor, a1)
                if (e1) {
                    b.primaryTexture = surfaceTexture
                } else {
                    b.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(b, b.glHandler)
                }
            }
            // Same as kind 20 for an ImageStore, with a kind 2 SurfaceCallback.
            24 -> {
                val b = first as ImageStore
                val c = second as SurfaceOutput
                val surface = c.getSurface(b.executor, SurfaceCallback(2, b,c))
                b.glRenderer.registerSurface(surface)
                b.outputSurfaces.put(c, surface)
            }
            25 -> (first as IntentHandler).handleIntent(second as Intent)
            // Blocks on the token fetch and completes the TaskCompletionSource with the token or
            // with the exception thrown.
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val c = second as TaskCompletionSource<String>
                val k = FirebaseMessaging.store
                val b = first as FirebaseMessaging
                try {
                    c.setResult(b.blockingGetToken())
                } catch (e2: Exception) {
                    c.setException(e2)
                }
            }
            27 -> (first as TaskSink).attach(second as CompleterValue)
            // The completer is completed with null first, then the future is cancelled with
            // interruption allowed.
            28 -> {
                (first as CompleterValue).set(null)
                (second as ListenableFuture<*>).cancel(true)
            }
            else -> {
                // Reads the request data from the intent, through SerializableHelper on API 33 and
                // newer or the deprecated getter before that. It puts the data with MODE 1 into a
                // bundle, reads it back the same way, and chooses an invoice destination by its
                // serviceCategory.
                val intent = first as Intent
                val passData = (second as HistoryListFragment)
                val pair: Pair<String, Serializable?> = if (android.os.Build.VERSION.SDK_INT >= 33) {
                    Pair("REQUEST_DATA", SerializableHelper.fromIntent(intent))
                } else {
                    @Suppress("DEPRECATION")
                    Pair("REQUEST_DATA", intent.getSerializableExtra("REQUEST_DATA") as? RequestData.Data)
                }
                val res = bundleOf(pair, Pair("MODE", 1))
                var data : RequestData.Data? = null
                if(Build.VERSION.SDK_INT >= 33){
                    data = SerializableHelper.fromBundle(res) as RequestData.Data?
                }else
                {
                    data = @Suppress("DEPRECATION")
                    res.getSerializable("REQUEST_DATA") as? RequestData.Data
                }
                // RENTAL and OUTSTATION each have their own invoice action; null data or any other
                // category goes to the default invoice.
                if (data?.serviceCategory == "RENTAL" ) {
                    // Navigation happens only while the current destination is labelled "My
                    // Rides"; otherwise the task does nothing, so an action that the current
                    // destination does not define is never requested.
                    if(NavHostFragment.findNavController(passData).currentDestination?.label == "My Rides")
                        NavHostFragment.findNavController(passData).navigate(R.id.history_to_rental_invoice, res, null)
                }else if(data?.serviceCategory == "OUTSTATION"){
                    if(NavHostFragment.findNavController(passData).currentDestination?.label == "My Rides")
                        NavHostFragment.findNavController(passData).navigate(R.id.history_to_outstation_invoice, res, null)
                }else{
                    if(NavHostFragment.findNavController(passData).currentDestination?.label == "My Rides")
                        NavHostFragment.findNavController(passData).navigate(R.id.history_to_invoice, res, null)
                }

            }
        }
    }
}
