package unnamed

/** The ride confirm change-address view model as the address search callbacks name it. */
typealias ChangeAddressViewModel = SignUpViewModel
