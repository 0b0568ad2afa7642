package unnamed

/** The address search view model as the address callbacks name it. */
typealias AddressViewModel = SignUpViewModel
