package unnamed

import androidx.databinding.ObservableField

/** A bindable text value. */
typealias ObservableString = ObservableField<String>
