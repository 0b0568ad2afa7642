package unnamed

import androidx.databinding.ObservableFloat

/** A bindable Float (the rating bar's stars) with a value property. */
open class FloatObservable(initial: Float) : ObservableFloat(initial) {
    var value: Float
        get() = get()
        set(v) = set(v)
}

/** Another name the code gives FloatObservable. */
typealias ObservableFloatValue = FloatObservable
