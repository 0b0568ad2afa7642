package unnamed

import android.app.Application
import android.graphics.Bitmap
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import com.aldania.client.connection.BaseResponse
import retrofit2.Call

class CameraViewModel(
    application: Application,
    sessionMaintainence: Session,
    val connectionHelper: ApiService
) : BaseRequestViewModel(sessionMaintainence, connectionHelper) {

    lateinit var cameraSelector: CameraSelector
    /** True while a captured photo is shown for the rider to keep or retake. */
    val captured = BooleanLiveData(false)
    var capturedBitmap: Bitmap? = null
    /** The photo use case that the dialog binds with its camera. */
    val imageCapture: ImageCapture = ImageCapture.Builder().build()
    val viewState = StateBuilder(1).build()

    init {
        // The back camera is the default until a caller reassigns this lateinit selector.
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    }

    override fun onSuccess(response: Any) {
        // The cast throws ClassCastException when the response is not a BaseResponse.
        response as BaseResponse
        loading.set(false)
    }

    override fun onError(apiCall: Call<*>, errorResponse: ErrorResponse) {
        loading.set(false)
        errorResponse.message?.let { navigator.showMessage(it, null) }
    }

}
