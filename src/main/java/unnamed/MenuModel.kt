package unnamed

/** Another name the code gives appcompat's MenuBuilder. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
