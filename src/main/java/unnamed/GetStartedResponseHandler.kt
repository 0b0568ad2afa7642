/*
 * Handles the result of a get-started request and clears the loading flag whichever way the
 * request ends. On success with data, it saves the data as JSON in the session under
 * TRANSLATED_DATA, logs a load event and navigates to the tour guide.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import com.aldania.client.loginOrSignup.getStarteedScrn.GetStartedScreen
import retrofit2.Call

class GetStartedResponseHandler(val session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {
    /** Where the screen reports that it loaded. */
    val analytics = ScreenAnalytics()

    private val connection = mConnect
    private val textHolder: ObservableString = ObservableString("")
    private val gson = JsonConverter()

    override fun failure(callType: Call<*>?, errorResponse: ErrorResponse) {
        loading.set(false)
        // Nothing is shown when the error carries no message.
        errorResponse.message?.let { getNavigator().showMessage(it, null) }
    }

    override fun success(response: Any?) {
        // A null response throws at res!! before loading is cleared.
        val res = response as BaseResponse?
        loading.set(false)
        // With null data, loading is cleared, but nothing is stored and no navigation happens.
        if (res!!.data != null) {
            val s: String = gson.toJson(res.data!!)
            session.putString("TRANSLATED_DATA", s)
            // The cast throws unless the navigator is a GetStartedScreen, and by then the data is
            // already saved in the session.
            val screen = getNavigator() as GetStartedScreen
            screen.getViewModel()!!.analytics.logEvent("GetStartedScrnLoaded")
            NavHostFragment.findNavController(screen).navigate(R.id.toTourGuide, null, null)
        }
    }
}
