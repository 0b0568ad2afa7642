package unnamed

/** Another name the code gives Material's BottomSheetDialog. */
typealias AppBottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
