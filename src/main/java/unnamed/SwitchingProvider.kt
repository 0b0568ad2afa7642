/*
 * Builds one of many request view models or presenters, chosen by the integer kind fixed at
 * construction, each from the same session and connection manager. Every call to get constructs a
 * new instance and pulls fresh values from both providers at that moment, so nothing is cached
 * between calls. Each provider result is cast to Session or ConnectionManager, so a provider of
 * the wrong type fails with ClassCastException when get is called, not when this provider is
 * built.
 */
package unnamed

/**
 * The two providers feed every branch, and kind is a val, so one instance of this provider always
 * yields objects of a single class.
 */
class SwitchingProvider(
    val sessionProvider: DependencyProvider,
    val connectionProvider: DependencyProvider,
    val kind: Int,
) : DependencyFactory {
    /**
     * Each branch asks the session provider first and the connection provider second, once each
     * per call.
     */
    override fun get(): Any {
        // Kinds 0 to 28 and 30 to 33 map to the listed classes. Any other value, negatives included, falls
        // through to FormStateViewModel without error. Renumbering a branch changes what every
        // caller passing that kind receives.
        return when (kind) {
            // Branches differ only in the class constructed; each passes the session first and the
            // connection manager second.
            0 -> AboutUsViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            1 -> AddressEditViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            2 -> ApplyPromoPresenter(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            3 -> CancelReasonsViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            4 -> CancelledHistoryViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            5 -> ComplaintSubmitTask(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            6 -> ComplaintsViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            7 -> ComplaintsHistoryViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            8 -> CompletedHistoryViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            9 -> ApplyPromoCallback(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            10 -> CropImageViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            11 -> DisclosureViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            12 -> RideRequestPresenter(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            13 -> GetStartedResponseHandler(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            14 -> SupportPresenter(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            15 -> CancelRidePresenter(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            16 -> LanguageViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            17 -> LoginOrSignupViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            18 -> CountryLocationPresenter(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            19 -> OtpViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            20 -> OutStationListCallback(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            21 -> OutStationResponseHandler(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            22 -> TripViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            23 -> OutstationRidePresenter(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            24 -> ProAddFavouritesPresenter(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            25 -> ProfileViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            26 -> RatingViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            27 -> SessionRequestViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            28 -> RegisterViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            30 -> ScheduledHistoryViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            31 -> WaitingProgressViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            32 -> ReferralPresenter(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            33 -> SelectCompanyViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
            else -> FormStateViewModel(sessionProvider.get() as Session, connectionProvider.get() as ConnectionManager)
        }
    }
}
