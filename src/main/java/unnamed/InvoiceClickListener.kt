package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.drawer.profile.ProfileFragment
import com.aldania.client.drawer.rental.rentalInvoice.RentalInvoiceFrag
import com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress

/**
 * A click listener whose kind picks the screen: 0 and 1 the rental invoice's card and back
 * (viewModel), 3 the map's pickup pin, 4 the profile photo, 5 the rating's submit (target),
 * 11 the outstation invoice's back and action card (target), 12 the changed address's confirm
 * (value). The bindings set the field their kind reads before the first click.
 */
class InvoiceClickListener(val kind: Int) : View.OnClickListener {
    @JvmField
    var viewModel: Any? = null
    @JvmField
    var target: Any? = null
    @JvmField
    var value: Any? = null

    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> ((viewModel as FormStateViewModel).getNavigator() as RentalInvoiceFrag).goToRatingOrBack()
            3 -> ((target as MapViewModel).getFragmentHost() as MapFragment).showSaveFavoriteSheet()
            4 -> {
                val fragment = (target as ProfileViewModel).getNavigator() as ProfileFragment
                val translations = fragment.viewModel.getTranslation()
                val items = arrayOf<CharSequence>(
                    translations.getText_camera() ?: "Camera",
                    translations.getText_galary() ?: "Gallery"
                )
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(translations.getTxt_Choose())
                    .setCancelable(true)
                    .setItems(items, PickerClickListener(fragment, 1))
                    .create()
                    .show()
            }
            5 -> (target as RatingViewModel).submitRating()
            11 -> ((target as TripViewModel).getNavigator() as Fragment).requireActivity()
                .onBackPressedDispatcher.onBackPressed()
            12 -> ((value as SignUpViewModel).getNavigator() as RideConfirmChangeAddress).confirmAddress()
        }
    }
}
