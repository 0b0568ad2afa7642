package unnamed

import androidx.activity.OnBackPressedCallback
import com.aldania.client.drawer.rental.rentalInvoice.RentalInvoiceFrag

/** Back on the rental invoice does what its button does: on to the rating, or back to the history. */
class InvoiceBackCallback(val fragment: RentalInvoiceFrag) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.goToRatingOrBack()
    }
}
