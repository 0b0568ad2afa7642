package unnamed

import android.hardware.camera2.CameraManager

/** Holds a camera availability callback that is called on another executor. */
class CameraAvailabilityWrapper(@JvmField val callback: CameraManager.AvailabilityCallback)
