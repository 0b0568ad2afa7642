/*
 * Binds one autocomplete prediction row: the row's text shows the view model's observable address,
 * and a tap copies the prediction into whichever screen owns the adapter and starts geocoding that
 * address. setViewModel, onFieldChange and invalidateAll record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits to decide what to refresh,
 * re-registering the address observable so that its changes come back through onFieldChange.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.dialogs.addressEdit.AddressEditDialog
import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites
import com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress
import com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag

class PlacePredictionItemBinding private constructor(root: View, bindings: Array<Any?>) :
    ViewDataBindingBase(null, root, 1), BindingClickHandler {
    // listeners
    val textCallbackRef: DynamicHolder = DynamicHolder(this, 12)

    // bit 0: address changed, bit 1: view model set, bit 2: full rebind
    var mDirtyFlags: Long = -0x1

    // views
    val rootLayout: ConstraintLayout
    val addressText: TextView

    // listeners
    val clickListener: ClickListener

    /**
     * The bindings array has three slots: 0 is the root layout, 1 the address text, and 2 the
     * icon, which is located through sViewsWithIds.
     */
    constructor(root: View) :
            this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any pending bits are replaced by the
            // full-rebind bit; every mask in executeBindings includes that bit.
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        var variableSet = true
        // Only variable id 1 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (1 == variableId) {
            setViewModel(variable as PlacePredictionItemViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(
        viewModel: PlacePredictionItemViewModel?
    ) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 1 lies in the 0x7 mask, so the next pass re-reads the new view model's address
            // and re-registers it.
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyChange()
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        value: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            // Local field 0 is the view model's address, registered by updateRegistration(0, ...) during the
            // binding pass.
            0 -> return onChangeViewModelAddress(value as ObservableString?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelAddress(
        viewModelAddress: ObservableString?,
        fieldId: Int
    ): Boolean {
        // Only a fieldId of 0 marks the address dirty; any other id returns false without setting
        // a bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var viewModelAddressGet: String? = null
        val dirtyFlags: Long
        // Flags are copied and zeroed under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: PlacePredictionItemViewModel? = this.viewModel
        if (dirtyFlags and 0x7L != 0L) {
            val viewModelAddress: ObservableString? =
                if (viewModel != null) viewModel.address else null
            // Registering under local id 0 ties this observable to onFieldChange case 0; when
            // there is no view model, null is registered in its place.
            updateRegistration(0, viewModelAddress)
            if (viewModelAddress != null) {
                viewModelAddressGet = viewModelAddress.value as String?
            }
        }
        // Listeners are attached only on a full rebind. invalidateAll() requests one from the constructor.
        if (dirtyFlags and 0x4L != 0L) {
            this.rootLayout.setOnClickListener(clickListener)
            TextViewBindings.setTextWatcher(
                this.addressText,
                null,
                textCallbackRef
            )
        }
        // For example, an address change sets only bit 0. Since 0x1 and 0x7 is non-zero, the text
        // is updated; since 0x1 and 0x4 is zero, the listeners are left as they are.
        if (dirtyFlags and 0x7L != 0L) {
            TextViewBindings.setText(
                this.addressText,
                viewModelAddressGet
            )
        }
    }

    /**
     * sourceId is not read, so every click on this binding follows the same path.
     */
    override fun onClick(
        sourceId: Int,
        callbackArg: View?
    ) {
        val viewModel: PlacePredictionItemViewModel = this.viewModel ?: return
        val adapter: PlacePredictionAdapter = viewModel.adapter
        val prediction: AutocompletePrediction = viewModel.prediction
        val fragment: Fragment = adapter.fragment
        // context stays null unless the matched fragment is attached; in the branches that check
        // isAdded, geocoding is skipped when it is not.
        var context: Context? = null
        // Branches are tested in order on the runtime type of the adapter's fragment. Only the
        // first match runs, and a fragment matching none is ignored.
        if (fragment is TripAddressPredictionListener) {
            val tripFragment = fragment as TripAddressChangeFrag
            // The address is written before geocoding because the geocode call reads it back from
            // the same observable.
            tripFragment.getViewModel().address.set(prediction.getFullText(null).toString())
            tripFragment.getViewModel().predictionsVisible.set(false)
            if (tripFragment.isAdded) {
                context = tripFragment.requireContext()
            }
            if (context != null) {
                // The lat-lng handler is wrapped by the result handler, and only the outer handler
                // is passed to geocodeAddress.
                val latLngHandler = PlaceLatLngHandler(tripFragment, context, prediction, 4)
                val resultHandler = GeocodeResultHandler(29, tripFragment, latLngHandler)
                GeocodeUtils.geocodeAddress(
                    context,
                    tripFragment.getViewModel().address.value.toString(),
                    resultHandler
                )
            }
            // searchActive is switched off whether or not geocoding was started above.
            tripFragment.getViewModel().searchActive.set(false)
        } else if (fragment is FavouritePredictionListener) {
            val favourites = fragment as ProAddFavourites
            favourites.getViewModel().address.set(prediction.getFullText(null).toString())
            favourites.getViewModel().predictionsVisible.set(false)
            favourites.getViewModel().searchActive.set(false)
            // This path also shows the clear control and hides the keyboard before geocoding, and
            // its result handler takes the prediction directly, with no outer handler.
            favourites.getViewModel().clearVisible.set(true)
            val activity: FragmentActivity = favourites.requireActivity()
            BaseFragment.hideKeyboard(activity)
            if (favourites.isAdded) {
                context = favourites.requireContext()
            }
            if (context != null) {
                val resultHandler = PredictionResultHandler(favourites, context, prediction, 18)
                val address = favourites.getViewModel().address.value!!
                GeocodeUtils.geocodeAddress(context, address as String, resultHandler)
            }
        } else if (fragment is AddressEditDialog) {
            val dialog = fragment as AddressEditDialog
            // The dialog path calls requireContext() with no isAdded check. It chains two
            // PredictionAction objects, the second receiving the first as its argument.
            dialog.predictionsVisible.set(false)
            dialog.getViewModel().address.set(prediction.getFullText(null).toString())
            val latLngAction = PredictionAction(6, dialog, prediction)
            val resultAction = PredictionAction(7, dialog, latLngAction)
            GeocodeUtils.geocodeAddress(
                dialog.requireContext(),
                dialog.getViewModel().address.value.toString(),
                resultAction
            )
            dialog.getViewModel().searchActive.set(false)
            val pickupAddress: EditText = dialog.binding.pickupAddress
            // The keyboard is hidden through the pickup address field of the dialog's binding.
            dialog.hideKeyboard(pickupAddress)
        } else if (fragment is RideConfirmChangeAddress) {
            val changeAddress = fragment as RideConfirmChangeAddress
            val activity: FragmentActivity? = changeAddress.activity
            if (activity != null) {
                BaseFragment.hideKeyboard(activity)
            }
            // This branch hides the keyboard only when an activity is attached, and it turns on
            // the confirm and map controls before setting the address.
            changeAddress.getViewModel().confirmVisible.set(true)
            changeAddress.getViewModel().predictionsVisible.set(false)
            changeAddress.getViewModel().mapVisible.set(true)
            changeAddress.getViewModel().clearVisible.set(true)
            changeAddress.getViewModel().address.set(prediction.getFullText(null).toString())
            if (changeAddress.isAdded) {
                context = changeAddress.requireContext()
            }
            if (context != null) {
                val latLngHandler = PredictionResultHandler(changeAddress, context, prediction, 22)
                val resultHandler = GeocodeResultHandler(13, changeAddress, latLngHandler)
                GeocodeUtils.geocodeAddress(
                    context,
                    changeAddress.getViewModel().address.value.toString(),
                    resultHandler
                )
            }
        } else if (fragment is OutStationPredictionListener) {
            val searchFragment = fragment as OutStationSearchFragment
            searchFragment.getViewModel().predictionsVisible.set(false)
            // Unlike the other branches, this one leaves searchActive on and stores the
            // prediction's primary text rather than its full text, so geocoding runs on that
            // shorter text.
            searchFragment.getViewModel().searchActive.set(true)
            searchFragment.getViewModel().clearVisible.set(true)
            searchFragment.getViewModel().address.set(prediction.getPrimaryText(null).toString())
            if (searchFragment.isAdded) {
                context = searchFragment.requireContext()
            }
            if (context != null) {
                val latLngHandler = PredictionResultHandler(searchFragment, context, prediction, 15)
                val resultHandler = SearchResultHandler(29, searchFragment, latLngHandler)
                GeocodeUtils.geocodeAddress(
                    context,
                    searchFragment.getViewModel().address.value.toString(),
                    resultHandler
                )
            }
        }
    }

    companion object {
        /**
         * Maps R.id.icon to slot 2 so that mapBindings stores the icon there; slots 0 and 1 are
         * filled from tagged views.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.icon, 2)
        }
    }

    init {
        this.rootLayout = bindings[0] as ConstraintLayout
        // The tags used to find these views are cleared once the views are stored.
        this.rootLayout.setTag(null)
        this.addressText = bindings[1] as TextView
        this.addressText.setTag(null)
        setRootTag(root)
        // The listener is given id 1, though onClick here behaves the same for any id.
        clickListener = ClickListener(this, 1)
        // This runs last, so the first pass, with bit 2 set, attaches the click listener and the
        // text watcher only after every view field is assigned.
        invalidateAll()
    }
}
