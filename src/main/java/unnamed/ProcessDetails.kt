package unnamed

/**
 * Details of one process of the application.
 */
class ProcessDetails
