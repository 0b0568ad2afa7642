package unnamed

import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.CancelReason

/**
 * The model of the cancel-reason dialog: the reason the rider picked (the dialog hands it on as the
 * RECEIVE_CANCEL_REASON broadcast), the session and API that its list is loaded with.
 */
class CancelReasonsViewModel(val session: Session, val apiService: ApiService) : BaseRequestPresenter(session, apiService) {

    var selectedReason: CancelReason.Reason? = null

    val isLoading: BooleanLiveData get() = loading

    @get:JvmName("navigatorValue")
    @set:JvmName("setNavigatorValue")
    var navigator: Navigator?
        get() = getNavigator()
        set(value) = setNavigator(value)

    fun translations(): TranslationModel? = try { translationModel } catch (e: UninitializedPropertyAccessException) { null }
}
