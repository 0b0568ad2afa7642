package unnamed

import android.view.ViewGroup

/** A size an extended FAB takes: its width, height, start and end padding, and layout size. */
interface FabSize {
    fun getWidth(): Int

    fun getHeight(): Int

    fun getPaddingStart(): Int

    fun getPaddingEnd(): Int

    fun getLayoutParams(): ViewGroup.LayoutParams
}
