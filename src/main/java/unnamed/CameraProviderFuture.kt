package unnamed

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

/** Another name the code gives the future of ProcessCameraProvider.getInstance. */
typealias CameraProviderFuture = ListenableFuture<ProcessCameraProvider>
