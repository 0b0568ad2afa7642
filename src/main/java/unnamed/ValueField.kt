package unnamed

import androidx.databinding.ObservableField

/** A bindable value that the code reads as .value and writes with set(). */
open class ValueField<T>(initial: T? = null) : ObservableField<T>(initial) {
    var value: T?
        get() = get()
        set(v) = set(v)
}
