package unnamed

import android.text.Spannable

/** The text emoji spans are added to, wrapping the spannable it was made from. */
class SpanBuffer(@JvmField val spannable: Spannable) : Spannable by spannable {
    override fun toString(): String = spannable.toString()
}
