package unnamed

/** An invoice screen (daily, outstation or rental trip), as its view model reports to it. */
interface InvoiceView : Navigator
