package unnamed

import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.trip.TripFragment
import com.aldania.client.drawer.trip.nightPhotoBottom.NightPhotoBottom

/**
 * The model of the trip-photo sheet (layout take_photo_dialog): before a photo is taken (visible
 * false) it asks for one, after (visible true, imagePath set) it shows the photo with retake.
 */
class BindingData(val fragment: NightPhotoBottom, val translations: TranslationModel?) {
    val visible = BooleanLiveData(false)
    var imagePath: String? = null

    /** Before a photo: opens the camera from the trip screen. After: closes the sheet. */
    fun proceed() {
        if (visible.get()) {
            fragment.dismiss()
        } else {
            (fragment.requireParentFragment() as TripFragment).takeTripPhoto()
        }
    }
}
