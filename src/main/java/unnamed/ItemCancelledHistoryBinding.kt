/*
 * Binds one cancelled-ride row by hand: the constructor finds each view once by id, setItem stores
 * the state and requests a rebind, and executeBindings copies each observable's current value into
 * its view. Changes inside the state's observables are not watched, since onFieldChange returns
 * false, so a changed value shows only after setItem or invalidateAll.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aldania.client.R
import com.bumptech.glide.Glide

/** Binding of layout item_cancelled_history: one cancelled ride, from a CancelledItemState. */
class ItemCancelledHistoryBinding(view: View) : ViewDataBinding(null, view, 0) {
    val driverImage: ImageView = view.findViewById(R.id.driver_profile_pic)
    val driverName: TextView = view.findViewById(R.id.driver_name)
    val driverRating: TextView = view.findViewById(R.id.driver_rating)
    val vehicleInfo: TextView = view.findViewById(R.id.vehicle_info)
    val vehicleNumber: TextView = view.findViewById(R.id.vehicle_number)
    val requestNumber: TextView = view.findViewById(R.id.request_number)
    val pickAddress: TextView = view.findViewById(R.id.pick_address)
    val dropInfo: TextView = view.findViewById(R.id.drop_address)
    val cancelledBy: TextView = view.findViewById(R.id.cancelled_by)
    val cancelReason: TextView = view.findViewById(R.id.cancel_reason)
    var item: CancelledItemState? = null
        private set

    /**
     * Starts true so a first executeBindings fills the views even if setItem is never called; with
     * no item every text becomes null.
     */
    private var dirty = true
    init {
        setRootTag(view)
    }

    fun setItem(item: CancelledItemState?) {
        this.item = item
        dirty = true
        requestRebind()
    }

    override fun executeBindings() {
        dirty = false
        val state = item
        driverName.text = state?.driverName?.get()
        driverRating.text = state?.driverRating?.get()
        vehicleInfo.text = state?.vehicleInfo?.get()
        vehicleNumber.text = state?.vehicleNumber?.get()
        requestNumber.text = state?.requestNumber?.get()
        pickAddress.text = state?.pickAddress?.get()
        dropInfo.text = state?.dropInfo?.get()
        cancelledBy.text = state?.cancelledBy?.get()
        cancelReason.text = state?.cancelReason?.get()
        // The reason is shown only when hasCancelReason holds true; false, null or no state all
        // hide it.
        cancelReason.visibility = if (state?.hasCancelReason?.get() == true) View.VISIBLE else View.GONE
        val photo = state?.driverPhoto?.get()
        if (!photo.isNullOrEmpty()) Glide.with(driverImage.context).load(photo).into(driverImage)
        else {
            // Clearing cancels any earlier Glide load into this reused view, so a previous
            // driver's photo cannot land after the placeholder.
            Glide.with(driverImage.context).clear(driverImage)
            driverImage.setImageResource(R.drawable.simple_profile_bg)
        }
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 1 is accepted; any other id returns false to say nothing was set.
        if (variableId != 1) return false
        setItem(variable as CancelledItemState?)
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
