package unnamed

/** An invoice screen (outstation or rental trip), as its view model reports to it. */
interface InvoiceView : Navigator
