package unnamed

import android.view.View
import com.aldania.client.dialogs.disclosure.DisclosureDialog

/**
 * The location-permission disclosure's view model. Its allow button asks for the location
 * permissions through DisclosureDialog's launcher; the dialog closes once every one is granted.
 */
class DisclosureViewModel(session: Session, api: ApiService) : BaseRequestPresenter(session, api) {

    fun onAllowClick(view: View) {
        (getNavigator() as DisclosureDialog).permissionLauncher.launch(PermissionNames.locationPermissions)
    }
}
