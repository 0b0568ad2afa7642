/*
 * A single Runnable class carries many small deferred actions. kind picks the branch, and target
 * and payload are cast to the types that branch expects, so a kind paired with other types fails
 * with ClassCastException when run. The branches cover task completion, job and transport
 * scheduling, event and result delivery, CameraX preview and capture callbacks, trip invoice
 * navigation, map camera moves and view tagging. Capture kinds 7 and 9 check for the main thread
 * and pass their result on by posting kinds 16 and 15 to the request's appExecutor.
 */
package unnamed

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.camera.core.ImageProxy as CapturedImage
import androidx.camera.core.Preview.SurfaceProvider as SurfaceRequestListener
import androidx.camera.core.SurfaceRequest as CameraSurfaceRequest
import androidx.camera.core.impl.utils.Threads
import androidx.camera.view.PreviewView
import androidx.core.content.res.ResourcesCompat.FontCallback as TypefaceTarget
import androidx.core.os.bundleOf
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.TaskCompletionSource
import com.aldania.client.R
import com.aldania.client.connection.responseModels.RequestData
import com.aldania.client.dialogs.camerax.CameraXDialog
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.trip.TripFragment
import java.io.Serializable
import java.util.Objects
import java.util.concurrent.Callable as TaskProducer
import java.util.concurrent.ExecutorService as TaskExecutor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import unnamed.CaptureCallbackHolder as CaptureResultListener

/**
 * Runs one of several small deferred actions, selected by [kind], on [target] and [payload].
 */
class DispatchRunnable(
  val kind: Int,
  val target: Any?,
  val payload: Any?,
): Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val taskCompletionSource = payload as TaskCompletionSource<Any?>
        val producer = target as TaskProducer<*>?
        try {
          // producer!! is inside the try, so a null producer also completes the task, with a
          // NullPointerException, instead of throwing out of run.
          taskCompletionSource.setResult(producer!!.call())
        } catch (e: Exception) {
          taskCompletionSource.setException(e)
        }
      }
      // false tells the scheduler not to reschedule the finished job.
      1 -> {
        (
          target as JobInfoSchedulerService
        ).jobFinished(
          payload as JobParameters?,
          false
        )
      }
      2 -> {
        (
          (target as ExecutorHolder).executor as TaskExecutor
        ).submit(
          payload as PendingDelivery?
        )
      }
      3 -> {
        val pending = target as PendingDelivery
        // Only deliver while the request is still active.
        if (pending.active.get()) {
          val result = payload as DeliveryResult
          pending.receiver.deliver(result.value)
        }
      }
      4 -> {
        val event = target as PendingEvent
        (
          payload as EventDispatcher
        ).dispatch(event)
      }
      5 -> {
        (
          target as SurfaceRequestListener
        ).onSurfaceRequested(
          payload as CameraSurfaceRequest
        )
      }
      6 -> {
        (
          (target as PreviewViewHolder).previewView as PreviewView
        ).surfaceProvider.onSurfaceRequested(
          payload as CameraSurfaceRequest
        )
      }
      7 -> {
        val requestCallback = (target as CaptureResultListener).requestCallback
        // An aborted request only closes the image, which releases it. Otherwise the capture
        // future must already be done; completion is marked, and kind 16 then shows the image on
        // appExecutor.
        Threads.checkMainThread()
        val closeable: AutoCloseable? = payload as CapturedImage?
        if (requestCallback.aborted) {
          closeable!!.close()
        } else {
          Checks.checkState(
            "onImageCaptured() must be called before onFinalResult()",
            requestCallback.captureCompleter.future.isDone
          )
          requestCallback.markComplete()
          val request = requestCallback.request
          request.appExecutor.execute(DispatchRunnable(16, request, closeable))
        }
      }

      8 -> {
        val requestCallback = (target as CaptureResultListener).requestCallback
        Threads.checkMainThread()
        if (!requestCallback.aborted) {
          val request = requestCallback.request
          // The bitmap is forwarded unless the request was aborted. When it was, nothing is
          // delivered.
          request.appExecutor.execute(BitmapDelivery(request, payload as Bitmap?))
        }
      }

      9 -> {
        val requestCallback = (target as CaptureResultListener).requestCallback
        Threads.checkMainThread()
        if (!requestCallback.aborted) {
          // Errors follow the same order as kind 7: check that the capture future is done, mark
          // the request complete, then post kind 15 with the error.
          Checks.checkState(
            "onImageCaptured() must be called before onFinalResult()",
            requestCallback.captureCompleter.future.isDone
          )
          requestCallback.markComplete()
          val imageError = payload as CaptureException?
          Threads.checkMainThread()
          val request = requestCallback.request
          request.appExecutor.execute(DispatchRunnable(15, request, imageError))
        }
      }

      10 -> {
        val upload = target as ScheduledUpload
        try {
          // The upload context is switched to the highest transport priority before the uploader
          // is asked to run.
          val priority = TransportPriority.HIGHEST
          val context = (upload.contextHolder.context as TransportRequestContext).withPriority(priority)
          TransportRuntimeHolder.getInstance().uploader.upload(
            context,
            1
          )
        } catch (_: Exception) {
          // Upload failures are ignored; the latch is released either way.
        }
        (payload as CountDownLatch).countDown()
      }
      11 -> {
        (
          target as TypefaceTarget
        ).onFontRetrieved(
          payload as Typeface
        )
      }
      12 -> {
        // The fragment library's (internal) SpecialEffectsController and its Operation.
        val owner = target as Any
        val callback = payload
        @Suppress("UNCHECKED_CAST")
        (LibraryMembers.get(owner, "pendingOperations") as MutableList<Any?>).remove(callback)
        @Suppress("UNCHECKED_CAST")
        (LibraryMembers.get(owner, "runningOperations") as MutableList<Any?>).remove(callback)
      }
      13 -> {
        // The consumer is read from the AtomicReference when this runs, not when it was queued, so
        // whichever consumer is stored at that moment receives the SourceResult.
        val source = target as ResultSource
        ((payload as AtomicReference<*>).get() as Consumer<Any?>)
          .accept(
            SourceResult(
              source
            )
          )
      }
      14 -> {
        (
          target as CaptureRequestQueue
        ).inFlight.remove(
          payload as CaptureRequestCallback?
        )
      }
      15 -> {
        // A request without a callback throws here. Otherwise the dialog's captured flag is reset
        // to false.
        val callback = (
          target as PictureRequest
        ).callback ?: throw IllegalStateException(
          "One and only one callback is allowed."
        )
        val imageError: Throwable? = payload as CaptureException?
        (callback.owner as CameraXDialog).getViewModel().captured.set(false)
        imageError!!.message
      }
      16 -> {
        val callback = (
          target as PictureRequest
        ).callback
        Objects.requireNonNull(callback)
        val image = payload as CapturedImage?
        Objects.requireNonNull(image)
        Objects.requireNonNull(image!!.imageInfo)
        val dialog = callback!!.owner as CameraXDialog
        Objects.requireNonNull(dialog.getViewModel())
        // Rotate the captured frame upright before showing it.
        val degrees = when (image.imageInfo.rotationDegrees) {
          90 -> 90
          180 -> 180
          270 -> 270
          else -> 0
        }
        val viewModel = dialog.getViewModel()
        val bitmap = image.toBitmap()
        Objects.requireNonNull(viewModel)
        val matrix = Matrix()
        matrix.postRotate(
          degrees.toFloat()
        )
        val rotated = Bitmap.createBitmap(
          bitmap,
          0,
          0,
          bitmap.width,
          bitmap.height,
          matrix,
          true
        )
        (dialog.getBinding() as CameraXDialogBinding).previewImage.setImageBitmap(
          rotated
        )
        dialog.getViewModel().captured.set(
          true
        )
        dialog.getViewModel().capturedBitmap = rotated
        // The image is closed only after toBitmap has copied it. The rotated copy is what the
        // preview shows and what the view model keeps.
        image.close()
      }
      17 -> {
        (
          target as SurfaceRequestCallback
        ).apply {
          val current = surfaceRequest
          // Requests are compared by identity, so a newer request that has replaced this one is
          // not cleared along with its size. The pending listener is cancelled either way.
          if (current != null && current === (
            payload as CameraSurfaceRequest?
          )) {
            surfaceRequest = null
            surfaceSize = null
          }
          val listener = pendingListener
          if (listener != null) {
            listener.cancel()
            pendingListener = null
          }
        }
      }
      18 -> {
        val task = target as Runnable
        val latch = payload as CountDownLatch?
        try {
          // finally counts the latch down even when the task throws, so a thread waiting on it is
          // released.
          task.run()
        } finally {
          latch!!.countDown()
        }
      }
      19 -> {
        val data = target as RequestData.Data
        val fragment: Fragment = payload as TripFragment
        val bundle = bundleOf(
          Pair("REQUEST_DATA", data),
          Pair("MODE", 0),
        )
        // The data is read back from the bundle to get its service category. API 33 and later use
        // the typed lookup in Api33Impl; earlier versions check the type of the getSerializable
        // result.
        val requestData: RequestData.Data? = if (Build.VERSION.SDK_INT >= 33) {
          Api33Impl.getRequestData(
            bundle
          ) as RequestData.Data?
        } else {
          val serializable: Serializable? = bundle.getSerializable("REQUEST_DATA")
          if (serializable is RequestData.Data) serializable else null
        }
        val serviceCategory: String? = requestData?.serviceCategory
        // "RENTAL" and "OUTSTATION" each get their own invoice screen. Any other category, or null
        // data, goes to the general invoice. Every destination receives the same bundle with MODE
        // 0.
        if (serviceCategory == "RENTAL") {
          (fragment.requireActivity() as DrawerActivity)
            .navController
            .navigate(
              R.id.rental_invoice_frag,
              bundle,
              null
            )
        } else if (serviceCategory == "OUTSTATION") {
          (fragment.requireActivity() as DrawerActivity)
            .navController
            .navigate(
              R.id.outstation_invoice_frag,
              bundle,
              null
            )
        } else {
          (fragment.requireActivity() as DrawerActivity)
            .navController
            .navigate(
              R.id.invoice,
              bundle,
              null
            )
        }
      }
      20 -> {
        val host = target as MapHostFragment
        val boundsBuilder = payload as LatLngBounds.Builder
        // Does nothing while googleMap is null. The bounds get 30 pixels of padding, and build
        // throws IllegalStateException if no point was included.
        host.googleMap?.animateCamera(
          CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 30)
        )
      }
      else -> {
        (
          target as ViewTagStamper
        ).apply {
          @Suppress("UNCHECKED_CAST")
          val views = payload as Array<View>
          // A tag id of -1 turns that step off. Each view gets its own System.nanoTime reading, so
          // a later view in the array never carries a smaller stamp.
          if (timestampTagId != -1) {
            for (view in views) {
              view.setTag(timestampTagId, System.nanoTime())
            }
          }
          if (clearTagId != -1) {
            for (view in views) {
              view.setTag(clearTagId, null)
            }
          }
        }
      }
    }
  }
}
