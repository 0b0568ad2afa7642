/*
 * Holds one ride booking's pickup, drop and optional stop points, addresses, route string and
 * scheduling fields, and passes them between Android components as a Parcelable. writeToParcel
 * writes all nineteen fields with writeValue in a fixed order, and the init block reads them back
 * with readValue in that same order, so the two lists must change together. CREATOR rebuilds an
 * instance through the Parcel constructor, while the SerializedName keys map the same fields for
 * Gson.
 */
package com.aldania.client.connection.responseModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Property initializers and the init block run in declaration order, so every field is first set
 * to null and then overwritten from the parcel.
 */
open class BookingDetails(parcel: Parcel) :Parcelable{
     @SerializedName("pickupLat")
     var pickupLat: Double? = null
     @SerializedName("pickupLng")
     var pickupLng: Double? = null
     @SerializedName("dropLat")
     var dropLat: Double? = null
     @SerializedName("dropLng")
     var dropLng: Double? = null
     @SerializedName("stopLat")
     var stopLat: Double? = null
     @SerializedName("stopLng")
     var stopLng: Double? = null


     @SerializedName("pickupAddress")
     var pickupAddress: String? = null
     @SerializedName("dropAddress")
     var dropAddress: String? = null
     @SerializedName("stopAddress")
     var stopAddress: String? = null

     @SerializedName("isStopAdded")
     var isStopAdded: Boolean? = null
     @SerializedName("isBookingForMyself")
     var isBookingForMyself: Boolean? = null
     @SerializedName("bookingPhoneNumber")
     var bookingPhoneNumber: Long? = null

     @SerializedName("polyString")
     var polyString: String? = null

     @SerializedName("typeSlug")
     var typeSlug: String? = null

     @SerializedName("isRideNow")
     var isRideNow: Boolean? = null

     @SerializedName("rideLaterDate")
     var rideLaterDate: String? = null
     @SerializedName("date")
     var date: String? = null
     @SerializedName("time")
     var time: String? = null
     @SerializedName("uiTime")
     var uiTime: String? = null

    /**
     * Reads values in exactly the order writeToParcel writes them; readValue returns whatever
     * typed value comes next, so adding or moving a line on only one side shifts every later field
     * and the as-casts throw ClassCastException. A null written by writeValue comes back as null.
     */
    init {
          pickupLat = parcel.readValue(Double::class.java.classLoader) as Double?
          pickupLng = parcel.readValue(Double::class.java.classLoader) as Double?
          dropLat = parcel.readValue(Double::class.java.classLoader) as Double?
          dropLng = parcel.readValue(Double::class.java.classLoader) as Double?
          stopLat = parcel.readValue(Double::class.java.classLoader) as Double?
          stopLng = parcel.readValue(Double::class.java.classLoader) as Double?
          pickupAddress = parcel.readValue(String::class.java.classLoader) as String?
          dropAddress = parcel.readValue(String::class.java.classLoader) as String?
          stopAddress = parcel.readValue(String::class.java.classLoader) as String?
          isStopAdded = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
          isBookingForMyself = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
          bookingPhoneNumber = parcel.readValue(Long::class.java.classLoader) as Long?
          polyString = parcel.readValue(String::class.java.classLoader) as String?
          typeSlug = parcel.readValue(String::class.java.classLoader) as String?
          isRideNow = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
          rideLaterDate = parcel.readValue(String::class.java.classLoader) as String?
          date = parcel.readValue(String::class.java.classLoader) as String?
          time = parcel.readValue(String::class.java.classLoader) as String?
          uiTime = parcel.readValue(String::class.java.classLoader) as String?
     }

     /**
      * Each writeValue stores a type tag before the value, which lets the nullable Double,
      * Boolean, Long and String fields, null ones included, survive the round trip.
      */
     override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeValue(pickupLat)
          parcel.writeValue(pickupLng)
          parcel.writeValue(dropLat)
          parcel.writeValue(dropLng)
          parcel.writeValue(stopLat)
          parcel.writeValue(stopLng)
          parcel.writeValue(pickupAddress)
          parcel.writeValue(dropAddress)
          parcel.writeValue(stopAddress)
          parcel.writeValue(isStopAdded)
          parcel.writeValue(isBookingForMyself)
          parcel.writeValue(bookingPhoneNumber)
          parcel.writeValue(polyString)
          parcel.writeValue(typeSlug)
          parcel.writeValue(isRideNow)
          parcel.writeValue(rideLaterDate)
          parcel.writeValue(date)
          parcel.writeValue(time)
          parcel.writeValue(uiTime)
     }

     /**
      * Zero means the parcel holds no file descriptors.
      */
     override fun describeContents(): Int {
          return 0
     }

     /**
      * Android finds this object through the static CREATOR field when unparcelling a
      * BookingDetails, for example from an Intent extra or Bundle.
      */
     companion object CREATOR : Parcelable.Creator<BookingDetails> {
          override fun createFromParcel(parcel: Parcel): BookingDetails {
               return BookingDetails(parcel)
          }

          /**
           * Returns an array of nulls of the requested length for the framework to fill.
           */
          override fun newArray(size: Int): Array<BookingDetails?> {
               return arrayOfNulls(size)
          }
     }
}
