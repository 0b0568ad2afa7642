/*
 * Presenter callbacks for a connect call. Both success and error clear the shared loading flag. On
 * error, the response message is passed to the navigator when it is present, and success does
 * nothing more.
 */
package unnamed

import com.aldania.client.connection.TranslationModel
import retrofit2.Call

class ConnectRequest(session: Session, mConnect: ApiService) : BaseRequestPresenter(session,mConnect) {

    val connect = mConnect


    override fun onError(api: Call<*>?, errorResponse: ErrorResponse) {
        loading.set(false)
        errorResponse.message?.let { this.navigator.showMessage(it, null) }
    }

    override fun onSuccess(response: Any?) {
        loading.set(false)

    }

    /** The stored translations, or null before any were stored. */
    fun translations(): TranslationModel? = try { translationModel } catch (e: UninitializedPropertyAccessException) { null }
}
