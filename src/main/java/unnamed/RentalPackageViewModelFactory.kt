/*
 * A ViewModel factory that captures the rental package details and costs and passes them all to a
 * new RentalPackageViewModel.
 */
package unnamed

import android.app.Application
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.rentalPackageModel.PackageDetail

class RentalPackageViewModelFactory(
    val application: Application,
    val translationModel: TranslationModel,
    val type: String,
    val pkg: String,
    val detail: PackageDetail,
    val distanceCost: String,
    val timeCost: String
)  : ViewModelFactoryBase(5) {

    /**
     * Ignores modelClass, so every request yields a RentalPackageViewModel built from the stored
     * values.
     */
    override fun create(modelClass: Class<*>): HandleStore {
        return RentalPackageViewModel(
            application,
            translationModel,
            type,
            pkg,
            detail,
            distanceCost,
            timeCost
        )
    }
}
