package unnamed

import android.view.Surface

/** What became of a provided surface: code 0 used, 1 request cancelled, 3 already provided. */
class SurfaceResult(@JvmField val code: Int, @JvmField val surface: Surface)
