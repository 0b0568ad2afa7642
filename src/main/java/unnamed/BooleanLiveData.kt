package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A bindable flag (loading, visibility) that layouts observe as LiveData. set() may be called from
 * any thread: off the main thread the value is posted.
 */
open class BooleanLiveData(initial: Boolean) : MutableLiveData<Boolean>(initial) {

    fun set(flag: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = flag else postValue(flag)
    }

    fun get(): Boolean = value ?: false
}

/** Other names the code gives BooleanLiveData. */
typealias BoolLiveData = BooleanLiveData
typealias ObservableFlag = BooleanLiveData
