/*
 * Handles two activity results for the trip screen, chosen by kind. Kind 0 takes a camera result,
 * saves its thumbnail to a temp file and uploads it with the request id. Any other kind takes a
 * Boolean result and, when true, starts an image-capture intent asking for the front camera. The
 * upload state (image path, file, multipart parts, loading flag) lives on the fragment's view
 * model, and the server reply goes to the view model's callback.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult as ResultData
import androidx.activity.result.ActivityResultCallback as ResultCallback
import com.aldania.client.connection.BaseResponse
import com.aldania.client.drawer.trip.TripFragment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Callback
import java.io.File

class TripPhotoListener(val fragment: TripFragment, val kind: Int) :
    ResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val activityResult = result as ResultData
                // -1 is Activity.RESULT_OK; a cancelled capture changes nothing.
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        val viewModel = fragment.getViewModel()
                        val activity = (viewModel.navigator as TripFragment).context
                        // Without EXTRA_OUTPUT the camera app returns only a small Bitmap under
                        // "data". A detached fragment (null context) or a missing extra stops
                        // here.
                        if (activity != null && data.hasExtra("data")) {
                            val imageBitmap = data.extras?.get("data") as Bitmap
                            val imagePath = AppUtils.saveBitmapToTempFile(activity, imageBitmap)
                            viewModel.imagePath = imagePath
                            val imageFile = viewModel.imagePath?.let { File(it) }
                            viewModel.imageFile = imageFile
                            viewModel.state = 4
                            val hashMap = viewModel.hashMap
                            // Clearing the shared map keeps parts from an earlier upload out of
                            // this request.
                            hashMap.clear()
                            val requestId = viewModel.requestId
                            // With no request id the image is saved and the state is set, but
                            // nothing is sent.
                            requestId?.let {
                                hashMap["request_id"] =
                                    it.toRequestBody("text/plain".toMediaTypeOrNull())
                                if (viewModel.imagePath != null) {
                                    val requestFile =
                                        viewModel.imageFile?.asRequestBody("image/*".toMediaTypeOrNull())
                                    var imagePart: MultipartBody.Part? = null
                                    if (requestFile != null) {
                                        val name = viewModel.imageFile!!.name
                                        imagePart = MultipartBody.Part.createFormData(
                                            "images",
                                            name,
                                            requestFile
                                        )
                                    }
                                    // imagePart stays null only if imageFile is null, and the !!
                                    // below then throws NullPointerException.
                                    viewModel.imagePart = imagePart
                                    viewModel.loading.setValue(true)

                                    val headers1 = viewModel.headers

                                    val uploadCall = viewModel.service.uploadRequestImage(
                                        headers1,
                                        hashMap,
                                        viewModel.imagePart!!
                                    )
                                    // enqueue sends the multipart request asynchronously. Loading
                                    // was set to true just before, and the reply goes to the view
                                    // model's callback.
                                    uploadCall.enqueue(viewModel.callback as Callback<BaseResponse>)
                                }

                            }
                        }
                    }
                }
            }

            else -> {
                // Only a true result starts the capture.
                if (result as Boolean) {
                    // Several extras ask for the front lens because camera apps read different
                    // keys; an app that reads none of them ignores them.
                    val intent = Intent("android.media.action.IMAGE_CAPTURE")
                    intent.putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true)
                    intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                    intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                    intent.putExtra("camerafacing", "front")
                    intent.putExtra("previous_mode", "front")
                    intent.putExtra("default_camera", "1")
                    intent.putExtra(
                        "default_mode",
                        "com.huawei.camera2.mode.photo.PhotoMode"
                    )
                    fragment.navigator.launch(intent)
                }
            }
        }
    }


}
