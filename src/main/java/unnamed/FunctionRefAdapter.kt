/*
 * Function1 reference whose invoke branches on type. Type 0 acts on a crop-image source choice for
 * the receiver CropImageActivity, and any other type forwards the Throwable argument to the
 * receiver ErrorHandler.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageActivity.Source as CropRequestType
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl

class FunctionRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val type: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<Any?,Any?> {

    override fun invoke(p1: Any?):Any? {
        if(type ==0){
            val source = p1 as CropRequestType
            val activity = receiver as CropImageActivity
            val ordinal = source.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    (LibraryMembers.get(activity, "pickImageGallery") as ActivityResultLauncher<String>).launch("image/*")
                }
            } else {
                val file = File.createTempFile("tmp_image_file", ".png", activity.cacheDir)
                file.createNewFile()
                file.deleteOnExit()
                val uri = LibraryMembers.callStatic("com.canhub.cropper.utils.GetUriForFileKt", "getUriForFile", activity, file) as Uri
                LibraryMembers.set(activity, "latestTmpUri", uri)
                (LibraryMembers.get(activity, "takePicture") as ActivityResultLauncher<Uri>).launch(uri)
            }
        }
        else{
            val error = p1 as Throwable
            (receiver as ErrorHandler).onError(error)
        }
        // Both branches return Unit, the only result callers get.
        return Unit
    }
}
