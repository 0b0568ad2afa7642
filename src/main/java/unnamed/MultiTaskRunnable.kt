/*
 * Runs one of several unrelated deferred jobs, picked by the kind code, using target, first and
 * second as untyped arguments. What those arguments must be depends on the code. Each branch casts
 * them to the types it needs, so a caller must pair every kind with matching objects, or run()
 * throws ClassCastException when it executes. The jobs cover registering camera capture callbacks,
 * starting a capture result monitor, binding a CameraX preview, delivering Retrofit results,
 * ending a fragment view transition, choosing between two runnables, loading emoji font metadata,
 * completing a messaging intent task, swapping a LiveData observer, and handing a surface request
 * to a SurfaceView callback.
 */
package unnamed

import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector as LensSelector
import androidx.camera.core.Preview as PreviewUseCase
import androidx.camera.core.Preview.Builder as PreviewSetup
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.ImageOutputConfig as OutputConfigValidator
import androidx.camera.core.impl.OptionsBundle as ConfigSnapshot
import androidx.camera.core.impl.PreviewConfig as PreviewSettings
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.ProcessCameraProvider as CameraProviderHandle
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import androidx.emoji2.text.DefaultEmojiCompatConfig as EmojiConfigFactory
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as MetadataLoader
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as MetadataLoadCallback
import androidx.lifecycle.Observer as DataObserver
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.EnhancedIntentService
import com.aldania.client.dialogs.camerax.CameraXDialog
import java.io.IOException
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import retrofit2.Callback as ResponseCallback
import retrofit2.Response as ResponseEvent
import unnamed.ExecutorCall as DeliveringCall
import unnamed.SharedWorker as CallbackBridge

/**
 * Every property is a val, and behaviour is fixed by kind alone. Any kind other than 0 to 14,
 * including negative values, falls to the surface request branch.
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
                // Adds the callback to the registry's set and records its executor in the matching
                // map. Adding a callback that is already present leaves the set unchanged but
                // replaces its stored executor.
                val registry = (target as CameraSessionHost).callbackRegistry
                val callbacks = registry.callbacks as HashSet<CameraCaptureCallback>
                val callback = second as CameraCaptureCallback
                callbacks.add(callback)
                (registry.executors as ArrayMap<CameraCaptureCallback, Executor>).put(callback, first as Executor)
            }
            1 -> {
                val pipelineTask = target as PipelineTask
                CameraLogger.debug("Camera2CapturePipeline")
                val currentTimeMillis = System.currentTimeMillis()
                // The deadline is three seconds past the current epoch time. For example, a
                // current time of 10,000 ms gives a deadline of 13,000 ms.
                val deadlineMillis = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
                // first must hold an AtomicReference whose current value is a ResultChecker. A
                // null value fails the non-null cast.
                val checker = (first as AtomicReference<*>).get() as ResultChecker
                // Once the monitor is started, the completer in second is set to null, so the
                // future waiting on this step completes without a value.
                pipelineTask.monitor.start(deadlineMillis, checker)
                (second as FutureCompleter<Any?>).set(null)
            }
            // Forwards onSurfacePrepared to the wrapped state callback on whichever thread runs
            // this Runnable.
            2 -> {
                (target as StateCallbackWrapper).wrapped.onSurfacePrepared(first as CameraCaptureSession, second as Surface)
            }
            3 -> {
                val providerFuture = target as ListenableFuture<ProcessCameraProvider>
                val xDialog = first as CameraXDialog
                val selector = second as LensSelector
                // get() blocks until the provider future completes. It sits outside the try block,
                // so a failed future propagates out of run() instead of being logged.
                val cameraProvider = providerFuture.get() as CameraProviderHandle
                val previewSetup = PreviewSetup()
                // The preview settings come from a snapshot of the builder's mutable config and
                // are validated before the use case is created from them.
                val previewSettings = PreviewSettings(ConfigSnapshot.from(previewSetup.mutableConfig))
                OutputConfigValidator.validateConfig(previewSettings)
                val preview = LibraryMembers.create(PreviewUseCase::class.java, previewSettings)
                // The preview's mSurfaceProviderExecutor member is given the Preview class's
                // static DEFAULT_SURFACE_PROVIDER_EXECUTOR. This happens before the surface
                // provider is attached.
                LibraryMembers.set(preview, "mSurfaceProviderExecutor", LibraryMembers.getStatic(PreviewUseCase::class.java, "DEFAULT_SURFACE_PROVIDER_EXECUTOR"))
                // The dialog's PreviewView supplies the surfaces that the preview draws into.
                preview.setSurfaceProvider(xDialog.getBinding().previewView.surfaceProvider)
                // Existing bindings are released before the preview and capture use case are
                // bound. Any exception from either call is caught and logged.
                try {
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(xDialog, selector, preview, xDialog.cameraXViewModel.imageCapture)
                } catch (e: Exception) {
                    Log.e("CameraXDialog", "Use case binding failed", e)
                }
            }
            4 -> {
                // The bridge's secondary object must be the ExecutorCall that the callback results
                // are reported against.
                val call = (target as CallbackBridge).secondary as DeliveringCall
                // A call that was cancelled before delivery gets onFailure with
                // IOException("Canceled") instead of its response, so the callback sees exactly
                // one of the two outcomes.
                val canceled = call.delegate.isCanceled()
                val callback = first as ResponseCallback<Any?>
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, second as ResponseEvent<Any?>)
                }
            }
            5 -> {
                val call = (target as CallbackBridge).secondary as DeliveringCall
                // The error is passed on unchanged. Unlike kind 4, this branch does not check for
                // cancellation.
                val throwable = second as Throwable
                (first as ResponseCallback<Any?>).onFailure(call, throwable)
            }
            6 -> {
                // The fragment library's (internal) SpecialEffectsController and an AnimationInfo of it.
                val controller = target as Any
                val animationInfo = second as Any
                (LibraryMembers.call(controller, "getContainer") as ViewGroup).endViewTransition(first as View)
                // This runs after endViewTransition on the first view, so the view has left the
                // container's transition before the effect is marked complete.
                LibraryMembers.call(animationInfo, "completeSpecialEffect")
            }
            7 -> {
                // Runs first when the state reports ready and second otherwise. Exactly one of the
                // two runs.
                if ((target as ExecutionState).isReady) {
                    (first as Runnable).run()
                } else {
                    (second as Runnable).run()
                }
            }
            8 -> {
                // Makes the same choice as kind 7, but keyed on isEnabled.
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
                    // create returns null when no font provider config can be built. That case is
                    // turned into an exception so it takes the same failure path as any other
                    // error.
                    val config = EmojiConfigFactory.create(loader.context)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    // The executor is assigned (under the loader's lock) before load starts.
                    config.setLoadingExecutor(executor)
                    (LibraryMembers.get(config, "mMetadataLoader") as MetadataLoader).load(ExecutorLoadCallback(callback, executor))
                } catch (e: Throwable) {
                    // Any Throwable, including the missing-provider case, is reported through
                    // onFailed. The executor is then shut down so it accepts no further work.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            10 -> {
                val intent = first as Intent
                val source = second as TaskCompletionSource<Void?>
                val service = target as EnhancedIntentService
                // The finally block completes the task with null even when handleIntent throws, so
                // waiters are released either way. Any exception still propagates out of run().
                try {
                    service.handleIntent(intent)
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
                // first is the observer being replaced and may be null when none was registered.
                // The new observer in second is added with observeForever, so it stays active
                // until it is removed.
                val previousObserver = first as DataObserver<Boolean>?
                if (previousObserver != null) {
                    booleanLiveData.removeObserver(previousObserver)
                }
                booleanLiveData.observeForever(second as DataObserver<Boolean>)
            }
            13 -> {
                // Removes the first item equal to second from the registry's items. If no such
                // item exists, the list is left unchanged.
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
                // This is called before either path below, so it happens whether the new request
                // is declined or accepted.
                surfaceCallback.cancelPreviousRequest()
                val skip = surfaceCallback.skipNextRequest
                val surfaceRequest = first as SurfaceRequest
                // When skipNextRequest is set, the flag is cleared so that only this one request
                // is declined. The request is told that no surface will come, and its cancellation
                // completer is set.
                if (skip) {
                    surfaceCallback.skipNextRequest = false
                    surfaceRequest.willNotProvideSurface()
                    (LibraryMembers.get(surfaceRequest, "mRequestCancellationCompleter") as FutureCompleter<Any?>).set(null)
                } else {
                    // The request, listener and target size are stored, and surfaceProvided is
                    // reset, before tryToComplete reads them.
                    surfaceCallback.request = surfaceRequest
                    surfaceCallback.listener = second as SurfaceListener
                    val size = surfaceRequest.resolution
                    surfaceCallback.targetSize = size
                    surfaceCallback.surfaceProvided = false
                    // If tryToComplete fails, the SurfaceView's holder is fixed to the requested
                    // resolution, for example 1280x720, so that the surface created next has that
                    // size.
                    if (!surfaceCallback.tryToComplete()) {
                        CameraLogger.debug("SurfaceViewImpl")
                        val surfaceView = surfaceCallback.host.surfaceView
                        val holder = surfaceView.getHolder()
                        holder.setFixedSize(size.getWidth(), size.getHeight())
                    }
                }
            }
        }
    }
}
