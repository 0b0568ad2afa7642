/*
 * Holds display values for one rental package row. Each availability flag is fixed at construction
 * as whether its cost string is non-empty, so a cost of "" gives false and "10" gives true.
 */
package unnamed

import android.app.Application

import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.rentalPackageModel.PackageDetail

class RentalPackageViewModel(
    application: Application,
    translationModel: TranslationModel,
    val amount: String,
    val packageName: String,
    detail: PackageDetail,
    val distanceCost: String,
    val timeCost: String
) : BaseDateViewModel() {
    val translationModel: TranslationModel
    val distanceCostAvailable = ObservableBoolean(distanceCost.length > 0)
    val timeCostAvailable = ObservableBoolean(timeCost.length > 0)

    init {
        this.translationModel = translationModel
    }
}
