package unnamed

/** The ride confirm change-address screen's view model under the name its callbacks use. */
typealias RideConfirmChangeAddressViewModel = SignUpViewModel
