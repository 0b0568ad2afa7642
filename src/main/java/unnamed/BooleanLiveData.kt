package unnamed

import android.os.Looper
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData

/**
 * A bindable flag (loading, visibility, selection): LiveData for the layouts that observe it with
 * a lifecycle, and a data-binding Observable for the bindings that register it as a field. set()
 * may be called from any thread: off the main thread the value is posted.
 */
open class BooleanLiveData(initial: Boolean) : MutableLiveData<Boolean>(initial), Observable {
    private val callbacks = PropertyChangeRegistry()

    fun set(flag: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = flag else postValue(flag)
    }

    fun get(): Boolean = value

    /** Never null: a flag that was never set reads false. */
    override fun getValue(): Boolean = super.getValue() ?: false

    override fun setValue(value: Boolean?) {
        super.setValue(value)
        callbacks.notifyCallbacks(this, 0, null)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
