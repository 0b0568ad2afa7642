package unnamed

import android.view.ViewGroup

/** A size an extended floating action button can take: its width, height, paddings and layout params. */
interface ButtonSize {
    fun getWidth(): Int

    fun getHeight(): Int

    /** The start padding. */
    fun getLayoutMode(): Int

    /** The end padding. */
    fun getMaxWidthValue(): Int

    fun buildLayoutParams(): ViewGroup.LayoutParams
}
