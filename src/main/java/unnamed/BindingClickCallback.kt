package unnamed

/** Another name the code gives ClickHandler4. */
typealias BindingClickCallback = ClickHandler4
