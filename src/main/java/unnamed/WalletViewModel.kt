package unnamed

/** Another name the code gives the wallet screen's view model. */
typealias WalletViewModel = ManagerHolder
