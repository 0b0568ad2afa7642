package unnamed

import android.widget.TextView

/** A panel with one text input. */
interface InputPanel {
    val input: TextView
}
