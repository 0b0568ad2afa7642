package com.aldania.client

import com.aldania.client.ServerRule.Companion.addressLine
import com.aldania.client.ServerRule.Companion.deviceGeocoder
import com.aldania.client.ServerRule.Companion.fix
import com.aldania.client.ServerRule.Companion.laidOut
import android.location.Address
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import com.aldania.client.dialogs.addressEdit.AddressEditDialog
import com.google.android.gms.maps.model.LatLng
import unnamed.PackageListBinding
import unnamed.BottomsheetRentalFairBinding
import com.aldania.client.drawer.rental.rentalFareDetails.RentalFairBottom
import java.util.Locale
import java.text.SimpleDateFormat
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.graphics.drawable.GradientDrawable
import org.robolectric.shadows.ShadowDialog
import com.aldania.client.dialogs.dateTimeSelection.DateTimeSelectionDialog
import com.aldania.client.drawer.outStation.OutStationFrag
import com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm
import unnamed.OutstationInvoiceLayBinding
import unnamed.MapFragmentBinding
import unnamed.OutStationBinding
import unnamed.OutStationSearchBinding
import unnamed.OutstationAgentAdapter
import unnamed.OutstationRideConfirmBinding
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.drawer.rental.RentalFrag
import com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment
import unnamed.RideItemBinding
import com.aldania.client.drawer.outStation.outstationInvoice.OutstationInvoice
import com.aldania.client.drawer.rating.RatingFragment
import com.aldania.client.drawer.rental.rentalInvoice.RentalInvoiceFrag
import android.widget.EditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.aldania.client.drawer.trip.TripFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Outstation and rental rides, from the drawer's map through the app's own screens, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class OutstationRentalJobsTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun rentalPickupOutsideTheZoneBringsTheOutOfServiceNotice() {
        serverRule.signIn("Asha")
        val drawer = serverRule.openDrawer().get()
        val rental = rentalScreen(drawer)
        // The device then reports a fix in Bengaluru, far outside the served Chennai zone; the screen checks the zone.
        ServerRule.waitFor("the out-of-service notice") {
            fix(12.9716, 77.5946)
            rental.childFragmentManager.findFragmentByTag("OutOfServiceDialog") != null
        }
    }

    @Test
    fun rentalPackageGivesItsPriceAndTheBookingComesBackAsTheRideInProgress() {
        serverRule.signIn("Asha")
        val drawer = serverRule.openDrawer().get()
        val confirm = rentalPackagePriced(drawer, tile = 1, price = "₹ 1099.00") // Sedan
        coastalCabs(confirm).confirmButton.performClick()
        // The map's rental option books for the time picked.
        var message: DialogFragment? = null
        ServerRule.waitFor("the rental scheduled") {
            message = drawer.supportFragmentManager.findFragmentByTag("ShowMessage") as? DialogFragment
            message?.view?.findViewById<View>(R.id.ok_button)?.isShown == true
        }
        assertTrue(message!!.requireView().findViewById<TextView>(R.id.insufficient_txt).text.startsWith("Your ride is scheduled successfully on "))
        message!!.requireView().findViewById<View>(R.id.ok_button).performClick()
        // My rides' Scheduled row reads the package's hours and km; the menu's map item returns to the map.
        val row = DataBindingUtil.getBinding<RideItemBinding>(ServerRule.myRidesRow<ScheduledHistoryFragment>(drawer, 0) { it.binding.m2 })!!.mTripDetailText
        assertEquals(listOf(true, "4hr and 40km"), listOf(row.isShown, row.text.toString()))
        drawer.binding.navView.menu.performIdentifierAction(R.id.nav_map, 0)
        ServerRule.waitFor("the map") { screen<MapFragment>(drawer)?.view != null }
        // A driver accepts; the server tells the open app, which shows the trip of the rental booked.
        val ride = acceptedInTheOpenApp(drawer)
        assertEquals("RENTAL", drawer.rideRequestPresenter.requestInProgress.trips.data.serviceCategory)
        // The package's hours are up: the open app shows the rental's invoice with the completed ride's km readings.
        advance(ride["id"].asString, 100)
        ServerRule.waitFor("the rental invoice") { screen<RentalInvoiceFrag>(drawer)?.view != null }
        val invoice = screen<RentalInvoiceFrag>(drawer)!!.requireView()
        assertEquals("${ride["start_km"].asString} km", ServerRule.beside(invoice, "Vehicle start km"))
        assertEquals("${ride["end_km"].asString} km", ServerRule.beside(invoice, "Vehicle end km"))
        // The sedan booked was served and billed: its type and the sedan's price of the package.
        val fares = screen<RentalInvoiceFrag>(drawer)!!.binding
        assertTrue(fares.pinCodeText.isShown && fares.totalText.isShown)
        assertEquals(listOf("sedan", "₹ 1099.00"), listOf(fares.pinCodeText.text.toString(), fares.totalText.text.toString()))
    }

    @Test
    fun outstationOneWayAndRoundTripGiveDifferentPricesAndTheBookingComesBackAsTheRideInProgress() {
        serverRule.signIn("Asha")
        val drawer = serverRule.openDrawer().get()
        deviceGeocoder(drawer, addressLine("12 Beach Road"))
        val oneWay = outstationPrice(drawer, roundTrip = false)
        screen<OutstationRideConfirm>(drawer)!!.binding()!!.tabCard.performClick() // back to the form
        val roundTrip = outstationPrice(drawer, roundTrip = true)
        assertTrue("round trip $roundTrip should cost more than one way $oneWay", roundTrip > oneWay)
        screen<OutstationRideConfirm>(drawer)!!.binding()!!.tabCard.performClick()
        val hill = outstationPrice(drawer, roundTrip = true, hill = true)
        val list = laidOut(screen<OutstationRideConfirm>(drawer)!!.binding()!!.agentList)
        DataBindingUtil.getBinding<OutstationRideConfirmBinding>(list.getChildAt(0))!!.bookButton.performClick()
        ServerRule.waitFor("the booking") { serverRule.server.state().rides.any { it["service_category"].asString == "OUTSTATION" } }
        val ride = acceptedInTheOpenApp(drawer)
        assertEquals("OUTSTATION", drawer.rideRequestPresenter.requestInProgress.trips.data.serviceCategory)
        // The driver is one of the agent booked.
        assertEquals(ride.getAsJsonObject("agency_details")["agent_slug"].asString, ride.getAsJsonObject("driver")["agency_slug"].asString)
        // At the drop the open app shows the outstation invoice with the completed ride's way and start date.
        advance(ride["id"].asString, 1000)
        ServerRule.waitFor("the outstation invoice") { screen<OutstationInvoice>(drawer)?.view != null }
        val invoice = screen<OutstationInvoice>(drawer)!!.binding as OutstationInvoiceLayBinding
        val start = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).parse(ride["trip_start_time"].asString)!!
        assertTrue(invoice.tripWayText.isShown && invoice.tripDateText.isShown)
        assertEquals("Round trip " + SimpleDateFormat("dd-MM-yy", Locale.ENGLISH).format(start), "${invoice.tripWayText.text} ${invoice.tripDateText.text}")
        // Its total is the fare sheet's, and its lines, the hill station's among them, add up to the server's bill.
        val bill = ride.getAsJsonObject("request_bill").getAsJsonObject("data")["total_amount"].asDouble
        assertEquals(hill, bill, 0.005)
        assertTrue(invoice.hillPriceText.isShown)
        assertEquals("₹ " + String.format(Locale.ENGLISH, "%.2f", bill), invoice.totalFareText.text.toString())
        val lines = listOf(invoice.baseFareText, invoice.rentAmountText, invoice.timeCostText, invoice.hillPriceText,
            invoice.zoneFeesText, invoice.serviceTaxText)
        assertEquals(bill, lines.filter { it.isShown }.sumOf { amount(it) }, 0.005)
    }

    /** A driver accepts the ride booked (`_stub/advance`); the server tells the open app, which shows the trip. Answers the ride. */
    private fun acceptedInTheOpenApp(drawer: DrawerActivity): JsonObject {
        val ride = serverRule.server.state().requests.values.single()
        serverRule.post("_stub/advance", mapOf("request_id" to ride["id"].asString))
        ServerRule.waitFor("the trip screen") { screen<TripFragment>(drawer) != null }
        return ride
    }

    @Test
    fun outstationPickupSearchedAndPickedBecomesTheFormsPickup() {
        serverRule.signIn("Asha")
        val drawer = serverRule.openDrawer().get()
        val geocoder = deviceGeocoder(drawer, addressLine("12 Beach Road"))
        tapMapOption(drawer) { it.outstationOption }
        ServerRule.waitFor("the outstation form") { screen<OutStationFrag>(drawer)?.view != null }
        val form = screen<OutStationFrag>(drawer)!!
        ServerRule.waitFor("the pickup") { fix(13.0827, 80.2707); form.getViewModel().pickupAddressState.value == "12 Beach Road" }
        // The device's geocoder places the name picked.
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.ENGLISH).apply { latitude = 13.05; longitude = 80.2824 }))
        form.binding.pickupAddressContainer.performClick()
        val search = ServerRule.shownIn<AddressEditDialog>(form.childFragmentManager, "AddressEditDialog", "the pickup search")
        search.binding.pickupAddress.setText("Mari")
        search.binding.pickupAddress.append("n")
        ServerRule.waitFor("the places found") { laidOut(search.binding.addressList).childCount == 1 }
        search.binding.addressList.getChildAt(0).performClick()
        ServerRule.waitFor("the place picked") { search.binding.confirmButton.isEnabled }
        search.binding.confirmButton.performClick()
        ServerRule.waitFor("the form's pickup") {
            form.getViewModel().pickupAddressState.value == "Marina Beach, Kamarajar Salai, Triplicane, Chennai, Tamil Nadu 600005"
        }
        assertEquals(LatLng(13.05, 80.2824), form.getViewModel().pickupLatLng)
    }

    @Test
    fun theCompletedRentalShowsThePackagePriceAndGoesOnToTheRating() {
        serverRule.signIn("Asha")
        // Coastal Cabs' 4 hr 40 km package for a mini (its package item), booked as the rental confirm screen books it.
        val ride = book(mapOf("pick_lat" to "13.0827", "pick_lng" to "80.2707", "pick_address" to "12 Beach Road",
            "payment_opt" to "CASH", "ride_type" to "RENTAL", "agency_id" to "coastal-cabs", "package_item_id" to "411"))
        advance(ride, 100)
        val drawer = serverRule.openDrawer().get()
        ServerRule.waitFor("the rental invoice") { screen<RentalInvoiceFrag>(drawer)?.view != null }
        val invoice = screen<RentalInvoiceFrag>(drawer)!!
        assertEquals("₹ 899.00", invoice.binding.totalText.text.toString()) // the package's price for a mini
        val stored = serverRule.server.state().requests[ride]!!
        invoice.binding.footerCard.performClick()
        ServerRule.waitFor("the rating") { screen<RatingFragment>(drawer)?.view != null }
        val rating = screen<RatingFragment>(drawer)!!
        rating.requireView().findViewById<EditText>(R.id.commentInput).setText("Good package")
        rating.requireView().findViewById<View>(R.id.submitButton).performClick()
        ServerRule.waitFor("the rating to be stored") { stored.has("user_rating") }
        assertEquals("Good package", stored["user_comment"].asString)
    }

    /** Books with request/create; answers the request's id. */
    private fun book(form: Map<String, String>): String =
        JsonParser.parseString(serverRule.post("request/create", form)).asJsonObject.getAsJsonObject("data").getAsJsonObject("data")["id"].asString

    /** Moves the ride on as the server's clock would, through `_stub/advance`, at midday (no night photo); it must end completed. */
    private fun advance(ride: String, steps: Int) {
        System.setProperty("stub.clock.hour", "12")
        try {
            serverRule.post("_stub/advance", mapOf("request_id" to ride, "steps" to "$steps"))
        } finally {
            System.clearProperty("stub.clock.hour")
        }
        assertEquals("completed", serverRule.server.state().requests[ride]!!["trip_status"].asString)
    }

    @Test
    fun theRentalFareSheetShowsTheChosenPackagesPriceAndTheExtraRates() {
        serverRule.signIn("Asha")
        val drawer = serverRule.openDrawer().get()
        val confirm = rentalPackagePriced(drawer)
        coastalCabs(confirm).fareInfoImage.performClick()
        val sheet = ServerRule.shownIn<RentalFairBottom>(drawer.supportFragmentManager, "RentalFairBottom", "the fare sheet")
        val fares = DataBindingUtil.getBinding<BottomsheetRentalFairBinding>(sheet.requireView())!!
        fares.executePendingBindings()
        assertEquals("₹ 899.00", fares.amountText.text.toString())
        assertEquals("₹ 12.00", fares.distanceCostText.text.toString())
        assertEquals("₹ 120.00", fares.timeCostText.text.toString())
    }

    /**
     * Fills the outstation form as a rider would, to the first region (or the hill station, Yelagiri), with the first
     * (highlighted) vehicle type, opens the first agent's fare sheet, checks that its lines add up to its total (the
     * hill-station line shown for the hill station only), closes it and returns that total.
     */
    private fun outstationPrice(drawer: DrawerActivity, roundTrip: Boolean, hill: Boolean = false): Double {
        if (drawer.navController.currentDestination?.id != R.id.nav_outstation) tapMapOption(drawer) { it.outstationOption }
        ServerRule.waitFor("the outstation form") { screen<OutStationFrag>(drawer)?.view != null }
        val form = screen<OutStationFrag>(drawer)!!
        ServerRule.waitFor("the pickup") { fix(13.0827, 80.2707); form.getViewModel().lastLatLng != null }
        form.binding.destinationContainer.performClick()
        ServerRule.waitFor("the region list") {
            (form.childFragmentManager.findFragmentByTag("OutStationListDialog") as? OutStationListFragment)
                ?.binding?.recyclerView?.let { laidOut(it).childCount > 0 } == true
        }
        val regions = (form.childFragmentManager.findFragmentByTag("OutStationListDialog") as OutStationListFragment).binding as OutStationSearchBinding
        if (!roundTrip) {
            // A search that matches no region shows the no-result text; cleared, the whole list is back.
            regions.searchEdit.setText("zzz")
            regions.executePendingBindings()
            assertTrue(regions.noResultText.isShown && !regions.recyclerView.isShown)
            regions.searchEdit.setText("")
            regions.executePendingBindings()
            assertTrue(!regions.noResultText.isShown && laidOut(regions.recyclerView).childCount > 4)
        }
        regions.recyclerView.getChildAt(if (hill) 4 else 0).performClick()
        ServerRule.waitFor("the vehicle types") { laidOut(form.binding.dropRow).childCount > 0 }
        // The chosen (first) type's tile is selected and on another background than the others'.
        val tiles = (0 until form.binding.dropRow.childCount).map { form.binding.dropRow.getChildAt(it) }
        val colour = { tile: View -> (tile.background.current as GradientDrawable).color!!.defaultColor }
        assertEquals(listOf(true, false, false), tiles.map { it.isSelected })
        assertTrue(tiles.drop(1).all { colour(it) != colour(tiles[0]) })
        (if (roundTrip) form.binding.dateCheckBox else form.binding.destinationCheckBox).performClick()
        // The start date's row, and the end date's for a round trip only.
        ServerRule.waitFor("the date rows") { form.binding.addressLabel.isShown && form.binding.startDateContainer.isShown == roundTrip }
        assertEquals("Start date", form.binding.addressLabel.text.toString())
        pickDate(form, (form.binding as OutStationBinding).clearButton)
        if (roundTrip) pickDate(form, form.binding.startDateContainer)
        form.binding.confirmButton.performClick()
        ServerRule.waitFor("the confirm screen's agents") {
            (screen<OutstationRideConfirm>(drawer)?.binding()?.agentList?.adapter as? OutstationAgentAdapter)?.itemCount ?: 0 > 0
        }
        val list = laidOut(screen<OutstationRideConfirm>(drawer)!!.binding()!!.agentList)
        DataBindingUtil.getBinding<OutstationRideConfirmBinding>(list.getChildAt(0))!!.etaIcon.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val line = { id: Int -> sheet.findViewById<TextView>(id).takeIf { it.isShown }?.let { amount(it) } ?: 0.0 }
        assertEquals(if (roundTrip) "Day rent" else "Driver allowance", sheet.findViewById<TextView>(R.id.driverCommTxt).text.toString())
        val total = amount(sheet.findViewById(R.id.total_out_eta))
        assertEquals(hill, sheet.findViewById<View>(R.id.hillCostLayout).isShown)
        assertEquals(total, line(R.id.distanceCostValue) + line(R.id.driverCommValue) + line(R.id.hillCostValue), 0.005)
        sheet.onBackPressed()
        return total
    }

    /** The amount a fare line shows after its currency symbol. */
    private fun amount(view: TextView): Double = view.text.toString().substringAfter("₹ ").toDouble()

    /** Taps the map's ride [option] once the device's fix has made the map ready for it. */
    private fun tapMapOption(drawer: DrawerActivity, option: (MapFragmentBinding) -> View) {
        ServerRule.waitFor("the map's option") {
            fix(13.0827, 80.2707)
            screen<MapFragment>(drawer)?.let { option(it._binding as MapFragmentBinding).isShown && it.getMapViewModel().loading.value == false } == true
        }
        option(screen<MapFragment>(drawer)!!._binding as MapFragmentBinding).performClick()
    }

    /** As a rider opens a rental: the map's rental option, then the time its picker offers (now). */
    private fun rentalScreen(drawer: DrawerActivity): RentalFrag {
        tapMapOption(drawer) { it.rentalOption }
        val map = screen<MapFragment>(drawer)!!
        var picker: DateTimeSelectionDialog? = null
        ServerRule.waitFor("the rental's date and time") {
            picker = map.childFragmentManager.findFragmentByTag("DateTimeSelectionDialog") as? DateTimeSelectionDialog
            picker?.view != null && picker!!.getBinding().confirmButton.isShown
        }
        picker!!.getBinding().confirmButton.performClick()
        ServerRule.waitFor("the rental screen") { screen<RentalFrag>(drawer)?.view != null }
        return screen<RentalFrag>(drawer)!!
    }

    /**
     * The rental screen from the map (its pickup named 12 Beach Road by the device's geocoder), the vehicle type's
     * [tile] tapped (none: the first, Mini, marked on opening) and its next button, then Coastal Cabs' 4 hr 40 km package; answers the confirm screen
     * once the package is priced at [price].
     */
    private fun rentalPackagePriced(drawer: DrawerActivity, tile: Int? = null, price: String = "₹ 899.00"): RentalRideConfirmFragment {
        deviceGeocoder(drawer, addressLine("12 Beach Road"))
        val rental = rentalScreen(drawer)
        ServerRule.waitFor("the pickup and the vehicle types") {
            fix(13.0827, 80.2707)
            rental.getRentalViewModel().pickupLatLng != null && laidOut(rental.getBinding().pickDotView).getChildAt(0)?.isShown == true
        }
        if (tile != null) rental.getBinding().pickDotView.getChildAt(tile).performClick()
        assertTrue(rental.getBinding().mapLayoutView.isShown)
        rental.getBinding().mapLayoutView.performClick()
        ServerRule.waitFor("the agencies, once their drivers' ETAs are known") {
            screen<RentalRideConfirmFragment>(drawer)?.view != null &&
                laidOut(screen<RentalRideConfirmFragment>(drawer)!!.getBinding().agencyList).childCount == 2
        }
        val confirm = screen<RentalRideConfirmFragment>(drawer)!!
        laidOut(coastalCabs(confirm).packageRecycler).getChildAt(0).performClick() // 4 hr 40 km
        ServerRule.waitFor("the package's price") { confirm.getDetailsMap()?.get("coastal-cabs") == price }
        // Once its row shows the price, the package tapped is the one marked.
        ServerRule.waitFor("the row's price") { coastalCabs(confirm).packageTitleText.run { isShown && text.toString() == price } }
        val tiles = laidOut(coastalCabs(confirm).packageRecycler).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        val marked = drawer.getDrawable(R.drawable.ic_selected_package_item_bg)!!.constantState
        assertEquals(listOf(true, false), tiles.map { it.isShown && it.background.constantState == marked })
        return confirm
    }

    /** Opens the form's date dialog with [opener], a button on screen, and confirms the picker's date. */
    private fun pickDate(form: OutStationFrag, opener: View) {
        assertTrue(opener.isShown)
        opener.performClick()
        ServerRule.waitFor("the date dialog") {
            form.childFragmentManager.fragments.any { it is DateTimeSelectionDialog && it.view != null }
        }
        val dialog = form.childFragmentManager.fragments.first { it is DateTimeSelectionDialog } as DateTimeSelectionDialog
        dialog.getBinding().confirmButton.performClick()
        ServerRule.waitFor("the date dialog to close") { form.childFragmentManager.fragments.none { it is DateTimeSelectionDialog } }
    }

    /** The agency row of Coastal Cabs on the rental confirm screen. */
    private fun coastalCabs(confirm: RentalRideConfirmFragment): PackageListBinding {
        val list = laidOut(confirm.getBinding().agencyList)
        return (0 until list.childCount).map { DataBindingUtil.getBinding<PackageListBinding>(list.getChildAt(it))!! }
            .first { it.nameTextView.text.toString() == "Coastal Cabs" }
    }

    private inline fun <reified T : Fragment> screen(drawer: DrawerActivity): T? =
        ServerRule.shown(drawer) as? T
}
