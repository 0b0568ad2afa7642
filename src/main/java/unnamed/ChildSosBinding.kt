package unnamed

/** Another name the code gives the binding of the child_sos row layout. */
typealias ChildSosBinding = SosItemBinding
