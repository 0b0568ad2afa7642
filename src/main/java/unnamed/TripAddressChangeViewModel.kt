package unnamed

/** The view model of the trip's change-destination screen. */
class TripAddressChangeViewModel(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {

    /** The status line; setting it tells no one until [refresh]. */
    var statusText: String = ""

    /** The status line as views bind to it. */
    val boundStatusText = ObservableString("")

    /** Hands statusText to the bound views, and notifies them even when the text is unchanged. */
    fun refresh() {
        if (boundStatusText.get() == statusText) {
            boundStatusText.notifyChange()
        } else {
            boundStatusText.set(statusText)
        }
    }
}
