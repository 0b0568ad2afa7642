package unnamed

/** The screen of WaitingProgressViewModel: the "searching for a driver" dialog. */
interface WaitingProgressNavigator : Navigator

/** Another name the code gives WaitingProgressNavigator. */
typealias WaitingProgressView = WaitingProgressNavigator
