package unnamed

/** Another name the code gives the bottom sheet of the profile's log-out and delete-account questions. */
typealias ProfileOptionsDialog = com.google.android.material.bottomsheet.BottomSheetDialog
