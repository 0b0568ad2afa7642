/*
 * Handles clicks on the rental invoice screen. Both kind values call goToRatingOrBack, and target
 * must be assigned before the first click.
 */
package unnamed

import android.view.View
import com.aldania.client.drawer.rental.rentalInvoice.RentalInvoiceFrag

class RentalInvoiceClickListener(val kind: Int): View.OnClickListener {
    lateinit var target: FormStateViewModel

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target.getNavigator() as RentalInvoiceFrag).goToRatingOrBack()
            else -> (target.getNavigator() as RentalInvoiceFrag).goToRatingOrBack()
        }
    }
}
