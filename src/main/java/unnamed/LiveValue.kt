package unnamed

/** Another name the code gives BooleanLiveData. */
typealias LiveValue = BooleanLiveData
