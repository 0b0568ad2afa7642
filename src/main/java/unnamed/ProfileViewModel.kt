package unnamed

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.FavPlace
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.profile.ProfileFragment
import com.aldania.client.loginOrSignup.LoginOrSignupActivity
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The profile screen's view model: the user's name, e-mail and phone (`user/profile`), the saved
 * places (`favourite`), the new photo, and log-out and account deletion. Each answer is read as
 * its request's type: 1 the profile, 2 the saved places, 5 a place deleted, 6 the profile saved,
 * 7 the photo saved. The profile, places and photo requests carry their type in their own
 * callback; requestType names the type of a request sent with the shared callback (a place
 * deleted, the profile saved).
 */
class ProfileViewModel(val session: Session, val api: ApiService) : BaseRequestPresenter(session, api) {
    var requestType = 1
    val isLoading: BooleanLiveData
        get() = loading
    val parts = HashMap<String, RequestBody>()
    val firstName = MutableLiveData<String>("")
    val email = MutableLiveData<String>("")
    val countryCode = MutableLiveData<String>("")
    val mobileNumber = MutableLiveData<String>("")
    val profilePic = MutableLiveData<String>("")
    val showAddHome = BooleanLiveData(true)
    val showAddWork = BooleanLiveData(true)
    val languageCode = ObservableString("")
    val favourites = ArrayList<Any>()
    var imagePath: String? = null
    var imageFile: File? = null
    var isFirstRequestSent = false
    var isSecondRequestSent = false

    /** The last action, as FavouritePlaceItemBinding names requestType. */
    var lastAction: Int
        get() = requestType
        set(value) {
            requestType = value
        }

    val apiService: ApiService
        get() = api
    val preferences: Session
        get() = session

    fun getTranslation(): TranslationModel = translationModel

    /** The `data` of `user/profile`. */
    class Profile {
        @SerializedName("firstname")
        var firstname: String? = null

        @SerializedName("email")
        var email: String? = null

        @SerializedName("country_code")
        var countryCode: String? = null

        @SerializedName("phone_number")
        var phoneNumber: String? = null

        @SerializedName("profile_pic")
        var profilePic: String? = null
    }

    fun getProfile() {
        loading.value = true
        api.getProfile(headers).enqueue(callbackFor(1))
    }

    fun getFavourites() {
        loading.postValue(true)
        api.getFavourites(headers).enqueue(callbackFor(2))
    }

    /** A callback whose answer is read as type, whatever request is sent meanwhile. */
    private fun callbackFor(type: Int) = ResponseCallback(object : ViewContract {
        override fun onResponse(data: Any?) = read(type, data)
        override fun onFailure(call: retrofit2.Call<*>, error: ErrorResponse) = this@ProfileViewModel.onFailure(call, error)
    }, 14)

    /** Sends imageFile as the new photo (multipart part profile_pic). */
    fun uploadProfileImage() {
        val file = imageFile ?: return
        loading.postValue(true)
        val part = MultipartBody.Part.createFormData("profile_pic", file.name, file.asRequestBody("image/*".toMediaType()))
        api.updateProfileImage(headers, part).enqueue(callbackFor(7))
    }

    /** Drops the token and opens the login screen, with nothing left to go back to. */
    fun endSession() {
        session.put("AccessToken", "")
        val fragment = getNavigator() as ProfileFragment? ?: return
        val activity = fragment.activity ?: return
        val intent = Intent(activity, LoginOrSignupActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    override fun onResponse(data: Any?) = read(requestType, data)

    private fun read(type: Int, data: Any?) {
        loading.postValue(false)
        val response = data as BaseResponse? ?: return
        val json = JsonConverter().toJson(response.data)
        when (type) {
            1 -> {
                showProfile(JsonConverter().fromJson(Profile::class.java, json))
                getFavourites()
            }
            2 -> showFavourites(json)
            6, 7 -> {
                if (response.data != null) showProfile(JsonConverter().fromJson(Profile::class.java, json))
                getNavigator()?.showMessage(response.message, translationModel)
            }
            else -> getFavourites()
        }
    }

    override fun onFailure(call: retrofit2.Call<*>, error: ErrorResponse) {
        loading.postValue(false)
        getNavigator()?.showMessage(error.message, translationModel)
    }

    private fun showProfile(profile: Profile) {
        firstName.postValue(profile.firstname ?: "")
        email.postValue(profile.email ?: "")
        countryCode.postValue(profile.countryCode ?: "")
        mobileNumber.postValue(profile.phoneNumber ?: "")
        profilePic.postValue(profile.profilePic ?: "")
        profile.firstname?.let { session.put("USER_NAME", it) }
    }

    /** `favourite` answers a list of places; Home and Work can be added only while missing. */
    private fun showFavourites(json: String) {
        val element = JsonParser.parseString(json)
        val array = when {
            element.isJsonArray -> element.asJsonArray
            element.isJsonObject -> element.asJsonObject.entrySet().firstOrNull { it.value.isJsonArray }?.value?.asJsonArray
            else -> null
        }
        val list: ArrayList<FavPlace.Favourite> = if (array == null) ArrayList() else
            JsonConverter().parse(array.toString(), object : TypeToken<ArrayList<FavPlace.Favourite>>() {})
                as ArrayList<FavPlace.Favourite>
        favourites.clear()
        favourites.addAll(list)
        showAddHome.set(list.none { it.title == "Home" })
        showAddWork.set(list.none { it.title == "Work" })
        (getNavigator() as ProfileFragment?)?.showFavourites(favourites)
    }
}
