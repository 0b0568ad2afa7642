package unnamed

/** Another name the code gives Navigator, for the wallet screen. */
typealias WalletNavigator = Navigator
