package unnamed

import androidx.camera.core.ImageProxy
import androidx.camera.core.processing.Packet

/** A captured image to encode as JPEG, with the quality (1 to 100) to encode it at. */
class ProcessingRequest(@JvmField val packet: Packet<ImageProxy>, @JvmField val jpegQuality: Int)
