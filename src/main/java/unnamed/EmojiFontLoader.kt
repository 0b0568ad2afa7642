package unnamed

import android.content.Context

/** Loads the emoji font in the background for [context]'s app (MultiTaskRunnable kind 9). */
class EmojiFontLoader(@JvmField val context: Context)
