package unnamed

/** Gives the schema information of message classes. */
interface InfoFactory
