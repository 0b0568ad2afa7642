/*
 * Data binding for a saved-place row that shows a FavPlaceItem's title and turns icon and title
 * taps into map or booking actions. Changes set bits in dirtyFlags: 1 when the title observable
 * reports a change, 2 when setItem swaps the item, and 4 on invalidateAll. requestRebind then
 * leads to executeBindings, which reads and clears the bits under the lock and redraws only what
 * they cover. The tap ids 2 and 1 given to the two ClickListeners match the branches of
 * handleClick. That method reads the holder's fragment and acts only when it is a MapNavigator.
 */
package unnamed

import android.os.Parcel
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.aldania.client.R
import com.aldania.client.connection.responseModels.BookingDetails

class FavPlaceItemBinding(view: View) : ViewDataBinding(null, view, 1),
    BindingClickCallback {
    /**
     * Starts with every bit set, so the row counts as pending until init's invalidateAll
     * overwrites it with 4.
     */
    var dirtyFlags: Long = -1

    val iconView: ImageView
    val titleView: TextView

    @JvmField
    var item: FavPlaceItem? = null

    val iconClickListener: ClickListener
    val titleClickListener: ClickListener
    val textCallback: LocationRequestListener


    init {
        // mapBindings returns the three tagged views: index 0 is the root RelativeLayout, 1 the
        // title and 2 the icon. Their tags are cleared afterwards.
        val bindings: Array<Any> =
            ViewDataBinding.mapBindings(null, view, 3, null, null)
        iconView = bindings[2] as ImageView
        titleView = bindings[1] as TextView
        textCallback =
            LocationRequestListener(this, 8)
        (bindings[0] as RelativeLayout).tag = null
        iconView.tag = null
        titleView.tag = null
        setRootTag(view)
        iconClickListener = ClickListener(
            this,
            2
        )
        titleClickListener = ClickListener(
            this,
            1
        )

        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that arrives during
        // binding is kept for the next pass instead of being lost.
        val dirtyFlags1 = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0
            flags
        }
        var javaLangStringItemTitle: String? = null
        val data = item
        // Mask 7 covers all three bits, so the title is reread after any change.
        // updateRegistration watches the new title observable under local id 0, so later edits
        // reach onFieldChange.
        if (dirtyFlags1 and 7L != 0L) {
            val itemTitle = data?.title
            updateRegistration(0, itemTitle)
            if (itemTitle != null) {
                javaLangStringItemTitle =
                    itemTitle.value as String?
            }
        }
        // Listeners are attached only on a full invalidation (bit 4). setItem alone sets 2, and 2
        // and 4 gives 0, so swapping the item does not reattach them.
        if (dirtyFlags1 and 4L != 0L) {
            iconView.setOnClickListener(iconClickListener)
            titleView.setOnClickListener(titleClickListener)
            BindingAdapters.setTextChangedListener(titleView, null, textCallback)
        }

        if (dirtyFlags1 and 7L != 0L) {
            BindingAdapters.setText(titleView, javaLangStringItemTitle)

        }

    }


    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemTitle(`object` as ObservableString?, fieldId)
        }
        return false
    }

    private fun onChangeItemTitle(
        ItemTitle: ObservableString?,
        fieldId: Int
    ): Boolean {
        // Only field id 0 marks the title dirty with bit 1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Variable id 1 is the item; any other id returns false to report it as unknown.
        if (1 == variableId) {
            setItem(variable as FavPlaceItem?)
            return true
        }

        return false

    }


    fun setItem(item: FavPlaceItem?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyChange()
        requestRebind()
    }

    override fun handleClick(v: Int, context: View) {

        when (v) {
            2 -> {
                val s = item ?: return
                val view = s.holder
                val data = s.data
                val fragment = view.fragment
                if (fragment is MapNavigator) {
                    // A null drop address is stored as "". Missing drop coordinates do nothing.
                    if (data.dropLat == null || data.dropLng == null) return
                    fragment.getViewModel().pickupAddressDrop = data.dropAddress ?: ""
                    fragment.getViewModel().dropLatText = data.dropLat.toString()
                    fragment.getViewModel().dropLngText = data.dropLng.toString()
                    fragment.onDropSelected()
                }
            }
            1 -> {
                val s = item ?: return
                val view = s.holder
                val data = s.data
                val fragment = view.fragment
                if (fragment is MapNavigator) {
                    // A booking starts only when the map has a location with nonzero longitude and
                    // a non-empty address, and the saved place has both drop coordinates.
                    if (fragment.getViewModel().location.longitude != 0.0 && fragment.getViewModel().address.value != null) {
                        val value = fragment.getViewModel().address.value as String?
                        if (value!!.isNotEmpty() && data.dropLat != null && data.dropLng != null) {
                            // The BookingDetails is read from a freshly obtained Parcel and then
                            // filled field by field. The parcel is recycled once the fields are
                            // set.
                            val parcel = Parcel.obtain()
                            val parcelable = BookingDetails.CREATOR.createFromParcel(parcel)
                            (parcelable as BookingDetails).pickupLat =
                                fragment.getViewModel().location.latitude

                            parcelable.pickupLng = fragment.getViewModel().location.longitude

                            parcelable.pickupAddress = fragment.getViewModel().address.value as String?


                            parcelable.isStopAdded = false
                            parcelable.dropLat = data.dropLat
                            parcelable.dropLng = data.dropLng
                            parcelable.dropAddress = data.dropAddress

                            parcel.recycle()

                            val currentDestination = NavHostFragment.findNavController(fragment).currentDestination
                            // Navigation runs only while the current destination is labelled
                            // "Map"; elsewhere the tap builds the details but does not navigate.
                            if (currentDestination?.label == "Map") {
                                val bundle = Bundle()
                                bundle.putParcelable(
                                    "bookingDetails",
                                    parcelable
                                )
                                bundle.putString("id", "MapFragment")
                                NavHostFragment.findNavController(fragment).navigate(
                                    R.id.map_to_booking_details,
                                    bundle,
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    companion object {
        const val defaultFlags = 0
    }

}
