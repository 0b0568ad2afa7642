package unnamed

/** Another name the code gives BindingAdapters. */
typealias TextViewBindings = BindingAdapters
