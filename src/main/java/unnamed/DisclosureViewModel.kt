package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

/**
 * The location-permission disclosure's view model. Its allow button opens the app's page in the
 * system settings; DisclosureDialog closes itself on resume once every location permission is held.
 */
class DisclosureViewModel(session: Session, api: ApiService) : BaseRequestPresenter(session, api) {

    fun onAllowClick(view: View) {
        val context = view.context
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
