package unnamed

/** Another name the code gives BindingClickHandler. */
typealias BindingClickCallback = BindingClickHandler
