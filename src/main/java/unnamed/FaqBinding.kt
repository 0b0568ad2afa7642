package unnamed

/** Another name the code gives FragmentFaqBinding. */
typealias FaqBinding = FragmentFaqBinding
