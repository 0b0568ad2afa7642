package unnamed

import androidx.databinding.ObservableBoolean

/** A bindable flag that the code reads as .value and writes with set(). */
open class BoolField(initial: Boolean) : ObservableBoolean(initial) {
    var value: Boolean
        get() = get()
        set(v) = set(v)
}
