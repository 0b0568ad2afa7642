package unnamed

/** Another name the code gives AfterTextChangedListener. */
typealias AfterTextChangedCallback = AfterTextChangedListener
