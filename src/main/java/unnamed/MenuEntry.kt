package unnamed

import androidx.appcompat.view.menu.MenuItemImpl

/** A menu item row of a navigation menu list; needsEmptyIcon keeps an icon's space when it has none. */
class MenuEntry(@JvmField val menuItem: MenuItemImpl) {
    @JvmField
    var needsEmptyIcon: Boolean = false
}
