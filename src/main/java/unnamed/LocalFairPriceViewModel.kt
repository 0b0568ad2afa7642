/*
 * Turns one AgentPriceDetail into display strings and visibility flags once, at construction. Each
 * amount passes through money(), which prefixes the currency symbol and keeps null as null. Each
 * show flag is derived from the same field, so a hidden row and an empty amount go together.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.TypesModel
import com.aldania.client.drawer.rideConfirm.localPriceDetails.LocalFairDetailsBottom

/**
 * The fare breakdown of one agency's price for a vehicle type: each amount is shown with the
 * type's currency, and a row whose amount the agency does not give stays hidden.
 */
class LocalFairPriceViewModel(
    application: Application?,
    @JvmField val translationModel: TranslationModel,
    type: TypesModel.AgentPriceDetail,
    @JvmField val typesModel: TypesModel,
    @JvmField val localFairDetails: LocalFairDetailsBottom?
) : BaseViewModel() {
    /**
     * A missing symbol becomes an empty string, so an amount of 12 reads " 12" with a leading
     * space.
     */
    private val currency = typesModel.currencySymble ?: ""
    /**
     * Defaults to "km" and feeds both the base distance detail and the rate suffix, for example
     * "(3 km)" and "/km".
     */
    private val unit = typesModel.unit ?: "km"

    @JvmField val baseFare = MutableLiveData(money(type.basePrice))
    /**
     * A null base distance leaves the detail null.
     */
    @JvmField val baseFareDetail = MutableLiveData(type.baseDistance?.let { "($it $unit)" })
    @JvmField val showBaseFare = BooleanLiveData(type.basePrice != null)
    @JvmField val ratePerKm = MutableLiveData(money(type.pricePerDistance))
    @JvmField val ratePerKmDetail = MutableLiveData("/$unit")
    @JvmField val showRatePerKm = BooleanLiveData(type.pricePerDistance != null)
    @JvmField val rideTime = MutableLiveData(money(type.pricePerTime))
    @JvmField val showRideTime = BooleanLiveData(type.pricePerTime != null)
    @JvmField val waitingCharge = MutableLiveData(money(type.waitingCharge))
    @JvmField val showWaiting = BooleanLiveData(type.waitingCharge != null)
    @JvmField val bookingFee = MutableLiveData(money(type.bookingFees?.toString()))
    /**
     * Booking and zone fees show only above zero, while the other rows show for any non-null
     * value, zero included; the Double prints with a decimal, so 2 reads "2.0".
     */
    @JvmField val showBookingFee = BooleanLiveData((type.bookingFees ?: 0.0) > 0.0)
    @JvmField val cancellationFee = MutableLiveData(money(type.rideNowCancellationFee))
    @JvmField val showCancellationFee = BooleanLiveData(type.rideNowCancellationFee != null)
    @JvmField val zoneFees = MutableLiveData(money(type.outOfZonePrice?.toString()))
    @JvmField val showZoneFees = BooleanLiveData((type.outOfZonePrice ?: 0.0) > 0.0)
    /**
     * Prefers totalAmount and falls back to computedPrice; if both are null, totalPrice holds
     * null.
     */
    @JvmField val totalPrice = MutableLiveData(money((type.totalAmount ?: type.computedPrice)?.toString()))

    private fun money(amount: String?): String? = amount?.let { "$currency $it" }
}
