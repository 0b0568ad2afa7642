package unnamed

import android.widget.TextView

object Views {
    /** The text of [view] as a plain string. */
    @JvmStatic
    fun textOf(view: TextView): String = view.text.toString()
}
