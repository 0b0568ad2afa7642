package com.aldania.client

import com.aldania.client.ServerRule.Companion.deviceGeocoder
import com.aldania.client.ServerRule.Companion.fix
import com.aldania.client.ServerRule.Companion.laidOut
import com.aldania.client.ServerRule.Companion.shown
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.net.ConnectivityManager
import android.provider.MediaStore
import androidx.databinding.DataBindingUtil
import com.aldania.client.drawer.trip.nightPhotoBottom.NightPhotoBottom
import com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag
import java.util.Locale
import java.util.Calendar
import java.text.SimpleDateFormat
import org.robolectric.Shadows.shadowOf
import unnamed.CropBindingImpl
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aldania.client.dialogs.advertisement.AdvertisementDialog
import com.aldania.client.dialogs.cancelReasons.CancelReasonsDialog
import com.aldania.client.dialogs.tripCancelled.TripCancelledDialog
import com.aldania.client.dialogs.tripWaitingBottomSheet.TripWaitingBottomSheet
import com.aldania.client.dialogs.waitingProgress.WaitingProgressDialog
import com.ncorti.slidetoact.SlideToActView
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.applyPromo.ApplyPromoDialog
import com.aldania.client.drawer.invoice.InvoiceFragment
import com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment
import unnamed.ItemCancelledHistoryBinding
import unnamed.CameraLog
import unnamed.CameraStateNames
import org.json.JSONObject
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.drawer.rating.RatingFragment
import com.aldania.client.drawer.rideConfirm.RideConfirmFragment
import com.aldania.client.drawer.trip.TripFragment
import com.aldania.client.drawer.typeSelection.TypeSelectionFragment
import com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment
import com.aldania.client.dialogs.addressEdit.AddressEditDialog
import android.os.SystemClock
import android.view.MotionEvent
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import org.robolectric.shadows.util.DataSource
import unnamed.ChildTypesBinding
import unnamed.FavouritePlaceItemBinding
import unnamed.BottomSheetShowPriceBinding
import unnamed.InvoiceDetailBinding
import org.robolectric.shadows.ShadowDialog
import com.aldania.client.drawer.rideConfirm.localPriceDetails.LocalFairDetailsBottom
import com.aldania.client.dialogs.rideSelection.RideSelectionDialog
import com.aldania.client.dialogs.dateTimeSelection.DateTimeSelectionDialog

/**
 * Daily rides from the drawer: agency prices and promo codes on the confirm screen, booking now or for later, the ride coming back on start, the live
 * trip, changing its drop, the night photo, cancelling with a reason, the invoice and the rating. The server moves a booked ride on
 * (TripFlow) when told to by `_stub/advance`; its clock is set to midday, so no night photo is asked
 * but in the night photo's test, which sets it to 22:00.
 */
@RunWith(RobolectricTestRunner::class)
class RideJobsTest {
    @get:Rule
    val serverRule = ServerRule()

    /** The last trip status that the app's socket was told (its request_ event), heard from the trip screen on. */
    @Volatile
    private var toldStatus: String? = null

    init {
        System.setProperty("stub.clock.hour", "12")
    }

    /** The trip-cancelled notice plays its sound; Robolectric's player must be told the sound exists. */
    @Before
    fun knowTheCancelSound() {
        val app = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.speech}"),
            ShadowMediaPlayer.MediaInfo())
    }

    @After
    fun clearClock() {
        System.clearProperty("stub.clock.hour")
    }

    private fun openDrawer(): DrawerActivity = serverRule.openDrawer().get()

    /**
     * As a rider books from Central station (the device's fix) to the saved place [dropAddress], in a newly opened app:
     * the place tapped on the map, the Mini row and the type screen's confirm (ride now); returns the confirm screen
     * once an agency with a driver near the pickup is listed.
     */
    private fun confirmScreen(dropLat: Double = 13.05, dropLng: Double = 80.2824, dropAddress: String = "Marina Beach"): RideConfirmFragment {
        favourite(dropAddress, dropLat, dropLng)
        val drawer = openDrawer()
        tapFavourite(drawer, dropAddress)
        val types = shown(drawer) as TypeSelectionFragment
        var mini: ChildTypesBinding? = null
        ServerRule.waitFor("the Mini row") {
            val rows = laidOut(types.binding.typesRecycler)
            mini = (0 until rows.childCount).map { DataBindingUtil.getBinding<ChildTypesBinding>(rows.getChildAt(it))!! }
                .firstOrNull { it.typeName.text.toString() == "Mini" }
            mini?.root?.isShown == true && types.binding.confirmButton.isShown
        }
        mini!!.root.performClick()
        types.binding.confirmButton.performClick()
        var confirm: RideConfirmFragment? = null
        ServerRule.waitFor("an agency with a driver near the pickup") {
            confirm = shown(drawer) as? RideConfirmFragment
            (confirm?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        return confirm!!
    }

    /** The first agency's row on the confirm screen. */
    private fun firstAgency(confirm: RideConfirmFragment): View = laidOut(confirm.binding.recyclerView).getChildAt(0)

    /** Books the ride to Marina beach with the first agency, with [promo] applied first if given; answers the confirm screen. */
    private fun book(promo: String? = null): RideConfirmFragment {
        val confirm = confirmScreen()
        if (promo != null) applyPromo(confirm, promo)
        firstAgency(confirm).findViewById<View>(R.id.button_confirm).performClick()
        ServerRule.waitFor("the waiting sheet") {
            confirm.childFragmentManager.findFragmentByTag("TripWaitingBottomSheet") != null
        }
        return confirm
    }

    private fun ride(): JsonObject = serverRule.server.state().requests.values.single()

    /** Moves the ride on as the server's own clock would, through `_stub/advance`. */
    private fun advance(steps: Int) = stub("_stub/advance", "steps" to "$steps")

    /** Posts the ride's id (and [more]) to one of the server's `_stub/` routes. */
    private fun stub(route: String, vararg more: Pair<String, String>) {
        serverRule.post(route, mapOf("request_id" to ride()["id"].asString, *more))
    }

    @Test
    fun bookingOnTheConfirmScreenRequestsTheRide() {
        serverRule.signIn("Asha")
        val confirm = confirmScreen()
        // A tap while the device is offline books nothing, and the tap once back online books.
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false)
        firstAgency(confirm).findViewById<View>(R.id.button_confirm).performClick()
        network.setDefaultNetworkActive(true)
        assertTrue(serverRule.server.state().requests.isEmpty())
        firstAgency(confirm).findViewById<View>(R.id.button_confirm).performClick()
        ServerRule.waitFor("the ride requested") { serverRule.server.state().requests.isNotEmpty() }
        val ride = ride()
        assertEquals("mini", ride["vehicle_type"].asString)
        assertEquals("city-cabs", ride.getAsJsonObject("agency_details")["agent_slug"].asString)
        assertEquals("Marina Beach", ride["drop_address"].asString)
    }

    @Test
    fun slidingToCancelWhileWaitingCancelsTheRide() {
        serverRule.signIn("Asha")
        val confirm = book()
        val sheet = confirm.childFragmentManager.findFragmentByTag("TripWaitingBottomSheet") as TripWaitingBottomSheet
        sheet.requireView().findViewById<View>(R.id.actionButton).performClick()
        val waiting = ServerRule.shownIn<WaitingProgressDialog>(confirm.childFragmentManager, "WaitingProgressDialog", "the waiting dialog")
        val slider = waiting.requireView().findViewById<SlideToActView>(R.id.slideView)
        slider.onSlideCompleteListener!!.onSlideComplete(slider)
        ServerRule.waitFor("the ride to be cancelled") { ride()["trip_status"]?.asString == "cancelled" }
        assertNull(serverRule.server.state().currentRequest("rider-1"))
    }

    @Test
    fun onStartTheRideInProgressOpensTheWaitingSheetThenTheTrip() {
        serverRule.signIn("Asha")
        book()
        val waiting = openDrawer()
        ServerRule.waitFor("the waiting sheet on the map") {
            waiting.supportFragmentManager.findFragmentByTag("TripWaitingBottomSheet") != null
        }
        advance(1)
        ServerRule.waitFor("the trip screen") { shown(waiting) is TripFragment }
        assertEquals(ride()["id"].asString, (shown(waiting) as TripFragment).viewModel.requestId)
    }

    /** Books in the open app; a driver accepts and the server tells the app, whose waiting sheet gives way to the trip screen. */
    private fun tripScreen(promo: String? = null): Pair<DrawerActivity, TripFragment> {
        serverRule.signIn("Asha")
        val confirm = book(promo)
        val drawer = confirm.requireActivity() as DrawerActivity
        advance(1)
        ServerRule.waitFor("the trip screen") { shown(drawer) is TripFragment }
        // Heard after the app's own listener, which queues its reload of the ride first.
        CameraLog.socket!!.on(CameraStateNames.keyFor("request_", CameraLog.session!!["USER_ID"])) { args ->
            toldStatus = (args.firstOrNull() as? JSONObject)?.optString("trip_status")
        }
        assertFalse((confirm.childFragmentManager.findFragmentByTag("TripWaitingBottomSheet") as DialogFragment).dialog?.isShowing == true)
        return drawer to shown(drawer) as TripFragment
    }

    @Test
    fun theTripScreenFollowsTheRideToTheInvoice() {
        val (drawer, trip) = tripScreen("WELCOME50")
        val quote = ride().getAsJsonObject("request_bill").getAsJsonObject("data")
        val driver = ride().getAsJsonObject("driver")
        assertEquals(listOf(driver["firstname"].asString + " " + driver["lastname"].asString, "mini"),
            listOf(trip.getBinding().driverText.text.toString(), trip.getBinding().carText.text.toString()))
        advance(3)
        ServerRule.waitFor("the trip to start") { trip.viewModel.tripStatusText.get() == "started" }
        advance(100)
        ServerRule.waitFor("the invoice") { (shown(drawer) as? InvoiceFragment)?.view != null }
        val bill = ride().getAsJsonObject("request_bill").getAsJsonObject("data")
        val invoice = (shown(drawer) as InvoiceFragment).binding as InvoiceDetailBinding
        invoice.executePendingBindings()
        // The completed ride's figures: the distance driven, the time's price and the bill's total.
        assertTrue(invoice.textView16.isShown)
        assertEquals("${ride()["total_distance"].asString} km", invoice.textView16.text.toString())
        assertEquals("₹ " + String.format(Locale.ENGLISH, "%.2f", bill["time_price"].asDouble), ServerRule.beside(invoice.root, "Time cost"))
        assertEquals("₹ " + String.format(Locale.ENGLISH, "%.2f", bill["total_amount"].asDouble), ServerRule.beside(invoice.root, "Total"))
        // Billed as quoted: the booked agency's base price, less the promo booked.
        assertEquals("₹ " + String.format(Locale.ENGLISH, "%.2f", quote["base_price"].asDouble), ServerRule.beside(invoice.root, "Base price"))
        assertEquals("-₹ 50.00", ServerRule.beside(invoice.root, "Promo bonus"))
        // The vehicle card shows the ride's type; the service-tax row shows only for a tax billed.
        assertEquals(listOf(true, ride()["vehical_type"].asString), listOf(invoice.invoiceTxt.isShown, invoice.invoiceTxt.text.toString()))
        assertEquals(bill["service_tax"].asDouble > 0, invoice.textView43.isShown)
    }

    @Test
    fun changingTheDestinationMovesTheDrop() {
        val (drawer, trip) = tripScreen()
        // The device's geocoder places the prediction picked.
        deviceGeocoder(drawer, Address(Locale.ENGLISH).apply { latitude = 13.078; longitude = 80.2609 })
        trip.getBinding().changeDestination.performClick()
        ServerRule.waitFor("the change screen") { (shown(drawer) as? TripAddressChangeFrag)?.view != null }
        val change = shown(drawer) as TripAddressChangeFrag
        // As a rider sees the map's centre named before searching.
        ServerRule.waitFor("the centre's address") { change.getViewModel().addressFetched.get() }
        "Egmore".forEach { change.binding.searchEditText.append(it.toString()) }
        ServerRule.waitFor("the predictions") { laidOut(change.binding.m2).childCount > 0 }
        change.binding.m2.getChildAt(0).performClick()
        ServerRule.waitFor("the place picked") { change.binding.confirmButton.isEnabled }
        change.binding.confirmButton.performClick()
        ServerRule.waitFor("the new drop") { ride()["drop_lat"].asDouble == 13.078 }
        assertTrue(ride()["drop_address"].asString.startsWith("Egmore Railway Station"))
        ServerRule.waitFor("the trip again with its new drop") {
            (shown(drawer) as? TripFragment)?.viewModel?.requestData?.dropAddress == ride()["drop_address"].asString
        }
    }

    @Test
    fun atNightTheTripStartsOnceThePhotoIsUploaded() {
        val (drawer, trip) = tripScreen()
        System.setProperty("stub.clock.hour", "22")
        advance(10)
        assertEquals("photo_requested", ride()["trip_status"].asString)
        val sheet = ServerRule.shownIn<NightPhotoBottom>(trip.childFragmentManager, "NightPhotoBottom", "the photo sheet")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        DataBindingUtil.getBinding<CropBindingImpl>(sheet.requireView())!!.proceed2.performClick()
        var camera: Intent? = null
        ServerRule.waitFor("the camera") {
            camera = shadowOf(drawer).nextStartedActivityForResult?.intent
            camera?.action == MediaStore.ACTION_IMAGE_CAPTURE
        }
        // The camera answers with its thumbnail.
        shadowOf(drawer).receiveResult(camera, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        ServerRule.waitFor("the photo uploaded") { ride().has("images") }
        ServerRule.waitFor("the sheet to show the photo") { sheet.bindingData.visible.get() }
        advance(1)
        ServerRule.waitFor("the trip to start") { trip.viewModel.tripStatusText.get() == "started" }
    }

    @Test
    fun cancellingWithAReasonEndsTheRide() {
        val (drawer, trip) = tripScreen()
        trip.getBinding().cancelRide.performClick()
        var dialog: CancelReasonsDialog? = null
        ServerRule.waitFor("the reasons") {
            dialog = trip.childFragmentManager.findFragmentByTag("CancelReasonsDialog") as? CancelReasonsDialog
            (dialog?.adapter?.itemCount ?: 0) > 0
        }
        laidOut(dialog!!.binding.recyclerView).getChildAt(1).performClick()
        dialog!!.requireView().findViewById<View>(R.id.yesButton).performClick()
        ServerRule.waitFor("the ride to be cancelled") { ride()["trip_status"].asString == "cancelled" }
        assertNull(serverRule.server.state().currentRequest("rider-1"))
        ServerRule.waitFor("the map") { drawer.navController.currentDestination?.label == "Map" }
        // The rider's own cancel brings no driver-cancelled alert.
        assertNull(drawer.supportFragmentManager.findFragmentByTag("TripCancelledDialog"))
        // My rides' cancelled row reads the reason chosen (the second).
        val row = cancelledRow(drawer)
        assertTrue(row.cancelReason.isShown)
        assertEquals("I changed my plans", row.cancelReason.text.toString())
    }

    @Test
    fun theInvoiceShowsTheFareAndTheRatingIsStored() {
        val (drawer, _) = tripScreen()
        advance(100)
        assertEquals("completed", ride()["trip_status"].asString)
        ServerRule.waitFor("the invoice") { shown(drawer) is InvoiceFragment }
        val invoice = shown(drawer) as InvoiceFragment
        val total = ride().getAsJsonObject("requestBill").getAsJsonObject("data")["total_amount"].asDouble
        assertEquals("₹ " + String.format(java.util.Locale.ENGLISH, "%.2f", total), ServerRule.beside(invoice.requireView(), "Total"))
        invoice.binding.dateTitle.performClick()
        ServerRule.waitFor("the rating") { shown(drawer) is RatingFragment }
        val rating = shown(drawer) as RatingFragment
        rating.requireView().findViewById<EditText>(R.id.commentInput).setText("Smooth ride")
        rating.requireView().findViewById<View>(R.id.submitButton).performClick()
        ServerRule.waitFor("the rating to be stored") { ride().has("user_rating") }
        assertEquals(5.0, ride()["user_rating"].asDouble, 0.0)
        assertEquals("Smooth ride", ride()["user_comment"].asString)
        ServerRule.waitFor("the map") { drawer.navController.currentDestination?.label == "Map" }
    }

    @Test
    fun theAgencyPriceFollowsTheDistance() {
        serverRule.signIn("Asha")
        fun fare(dropLat: Double, dropLng: Double, dropAddress: String): Pair<String, Double> {
            val row = firstAgency(confirmScreen(dropLat, dropLng, dropAddress))
            val fare = row.findViewById<TextView>(R.id.text_fare).text.toString()
            return row.findViewById<TextView>(R.id.text_agent_name).text.toString() to
                fare.filter { it.isDigit() || it == '.' }.toDouble()
        }
        val (nearAgency, near) = fare(13.05, 80.2824, "Marina Beach")
        val (farAgency, far) = fare(12.9249, 80.1, "Tambaram")
        assertEquals(nearAgency, farAgency)
        assertTrue("near $near, far $far", far > near)
    }

    @Test
    fun anUnknownPromoCodeIsRefused() {
        serverRule.signIn("Asha")
        val confirm = confirmScreen()
        val drawer = confirm.requireActivity() as DrawerActivity
        val promo = enterPromo(confirm, "NOSUCHCODE")
        val message = ServerRule.shownIn<DialogFragment>(drawer.supportFragmentManager, "ShowMessage", "the refusal")
        assertEquals("The promo code is invalid.",
            message.requireView().findViewById<TextView>(R.id.insufficient_txt).text.toString())
        assertFalse(promo.presenter.isPromoApplied.get())
        assertFalse(confirm.getViewModel().promoApplied.get())
    }

    private fun fare(confirm: RideConfirmFragment): String = firstAgency(confirm).findViewById<TextView>(R.id.text_fare).text.toString()

    /**
     * As a rider applies [code] to the first agency: the promo dialog, the notice of the code applied and its continue,
     * until the row is priced again; answers the row's fare before and the notice.
     */
    private fun applyPromo(confirm: RideConfirmFragment, code: String): Pair<Double, android.app.Dialog> {
        val before = fare(confirm).filter { it.isDigit() || it == '.' }.toDouble()
        enterPromo(confirm, code)
        var applied: android.app.Dialog? = null
        ServerRule.waitFor("the code applied") {
            applied = ShadowDialog.getLatestDialog()
            applied?.isShowing == true && applied?.findViewById<View>(R.id.continue_txt) != null
        }
        applied!!.findViewById<View>(R.id.continue_txt).performClick()
        ServerRule.waitFor("the promo on the confirm screen") { confirm.getViewModel().promoApplied.get() }
        ServerRule.waitFor("the row priced again") { laidOut(confirm.binding.recyclerView).childCount > 0 && fare(confirm) != "₹ $before" }
        return before to applied!!
    }

    /** Opens the first agency's promo dialog, types [code] and taps apply, which shows once there is text; answers the dialog. */
    private fun enterPromo(confirm: RideConfirmFragment, code: String): ApplyPromoDialog {
        firstAgency(confirm).findViewById<View>(R.id.button_apply_promo).performClick()
        var promo: ApplyPromoDialog? = null
        ServerRule.waitFor("the promo dialog with the codes on offer") {
            promo = confirm.childFragmentManager.findFragmentByTag("ApplyPromoFragment") as? ApplyPromoDialog
            (promo?.promoAdapter?.itemCount ?: 0) > 0
        }
        promo!!.requireView().findViewById<EditText>(R.id.promo_code_input).setText(code)
        val apply = promo!!.requireView().findViewById<View>(R.id.promo_apply)
        ServerRule.waitFor("the apply button") { apply.isShown }
        apply.performClick()
        return promo!!
    }

    /** The map once the rider's fix has given it a pickup address. */
    private fun mapWithPickup(drawer: DrawerActivity): MapFragment {
        ServerRule.waitFor("the map") { (shown(drawer) as? MapFragment)?.view != null }
        val map = shown(drawer) as MapFragment
        ServerRule.waitFor("the pickup address") {
            fix(13.0827, 80.2754)
            !map.getMapViewModel().pickupAddress.get().isNullOrEmpty()
        }
        return map
    }

    /** The rider's saved place [address] (the profile saves it so), at [lat], [lng]. */
    private fun favourite(address: String, lat: Double, lng: Double, title: String = address) {
        serverRule.server.state().favourites.add(JsonObject().apply {
            addProperty("slug", "fav-" + serverRule.server.state().favourites.size); addProperty("title", title)
            addProperty("address", address); addProperty("latitude", "$lat"); addProperty("longitude", "$lng"); addProperty("user", "rider-1")
        })
    }

    /** Taps the saved place [address] on the map once the rider's fix has given it a pickup; answers the map once type selection is shown. */
    private fun tapFavourite(drawer: DrawerActivity, address: String): MapFragment {
        val map = mapWithPickup(drawer)
        var row: FavouritePlaceItemBinding? = null
        ServerRule.waitFor("the saved place listed") {
            val rows = laidOut(map._binding.primaryList)
            row = (0 until rows.childCount).map { DataBindingUtil.getBinding<FavouritePlaceItemBinding>(rows.getChildAt(it))!! }
                .firstOrNull { it.titleView.text.toString() == address }
            row?.titleView?.isShown == true
        }
        row!!.titleView.performClick()
        ServerRule.waitFor("the vehicle types for the drop") { (shown(drawer) as? TypeSelectionFragment)?.view != null }
        return map
    }

    /**
     * Starts the app for a rider with the favourite "Home" (12 Beach Road) and taps it on the map; answers the drawer
     * and the map once type selection is shown.
     */
    private fun typeSelectionToHome(): Pair<DrawerActivity, MapFragment> {
        serverRule.signIn("Asha")
        favourite("12 Beach Road", 13.05, 80.2824, title = "Home")
        val drawer = openDrawer()
        return drawer to tapFavourite(drawer, "12 Beach Road")
    }

    @Test
    fun aFavouriteTappedOnTheMapLeadsToTheBookingToIt() {
        val (drawer, map) = typeSelectionToHome()
        val types = (shown(drawer) as TypeSelectionFragment).getViewModel()
        assertEquals("12 Beach Road", types.dropAddress.get())
        assertEquals(map.getMapViewModel().pickupAddress.get(), types.pickupAddress.get())
    }

    @Test
    fun aRideTheDriverCancelsShowsTheAlertWhoseButtonBringsTheMapBack() {
        val (drawer, _) = tripScreen()
        stub("_stub/driver-cancel")
        val alert = ServerRule.shownIn<TripCancelledDialog>(drawer.supportFragmentManager, "TripCancelledDialog", "the driver-cancelled alert")
        assertEquals("Cancelled by Driver", alert.getBinding().messageText.text.toString())
        // Paused and resumed, the alert releases the player it had and plays on a new one.
        val player = ReflectionHelpers.getField<MediaPlayer>(alert, "mediaPlayer")
        drawer.supportFragmentManager.beginTransaction().setMaxLifecycle(alert, Lifecycle.State.STARTED).commitNow()
        drawer.supportFragmentManager.beginTransaction().setMaxLifecycle(alert, Lifecycle.State.RESUMED).commitNow()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertTrue(ReflectionHelpers.getField<MediaPlayer>(alert, "mediaPlayer").isPlaying)
        alert.getBinding().okayButton.performClick()
        ServerRule.waitFor("the map") { drawer.navController.currentDestination?.label == "Map" }
        // One alert: Okay tapped once leaves none.
        assertTrue(drawer.supportFragmentManager.fragments.none { it is TripCancelledDialog })
        assertNull(serverRule.server.state().currentRequest("rider-1"))
        // My rides' cancelled row shows its driver's vehicle number.
        val row = cancelledRow(drawer)
        assertTrue(row.vehicleNumber.isShown)
        assertEquals(ride()["vehicle_number"].asString, row.vehicleNumber.text.toString())
    }

    /**
     * My rides from the drawer, its Cancelled tab (once the ride status that the cancel reloads, which brings the map, is in:
     * no ride in progress): the one row shown.
     */
    private fun cancelledRow(drawer: DrawerActivity): ItemCancelledHistoryBinding {
        // The socket's cancel reloads the ride too: a reload after My rides opened would bring the map over it.
        ServerRule.waitFor("the socket's cancel") { toldStatus == "cancelled" }
        ServerRule.waitFor("the ride status") {
            drawer.rideRequestPresenter.loading.value == false && drawer.rideRequestPresenter.requestInProgress.trips == null
        }
        return DataBindingUtil.getBinding<ItemCancelledHistoryBinding>(ServerRule.myRidesRow<CancelledHistoryFragment>(drawer, 2) { it.binding.m2 })!!
    }

    @Test
    fun theAdvertisementOnStartOpensAndItsCloseButtonClosesIt() {
        serverRule.signIn("Asha")
        serverRule.server.state().advertisementImage = serverRule.server.baseUrl() + "ads/monsoon.png"
        val drawer = openDrawer()
        val ad = ServerRule.shownIn<AdvertisementDialog>(drawer.supportFragmentManager, "Advertisement", "the advertisement")
        val close = ad.requireView().findViewById<View>(R.id.iclose)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        ServerRule.waitFor("the advertisement closed") { drawer.supportFragmentManager.findFragmentByTag("Advertisement") == null }
    }
    @Test
    fun aValidPromoCodeIsAppliedAndTheBookingCarriesIt() {
        serverRule.signIn("Asha")
        val confirm = confirmScreen()
        val (before, applied) = applyPromo(confirm, "WELCOME50")
        assertEquals("'WELCOME50'", applied.findViewById<TextView>(R.id.promocode).text.toString())
        assertTrue(applied.findViewById<TextView>(R.id.promoAmount).text.toString().contains("50"))
        assertEquals("₹ ${Math.round((before - 50) * 100) / 100.0}", fare(confirm))
        firstAgency(confirm).findViewById<View>(R.id.button_confirm).performClick()
        ServerRule.waitFor("the booking") { serverRule.server.state().requests.isNotEmpty() }
        assertEquals("WELCOME50", ride()["promo_code"].asString)
        assertEquals(50.0, ride().getAsJsonObject("request_bill").getAsJsonObject("data")["promo_discount"].asDouble, 0.0)
    }

    @Test
    fun theFareSheetOfAnAgencyShowsItsFaresFromTheServer() {
        serverRule.signIn("Asha")
        val confirm = confirmScreen()
        firstAgency(confirm).findViewById<View>(R.id.image_info).performClick()
        val sheet = ServerRule.shownIn<LocalFairDetailsBottom>(confirm.childFragmentManager, "LocalFairDetailsBottom", "the fare sheet")
        val fares = DataBindingUtil.getBinding<BottomSheetShowPriceBinding>(sheet.requireView())!!
        fares.executePendingBindings()
        // City Cabs' mini in the seed: 50 base for 2 km, 12 a km, 10 booking fee.
        assertEquals("₹ 50.0", fares.baseFareValueText.text.toString())
        assertEquals("₹ 12.0", fares.ratePerKmValueText.text.toString())
        assertEquals("₹ 10.0", fares.bookingFeeValueText.text.toString())
    }

    @Test
    fun aRideBookedForLaterIsScheduledAtTheTimePicked() {
        val (drawer, _) = typeSelectionToHome()
        val types = shown(drawer) as TypeSelectionFragment
        ServerRule.waitFor("the vehicle types") { (types.callback?.itemCount ?: 0) > 1 }
        laidOut(types.binding.typesRecycler).getChildAt(1).performClick()
        // Nothing in the app opens the ride-now-or-later sheet yet; it is shown as the type screen's child, where its buttons look.
        RideSelectionDialog().show(types.childFragmentManager, "RideSelectionDialog")
        val choice = ServerRule.shownIn<RideSelectionDialog>(types.childFragmentManager, "RideSelectionDialog", "the ride now or later sheet")
        choice.binding.firstOption.performClick()
        val picker = ServerRule.shownIn<DateTimeSelectionDialog>(types.childFragmentManager, "DateTimeSelectionDialog", "the date and time picker")
        val tomorrow = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0)
        }
        picker.getBinding().datePicker.setDefaultDate(tomorrow.time)
        picker.getBinding().confirmButton.performClick()
        var confirm: RideConfirmFragment? = null
        ServerRule.waitFor("the confirm screen's agencies") {
            confirm = shown(drawer) as? RideConfirmFragment
            (confirm?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        firstAgency(confirm!!).findViewById<View>(R.id.button_confirm).performClick()
        val message = ServerRule.shownIn<DialogFragment>(drawer.supportFragmentManager, "ShowMessage", "the scheduled message")
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(tomorrow.time)
        assertEquals(1, ride()["is_later"].asInt)
        assertEquals(SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(tomorrow.time), ride()["trip_start_time"].asString)
        assertEquals("sedan", ride()["vehicle_type"].asString)
        assertEquals("Your ride is scheduled successfully on $start",
            message.requireView().findViewById<TextView>(R.id.insufficient_txt).text.toString())
        message.requireView().findViewById<View>(R.id.ok_button).performClick()
        ServerRule.waitFor("the map") { drawer.navController.currentDestination?.label == "Map" }
    }

    @Test
    fun aDropSearchedFromTheMapsDestinationCardAndMovedOnItsMapIsBooked() {
        serverRule.signIn("Asha")
        val drawer = openDrawer()
        mapWithPickup(drawer)._binding.destinationCard.performClick()
        ServerRule.waitFor("the destination screen") { (shown(drawer) as? ConfirmDestinationFragment)?.view != null }
        val destination = shown(drawer) as ConfirmDestinationFragment
        destination.binding.destination.performClick()
        val search = ServerRule.shownIn<AddressEditDialog>(destination.childFragmentManager, "AddressEditDialog", "the drop search")
        // The device's geocoder places the name picked and names the point the map is moved to.
        deviceGeocoder(drawer, Address(Locale.ENGLISH).apply { setAddressLine(0, "Lighthouse Road, Marina"); latitude = 13.05; longitude = 80.2824 })
        search.binding.pickupAddress.setText("Mari")
        search.binding.pickupAddress.append("n")
        ServerRule.waitFor("the places found") { laidOut(search.binding.addressList).childCount == 1 }
        search.binding.addressList.getChildAt(0).performClick()
        ServerRule.waitFor("the place picked") { search.binding.confirmButton.isEnabled }
        // The rider drags the map once to move the point: a finger moved 60 px to the right.
        val mapView = search.childFragmentManager.findFragmentById(R.id.mapView)!!.requireView()
        val t = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 160f, 100f, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 160f, 100f, 0))
        ServerRule.waitFor("the point moved to named") { search.viewModel.pickupText.get() == "Lighthouse Road, Marina" }
        val drop = search.map!!.cameraPosition.target
        assertTrue("the point moved west of the place picked", drop.longitude < 80.2824)
        search.binding.confirmButton.performClick()
        ServerRule.waitFor("the drop on the screen") { destination.binding.destination.text.toString() == "Lighthouse Road, Marina" }
        destination.binding.confirmRide.performClick()
        ServerRule.waitFor("the vehicle types for the drop") { shown(drawer) is TypeSelectionFragment }
        val types = shown(drawer) as TypeSelectionFragment
        assertEquals("Lighthouse Road, Marina", types.binding.dropText.text.toString())
        ServerRule.waitFor("the vehicle types") { (types.callback?.itemCount ?: 0) > 0 }
        types.binding.confirmButton.run { assertEquals("Confirm", text.toString()); performClick() }
        var confirm: RideConfirmFragment? = null
        ServerRule.waitFor("the confirm screen's agencies") {
            confirm = shown(drawer) as? RideConfirmFragment
            (confirm?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        firstAgency(confirm!!).findViewById<TextView>(R.id.button_confirm).run { assertEquals("Book", text.toString()); performClick() }
        ServerRule.waitFor("the booking") { serverRule.server.state().requests.isNotEmpty() }
        assertEquals("Lighthouse Road, Marina", ride()["drop_address"].asString)
        assertEquals(drop.latitude.toString(), ride()["drop_lat"].asString)
        assertEquals(drop.longitude.toString(), ride()["drop_lng"].asString)
    }
}
