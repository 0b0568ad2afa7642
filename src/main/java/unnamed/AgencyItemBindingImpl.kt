/*
 * Binds one agency price row to an AgencyPriceSummary and handles the row's three click listeners.
 * Changes are recorded as bits in dirtyFlags. onFieldChange() and the onChange* helpers set one
 * bit per observed field, setViewModel() sets 0x10 and invalidateAll() sets 0x20, and each of
 * these paths then asks for a rebind. executeBindings() takes and clears the bits, re-reads only
 * the affected values and writes only the affected views. The ClickListener objects carry ids 1 to
 * 3, which onClick() switches on, and it reads mViewModel at the moment of the click.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import com.aldania.client.drawer.applyPromo.ApplyPromoDialog
import com.aldania.client.drawer.rideConfirm.localPriceDetails.LocalFairDetailsBottom
import retrofit2.Callback

/**
 * mapBindings() fills os. Slot 0 is the root CardView, slots 1 to 6 go to the superclass views,
 * and slot 7 is the confirm button kept here.
 */
class AgencyItemBindingImpl private constructor(view: View, os: Array<Any?>) :
    AgencyItemBinding(null, view, os[2] as TextView, os[6] as MaterialButton, os[1] as ImageView, os[4] as TextView, os[3] as TextView, os[5] as TextView), BindingClickHandler {

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10, null, VIEWS_WITH_IDS))

    /**
     * Starts with every bit set, but invalidateAll() in init replaces it with 0x20 before the first update.
     */
    private var dirtyFlags: Long = -1L

    val confirmButton: MaterialButton
    /**
     * The ids match the cases in onClick(): 3 sends the ride request, 1 opens the fare details
     * sheet and 2 opens the promo dialog.
     */
    val confirmClickHandler: ClickListener
    val fareDetailsClickHandler: ClickListener
    val promoClickHandler: ClickListener

    /**
     * The handlers are built before invalidateAll(), so the first executeBindings() pass can
     * attach them.
     */
    init {
        textAgentName.tag = null
        buttonApplyPromo.tag = null
        imageInfo.tag = null
        (os[0] as CardView).tag = null
        confirmButton = os[7] as MaterialButton
        confirmButton.tag = null
        textEtaLabel.tag = null
        textFare.tag = null
        textEta.tag = null
        setRootTag(view)
        confirmClickHandler = ClickListener(this, 3)
        fareDetailsClickHandler = ClickListener(this, 1)
        promoClickHandler = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Each branch does nothing when no view model is bound. requestData is dereferenced with !!,
     * so a bound view model without requestData throws NullPointerException.
     */
    override fun onClick(sourceId: Int, callbackArg: View) {
        val viewModel: AgencyPriceSummary?
        when (sourceId) {
            1 -> {
                viewModel = mViewModel
                if (viewModel != null) {
                    val holder = viewModel.requestData
                    val typesModel = viewModel.typesModel
                    val agencyPriceDetail = viewModel.agencyPriceDetail
                    val fragment = holder!!.navigator
                    // The sheet is added only while the fragment is attached; otherwise the tap is
                    // dropped.
                    if (fragment.isAdded) {
                        val model = fragment.getViewModel().translationModel
                        val bottom = LocalFairDetailsBottom()
                        // The sheet gets its data through fields on the class, not the instance,
                        // so they must be assigned before the commit.
                        LocalFairDetailsBottom.translationModel = model
                        LocalFairDetailsBottom.agencyPriceDetail = agencyPriceDetail
                        LocalFairDetailsBottom.typesModel = typesModel
                        val childFragmentManager = fragment.childFragmentManager
                        val transaction = FragmentTransactions.begin(childFragmentManager, childFragmentManager)
                        transaction.add(bottom, "LocalFairDetailsBottom")
                        // commitAllowingStateLoss() lets the add go through even after the
                        // fragment's state has been saved, but then the sheet is not kept in that
                        // saved state.
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            2 -> {
                viewModel = mViewModel
                if (viewModel != null) {
                    val fragment = viewModel.requestData!!.navigator
                    if (fragment.isAdded) {
                        // The dialog's class-level state is reset on every tap, so a code or ride
                        // type left over from an earlier use does not carry into this local ride.
                        ApplyPromoDialog.appliedPromoCode = ""
                        ApplyPromoDialog.isFromRideConfirm = true
                        ApplyPromoDialog.rideType = "Local"
                        val dialog = ApplyPromoDialog()
                        val childFragmentManager = fragment.childFragmentManager
                        val transaction = FragmentTransactions.begin(childFragmentManager, childFragmentManager)
                        transaction.add(dialog, "ApplyPromoFragment")
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            3 -> {
                viewModel = mViewModel
                if (viewModel != null) {
                    val slug = viewModel.agencyPriceDetail.slug
                    // Without an agency slug there is no agency_id to send, so the tap does
                    // nothing.
                    if (slug != null) {
                        val rideViewModel = viewModel.requestData!!.navigator.getViewModel()
                        // a ride is requested at most once per screen
                        if (!rideViewModel.scheduling) {
                            // With no network, the message is shown and scheduling stays false, so
                            // the user can tap again once connected.
                            if ((rideViewModel.getNavigator() as BaseFragment<*, *>).isNetworkAvailable()) {
                                rideViewModel.requestType = 1
                                val params = rideViewModel.requestParams
                                // Clearing first removes keys left from an earlier request, such
                                // as is_later or others_name, which this request may not set.
                                params.clear()
                                if (!rideViewModel.isRideNow.get()) {
                                    params.put("trip_start_time", rideViewModel.tripStartTime)
                                    params.put("is_later", "1")
                                }
                                val pickup = rideViewModel.pickupLatLng
                                // A null pickup point sends the text "null" for both coordinates,
                                // because the safe call yields null and null.toString() gives that
                                // text. The drop point behaves the same way.
                                params.put("pick_lat", (pickup?.latitude).toString())
                                val pickup1 = rideViewModel.pickupLatLng
                                params.put("pick_lng", (pickup1?.longitude).toString())
                                val pickupAddress = rideViewModel.pickupAddress
                                params.put("pick_address", pickupAddress ?: "")
                                val drop = rideViewModel.dropLatLng
                                params.put("drop_lat", (drop?.latitude).toString())
                                val drop1 = rideViewModel.dropLatLng
                                params.put("drop_lng", (drop1?.longitude).toString())
                                val dropAddress = rideViewModel.dropAddress
                                params.put("drop_address", dropAddress ?: "")
                                params.put("agency_id", slug)
                                val vehicleType = rideViewModel.lastError
                                params.put("vehicle_type", vehicleType ?: "")
                                params.put("payment_opt", "CASH")
                                params.put("ride_type", "LOCAL")
                                // When booking for someone else, their name, country code and
                                // number are added, and a missing code or number is sent as an
                                // empty string.
                                if (EmojiCompatCallbackHolder.isMyself) {
                                    params.put("booking_for", "MYSELF")
                                } else {
                                    params.put("booking_for", "OTHERS")
                                    params.put("others_name", EmojiCompatCallbackHolder.userName)
                                    val countryCode = EmojiCompatCallbackHolder.countryCode
                                    params.put("others_country_code", countryCode ?: "")
                                    val number = EmojiCompatCallbackHolder.phoneNumber
                                    params.put("others_number", number ?: "")
                                }
                                params.put("poly_string", rideViewModel.rideDateLabel)
                                val stops = rideViewModel.stops
                                // Stops are sent as a single JSON array string, and the key is
                                // left out when there are none.
                                if (stops.size > 0) {
                                    val stopsJson = Gson().toJson(stops)
                                    params.put("stops", stopsJson)
                                }
                                // promoCode.value must be non-null whenever promoApplied is true,
                                // or the !! throws.
                                if (rideViewModel.promoApplied.get()) {
                                    val promoCode = rideViewModel.promoCode.value
                                    params.put("promo_code", promoCode!!)
                                }
                                // loading is raised before the call is enqueued. The response goes
                                // to rideViewModel.callback.
                                rideViewModel.loading.set(true)
                                val headers = rideViewModel.headers
                                val call = rideViewModel.connect.createRequest(headers, params as HashMap<String, String>)
                                val callback = rideViewModel.callback
                                call.enqueue(callback)
                                rideViewModel.scheduling = true
                            } else {
                                (rideViewModel.getNavigator() as BaseFragment<*, *>).showNoNetworkMessage()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bits: 0x1 is etaVisibility, 0x2 fareText, 0x4 etaText, 0x8 agentName, 0x10 a new view model
     * and 0x20 invalidateAll(). A value is re-read when its own bit, 0x10 or 0x20 is set. For
     * example, a fareText change alone gives flags 0x2, which passes only the 0x32 checks, so only
     * textFare is written.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are swapped out under the lock and the work is done outside it. A change that
        // arrives in the meantime sets a new bit and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = mViewModel
        var etaText: String? = null
        var fareText: String? = null
        var agentName: String? = null
        var estimateVisibility = 0
        var confirmEnabled = false
        if (dirtyFlags and 0x3f.toLong() != 0L) {
            if (dirtyFlags and 0x31.toLong() != 0L) {
                // The confirm button's enabled state follows the boolean inside etaVisibility. It
                // stays false when there is no view model or no observable.
                val etaVisibility = if (viewModel != null) viewModel.etaVisibility else null
                // Index 0 pairs with localFieldId 0 in onFieldChange(), which marks bit 0x1.
                updateRegistration(0, etaVisibility)
                if (etaVisibility != null) {
                    confirmEnabled = etaVisibility.get()
                }
            }
            if (dirtyFlags and 0x32.toLong() != 0L) {
                val fareTextObservable = if (viewModel != null) viewModel.fareText else null
                // updateRegistration() moves the listener off the old observable when the view
                // model changes, and passing null removes it.
                updateRegistration(1, fareTextObservable)
                if (fareTextObservable != null) {
                    fareText = fareTextObservable.value as String?
                }
            }
            val estimateFlags = dirtyFlags and 0x30.toLong()
            if (estimateFlags != 0L) {
                // showEstimate has no registration, so a change to it is seen only after
                // setViewModel() or invalidateAll(). A false value, or no view model, hides
                // textEtaLabel and textEta with GONE.
                val showEstimate = if (viewModel != null) viewModel.showEstimate else false
                if (estimateFlags != 0L) {
                    dirtyFlags = if (showEstimate) dirtyFlags or 0x80 else dirtyFlags or 0x40
                }
                estimateVisibility = if (showEstimate) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x34.toLong() != 0L) {
                val etaTextObservable = if (viewModel != null) viewModel.etaText else null
                updateRegistration(2, etaTextObservable)
                if (etaTextObservable != null) {
                    etaText = etaTextObservable.value as String?
                }
            }
            if (dirtyFlags and 0x38.toLong() != 0L) {
                val agentNameObservable = if (viewModel != null) viewModel.agentName else null
                updateRegistration(3, agentNameObservable)
                if (agentNameObservable != null) {
                    agentName = agentNameObservable.value as String?
                }
            }
        }
        // From here on, each view is written only when a bit in its mask is set, using the values
        // computed above.
        if (dirtyFlags and 0x38.toLong() != 0L) {
            BindingAdapters.setText(textAgentName, agentName)
        }
        // Listeners are attached only on a 0x20 pass. They read mViewModel when clicked, so a new
        // view model does not need them attached again.
        if (dirtyFlags and 0x20.toLong() != 0L) {
            buttonApplyPromo.setOnClickListener(promoClickHandler)
            imageInfo.setOnClickListener(fareDetailsClickHandler)
            confirmButton.setOnClickListener(confirmClickHandler)
        }
        if (dirtyFlags and 0x31.toLong() != 0L) {
            confirmButton.isEnabled = confirmEnabled
        }
        if (dirtyFlags and 0x30.toLong() != 0L) {
            textEtaLabel.visibility = estimateVisibility
            textEta.visibility = estimateVisibility
        }
        if (dirtyFlags and 0x32.toLong() != 0L) {
            BindingAdapters.setText(textFare, fareText)
        }
        if (dirtyFlags and 0x34.toLong() != 0L) {
            BindingAdapters.setText(textEta, etaText)
        }
    }

    /**
     * Returns true while any change is still waiting for executeBindings().
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * This assigns rather than ORs. 0x20 alone is part of every mask in executeBindings(), so it
     * forces a full refresh that includes the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20
        }
        requestRebind()
    }

    /**
     * localFieldId follows the updateRegistration() indices in executeBindings(). Only fieldId 0, a change of the whole value,
     * marks a bit.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeAvailableObservable(fieldId)
            1 -> return onChangePriceObservable(fieldId)
            2 -> return onChangeEtaObservable(fieldId)
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Variable id 1 is the view model. Any other id returns false, meaning the variable was not
     * set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setViewModel(variable as AgencyPriceSummary?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets 0x10 without clearing the other bits, notifies observers of this binding, then
     * schedules executeBindings().
     */
    override fun setViewModel(viewModel: AgencyPriceSummary?) {
        mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Returning true reports a change that needs a rebind. Any other fieldId reports no change.
     */
    fun onChangeEtaObservable(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x1 makes executeBindings() re-evaluate the confirm button's enabled state.
     */
    fun onChangeAvailableObservable(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
                return true
            }
        }
        return false
    }

    fun onChangePriceObservable(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
                return true
            }
        }
        return false
    }

    companion object {

        /**
         * These views are found by resource id rather than by binding tag, and they fill slots 8
         * and 9 of the array that mapBindings() fills.
         */
        val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()

        init {
            VIEWS_WITH_IDS.put(R.id.text_amount, 8)
            VIEWS_WITH_IDS.put(R.id.tet_name, 9)
        }
    }
}
