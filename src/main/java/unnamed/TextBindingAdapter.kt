package unnamed

/** Another name the code gives BindingAdapters. */
typealias TextBindingAdapter = BindingAdapters
