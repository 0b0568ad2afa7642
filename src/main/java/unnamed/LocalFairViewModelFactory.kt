/*
 * Builds LocalFairPriceViewModel instances from the application, translation model, agent price
 * detail, types model and optional bottom sheet held since construction.
 */
package unnamed

import android.app.Application

import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.TypesModel
import com.aldania.client.drawer.rideConfirm.localPriceDetails.LocalFairDetailsBottom

class LocalFairViewModelFactory(
    val application: Application?,
    val translationModel: TranslationModel,
    val type: TypesModel.AgentPriceDetail,
    val typesModel: TypesModel,
    val localFairDetails: LocalFairDetailsBottom?
) :
    ViewModelFactoryBase(5) {
    /**
     * modelClass is not checked, so every call returns a new LocalFairPriceViewModel built from
     * the same values, whatever class is asked for.
     */
    override fun create(modelClass: Class<*>): BaseViewModel {
        return LocalFairPriceViewModel(
            application,
            translationModel,
            type,
            typesModel,
            localFairDetails
        )
    }
}
