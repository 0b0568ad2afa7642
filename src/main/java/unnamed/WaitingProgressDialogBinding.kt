package unnamed

/** Another name the code gives the binding of dialog_waiting_progress. */
typealias WaitingProgressDialogBinding = DialogWaitingProgressBinding
