package unnamed

/** A key of the injector's view-model map, bound to ServiceProvider kind 3 (a ReferralPresenter); no screen asks for it. */
class UtilViewModel : HandleStore()
