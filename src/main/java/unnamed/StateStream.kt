package unnamed

import androidx.camera.core.CameraState
import androidx.lifecycle.MutableLiveData

/** The published camera state: post from any thread, current() reads the latest value. */
class StateStream : MutableLiveData<CameraState>() {

    fun post(state: CameraState) {
        postValue(state)
    }

    fun current(): CameraState? = value
}
