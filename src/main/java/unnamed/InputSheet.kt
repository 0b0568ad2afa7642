package unnamed

import android.widget.TextView
import androidx.core.util.Consumer

/** A sheet with one text input whose text is submitted to [callbacks]. */
interface InputSheet {
    val input: TextView
    val callbacks: Callbacks?

    class Callbacks(@JvmField var onSubmit: Consumer<String>?)
}
