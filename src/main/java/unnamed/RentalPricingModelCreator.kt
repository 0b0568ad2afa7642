/*
 * Rebuilds RentalPricingModel objects from a Parcel for Android's Parcelable machinery, leaving
 * the field reading to the model's Parcel constructor.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.aldania.client.connection.responseModels.rentalPackageModel.RentalPricingModel

public class RentalPricingModelCreator : Parcelable.Creator<RentalPricingModel> {

    override fun createFromParcel(parcel: Parcel): RentalPricingModel {
        return RentalPricingModel(parcel)
    }

    override fun newArray(i: Int): Array<RentalPricingModel?> {
        return arrayOfNulls(i)
    }
}
