package unnamed

import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.os.Parcelable
import com.aldania.client.connection.responseModels.BookingDetails
import com.aldania.client.connection.responseModels.Country

/** The API 33+ forms of the geocoder's lookups and of the typed intent and bundle getters. */
object GeocoderCompat {

    fun fromLocationName(geocoder: Geocoder, name: String, listener: Geocoder.GeocodeListener) {
        geocoder.getFromLocationName(name, 1, listener)
    }

    fun fromLocation(geocoder: Geocoder, latitude: Double, longitude: Double, listener: Geocoder.GeocodeListener) {
        geocoder.getFromLocation(latitude, longitude, 1, listener)
    }

    /** The country that the country picker put in its broadcast. */
    fun readCountry(intent: Intent): Country? = intent.getSerializableExtra("country", Country::class.java)

    /** The booking details handed to the vehicle-type screen. */
    fun getBookingDetails(bundle: Bundle): BookingDetails? = bundle.getParcelable("bookingDetails", BookingDetails::class.java)

    /** The booking form (an OutstationDetails) handed to the outstation confirm screen. */
    fun readParcelable(bundle: Bundle): Parcelable? = bundle.getParcelable("bookingDetails", Parcelable::class.java)
}
