package unnamed

import android.view.View

/** Sets one visibility on many views. */
object ViewVisibility {
    @JvmStatic
    fun setAll(visibility: Int, views: ArrayList<View>) {
        for (view in views) {
            view.visibility = visibility
        }
    }
}
