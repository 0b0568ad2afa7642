package unnamed

import android.content.Context

/** Keeps the application context of the context it is given, so no activity is held; kind picks the role. */
class AppContextHolder(context: Context, @JvmField val kind: Int) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
