package unnamed

import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.view.Surface
import android.view.View
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.aldania.client.dialogs.camerax.CameraXDialog
import java.io.IOException
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * One Runnable whose behavior is picked by kind. target, first and second are cast to the types
 * that branch expects, so a kind paired with the wrong arguments throws ClassCastException.
 */
public class MultiTaskRunnable(
    public val target: Any?,
    public val first: Any?,
    public val second: Any?,
    public val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val registry = (target as CameraSessionHost).callbackRegistry
                // The callback goes into the set and its executor into the map under the same key,
                // so both hold the same callbacks.
                val callbacks = registry.callbacks as HashSet<SessionCallback>
                val callback = second as SessionCallback
                callbacks.add(callback)
                (registry.executors as ArrayMap<SessionCallback, Executor>).put(callback, first as Executor)
            }
            1 -> {
                val pipelineTask = target as PipelineTask
                CameraLogger.debug("Camera2CapturePipeline")
                val currentTimeMillis = System.currentTimeMillis()
                // The deadline is three seconds from now. For example, now = 10,000 ms gives
                // 13,000 ms.
                val deadlineMillis = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
                val checker = (first as AtomicReference<*>).get() as ResultChecker
                // The monitor is started before the future is completed, so anyone waiting on the
                // future sees monitoring already running.
                pipelineTask.monitor.start(deadlineMillis, checker)
                (second as FutureCompleter).complete(null)
            }
            2 -> {
                (target as StateCallbackWrapper).wrapped.onSurfacePrepared(first as CameraCaptureSession, second as Surface)
            }
            3 -> {
                val providerFuture = target as CameraProviderFuture
                val xDialog = first as CameraXDialog
                val selector = second as LensSelector
                val cameraProvider = providerFuture.get() as CameraProviderHandle
                val previewSetup = PreviewSetup(2)
                val previewSettings = PreviewSettings(ConfigSnapshot.copyOf(previewSetup.options))
                OutputConfigValidator.validate(previewSettings)
                val preview = PreviewUseCase(previewSettings)
                preview.executor = PreviewUseCase.DEFAULT_EXECUTOR
                preview.attachSurfaceProvider(xDialog.binding.previewView.surfaceProvider)
                // Existing bindings are released before the preview and capture use case are
                // bound. Any exception from either call is caught and ignored.
                try {
                    cameraProvider.registry.releaseAll()
                    cameraProvider.bind(xDialog, selector, preview, xDialog.cameraXViewModel.captureUseCase)
                } catch (e: Exception) {
                }
            }
            4 -> {
                val call = (target as CallbackBridge).owner as DeliveringCall
                val canceled = call.delegate.isCanceled()
                val callback = first as ResponseCallback
                // Cancellation is checked when the result is delivered. A call canceled after its
                // response arrived gets IOException("Canceled") instead of the response.
                if (canceled) {
                    callback.deliverFailure(call, IOException("Canceled"))
                } else {
                    callback.deliverResponse(call, second as ResponseEvent)
                }
            }
            5 -> {
                val call = (target as CallbackBridge).owner as DeliveringCall
                val throwable = second as Throwable
                (first as ResponseCallback).deliverFailure(call, throwable)
            }
            6 -> {
                val controller = target as androidx.fragment.app.f
                val animationInfo = second as androidx.fragment.app.d
                controller.a.endViewTransition(first as View)
                animationInfo.a()
            }
            7 -> {
                // Exactly one of the two runnables runs. The choice is made when this runs, not
                // when it is built.
                if ((target as ExecutionState).isReady) {
                    (first as Runnable).run()
                } else {
                    (second as Runnable).run()
                }
            }
            8 -> {
                if ((target as ExecutionFlags).isEnabled) {
                    (first as Runnable).run()
                } else {
                    (second as Runnable).run()
                }
            }
            9 -> {
                val loader = target as EmojiFontLoader
                val callback = first as MetadataLoadCallback
                val executor = second as ThreadPoolExecutor
                try {
                    val config = EmojiConfigFactory.create(loader.context)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val fontRequestWorker = (config.metadataLoader as MetadataLoader) as FontRequestWorker
                    // The executor is assigned under the worker's lock before load starts.
                    synchronized(fontRequestWorker.lock) {
                        fontRequestWorker.executor = executor
                    }
                    (config.metadataLoader as MetadataLoader).load(ExecutorLoadCallback(callback, executor))
                } catch (e: Throwable) {
                    // Every failure, including a missing config, reaches the callback, and the
                    // executor is shut down so it takes no further work.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            10 -> {
                val intent = first as Intent
                val source = second as TaskCompletionSource<Void?>
                val service = target as EnhancedIntentService
                try {
                    service.c(intent)
                } finally {
                    source.setResult(null)
                }
            }
            11 -> {
                val atomicHolder = target as AtomicHolder
                val executor = first as Executor
                val dynamicHolder = second as DynamicHolder
                atomicHolder.attach(executor, dynamicHolder)
            }
            12 -> {
                val holder = target as LiveDataHolder
                val booleanLiveData = holder.liveData as BooleanLiveData
                val previousObserver = first as DataObserver?
                if (previousObserver != null) {
                    booleanLiveData.i(previousObserver)
                }
                booleanLiveData.f(second as DataObserver)
            }
            13 -> {
                val registry = target as ItemRegistry
                Objects.toString(first as RegistryOwner)
                (registry.items as MutableList<Any?>).remove(second as RegistryItem)
            }
            14 -> {
                val entryHandler = target as EntryHandler
                val disposable = first as Disposable
                val entry = second as Map.Entry<*, *>
                entryHandler.handleEntry(disposable, entry)
            }
            else -> {
                val surfaceCallback = (target as SurfaceViewHost).surfaceCallback
                // Any earlier request is cancelled first, whichever branch follows.
                surfaceCallback.cancelPreviousRequest()
                val skip = surfaceCallback.skipNextRequest
                val surfaceRequest = first as SurfaceRequestInfo
                // The skip flag is one-shot. It is cleared here, the request is told no surface
                // will come, and its completer is finished.
                if (skip) {
                    surfaceCallback.skipNextRequest = false
                    surfaceRequest.markWillNotProvideSurface()
                    surfaceRequest.completer.complete(null)
                } else {
                    surfaceCallback.request = surfaceRequest
                    surfaceCallback.listener = second as SurfaceListener
                    val size = surfaceRequest.resolution
                    surfaceCallback.targetSize = size
                    // The flag is reset so this request needs a surface of its own.
                    surfaceCallback.surfaceProvided = false
                    if (!surfaceCallback.tryToComplete()) {
                        CameraLogger.debug("SurfaceViewImpl")
                        val surfaceView = surfaceCallback.host.surfaceView
                        val holder = surfaceView.getHolder()
                        // If it cannot complete now, the holder is sized to the requested
                        // resolution, for example 1920 x 1080.
                        holder.setFixedSize(size.getWidth(), size.getHeight())
                    }
                }
            }
        }
    }
}
