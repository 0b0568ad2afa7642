package unnamed

import androidx.lifecycle.MutableLiveData

/** Builds the observable state of a screen, starting at initial. */
class StateBuilder(private val initial: Int) {
    fun build(): MutableLiveData<Int> = MutableLiveData(initial)
}
