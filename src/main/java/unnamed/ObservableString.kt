/*
 * Wraps ObservableField so Kotlin code can read and write the text as value.
 */
package unnamed

import androidx.databinding.ObservableField

/** A bindable text value. */
open class ObservableString(value: String?) : ObservableField<String>(value) {
    constructor() : this(null)

    var value: String?
        get() = get()
        set(text) = set(text)
}
