package unnamed

/** Another name the code gives PaginationLoadingBinding, a list's loading footer. */
typealias FooterBinding = PaginationLoadingBinding
