package unnamed

import android.Manifest
import android.os.Build

/** The permissions the app asks for, by purpose; `permissions` starts with the two location ones. */
object PermissionNames {
    @JvmField
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    @JvmField
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    @JvmField
    val galleryPermissions = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @JvmField
    val permissions = locationPermissions + cameraPermissions
}
