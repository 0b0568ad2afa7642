package unnamed

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/** A menu presenter whose submenus open in a popup; it remembers which item opened the last one. */
interface PopupMenuPresenter {
    val menu: MenuBuilder?
    var openSubMenuId: Int
    val callback: MenuPresenter.Callback?
}
