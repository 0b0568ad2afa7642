package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.menu.MenuBuilder

/**
 * The menu and the look that [NavigationAdapter] kind 0 draws a navigation menu with. The short
 * field names are the ones the adapter reads.
 */
class NavigationMenuPresenter(
    /** The menu whose visible items are listed. */
    @JvmField val c: MenuBuilder,
    /** Inflates the rows. */
    @JvmField val f: LayoutInflater,
    /** The header views, shown as the list's first row. */
    @JvmField val b: LinearLayout,
    /** Hears clicks on menu item rows. */
    @JvmField val v2: View.OnClickListener
) {
    /** Vertical padding of a group separator. */
    @JvmField var t2: Int = 0

    /** Icon tint of the items. */
    @JvmField var Z: ColorStateList? = null

    /** Text appearance and text colour of the items. */
    @JvmField var y: Int = 0
    @JvmField var Y: ColorStateList? = null

    /** Background and foreground of the items; each row gets its own copy. */
    @JvmField var V1: Drawable? = null
    @JvmField var g2: RippleDrawable? = null

    /** Horizontal and vertical padding of the items. */
    @JvmField var h2: Int = 0
    @JvmField var i2: Int = 0

    /** Space between an item's icon and its text. */
    @JvmField var j2: Int = 0

    /** Icon size of the items, applied only when p2 is set. */
    @JvmField var k2: Int = 0
    @JvmField var p2: Boolean = false

    /** Most lines of an item's text. */
    @JvmField var r2: Int = 1

    /** Copied onto each item view as it is bound. */
    @JvmField var X: Boolean = false

    /** Text appearance, text colour and start/end insets of subheaders. */
    @JvmField var q: Int = 0
    @JvmField var x: ColorStateList? = null
    @JvmField var n2: Int = 0
    @JvmField var o2: Int = 0

    /** Start and end insets of separators. */
    @JvmField var l2: Int = 0
    @JvmField var m2: Int = 0
}
