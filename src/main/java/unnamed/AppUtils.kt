/*
 * Collects app-wide helpers in one singleton: connectivity checks, server error parsing, message
 * and loader dialogs, map marker bitmaps, Places autocomplete and lookups, geocoding in both
 * directions, network call dispatch, temp image saving, and time-range and number formatting. The
 * singleton keeps state between calls. There is the single loader dialog that showLoader replaces
 * and dismissLoader hides, and a Geocoder built on the first geocoding call and reused after that.
 * Geocoding reports through callbacks: it answers synchronously below Android 13 and through
 * GeocoderCompat listeners from Android 13 on. The Places helpers return Tasks for the caller to
 * observe.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import com.aldania.client.dialogs.defaultDialog.DefaultDialog
import com.aldania.client.ut.Utilz.CustomError
import com.aldania.client.ut.Utilz.ValidationError
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import com.google.gson.reflect.TypeToken as TypeRef
import androidx.core.content.ContextCompat as ContextDrawables
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat as CompatVectorDrawable

object AppUtils {

    /**
     * The one loader dialog currently tracked; showLoader replaces it and dismissLoader hides it
     * without clearing the reference.
     */
    var loaderDialog: Dialog? = null
    var geocoderReady = false
    /**
     * Created lazily by the first geocodeAddress or reverseGeocode call with that call's context,
     * then shared by every later call.
     */
    var geocoder : Geocoder? = null
    val gson = JsonConverter()

    /** The key the settings store keeps its session string under. */
    val stringKey = stringPreferencesKey("session_id")

    init {
        ObservableFlag(false)
    }

    /**
     * Only Wi-Fi or cellular transports count, so an active network that carries only another
     * transport, such as Ethernet, returns false, as does having no active network or no
     * capabilities for it.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val actNw = cm.activeNetwork ?: return false
        val nw = cm.getNetworkCapabilities(actNw) ?: return false
        return nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nw.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        )
    }
    /**
     * Reads the body once, since OkHttp bodies can't be re-read, and returns null when parsing
     * throws. When data is present, each ValidationError entry is formatted and joined with
     * newlines, falling back to the message if none results. Without data, the message is used
     * unless it is empty, in which case the text stays "".
     */
    fun parseErrorResponse(response: ResponseBody, code: Int) : ErrorResponse? {
        var errorResponse: ErrorResponse? = null
        try {
            var textRes: String? = ""
            val baseResponse: BaseResponse = JsonConverter().parse(response.string(), TypeRef.get(BaseResponse::class.java)) as BaseResponse
            JsonConverter().toJson(baseResponse.message)
            if (baseResponse.data != null) {
                // The parsed response is serialized back to JSON and re-read as each error shape,
                // so the same payload can be viewed as CustomError and ValidationError.
                val customError = JsonConverter().fromJson(CustomError::class.java, JsonConverter().toJson(baseResponse)) as CustomError
                customError.data
                val validationError = JsonConverter().fromJson(ValidationError::class.java, JsonConverter().toJson(baseResponse)) as ValidationError
                val errorsFinal = validationError.errors
                var errors: String? = ""
                errorsFinal?.let {
                    for (entry in errorsFinal.entries) {
                        // The first entry starts the text and each further one is appended after a
                        // newline; for example, two entries give "A\nB".
                        errors = if (errors.isNullOrEmpty()) ErrorEntries.format(entry) else errors + "\n" + ErrorEntries.format(entry)
                    }
                }
                textRes = if (errors.isNullOrEmpty()) baseResponse.message else errors
                errorResponse = ErrorResponse(code, textRes);
            } else {
                if(!TextUtils.isEmpty(baseResponse.message)){
                    textRes = baseResponse.message
                }
                errorResponse = ErrorResponse(code, textRes);
            }
        } catch (e: Exception) {

            e.printStackTrace()
            e.message
            e.localizedMessage
            e.printStackTrace()
        }

        return errorResponse;
    }

    fun showMessageDialog(
        activity: FragmentActivity?,
        message: String?,
        translationModel: TranslationModel? = null,
        callback: (() -> Unit)? = null,
    ) {
        // The "ShowMessage" tag keeps a second dialog from stacking while one is still attached;
        // such a call is dropped, callback included.
        if (activity != null && activity.supportFragmentManager.findFragmentByTag("ShowMessage") == null) {
            // The dialog's text, translations and OK action go through fields on DefaultDialog
            // that are set before the instance is added, so a later call overwrites them.
            DefaultDialog.translationModel = translationModel
            DefaultDialog.customMessage = message
            DefaultDialog.okCallback = callback
            val dialog = DefaultDialog()
            // commitAllowingStateLoss lets this run after the activity has saved its state, at the
            // cost that the dialog may not be restored afterwards.
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, "ShowMessage")
                .commitAllowingStateLoss()
        }
    }

    /** A permission's explanation as the message dialog, whose OK runs allowAction. */
    fun showPermissionDialog(activity: FragmentActivity?, message: String?, translationModel: TranslationModel?, allowAction: () -> Unit) =
        showMessageDialog(activity, message, translationModel, allowAction)

    /** The message dialog over the activity that anchor is shown in; nothing when anchor is null or not in one. */
    fun showMessage(
        anchor: View?,
        message: String?,
        translationModel: TranslationModel? = null,
        callback: (() -> Unit)? = null,
    ) {
        var context = anchor?.context
        // Unwraps ContextWrapper layers, such as themed contexts, until a FragmentActivity is
        // reached or the chain ends.
        while (context is android.content.ContextWrapper && context !is FragmentActivity) {
            context = context.baseContext
        }
        showMessageDialog(context as? FragmentActivity, message, translationModel, callback)
    }

    fun openAppSettings(context: Context) {
        val myAppSettings = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + context.packageName)
        )
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK lets the settings screen be started from a context that is not an activity.
        myAppSettings.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(myAppSettings)
    }
    fun showKeyboard(activity: FragmentActivity) {
        // Check if no view has focus:
        val view: View = (activity.currentFocus ?: View(activity))
        val inputManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
    /**
     * Returns null when context is null or the drawable can't be turned into a bitmap (see
     * getBitmapFromDrawable).
     */
    fun getMarkerIcon(context: Context?,drawableId : Int): BitmapDescriptor? {
        if (context != null && getBitmapFromDrawable(context, drawableId) != null) {
            val bitmap = getBitmapFromDrawable(context, drawableId)
            return BitmapDescriptorFactory.fromBitmap(bitmap!!)
        }
        return null

    }
    fun findPlacePredictions(context: Context, text : String, center : LatLng?): Task<FindAutocompletePredictionsResponse> {
        // Each call starts a new autocomplete session token, so predictions from separate calls
        // are not grouped into one session.
        val token = AutocompleteSessionToken.newInstance()
        val builder =
            FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(text)
        if (center != null) {
            // Half the edge of the square, in degrees, that biases the results around the position
            val offset = 0.45045045045045046 / 2
            builder.setLocationBias(
                RectangularBounds.newInstance(
                    LatLng(center.latitude - offset, center.longitude - offset),
                    LatLng(
                        center.latitude + offset,
                        center.longitude + offset
                    )
                )

            )
            // The origin is set only together with the bias, and only when a center is given.
            builder.setOrigin(center)
        }
        // Places.createClient requires Places to have been initialized beforehand, and a new
        // client is created on every call.
        return Places.createClient(context).findAutocompletePredictions(builder.build())

    }
    fun showToast(context: Context?, message: String?) {
        if (context == null || message == null) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The outcome is always reported to the listener, as onLatLng or onError, with any exception
     * turned into onError with its message.
     */
    fun geocodeAddress(context: Context, address: String, listener: LatLngCallback) {
        if (!Geocoder.isPresent()) {
            listener.onError("Geocoder not present")
            return
        }
        try {
            if (geocoder == null) geocoder = Geocoder(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                GeocoderCompat.fromLocationName(geocoder!!, address, ForwardGeocodeListener(listener))
            } else {
                // This branch blocks while the platform geocoder asks for at most one match, so it
                // should not run on the main thread.
                val addresses: List<Address>? =
                    geocoder!!.getFromLocationName(address, 1)
                if (addresses != null && addresses.size > 0) {
                    val latitude = addresses[0].getLatitude()
                    val longitude = addresses[0].getLongitude()
                    LatLng(latitude, longitude).toString()
                    listener.onLatLng(LatLng(latitude, longitude))
                } else {
                    listener.onError("No LatLng")
                }
            }
        } catch (e: java.lang.Exception) {
            e.toString()
            listener.onError(e.message ?: "Message Not Known")
        }
    }
    /**
     * Results go to the callback: onAddress gets up to three address lines of the first match, and
     * onError is called when no geocoder exists, the address is empty, or an exception is thrown.
     */
    fun reverseGeocode(context: Context, latLng: LatLng, geoCodeCallback: AddressCallback) {
        if (Geocoder.isPresent()) {
            // Shared with the asynchronous listener, which fills it in
            val resultAddress = Ref.ObjectRef<String>()
            resultAddress.element = ""
            try {
                if (geocoder == null) geocoder = Geocoder(context)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder?.let {
                        GeocoderCompat.fromLocation(
                            it,
                            latLng.latitude,
                            latLng.longitude,
                            AddressGeocodeListener(resultAddress, geoCodeCallback)
                        )
                    }
                } else {
                    val addresses: List<Address>? = geocoder?.getFromLocation(latLng.latitude, latLng.longitude, 1)
                    if (addresses != null && addresses.size > 0) {
                        if(addresses[0].getAddressLine(0) != null) {
                            // Lines are joined with ", ", so lines "1 Main St" and "Springfield"
                            // give "1 Main St, Springfield"; a null first line with a present
                            // second one gives a leading ", ".
                            resultAddress.element = addresses[0].getAddressLine(0)
                        }
                        if(addresses[0].getAddressLine(1) != null) {
                            resultAddress.element = resultAddress.element + ", " + addresses[0].getAddressLine(1)
                        }
                        if(addresses[0].getAddressLine(2) != null) {
                            resultAddress.element = resultAddress.element + ", " + addresses[0].getAddressLine(2)
                        }
                    }
                    // Either no match or all-null lines leave the text empty, and that counts as
                    // an error.
                    if (resultAddress.element.isEmpty()) geoCodeCallback.onError("Address empty")
                    else geoCodeCallback.onAddress(resultAddress.element)
                }
            } catch (e: java.lang.Exception) {
                geoCodeCallback.onError(e.message ?: "Message Not Known")
            }
        } else geoCodeCallback.onError("Geocoder not present")
    }

    /**
     * Exceptions thrown while building or enqueueing the call are recorded with CrashReporter
     * instead of propagating; the result arrives through ChallengeCallbackHandler.
     */
    fun sendPost(mConnection: ApiService, header:HashMap<String,String>, params: HashMap<String, String>?, cj: BodyMapper?){
        try {
            val call = mConnection.reverseGeocode(header, params)
            call.enqueue(ChallengeCallbackHandler(cj))
        }catch (ex: Exception) {
            CrashReporter.getInstance().recordException(ex)
        }
    }
    fun sendGet(mConnection: ApiService, header:HashMap<String,String>, params: HashMap<String, String>?, directionCallback: DirectionsCallback){
        // Unlike sendPost and postBody, any exception here propagates to the caller.
        mConnection.getDirections(header, params).enqueue(DispatchWrapper(directionCallback,18))

    }

    /**
     * Sends body as given, with failures while enqueueing recorded to CrashReporter like sendPost.
     */
    fun postBody(mConnection: ApiService, header:HashMap<String,String>, body: String?, cj: LatLngCallback?){
        try {
            val call = mConnection.getFavouriteLocation(header, body)
            call.enqueue(UseCaseStateHolder(cj))
        }catch (ex: Exception) {
            CrashReporter.getInstance().recordException(ex)
        }
    }

    fun saveBitmapToTempFile(context: Context, inImage: Bitmap): String {
        // The timestamp only reaches the minute, but createTempFile adds a unique part to the
        // name, so calls in the same minute still get distinct files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmm", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // When external storage is unavailable this is null, and createTempFile then falls back to
        // the system temp directory.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return try {
            val file = File.createTempFile(imageFileName, ".jpg", storageDir)
            // JPEG at quality 90; use closes the stream even when compress throws. Returns the
            // absolute path, or "" on IOException.
            FileOutputStream(file).use { fos ->
                inImage.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
            }
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    fun getBitmapFromDrawable(context: Context, drawableId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        // Only bitmap and vector drawables produce a result; any other drawable type, or an
        // unknown id that yields null, returns null.
        ContextDrawables.getDrawable(context, drawableId)?.let { drawable ->
            when (drawable) {
                is BitmapDrawable -> bitmap = drawable.bitmap
                is CompatVectorDrawable, is VectorDrawable -> {

                    // Create a bitmap to draw the vector drawable on.
                    val vectorBitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                    )

                    // Create a canvas to serve as the proxy between the vector drawable and the bitmap.
                    val canvas = Canvas(vectorBitmap)

                    // Define the drawable bounds before drawing on the canvas.
                    drawable.setBounds(
                        0,
                        0,
                        canvas.width,
                        canvas.height
                    )

                    // Draw the drawable on the canvas, whose target is actually the bitmap.
                    drawable.draw(canvas)
                    bitmap = vectorBitmap
                }
            }
        }

        return bitmap
    }

    fun fetchPlaceLatLng(context: Context, placeId: String): Task<FetchPlaceResponse> {
        val placesClient = Places.createClient(context)
        // Only the LAT_LNG field is requested, so the returned Place carries coordinates and not
        // other details.
        val request = FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.LAT_LNG))
        return placesClient.fetchPlace(request)
    }

    /**
     * Start is inclusive and end exclusive, and any value not in zero-padded HH:mm:ss form returns
     * false. Equal start and end give an empty range, so the result is always false.
     */
    fun isTimeInRange(initialTime: String, finalTime: String, currentTime :String): Boolean {
        try {
            val timeFormat = Regex("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$") // Regex to match "HH:mm:ss" format
            if (!timeFormat.matches(initialTime) || !timeFormat.matches(finalTime) || !timeFormat.matches(currentTime)) {
                return false // Invalid time format
            }
            // Parsed times land on the formatter's base date, so only time of day is compared;
            // moving end or current by a day is what makes ranges past midnight work.
            val sdf = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val start = Calendar.getInstance()
            sdf.parse(initialTime)?.let { start.time = it }
            val compareTime = Calendar.getInstance()
            sdf.parse(currentTime)?.let { compareTime.time = it }
            val end = Calendar.getInstance()
            sdf.parse(finalTime)?.let { end.time = it }
            // Zero-padded HH:mm:ss strings sort the same as the times, so a final time below the
            // initial one means the range crosses midnight.
            if (finalTime.compareTo(initialTime) < 0) {
                end.add(Calendar.DATE, 1)
                // Only a time after midnight belongs to the next day of an overnight range
                if (currentTime.compareTo(initialTime) < 0) {
                    compareTime.add(Calendar.DATE, 1)
                }
            }
            val compareTimeDate = compareTime.time
            // For 22:00:00–02:00:00, a current time of 01:00:00 is moved to the next day and falls
            // before the end, so the result is true. A current time of 23:00:00 stays on the first
            // day and is also true, while 03:00:00 is false.
            return (compareTimeDate.after(start.time) || compareTimeDate.compareTo(start.time) == 0) && compareTimeDate.before(end.time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }
    fun dismissLoader() {
        loaderDialog?.apply {
            dismiss()
        }
    }
    fun showLoader(context: Context?){
        // Any earlier loader is dismissed first, so only one shows at a time; a null context
        // throws at the non-null assertion.
        loaderDialog?.dismiss()
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loaderDialog = dialog
        dialog.setContentView(R.layout.loader_layout)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);
        // The loader can't be dismissed by back or outside touches, so it stays until
        // dismissLoader is called.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        loaderDialog?.apply {
            dismiss()
            show()
        }
    }

    /**
     * Drops a fractional part made only of zeros: "12.00" and "12." give "12", while "12.50" is
     * returned unchanged.
     */
    fun trimZeroDecimal(value:String): String {
        if(value.contains(".")){
            val part = value.split(".")
            val decimals = part[1]
            val all = decimals.all { it == '0' }
            return if (all) part[0] else value
        }
        return value
    }
}
