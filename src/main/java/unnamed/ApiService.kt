/*
 * Declares the client's HTTP endpoints as a Retrofit interface. Retrofit generates an
 * implementation whose methods each return an unexecuted Call, imported as ug, and nothing is sent
 * until the caller executes or enqueues it. Every method except getLanguage takes its headers as a
 * @HeaderMap, so headers are supplied per call. Form endpoints take fields as a map or as named
 * @Field values, and multipart endpoints take RequestBody parts. Most responses are parsed into
 * the shared BaseResponse, while three endpoints return dedicated models.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.outstation.OutstationAgent
import com.aldania.client.connection.responseModels.rentalPackageModel.RentalAgencyPackageResponse
import com.aldania.client.connection.responseModels.rentalPackageModel.RentalPricingModel
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Call as ug
import retrofit2.http.DELETE as Hs

interface ApiService {
    /**
     * Sends the sign-up fields as named parts from partMap plus the image as one extra part. It
     * uses the same path as signUp.
     */
    @POST("user/signup")
    @Multipart
    fun signUpWithImage(
        @HeaderMap headers: Map<String, String>,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody?>,
        @Part image: MultipartBody.Part
    ): ug<BaseResponse>

    /**
     * Uses the same sign-up path without an image part, so only the parts in partMap are sent.
     */
    @POST("user/signup")
    @Multipart
    fun signUp(
        @HeaderMap headers: Map<String, String>,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody?>
    ): ug<BaseResponse>

    /**
     * Each entry of body becomes one url-encoded field; for example, a map of a to 1 and b to 2 is
     * sent as a=1&b=2.
     */
    @POST("user/signin")
    @FormUrlEncoded
    fun signIn(
        @HeaderMap headers: Map<String, String>,
        @FieldMap body: HashMap<String, String>
    ): ug<BaseResponse>

    @POST("user/sendotp")
    @FormUrlEncoded
    fun sendOtp(
        @HeaderMap headers: Map<String, String>,
        @FieldMap body: HashMap<String, String>
    ): ug<BaseResponse>

    /**
     * This GET has no body or query, so the header map is its only input.
     */
    @GET("user/logout")
    fun logout(@HeaderMap headers: Map<String, String>): ug<BaseResponse>

    /**
     * Form-encoded like signIn, but the response is parsed as BaseResponse rather than a dedicated
     * token model.
     */
    @POST("auth/token")
    @FormUrlEncoded
    fun requestAuthToken(
        @HeaderMap headers: Map<String, String>,
        @FieldMap body: HashMap<String, String>
    ): ug<BaseResponse>

    @GET("user/request_in_progress")
    fun getRequestInProgress(@HeaderMap headers: Map<String, String>): ug<BaseResponse>

    @POST("reverse-geocode")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun reverseGeocode(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: Map<String, @JvmSuppressWildcards Any?>?
    ): ug<BaseResponse>

    /**
     * The address is the only field sent; a null address leaves the form body without it.
     */
    @POST(" favourite/get-location")
    @FormUrlEncoded
    fun getFavouriteLocation(
        @HeaderMap headers: Map<String, String>?,
        @Field("address") address: String?
    ): ug<BaseResponse>

    @GET("get/user/referral")
    fun getReferral(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    /**
     * Filters are passed as a free-form field map, so the keys sent are decided entirely by the
     * caller.
     */
    @POST("get/types")
    @FormUrlEncoded
    fun getTypes(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap fields: HashMap<String, String>?
    ): ug<BaseResponse>

    @GET("agency/list")
    fun getAgencyList(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    /**
     * Takes a MutableMap rather than a HashMap, so any mutable map implementation can be passed.
     */
    @POST("check/outstation")
    @FormUrlEncoded
    fun checkOutstation(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: MutableMap<String, String>?
    ): ug<BaseResponse>

    /**
     * The response is parsed directly into RentalPricingModel. package_id and vehicle_slug are
     * sent as two fields, and either one is omitted when it is null.
     */
    @POST("rental/eta")
    @FormUrlEncoded
    fun getRentalEta(
        @HeaderMap headers: MutableMap<String, String>?,
        @Field("package_id") packageId: String?,
        @Field("vehicle_slug") vehicleSlug: String?
    ): ug<RentalPricingModel>

    /**
     * The single service_type field selects the rental types returned.
     */
    @POST("vehicle/rental-types")
    @FormUrlEncoded
    fun getRentalTypes(
        @HeaderMap headers: Map<String, String>?,
        @Field("service_type") serviceType: String?
    ): ug<BaseResponse>

    /**
     * All ride-request parameters travel in one field map, each entry sent as a separate form
     * field.
     */
    @POST("request/create")
    @FormUrlEncoded
    fun createRequest(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    /**
     * The type is appended to the URL as a type query parameter, and a null type leaves it out.
     */
    @GET("user/promocode")
    fun getPromoCodes(
        @HeaderMap headers: Map<String, String>?,
        @Query("type") type: String?
    ): ug<BaseResponse>

    @GET("vehicle/types")
    fun getVehicleTypes(
        @HeaderMap headers: Map<String, String>?
    ): ug<BaseResponse>

    @POST("user/promoapply")
    @FormUrlEncoded
    fun applyPromoCode(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    /**
     * Unlike most endpoints here, the body map is non-null in Kotlin. The response is parsed as
     * OutstationAgent.
     */
    @POST("outstation/eta")
    @FormUrlEncoded
    fun getOutstationEta(
        @HeaderMap header: MutableMap<String, String>?,
        @FieldMap body: HashMap<String, String>
    ): ug<OutstationAgent>

    @POST("checkzone")
    @FormUrlEncoded
    fun checkZone(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    /**
     * The page is passed as a string query parameter, for example page=2; a null page drops the
     * parameter.
     */
    @GET("notification/list")
    fun getNotifications(
        @HeaderMap headers: Map<String, String>?,
        @Query("page") page: String?
    ): ug<BaseResponse>

    @POST("favourite")
    @FormUrlEncoded
    fun addFavourite(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    /**
     * The slug replaces {slug} in the path and is URL-encoded by Retrofit. A null slug makes
     * Retrofit throw, because path values cannot be null. With no form annotation, the POST
     * carries no fields.
     */
    @POST("favourite/delete/{slug}")
    fun deleteFavourite(
        @HeaderMap headers: Map<String, String>?,
        @Path("slug") slug: String?
    ): ug<BaseResponse>

    @GET("favourite")
    fun getFavourites(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    /**
     * GET on user/profile reads the profile, while both update methods below POST to the same
     * path.
     */
    @GET("user/profile")
    fun getProfile(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    /**
     * Sends profile fields as named multipart parts, with no image part.
     */
    @POST("user/profile")
    @Multipart
    fun updateProfile(
        @HeaderMap headers: Map<String, String>?,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody?>?
    ): ug<BaseResponse>

    /**
     * Posts to the same path as updateProfile, but the image part is the only part sent.
     */
    @Multipart
    @POST("user/profile")
    fun updateProfileImage(
        @HeaderMap headers: Map<String, String>?,
        @Part image: MultipartBody.Part?
    ): ug<BaseResponse>

    @GET("wallet")
    fun getWallet(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    /**
     * Cancellation details travel as form fields; the user role is fixed by the path.
     */
    @POST("request/cancel/user")
    @FormUrlEncoded
    fun cancelRequest(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    @POST("cancellation/list")
    @FormUrlEncoded
    fun getCancellationList(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    /**
     * Combines named text parts with one image part in a single multipart request.
     */
    @POST("request/image-upload")
    @Multipart
    fun uploadRequestImage(
        @HeaderMap headers: Map<String, String>?,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody?>?,
        @Part image: MultipartBody.Part?
    ): ug<BaseResponse>

    @POST("request/retake-image")
    @FormUrlEncoded
    fun retakeRequestImage(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    @POST("request/rating")
    @FormUrlEncoded
    fun rateRequest(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    @GET("outstation/list")
    fun getOutstationList(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    /**
     * Direction parameters are passed as a free-form field map, so the caller decides which keys
     * are sent.
     */
    @POST("directional")
    @FormUrlEncoded
    fun getDirections(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap params: MutableMap<String, String>?
    ): ug<BaseResponse>

    /**
     * Mixes a form body with a query parameter: the page number goes in the URL and params go in
     * the body.
     */
    @POST("request/user/trip/history")
    @FormUrlEncoded
    fun getTripHistory(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap params: HashMap<String, String>?,
        @Query("page") page: String?
    ): ug<BaseResponse>

    @POST("request/change-location")
    @FormUrlEncoded
    fun changeLocation(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    @GET("faq")
    fun getFaq(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    @GET("customer-care")
    fun getCustomerCare(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    @POST("languages")
    @FormUrlEncoded
    fun listLanguages(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap fields: HashMap<String, String>?
    ): ug<BaseResponse>

    /**
     * This is the only endpoint without a header map. The language code fills {code} in the path
     * and must be non-null.
     */
    @GET("languages/{code}")
    fun getLanguage(@Path("code") code: String?): ug<BaseResponse>

    @POST("user/profile/language")
    @FormUrlEncoded
    fun updateProfileLanguage(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    @POST("sos/store")
    @FormUrlEncoded
    fun storeSos(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    @GET("sos")
    fun getSos(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    /**
     * Uses the DELETE method, imported as Hs, with the id substituted into the path and no body.
     */
    @Hs("sos/delete/{id}")
    fun deleteSos(
        @HeaderMap headers: Map<String, String>?,
        @Path("id") id: String?
    ): ug<BaseResponse>

    @GET("complaints/list")
    fun getComplaints(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    @GET("complaints/history/complaints")
    fun getComplaintHistory(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    @GET("complaints/trip-list")
    fun getTripComplaints(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    @GET("suggestions/list")
    fun getSuggestions(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    @POST("complaints/add")
    @FormUrlEncoded
    fun addComplaint(
        @HeaderMap headers: Map<String, String>?,
        @FieldMap body: HashMap<String, String>?
    ): ug<BaseResponse>

    @GET("complaints/history/suggestion")
    fun getSuggestionHistory(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    @GET("invoice/question")
    fun getInvoiceQuestions(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>

    /**
     * The response is parsed as RentalAgencyPackageResponse, and vehicle_slug is the only field
     * sent.
     */
    @POST("rental/agent-package")
    @FormUrlEncoded
    fun getRentalAgentPackage(
        @HeaderMap headers: MutableMap<String, String>?,
        @Field("vehicle_slug") vehicleSlug: String?
    ): ug<RentalAgencyPackageResponse>

    /**
     * Account deletion is issued as a GET with headers only.
     */
    @GET("userdelete/delete")
    fun deleteUser(@HeaderMap headers: Map<String, String>?): ug<BaseResponse>
}
