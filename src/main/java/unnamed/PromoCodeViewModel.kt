/*
 * Copies one promo code record into display fields and, at construction, builds a bracketed
 * summary from either a percentage or a currency amount.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.PromoCodeModel
import retrofit2.Call

class PromoCodeViewModel(
    val promos: PromoCodeModel.Promocode,
    val callback2: PromoCodeCallback?,
    session: Session, mConnect: ApiService
) : BaseRequestPresenter(session, mConnect) {

    val promoCode: String?
    val offerTitle: String?
    val summary: String
    val description: String?
    val promoIcon: ObservableString
    val hasDescription: ValueField<Boolean>

    init {
        promoCode = promos.promoCode
        offerTitle = promos.selectOfferOptionTitle
        val promoType = promos.promoType
        // Promo type 2 gives "( <txt_upto> 12% )" for percentage 12.9; a null or other type gives
        // "( <txt_upto> <countrySymbol><amount> )".
        summary =
            if (promoType != null && promoType == 2) {
                val txtUpto = translationModel.txt_upto
                // toInt truncates the fraction. A null percentage becomes the text null, and a
                // value that fails to parse is shown as it is.
                val percentage = try {
                    promos.percentage?.toDouble()?.toInt().toString()
                } catch (e: NumberFormatException) {
                    promos.percentage.toString()
                }
                "( $txtUpto $percentage% )"
            } else
                "(" + " ${translationModel.txt_upto} ${promos.countrySymbol}${promos.amount} )"
        description = promos.description
        promoIcon = ObservableString(promos.promoIcon)
        // True when the description is null or empty.
        hasDescription = ValueField(description == null || description.isEmpty())

    }

    override fun onError(call: Call<*>?, error: ErrorResponse?) {

    }

    override fun onResponse(o: Any?) {
        o as BaseResponse?
    }
}
