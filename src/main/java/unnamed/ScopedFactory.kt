package unnamed

import android.app.Application

/**
 * Builds one of the view models that also take the application (or take only the session and the
 * API), chosen by kind 0 to 10; any other kind builds a MapLocationController.
 */
class ScopedFactory(
    @JvmField val contextProvider: DependencyProvider,
    @JvmField val sessionProvider: DependencyProvider,
    @JvmField val connectionProvider: DependencyProvider,
    @JvmField val kind: Int
) : DependencyFactory {
    override fun get(): Any {
        val session = sessionProvider.get() as Session
        val api = connectionProvider.get() as ApiService
        return when (kind) {
            0 -> CameraViewModel(contextProvider.get() as Application, session, api)
            1 -> DestinationViewModel(contextProvider.get() as Application, session, api)
            2 -> FaqViewModel(session, api)
            3 -> MapViewModel(session, api)
            4 -> NotificationPresenter(contextProvider.get() as Application, session, api)
            5 -> OutstationFormPresenter(contextProvider.get() as Application, session, api)
            6 -> FragmentPresenter(session, api)
            7 -> RentalViewModel(contextProvider.get() as Application, session, api)
            8 -> AdminContactPresenter(contextProvider.get() as Application, session, api)
            9 -> TripAddressChangeViewModel(session, api)
            else -> MapLocationController(session, api)
        }
    }
}
