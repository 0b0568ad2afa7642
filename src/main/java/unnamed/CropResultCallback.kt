package unnamed

import android.app.Activity
import android.net.Uri
import com.canhub.cropper.CropImageActivity

class CropResultCallback(val activity: CropImageActivity, val mode: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // Mode 0 expects a Uri result and any other mode expects a Boolean. A result of another
        // type throws ClassCastException.
        when (mode) {
            0 -> {
                // picked image uri
                val activity = activity
                val uri = result as Uri?
                if (uri != null) {
                    activity.b = uri
                    activity.d?.setImageUriAsync(uri)
                } else {
                    // A null result means no image was picked, and the activity ends as cancelled.
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }
            else -> {
                // camera capture result
                val activity = activity
                val r = result as Boolean
                if (r) {
                    val fUri = activity.f
                    if (fUri != null) {
                        activity.b = fUri
                        activity.d?.setImageUriAsync(fUri)
                        return
                    }
                }
                // Reached when the capture result is false or f is null. The activity then ends as
                // cancelled.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }

}
