/*
 * Holds the state of a long input form as observable strings and boolean live values that a layout
 * can bind to, plus the request data and a selection index. `requestData` and `selectedIndex` are
 * property views over `data` and `isKycSelected`, so reads and writes through either name touch
 * the same backing field. Neither response callback changes any of this state: `onError` does
 * nothing, and `onResponse` only casts the response.
 */
package unnamed

import androidx.databinding.ObservableField
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.RequestData
import retrofit2.Call

/**
 * Passes the session and service to `BaseRequestPresenter` and keeps its own reference to the same
 * service in `api`.
 */
class FormStateViewModel(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {
    /**
     * Backing field for `requestData`. It stays null until something assigns either name.
     */
    var data: RequestData.Data? = null
    val api: ApiService = mConnect

    /**
     * Every text field starts as "" rather than null, so a bound view shows empty text until the
     * user types or code sets a value.
     */
    val customerName = ObservableString("")
    val panNumber = ObservableString("")
    val phoneNumber = ObservableString("")
    val mobileNumber = ObservableString("")
    val emailAddress = ObservableString("")
    val addressLine = ObservableString("")
    val branchName = ObservableString("")
    val cityName = ObservableString("")
    val stateName = ObservableString("")
    val countryName = ObservableString("")
    val companyName = ObservableString("")
    val gstNumber = ObservableString("")
    val ifscCode = ObservableString("")
    val bankName = ObservableString("")
    val branchCode = ObservableString("")
    val upiId = ObservableString("")
    val accountNumber = ObservableString("")
    val branchHint = ObservableString("")
    val kycType = ObservableString("")
    val documentNumber = ObservableString("")
    /**
     * These two `ObservableField`s get no initial value, so `get()` returns null until one is set.
     */
    val imageUrl = ObservableField<LatLng>()
    val signatureUrl = ObservableField<LatLng>()
    val dateOfBirth = ObservableString("")
    val nomineeName = ObservableString("")
    val nomineeRelation = ObservableString("")
    val occupation = ObservableString("")
    val incomeRange = ObservableString("")
    /**
     * All boolean flags start false, so every switch, consent and status reads as off until it is
     * set.
     */
    val isTermsAccepted = BooleanLiveData(false)
    val isKycDone = BooleanLiveData(false)
    val isAddressSame = BooleanLiveData(false)
    val maritalStatus = ObservableString("")
    /**
     * Backing field for `selectedIndex`. -1 matches neither documented value (0 or 1), so it marks
     * that no choice has been made yet.
     */
    var isKycSelected = -1
    val isNominee = BooleanLiveData(false)
    val religion = ObservableString("")
    val nationality = ObservableString("")
    val isSelfEmployed = BooleanLiveData(false)
    val education = ObservableString("")
    val isSalaried = BooleanLiveData(false)
    val otpCode = ObservableString()
    val otpMessage = ObservableString()
    val isPoliticallyExposed = BooleanLiveData(false)
    val isActive = BooleanLiveData(false)
    val isLoading = BooleanLiveData(false)
    val isError = BooleanLiveData(false)
    val isSuccess = BooleanLiveData(false)
    val isOtpSent = BooleanLiveData(false)
    val pinCode = ObservableString("")
    val mobileHint = ObservableString("")
    val isOtpVerified = BooleanLiveData(false)
    val isAgreed = BooleanLiveData(false)
    val emailHint = ObservableString("")
    val pinHint = ObservableString("")
    val pendingNote = ObservableString("")
    val isSubscribed = BooleanLiveData(false)
    val isPrivacyAccepted = BooleanLiveData(false)
    val isConsentGiven = BooleanLiveData(false)
    val isVerified = BooleanLiveData(false)
    val captchaText = ObservableString("")
    val residenceType = ObservableString("")
    val errorMessage = ObservableString("")
    val isFormValid = BooleanLiveData(false)
    val vehicleNumber = ObservableString("")
    val packageHours = ObservableString("")
    val sourceVehicle = ObservableString("")
    val otpValue = ObservableString("")
    val holderName = ObservableString("")

    /** The finished trip the invoice shows. */
    var requestData: RequestData.Data?
        get() = data
        set(value) {
            // Writes straight through to `data`, so anything holding `data` sees the new trip at
            // once.
            data = value
        }

    /** 0 after a trip (on to the rating), 1 from the ride history (back). */
    var selectedIndex: Int
        get() = isKycSelected
        set(value) {
            // Writes straight through to `isKycSelected`. No range check is done, so any Int is
            // stored as given.
            isKycSelected = value
        }

    /**
     * Failures are ignored here: no flag, such as `isLoading` or `isError`, is reset or set.
     */
    override fun onError(apiCall: Call<*>, error: ErrorBody) {
    }

    override fun onResponse(response: Any?) {
        // The cast result is dropped. A null response passes, but a non-null value of any other
        // type throws `ClassCastException`.
        response as BaseResponse?
    }
}
