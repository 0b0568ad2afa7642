package unnamed

import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutInfo

/** Turns the extensions' window layout into a [WindowLayoutFeatures]. */
object LayoutInfoTranslator {
    /** The extensions' layout info carries no display features here, so the result has none. */
    fun translate(activity: Activity, info: WindowLayoutInfo): WindowLayoutFeatures = WindowLayoutFeatures(emptyList())
}
