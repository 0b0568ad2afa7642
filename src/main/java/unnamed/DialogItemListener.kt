package unnamed

/** The name RegisterFragmentBinding gives the photo-source chooser's item listener (kind 2: RegisterFragment). */
typealias DialogItemListener = PickerClickListener
