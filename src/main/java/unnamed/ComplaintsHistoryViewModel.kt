package unnamed

/**
 * The complaint and suggestion history tabs' host. Its filter button flips between showing the
 * filter choice and showing every entry; filterShown says which.
 */
class ComplaintsHistoryViewModel(session: Session, connect: ApiService) : BaseRequestPresenter(session, connect) {

    val filterShown = BooleanLiveData(false)

    fun toggleFilter() {
        filterShown.value = filterShown.value != true
    }

    fun getActiveOrExpired() {
        filterShown.value = false
    }
}
