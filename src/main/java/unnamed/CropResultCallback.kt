/*
 * Handles the result of an image pick or a camera capture for CropImageActivity, chosen by mode.
 * Mode 0 expects a Uri, and any other mode expects a Boolean. On success the uri is stored in the
 * activity's cropImageUri member through LibraryMembers and loaded into its cropImageView.
 * Otherwise the activity finishes with RESULT_CANCELED.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView

class CropResultCallback(val activity: CropImageActivity, val mode: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // picked image uri
                val activity = activity
                // A null uri cancels and closes the activity. A missing cropImageView only skips
                // the load.
                val uri = result as Uri?
                if (uri != null) {
                    LibraryMembers.set(activity, "cropImageUri", uri)
                    (LibraryMembers.get(activity, "cropImageView") as CropImageView?)?.setImageUriAsync(uri)
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }
            else -> {
                // camera capture result
                val activity = activity
                // This cast throws if the result is null or not a Boolean.
                val r = result as Boolean
                if (r) {
                    // On success the image uri comes from the activity's latestTmpUri member,
                    // because the result itself carries only a Boolean.
                    val fUri = LibraryMembers.get(activity, "latestTmpUri") as Uri?
                    if (fUri != null) {
                        LibraryMembers.set(activity, "cropImageUri", fUri)
                        (LibraryMembers.get(activity, "cropImageView") as CropImageView?)?.setImageUriAsync(fUri)
                        // Returning here skips the cancel path below.
                        return
                    }
                }
                // Reached when the capture result is false or the temporary uri is null. The activity
                // then ends as cancelled.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }

}
