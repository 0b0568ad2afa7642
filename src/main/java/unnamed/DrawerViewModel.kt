package unnamed

import androidx.fragment.app.FragmentActivity
import com.aldania.client.connection.TranslationModel

/**
 * The drawer header's view model: the signed-in user's name (the ride status's first name), a loading
 * flag (from the base) and the translated labels; its navigator is the drawer's activity.
 */
class DrawerViewModel(session: Session, api: ApiService, val userName: ObservableString = ObservableString("")) :
    BaseRequestPresenter(session, api) {

    fun translations(): TranslationModel? = translationModel

    /** The activity that hosts the drawer. */
    fun hostActivity(): FragmentActivity = getNavigator() as FragmentActivity

    /** The activity that hosts the drawer (as hostActivity). */
    fun getHost(): FragmentActivity = hostActivity()

    /** A ride request details answer: result holds the request. */
    class DetailsResponse(@JvmField val result: com.aldania.client.connection.responseModels.RequestData?)

    /** The last ride request details answer, whose request the drawer shows. */
    var lastResponse: DetailsResponse? = null
}
