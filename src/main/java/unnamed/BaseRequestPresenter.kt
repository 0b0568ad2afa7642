/*
 * Adds the same Accept, optional Authorization and optional Content-Language headers, built once
 * from session values at construction, to most of its requests; fetchByCode sends none. Each
 * request method enqueues one ApiService call with the single shared callback. Before each call it
 * either sets loading to true or shows a loader through AppUtils. formData, and for uploadFile
 * also filePart, must be filled before the sign-up calls. The companion holds locale, map and
 * rounding helpers.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.aldania.client.R
import com.aldania.client.base.BaseAppActivity
import com.aldania.client.connection.TranslationModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt

abstract class BaseRequestPresenter protected constructor(session: Session, private val mConnection: ApiService) : HandleStore(), ViewContract {

    /**
     * The JvmName keeps the generated getter from clashing with the explicit getTranslationModel()
     * on the JVM. The property is only assigned when the session holds non-empty TRANSLATED_DATA,
     * so reading it otherwise throws UninitializedPropertyAccessException.
     */
    @get:JvmName("translationModelValue")
    lateinit var translationModel: TranslationModel

    /** The server's UI texts; Kotlin callers read them as translationModel or through this. */
    fun getTranslationModel(): TranslationModel = translationModel

    /**
     * Filled once in init and passed unchanged to every request except fetchByCode, so session
     * changes made later are not picked up by this instance.
     */
    val headers = HashMap<String, String>()

    val params = HashMap<String, String>()

    /** The text parts of the multipart sign-up that fetchWithParams and uploadFile send. */
    val formData: HashMap<String, RequestBody> = HashMap()

    /**
     * uploadFile asserts this with !!, so it must be set first or a NullPointerException is
     * thrown.
     */
    var filePart: MultipartBody.Part? = null

    /**
     * One instance is passed to every enqueue, so all responses come back through the same
     * callback object.
     */
    val callback = ResponseCallback(this, 14)

    val loading = BooleanLiveData(false)

    protected lateinit var mNavigator: Navigator


    /**
     * Accept is always set.
     */
    init {
        headers["Accept"] = "application/json"
        // Authorization is added only when both the token type and the token exist, joined by a
        // space: type "T" and token "x" give "T x".
        if (session.getValue("AccessToken") != null && session.getValue("TokenType") != null) {
            headers["Authorization"] = session.getValue("TokenType") + " " + session.getValue("AccessToken")
        }

        if (session.getValue("CURRENT_LANGUAGE") != null) {
            headers["Content-Language"] = "${session.getValue("CURRENT_LANGUAGE")}"
        }

        val json = session.getValue("TRANSLATED_DATA")
        // A null or empty string is skipped, which leaves translationModel uninitialized.
        if (json != null && !json.isEmpty())
            translationModel = JsonConverter().fromJson(TranslationModel::class.java, session.getValue("TRANSLATED_DATA"))
    }

    fun fetchPage(pageNo: String, hashMap: HashMap<String, String>) {
        mConnection.getTripHistory(headers, hashMap, pageNo).enqueue(callback)
    }

    fun postData(hashMap: HashMap<String, String>) {
        loading.value = true
        mConnection.cancelRequest(headers, hashMap).enqueue(callback)
    }

    fun fetchWithParams(context: Context?) {
        AppUtils.showLoader(context)
        mConnection.signUp(headers, formData).enqueue(callback)
    }

    fun fetchByCode(code: String) {
        loading.value = true
        mConnection.getLanguage(code).enqueue(callback)
    }

    fun submitWithContext(hashMap: HashMap<String, String>, context: Context?) {
        AppUtils.showLoader(context)
        mConnection.addComplaint(headers, hashMap).enqueue(callback)
    }

    fun loadWithContext(hashMap: HashMap<String, String>, context: Context?) {
        AppUtils.showLoader(context)
        mConnection.signIn(headers, hashMap).enqueue(callback)
    }

    fun patchData(body: HashMap<String, String>?) {
        loading.value = true
        mConnection.addFavourite(headers, body).enqueue(callback)
    }

    fun uploadFile(context: Context?) {
        AppUtils.showLoader(context)
        // Sends formData plus the file part as one multipart request.
        mConnection.signUpWithImage(headers, formData, filePart!!).enqueue(callback)
    }

    fun deleteData(body: HashMap<String, String>?) {
        loading.value = true
        mConnection.checkOutstation(headers, body).enqueue(callback)
    }

    fun putData(hashMap: HashMap<String, String>) {
        loading.value = true
        mConnection.checkZone(headers, hashMap).enqueue(callback)
    }

    fun uploadData(hashMap: HashMap<String, String>) {
        loading.value = true
        mConnection.requestAuthToken(headers, hashMap).enqueue(callback)
    }

    companion object {

        /**
         * Sets the JVM default locale, then applies a copy of the resources configuration with
         * that locale and its layout direction, so right-to-left languages also flip layouts.
         */
        fun setAppLocale(activity: BaseAppActivity<*, *>, lang: String) {
            val locale = Locale(lang)
            Locale.setDefault(locale)

            val res = activity.resources
            val config = Configuration(res.configuration)
            config.setLocale(locale)
            config.setLayoutDirection(locale)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                res.updateConfiguration(config, res.displayMetrics)
            else
                res.updateConfiguration(config, res.displayMetrics)

            config.setLocale(locale)
            activity.createConfigurationContext(config)
        }

        /**
         * Does nothing unless both the map and the context are non-null.
         */
        fun applyMapStyle(map: GoogleMap?, context: Context?) {
            if (map != null && context != null) {
                val style = MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json)
                map.setMapStyle(style)
            }
        }

        /**
         * The UiRunnable is posted to the activity's UI thread only when the position and the
         * activity are non-null; a null map is still passed along.
         */
        fun moveMapTo(map: GoogleMap?, lng: LatLng?, zoom: Float, activity: FragmentActivity?) {
            if (lng != null && activity != null) {
                activity.runOnUiThread(UiRunnable(map, lng, zoom))
            }
        }

        /**
         * Scales, rounds to the nearest Int and scales back: 2 digits and 3.14159 give factor 100,
         * 314.159 rounds to 314, and the result is 3.14. roundToInt throws on NaN.
         */
        fun roundDecimal(decimalDigits: Int, value: Double): Double {
            val decamal = 10.0.pow(decimalDigits.toDouble()).toInt().toDouble()
            return (value * decamal).roundToInt() / decamal
        }

    }
}
