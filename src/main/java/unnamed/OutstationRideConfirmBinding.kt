/*
 * Binds an AgentSummary to an outstation ride-confirm card and turns taps on it into either a
 * fare-breakdown bottom sheet or a ride request. Observable price and agent-name values set bits
 * in dirtyFlags through onFieldChange, and setViewModel sets the summary bit. requestRebind later
 * runs executeBindings, which clears the flags and pushes only the dirty parts to the views.
 * Listeners are attached in executeBindings when bit 3 is set, and their taps come back through
 * onClick with the id each ClickListener was built with. Every read and write of dirtyFlags takes
 * the lock on this binding.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.connection.responseModels.outstation.AgentPricingDetail
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm

/**
 * The private constructor takes the view array built by mapBindings; slots 1 to 4 go to the base
 * class, and slots 0 and 5 are read in init.
 */
class OutstationRideConfirmBinding private constructor(
  root: View, os: Array<Any?>) : DataBindingBase(
  null, root, os[2] as TextView, os[4] as MaterialButton, os[1] as ImageView, os[3] as TextView),
    BindingClickHandler
{
    // bit 0: price text, bit 1: agent name, bit 2: agent summary, bit 3: listeners
    var dirtyFlags: Long = -1L

    val bookButton: MaterialButton

    // mlistener1 is set on etaIcon and mlistener3 on bookButton in executeBindings, and onClick
    // subtracts one from the id, so they reach branches 0 and 2.
    val mlistener2: ClickListener

    val mlistener3: ClickListener

    val mlistener1: ClickListener

    // Maps the inflated view into eight slots, using indexByViewId for the views that are found by
    // id rather than by binding tag.
    constructor(view: View): this(view, ViewDataBinding.mapBindings(null, view, 8, null, indexByViewId))

    // Clears the binding tags that mapBindings read, then sets this binding as the root's tag
    // before the listeners are built.
    init {
        this.agentNameView.setTag(null)
        this.detailsButton.setTag(null)
        this.etaIcon.setTag(null)
        val cardView: CardView = os[0] as CardView
        cardView.setTag(null)
        bookButton = os[5] as MaterialButton
        bookButton.setTag(null)
        this.priceView.setTag(null)
        setRootTag(root)
        mlistener2 = ClickListener(this, 2)
        mlistener3 = ClickListener(this, 3)
        mlistener1 = ClickListener(this, 1)
        // invalidateAll overwrites the initial -1 with 8, so the first pass only attaches
        // listeners; price and name wait until setViewModel sets bit 2.
        invalidateAll()
    }

    // Dispatches a tap by listener id; nothing happens in either branch when agentSummary is null.
    override fun onClick(sourceId: Int, v: View?) {
        var summary: AgentSummary?
        var detail: AgentPricingDetail
        var confirmFragment: OutstationRideConfirm

        // Example: the eta icon's listener has id 1, so sourceId.dec() is 0 and the fare sheet is
        // built; the book button's id 3 gives 2 and sends the request.
        when (sourceId.dec()) {
            0 -> {
                summary = agentSummary
                if (summary == null) null else {
                    confirmFragment = summary.navigator
                    detail = summary.data

                    with(confirmFragment) {
                        // The sheet needs a context, so nothing is built once the fragment is
                        // detached.
                        if (isAdded) {
                            val fragmentContext = requireContext()
                            val bottomSheetDialog = BottomSheetDialog(fragmentContext, R.style.AppBottomSheetDialogTheme)
                            bottomSheetDialog.setContentView(R.layout.outstation_eta_bottom_sheet)

                            val amountText = bottomSheetDialog.findViewById<TextView>(R.id.total_out_eta)
                            ?.apply { text = "${detail.currencySymbol ?: ""} ${detail.totalAmount ?: ""}" }
                            val tvTitle = bottomSheetDialog.findViewById<TextView>(R.id.title_out_eta)
                            val tvDesc = bottomSheetDialog.findViewById<TextView>(R.id.desc_title)
                            val tvDescTwo = bottomSheetDialog.findViewById<TextView>(R.id.desc_two)
                            val tvDescFour = bottomSheetDialog.findViewById<TextView>(R.id.desc_four)
                            val tvDescFive = bottomSheetDialog.findViewById<TextView>(R.id.desc_five)
                            val tvDescSix = bottomSheetDialog.findViewById<TextView>(R.id.desc_six)
                            val tvDescSeven = bottomSheetDialog.findViewById<TextView>(R.id.desc_seven)
                            val tvTwoWayDesc = bottomSheetDialog.findViewById<TextView>(R.id.two_way_desc)
                            val tvEstimatedDesc = bottomSheetDialog.findViewById<TextView>(R.id.estimated_fare_desc)

                            // The two-way note is hidden for round trips and shown for one-way
                            // trips.
                            tvTwoWayDesc?.visibility = if(getRideConfirmViewModel().isRoundTrip) View.GONE else View.VISIBLE
                            tvTitle?.apply { text = getRideConfirmViewModel().translationModel.txt_total_fare_estimation }
                            tvTwoWayDesc?.apply { text = getRideConfirmViewModel().translationModel.txt_both_up_down_desc }
                            tvDescTwo?.apply {text="-"+getRideConfirmViewModel().translationModel.txt_exclude_toll}
                            tvDescFour?.apply {text = "-"+ getRideConfirmViewModel().translationModel.txt_drop_extra_charges}
                            tvDescFive?.apply {text="-" +getRideConfirmViewModel().translationModel.txt_return_empty_charge}
                            tvDescSix?.apply {text="-" + getRideConfirmViewModel().translationModel.txt_ex_interstate_permits}
                            tvEstimatedDesc?.apply {text="(" + getRideConfirmViewModel().translationModel.txt_plain_estimated_fare+")"}
                            tvDesc?.apply {text = getRideConfirmViewModel().translationModel.txt_plain_description}

                            // rideConfirmed keeps a second sheet from opening while one is
                            // showing; on a repeat tap the dialog is still built and filled and
                            // only show is skipped, and dismissing clears the flag.
                            if (!rideConfirmed) {
                                bottomSheetDialog.show()
                                rideConfirmed = true
                            }
                            bottomSheetDialog.setOnDismissListener {
                                if (rideConfirmed) rideConfirmed = false
                            }

                            val distanceCostTxt = bottomSheetDialog.findViewById<TextView>(R.id.distanceCostTxt)
                            val distanceCostValue = bottomSheetDialog.findViewById<TextView>(R.id.distanceCostValue)
                            val hillCostMainLayout = bottomSheetDialog.findViewById<LinearLayout>(R.id.hillCostLayout)
                            val hillCostTxt = bottomSheetDialog.findViewById<TextView>(R.id.hillCostTxt)
                            val hillCostValue = bottomSheetDialog.findViewById<TextView>(R.id.hillCostValue)
                            val driverCostTxt = bottomSheetDialog.findViewById<TextView>(R.id.driverCommTxt)
                            val driverCostValue = bottomSheetDialog.findViewById<TextView>(R.id.driverCommValue)

                            // Distance rows are filled only when distance converts to a positive
                            // number; a null distance leaves them as in the layout, and zero or
                            // less hides them.
                            detail.distance?.toDouble()?.let { airDistance ->
                                if (airDistance > 0.0) {
                                    // Both trip types double the distance: with distance 12 and
                                    // price 10 the product is 240.0 before trimZeroDecimal formats
                                    // it. Round trips take distancePriceTwoWay and one-way trips
                                    // take distancePrice; a null price leaves the rows untouched.
                                    if(getRideConfirmViewModel().isRoundTrip){
                                        detail.distancePriceTwoWay?.toDouble()?.let { price ->
                                            distanceCostTxt?.text = "${getRideConfirmViewModel().translationModel.text_distance_cost} " +
                                                    "((${AppUtils.trimZeroDecimal(airDistance.toString())} " +
                                                    "${getRideConfirmViewModel().translationModel.txt_km} x 2) x ${detail.currencySymbol ?: ""} ${AppUtils.trimZeroDecimal(price.toString())})"
                                            distanceCostValue?.apply { text="${detail.currencySymbol ?: ""} ${AppUtils.trimZeroDecimal((airDistance * 2 * price).toString())}" }
                                        }
                                    } else{
                                        detail.distancePrice?.toDouble()?.let { price ->
                                            distanceCostTxt?.text = "${getRideConfirmViewModel().translationModel.text_distance_cost} " +
                                                    "((${AppUtils.trimZeroDecimal(airDistance.toString())} "+
                                                    "${ getRideConfirmViewModel().translationModel.txt_km} x 2) x ${detail.currencySymbol ?: ""} ${AppUtils.trimZeroDecimal(price.toString())})"
                                            distanceCostValue?.apply { text="${detail.currencySymbol ?: ""} ${AppUtils.trimZeroDecimal((airDistance * 2 * price).toString())}" }
                                        }
                                    }
                                } else {
                                    distanceCostTxt?.visibility = View.GONE
                                    distanceCostValue?.visibility = View.GONE
                                }
                            }
                            // The hill layout shows only when hillStation equals YES in any letter
                            // case; its price text is set separately, and only for a price above
                            // zero.
                            if ("YES".equals(detail.hillStation, ignoreCase = true))
                                hillCostMainLayout?.visibility = View.VISIBLE
                            else
                                hillCostMainLayout?.visibility = View.GONE
                            detail.hillStationPrice?.takeIf { it > 0 }?.let { price->
                                hillCostTxt?.text = getRideConfirmViewModel().translationModel.txt_hill_price
                                hillCostValue?.text = "${detail.currencySymbol ?: ""} ${AppUtils.trimZeroDecimal(price.toString())}"
                            }
                            // The driver label is day rent for round trips and driver beta
                            // otherwise; a null or non-positive price hides both driver views
                            // through the run block.
                            detail.driverPrice?.takeIf{ it > 0}?.let { price ->
                                driverCostTxt?.text = if(getRideConfirmViewModel().isRoundTrip) getRideConfirmViewModel().translationModel.txt_day_rent
                                else getRideConfirmViewModel().translationModel.txt_driver_beta
                                driverCostValue?.text = "${detail.currencySymbol ?: ""} ${AppUtils.trimZeroDecimal(price.toString())}"
                            }?: kotlin.run {
                                driverCostValue?.visibility = View.GONE
                                driverCostTxt?.visibility = View.GONE
                            }

                            tvDescSeven?.apply {text = "-" + getRideConfirmViewModel().translationModel.txt_rental_grace_time_desc}
                        }
                    }
                }
            }
            // Sends the booking request for the chosen agent; a missing agent slug is sent as an
            // empty string.
            2 -> {
                summary = agentSummary
                if (summary == null) null else {
                    confirmFragment = summary.navigator
                    detail = summary.data
                    (detail.getAgent?.slug?: "")?.let { agentSlug ->
                        confirmFragment.getRideConfirmViewModel().run {
                            (navigator as OutstationRideConfirm).let { if (it.isAdded) it.requireContext() else null }?.let { context ->
                                if (AppUtils.isNetworkAvailable(context)) {
                                    // isFetching is checked and set before the call, so repeated
                                    // taps send at most one request until it is false again;
                                    // loading is raised at the same point.
                                    if (!isFetching) {
                                        isFetching = true
                                        loading.set(true)
                                        val fields = HashMap<String, String>()
                                        fields.clear()
                                        fields.run {
                                            put("pick_address", pickupName)
                                            put("is_later", "1")
                                            put("drop_address", dropName)
                                            put("payment_opt", "CASH")
                                            put("vehicle_type", vehicleSlug)
                                            put("pick_lat", pickLat)
                                            put("pick_lng", pickLng)
                                            // Round trips send both start and end times and
                                            // trip_way_type TWO; one-way trips send only the start
                                            // time and ONE.
                                            if(isRoundTrip){
                                                put("trip_start_time", fromDate)
                                                put("trip_end_time", toDate)
                                            }
                                            else{
                                                put("trip_start_time", fromDate)
                                            }
                                            put("drop_lat", tripTitle)
                                            put("drop_lng", tripNote)
                                            put("ride_type", "OUTSTATION")
                                            put("trip_way_type", if(isRoundTrip) "TWO" else "ONE")
                                            put("outstation_id", outstationId)
                                            put("agency_id",agentSlug)
                                        }
                                        // The request carries the view model's headers, and the
                                        // response goes to an ApiCallback built with this view
                                        // model.
                                        mConnect.createRequest(headers,fields)
                                            .enqueue(ApiCallback(this,16))
                                    }
                                } else {
                                    // Without a network, only the no-internet dialog is shown and
                                    // no request is built.
                                    AppUtils.showMessageDialog((navigator as OutstationRideConfirm).safeActivity,translationModel.txt_NoInternet_title)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Takes a snapshot of dirtyFlags and clears it under the lock, so a change arriving during
    // binding sets fresh bits and schedules another pass instead of being lost.
    public override fun executeBindings() {
        var priceText: String? = null
        var agentNameText: String? = null

        val dirtyFlags = synchronized(this) {
            this.dirtyFlags.also {
                this.dirtyFlags = 0L
            }
        }
        val agentSummary = this.agentSummary

        // Mask 0xd covers bits 0, 2 and 3, and mask 0xe covers bits 1, 2 and 3. A new summary or a
        // full invalidate therefore refreshes both texts, while a single observable change
        // refreshes only its own. Example: flags of 1 pass 0xd but not 0xe, so only the price is
        // read and set.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                val agentSummaryPriceText: ObservableString? = agentSummary?.priceText
                // Registering under local id 0 routes later price changes to onFieldChange with
                // localFieldId 0, which sets bit 0; a null value drops the old registration.
                updateRegistration(0, agentSummaryPriceText)
                priceText = agentSummaryPriceText?.value as String?
            }
            if (dirtyFlags and 0xeL != 0L) {
                val agentSummaryAgentName: ObservableString? = agentSummary?.agentName
                // The agent name is registered the same way under local id 1, whose changes set
                // bit 1.
                updateRegistration(1, agentSummaryAgentName)
                agentNameText = agentSummaryAgentName?.value as String?
            }
        }
        if (dirtyFlags and 0xeL != 0L) {
            BindingUtils.setText(agentNameView, agentNameText)
        }
        // Listeners are attached only when bit 3 is set, which happens only through invalidateAll.
        if (dirtyFlags and 8L != 0L) {
            this.detailsButton.setOnClickListener(mlistener2)
            this.etaIcon.setOnClickListener(mlistener1)
            this.bookButton.setOnClickListener(mlistener3)
        }
        if (dirtyFlags and 0xdL != 0L) {
            BindingUtils.setText(priceView, priceText)
        }
    }

    // Any set bit means executeBindings still has work to do.
    public override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    // Assigns rather than ORs, so any bits pending before the call are replaced by bit 3 alone.
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    // Local id 0 is the price observable and 1 is the agent name, as registered in
    // executeBindings. Only fieldId 0 marks a change; other ids return false and cause no rebind.
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when(localFieldId) {
        0-> onChangeViewModelData(fieldId)
        1-> if (fieldId == 0) {
                synchronized(this@OutstationRideConfirmBinding){
                    dirtyFlags = dirtyFlags or 2L
                }
                true
            } else false
        else -> false
    }

    // Only variable id 1 is accepted; returning false for other ids tells the caller that this
    // layout has no such variable.
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var rebindResult = false
        when (variableId) {
            1 -> {
                setViewModel(variable as AgentSummary?)
                rebindResult = true
            }
        }
        return rebindResult
    }

    // Bit 2 makes executeBindings re-read both observables from the new summary and move their
    // registrations to it. notifyChange tells observers of this binding, and requestRebind
    // schedules the pass.
    override fun setViewModel(agentSummary: AgentSummary?) {
        this@OutstationRideConfirmBinding.agentSummary=agentSummary
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyChange()
        requestRebind()
    }

    // Handles changes to the price observable; only index 0 sets bit 0, and other indexes return
    // false.
    fun onChangeViewModelData(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this@OutstationRideConfirmBinding) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    companion object {

        /**
         * Lists the views found by id instead of by binding tag: tet_name goes to slot 6 and
         * text_amount to slot 7 of the eight-slot array.
         */
        @JvmField
        val indexByViewId: SparseIntArray = SparseIntArray()
                .apply {
                    put(R.id.tet_name, 6)
                    put(R.id.text_amount, 7)
                }
    }
}
