/*
 * Drives the drawer's screens as a rider would, by tapping drawer menu items, the header's profile
 * entry and rows, against a replacement server held by ServerRule, then checks both the views and
 * the server's stored state. Each test first calls start, which signs a rider in and opens the
 * DrawerActivity, and only then uses drawer or controller. shown polls the NavController's current
 * screen until a fragment of the wanted type has a view, and menu, open, supportRow and profile
 * all end in it. addRide stores flagged copies of the seed's first ride, and the tests then wait
 * on that object or on the list rows until the app reflects the change.
 */
package com.aldania.client

import com.aldania.client.ServerRule.Companion.page
import com.aldania.client.ServerRule.Companion.shown
import com.aldania.client.ServerRule.Companion.tap
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.dialogs.camerax.CameraXDialog
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.aboutUs.AboutUsFrag
import com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment
import com.aldania.client.drawer.complaint.history.common.ComplaintsListHistory
import com.aldania.client.drawer.complaint.history.complaintsHistory.ComplaintsHistory
import com.aldania.client.drawer.complaint.history.suggestionHistory.SuggestionHistory
import com.aldania.client.connection.responseModels.SuggestionHistoryModel
import com.aldania.client.drawer.faq.FaqFragment
import com.aldania.client.drawer.language.LanguageFrag
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.drawer.myRides.HistoryListFragment
import com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment
import com.aldania.client.drawer.myRides.completed.CompletedHistoryList
import com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment
import com.aldania.client.drawer.notificationList.NotificationFragment
import com.aldania.client.drawer.profile.ProfileFragment
import com.aldania.client.drawer.referral.ReferralFrag
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites
import com.aldania.client.drawer.sos.SosFragment
import com.aldania.client.drawer.suggestion.SuggestionFragment
import com.aldania.client.drawer.support.SupportFragment
import com.aldania.client.drawer.wallet.WalletFragment
import com.aldania.client.loginOrSignup.LoginOrSignupActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ComplaintFormBinding
import unnamed.ProfileFragmentBinding
import unnamed.RideItemBinding
import unnamed.RideHistoryItemBinding
import unnamed.InvoiceDetailBinding
import com.aldania.client.drawer.invoice.InvoiceFragment

/**
 * The drawer's jobs (my rides, support, complaints, FAQ, profile, favourites, SOS), each
 * reached as a rider reaches it (a drawer menu item, the profile from the drawer's header, a row
 * of the screen before) with a signed-in rider, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerJobsTest {
    /**
     * A JUnit rule, so a new server (and its state) is set up for each test;
     * serverRule.server.state() is the store that the assertions read and that addRide writes to.
     */
    @get:Rule
    val serverRule = ServerRule()

    private lateinit var controller: org.robolectric.android.controller.ActivityController<DrawerActivity>

    private lateinit var drawer: DrawerActivity

    /**
     * Must run before any helper, since drawer and controller are lateinit and other helpers read
     * them.
     */
    private fun start(name: String = "Asha") {
        serverRule.signIn(name)
        controller = serverRule.openDrawer()
        drawer = controller.get()
    }

    /** Waits until the screen the NavController shows is a T with its view. */
    private inline fun <reified T : Fragment> shown(): T {
        // The screen is read again on each poll, because a tab switch or a navigation can replace
        // the fragment between polls; the cast yields null until the type matches.
        var screen: T? = null
        ServerRule.waitFor("${T::class.simpleName} to show") {
            screen = shown(drawer) as? T
            screen?.view != null
        }
        // The !! cannot fail once waitFor has returned, since the wait ends only when screen has a
        // view and so is non-null.
        return screen!!
    }

    /** The profile, opened from the drawer's header. */
    private fun profile(): ProfileFragment {
        ServerRule.openProfile(drawer)
        return shown()
    }

    /** Straight to [destination], for the suggestion form, which no control of the app opens (README). */
    private inline fun <reified T : Fragment> open(destination: Int, args: Bundle? = null): T {
        // Navigates on the activity's NavController directly rather than through a control.
        drawer.navController.navigate(destination, args)
        return shown()
    }

    /** The screen that a drawer menu item opens, picked as a rider picks it. */
    private inline fun <reified T : Fragment> menu(item: Int): T {
        // Runs the menu item as a tap on it would, so the drawer's own item handling picks the
        // destination.
        drawer.binding.navView.menu.performIdentifierAction(item, 0)
        return shown()
    }

    /** The support screen's row [index] (complaints, SOS, FAQ), from the drawer menu's Support. */
    private fun supportRow(index: Int) =
        tap(menu<SupportFragment>(R.id.nav_support).requireView().findViewById<android.view.ViewGroup>(R.id.items).getChildAt(index))

    /**
     * An adapter not yet set counts as zero rows, so a wait can begin before the screen has its
     * list ready.
     */
    private fun rows(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /**
     * Compares the adapter's item count, not the laid-out children; tests that click a row wait on
     * childCount as well.
     */
    private fun waitRows(what: String, list: RecyclerView, count: Int) =
        ServerRule.waitFor("$count $what") { rows(list) == count }

    /** A ride of the signed-in rider, from the seed's first ride with other flags. */
    private fun addRide(kind: String): JsonObject {
        // deepCopy keeps the seed ride itself unchanged while the copy's flags are set.
        val state = serverRule.server.state()
        val ride = state.rides.first().deepCopy()
        // The id and request number are dropped so that the store hands out new ones; the myRides
        // test later reads request_number off the returned object.
        ride.remove("id")
        ride.remove("request_number")
        ride.addProperty("user", "rider-1")
        // Exactly one of the three flags is 1 for completed, cancelled or scheduled; any other
        // kind leaves all three at 0.
        ride.addProperty("is_completed", if (kind == "completed") 1 else 0)
        ride.addProperty("is_cancelled", if (kind == "cancelled") 1 else 0)
        ride.addProperty("is_later", if (kind == "scheduled") 1 else 0)
        // Only a completed ride is marked as started by a driver.
        ride.addProperty("is_driver_started", if (kind == "completed") 1 else 0)
        // The returned object is the one the server keeps: aScheduledRideIsCancelledFromItsRow
        // waits for its is_cancelled flag to change.
        return state.addRide(ride)
    }

    @Test
    fun myRidesShowEachKindInItsTabAndPageOnScroll() {
        start()
        repeat(12) { addRide("completed") }
        val ride = addRide("cancelled")
        addRide("scheduled")
        val history = menu<HistoryListFragment>(R.id.nav_history)
        // Tab 0, the scheduled rides, is the page shown first; tab 1 holds the completed rides and
        // tab 2 the cancelled ones.
        val scheduled = page<ScheduledHistoryFragment>(history)
        waitRows("scheduled rides", scheduled.binding.m2, 1)

        history.getBinding().o2.getTabAt(1)!!.select()
        val completed = page<CompletedHistoryList>(history)
        waitRows("completed rides", completed.binding.m2, 10)
        // Scrolling to position 9, the last row of the first page, makes the list load the next
        // page: 10 rows plus the remaining 2 give 12.
        completed.binding.m2.scrollToPosition(9)
        waitRows("completed rides of two pages", completed.binding.m2, 12)

        history.getBinding().o2.getTabAt(2)!!.select()
        val cancelled = page<CancelledHistoryFragment>(history)
        waitRows("cancelled rides", cancelled.binding.m2, 1)
        // The adapter can already count the row before it is laid out, so the wait also needs a
        // child view to read the binding from.
        ServerRule.waitFor("the cancelled row") { cancelled.binding.m2.childCount == 1 }
        val row = androidx.databinding.DataBindingUtil.getBinding<unnamed.ItemCancelledHistoryBinding>(cancelled.binding.m2.getChildAt(0))!!
        assertEquals("Ravi", row.driverName.text.toString())
        // The request number comes from the object addRide returned, the one the server filled in.
        assertEquals(ride["request_number"].asString, row.requestNumber.text.toString())
        assertEquals("Marina Beach", row.dropInfo.text.toString())
    }

    @Test
    fun aScheduledRideIsCancelledFromItsRow() {
        start()
        val ride = addRide("scheduled")
        val history = menu<HistoryListFragment>(R.id.nav_history)
        val scheduled = page<ScheduledHistoryFragment>(history)
        waitRows("the scheduled ride", scheduled.binding.m2, 1)
        ServerRule.waitFor("the row") { scheduled.binding.m2.childCount == 1 }
        val row = androidx.databinding.DataBindingUtil.getBinding<RideItemBinding>(scheduled.binding.m2.getChildAt(0))!!
        row.mCancelText.performClick()
        // The latest dialog is the confirmation that the cancel text opens; logOut_button is its
        // confirming button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logOut_button).performClick()
        ServerRule.waitFor("the ride cancelled") { ride["is_cancelled"].asInt == 1 }
        // The row leaves the scheduled list only after the server has marked the ride cancelled
        // and the list has been loaded again.
        ServerRule.waitFor("the list to empty") { rows(scheduled.binding.m2) == 0 }
    }

    @Test
    fun aCompletedRideFromMyRidesOpensItsInvoiceWithTheFare() {
        start()
        val ride = addRide("completed")
        val history = menu<HistoryListFragment>(R.id.nav_history)
        // Waits for the scheduled page first, so that the tab switch below happens once the pager
        // is in place.
        page<ScheduledHistoryFragment>(history)
        history.getBinding().o2.getTabAt(1)!!.select()
        val completed = page<CompletedHistoryList>(history)
        waitRows("the completed ride", completed.binding.m2, 1)
        ServerRule.waitFor("the row") { completed.binding.m2.childCount == 1 }
        androidx.databinding.DataBindingUtil.getBinding<RideHistoryItemBinding>(completed.binding.m2.getChildAt(0))!!
            .layoutClickContainer.performClick()
        val invoice = shown<InvoiceFragment>().binding as InvoiceDetailBinding
        // Applies the pending bindings now, so the texts below hold the ride's values rather than
        // the layout's defaults.
        invoice.executePendingBindings()
        // The expected fare is read from the stored ride's bill; a total of 150.0 must show as "₹
        // 150.00", with two decimals in English formatting.
        val total = ride.getAsJsonObject("request_bill").getAsJsonObject("data")["total_amount"].asDouble
        assertEquals(View.VISIBLE, invoice.dateSubTitle.visibility)
        assertEquals("₹ " + String.format(java.util.Locale.ENGLISH, "%.2f", total), invoice.textView49.text.toString().trim())
    }

    @Test
    fun supportShowsCustomerCareAndLeadsToTheComplaintHistory() {
        start()
        val support = menu<SupportFragment>(R.id.nav_support)
        ServerRule.waitFor("the customer care number") {
            // The number shown must equal the one the server holds, which shows it came from the
            // server's answer.
            support.getViewModel().phoneNumber.get() == serverRule.server.state().customerCareNumber
        }
        // Row 0 of the support list leads to the complaint history.
        tap(support.requireView().findViewById<android.view.ViewGroup>(R.id.items).getChildAt(0))
        shown<ComplaintsListHistory>()
    }

    @Test
    fun aComplaintFiledShowsInTheHistoryAndAnEmptyOneIsRefused() {
        start()
        supportRow(0)
        // n2 is the history screen's control that opens a new complaint form.
        tap(shown<ComplaintsListHistory>().getBinding().n2)
        val complaint = shown<ComplaintFragment>()
        val form = complaint.getBinding() as ComplaintFormBinding
        // Only the categories marked complaint belong in this form; the suggestion categories are
        // kept out of the count.
        val categories = serverRule.server.state().complaintCategories.filter { it["category"].asString == "complaint" }
        waitRows("complaint categories", form.o2, categories.size)
        ServerRule.waitFor("the rows") { form.o2.childCount > 0 }
        val category = androidx.databinding.DataBindingUtil.getBinding<unnamed.ItemComplaintsBinding>(form.o2.getChildAt(0))!!
        assertEquals(categories[0]["title"].asString, category.title.text.toString())
        form.o2.getChildAt(0).performClick()
        // A category counts as chosen once the view model holds its id.
        ServerRule.waitFor("a category chosen") { complaint.getViewModel().complaint_id.isNotEmpty() }

        // This first submit goes out with the complaint text still empty.
        form.btnSubmit.performClick()
        // Waiting for no load in flight lets a request, if one was sent, come back before the
        // store is checked; an empty store then shows the empty complaint was refused.
        ServerRule.waitFor("nothing in flight") { complaint.getViewModel().loading.value != true }
        assertTrue(serverRule.server.state().complaintEntries.isEmpty())

        form.edtComplaint.setText("The driver took a longer road")
        form.btnSubmit.performClick()
        ServerRule.waitFor("the complaint stored") { serverRule.server.state().complaintEntries.size == 1 }

        // The form returns to the complaint history, whose first page lists complaints.
        val complaints = page<ComplaintsHistory>(shown<ComplaintsListHistory>())
        ServerRule.waitFor("the complaint in the history") {
            complaints.view!!.findViewById<RecyclerView>(R.id.complaintsRecycler).let { list ->
                (0 until list.childCount).any { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.answer).text.toString() == "The driver took a longer road" }
            }
        }
    }

    @Test
    fun faqListsTheQuestionsAndATapOpensTheAnswer() {
        start()
        supportRow(2)
        val faq = shown<FaqFragment>()
        val list = faq.requireView().findViewById<RecyclerView>(R.id.faqRecycler)
        // The list must hold as many questions as the server's FAQ has.
        waitRows("questions", list, serverRule.server.state().faq.size)
        ServerRule.waitFor("the rows") { list.childCount > 0 }
        val holder = list.getChildViewHolder(list.getChildAt(0)) as unnamed.FaqViewHolder
        // The answer starts hidden and the row's toggle shows it; both states are checked on one
        // holder.
        assertEquals(View.GONE, holder.answer.visibility)
        holder.toggle.performClick()
        assertEquals(View.VISIBLE, holder.answer.visibility)
    }

    @Test
    fun profileShowsTheRiderAndAnEditedNameComesBack() {
        start()
        var binding = profile().getBinding() as ProfileFragmentBinding
        // Saved as soon as the name shows, while the saved places may still be loading.
        ServerRule.waitFor("the profile to load") { binding.nameInput.text.toString() == "Asha" }
        // The drawer header's binding, kept so that its name can be read again after the edit.
        val header = androidx.databinding.DataBindingUtil.getBinding<unnamed.DrawerProfileBinding>(drawer.binding.navView.getHeaderView(0))!!
        assertEquals("Asha", header.userNameText.text.toString())
        binding.nameInput.setText("Asha Devi")
        binding.saveButton.performClick()
        ServerRule.waitFor("the name saved and the places listed") {
            // Both the stored name and the favourites list must be ready before going back, so
            // that no request is still in flight when the profile leaves.
            serverRule.server.state().users["rider-1"]!!["firstname"].asString == "Asha Devi" &&
                binding.favouritesList.adapter != null
        }
        binding.backButton.performClick()
        // Reopening builds a new profile with a new binding, so the name it shows has to come back
        // from the server.
        binding = profile().getBinding() as ProfileFragmentBinding
        ServerRule.waitFor("the new name from user/profile") { binding.nameInput.text.toString() == "Asha Devi" }
        assertEquals("Asha Devi", header.userNameText.text.toString()) // read in the header that opened the profile
    }

    @Test
    fun aFavouriteAddedOnTheMapThenDeletedIsGone() {
        start()
        val state = serverRule.server.state()
        var profile = profile()
        ServerRule.waitFor("the profile to load") { profile.getViewModel().firstName.value == "Asha" }
        (profile.getBinding() as ProfileFragmentBinding).addHomeText.performClick()
        val add = shown<ProAddFavourites>()
        // A drag can only move the camera once the map has loaded.
        ServerRule.waitFor("the map") { add.googleMap() != null }
        // The device's geocoder answers the place under the map.
        ServerRule.deviceGeocoder(drawer, ServerRule.addressLine("12 Beach Road"))
        val mapView = add.childFragmentManager.findFragmentById(R.id.mapView_outstation_search)!!.requireView()
        // The drag must move the map as a user would, which the next line checks through
        // cameraMovedByUser.
        drag(mapView)
        assertTrue("the drag moved the map", add.getViewModel().cameraMovedByUser)
        val address = add.getBinding().addressText
        // The address must both show and read the geocoder's line, so a hidden or stale field
        // fails.
        ServerRule.waitFor("the address under the map") { address.isShown && address.text.toString() == "12 Beach Road" }
        // The ShowMessage tag is where this activity's message dialog is added; an error there
        // would mean the address lookup failed.
        assertNull("no message dialog", drawer.supportFragmentManager.findFragmentByTag("ShowMessage"))
        add.getBinding().confirmButton.performClick()
        // The map's favourite is stored under the title Home.
        ServerRule.waitFor("the favourite stored") { state.favourites.any { it["title"].asString == "Home" } }

        // Confirming returns to the profile, which is a new fragment that must be looked up again.
        profile = shown()
        ServerRule.waitFor("the favourite listed") { profile.getViewModel().favourites.size == 1 }
        val list = (profile.getBinding() as ProfileFragmentBinding).favouritesList
        ServerRule.waitFor("the row") { list.childCount == 1 }
        val delete = androidx.databinding.DataBindingUtil.getBinding<unnamed.FavouritePlaceItemBinding>(list.getChildAt(0))!!
            .favouriteButton
        // The delete button must be visible on screen, not merely present in the layout.
        assertTrue("the row's delete button shows", delete.isShown)
        delete.performClick()
        ServerRule.waitFor("the favourite gone") { state.favourites.isEmpty() && profile.getViewModel().favourites.isEmpty() }
    }

    @Test
    fun deletingTheAccountFromTheProfileRemovesTheRiderAndReturnsToLogin() {
        start()
        val delete = (profile().getBinding() as ProfileFragmentBinding).deleteAccountText
        // The link must be shown and its text loaded before it is clicked.
        ServerRule.waitFor("the delete link") { delete.isShown && delete.text.isNotEmpty() }
        delete.performClick()
        // del_button is the confirming button of the dialog the link opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.del_button).performClick()
        ServerRule.waitFor("the login screen") {
            // generateSequence drains the started activities until null, so the login activity is
            // found even when other activities were started before it.
            generateSequence { shadowOf(drawer).nextStartedActivity }
                .any { it.component?.className == LoginOrSignupActivity::class.java.name }
        }
        // The rider is deleted on the server, not only signed out on the device.
        assertNull(serverRule.server.state().users["rider-1"])
    }

    /**
     * One gesture: down at the centre, a move 60 pixels right and down after 50 ms, and up there
     * after 100 ms, enough for the map to treat it as a drag.
     */
    private fun drag(view: View) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 60, y + 60, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + 60, y + 60, 0))
    }

    @Test
    fun anSosContactAddedThenDeletedIsGone() {
        start()
        val state = serverRule.server.state()
        supportRow(1)
        val sos = shown<SosFragment>()
        ServerRule.waitFor("the list") { sos.getViewModel().loading.value != true && sos.getBinding().sosList.adapter != null }
        // The count before adding, so that the check below holds whatever contacts were already
        // there.
        val before = rows(sos.getBinding().sosList)
        sos.getBinding().addButton.performClick()
        val sheet = ServerRule.shownIn<com.aldania.client.dialogs.addSos.AddSosBottomSheet>(sos.childFragmentManager, "AddSosBottomSheet", "the add sheet")
        val sheetBinding = androidx.databinding.DataBindingUtil.getBinding<unnamed.AddSosBindingImpl>(sheet.requireView())!!
        sheetBinding.etEnterName.setText("Meena")
        sheetBinding.etPhonenumber.setText("9000000001")
        // mboundView6 is the sheet's control that saves the new contact.
        sheetBinding.mboundView6.performClick()
        ServerRule.waitFor("the contact stored") { state.sosContacts.any { it["title"].asString == "Meena" } }
        val list = sos.getBinding().sosList
        // The adapter's count and the laid-out children both grow by one before a row is searched.
        ServerRule.waitFor("the contact listed") { rows(list) == before + 1 && list.childCount == before + 1 }

        val row = (0 until list.childCount).map {
            androidx.databinding.DataBindingUtil.getBinding<unnamed.SosItemBinding>(list.getChildAt(it))!!
        }.first { it.nameText.text.toString() == "Meena" }
        row.removeIcon.performClick()
        // Removal goes through a confirmation dialog added under the tag AlertDialog; only its ok
        // button deletes the contact.
        val alert = ServerRule.shownIn<com.aldania.client.dialogs.alertDialog.AlertDialog>(sos.childFragmentManager, "AlertDialog", "the confirmation")
        alert.requireView().findViewById<View>(R.id.ok_btn_id).performClick()
        ServerRule.waitFor("the contact gone") {
            state.sosContacts.none { it["title"].asString == "Meena" } && rows(list) == before
        }
    }

    @Test
    fun aNewLanguageBringsItsTextsToTheRecreatedScreens() {
        start()
        val language = menu<LanguageFrag>(R.id.nav_language)
        val list = language.binding.languageRecyclerView
        // Two languages are listed; row 1 is the one picked here, and the checks below expect
        // French.
        ServerRule.waitFor("the languages") { list.childCount == 2 }
        // The current activity, kept to tell the recreated one apart from it.
        val before = drawer
        list.getChildAt(1).performClick()
        // The texts' answer and the app's recreate() (the controller's recreate, from the looper) run in one wait;
        // with frames paused (ServerRule) the new window has no view root yet when it is given focus, the
        // recreate's last step, so that step is done here once a frame has run.
        try {
            ServerRule.waitFor("the drawer recreated") { controller.get() !== before }
        } catch (e: NullPointerException) {
            // Only the NullPointerException that comes from giving focus to the new window is
            // expected; any other one fails the test.
            if (e.stackTrace.none { it.methodName == "windowFocusChanged" }) throw e
        }
        val session = unnamed.Session(drawer)
        // The session holds both the chosen language and the new translated texts.
        assertEquals("fr", session.getValue("CURRENT_LANGUAGE"))
        assertTrue(session.getValue("TRANSLATED_DATA")!!.contains("Quotidien"))
        // drawer still points at the old activity, so it is read again from the controller.
        drawer = controller.get()
        assertTrue("a new drawer", drawer !== before)
        // The focus step that failed in the recreate is run again, now that the new window has a
        // view root.
        ServerRule.waitFor("the new window's view root") { drawer.window.decorView.viewRootImpl != null }
        controller.windowFocusChanged(true)
        val map = shown<MapFragment>()
        // The map's daily-ride label must show the French text from the new translations.
        ServerRule.waitFor("the map's texts in French") { map._binding.dailyText.text.toString() == "Quotidien" }
    }

    @Test
    fun theReferralScreenShowsTheRidersCode() {
        start()
        val referral = menu<ReferralFrag>(R.id.nav_referral)
        ServerRule.waitFor("the referral code") { !referral.getViewModel().referralCode.get().isNullOrEmpty() }
        // The code is expected to begin with ASHA, the signed-in rider's name in capitals.
        assertTrue(referral.getViewModel().referralCode.get()!!.startsWith("ASHA"))
    }

    @Test
    fun theWalletShowsTheBalanceTheServerHolds() {
        start()
        val wallet = menu<WalletFragment>(R.id.nav_wallet)
        ServerRule.waitFor("the balance") { !wallet.getViewModel().walletBalance.value.isNullOrEmpty() }
        // The shown balance ends with a space and the balance the server keeps for this rider.
        assertTrue(wallet.getViewModel().walletBalance.value!!.endsWith(" " + serverRule.server.state().walletBalance("rider-1")))
        // An amount that is no number, a lone ".", is refused with the message.
        wallet.binding.amountInput.setText(".")
        wallet.binding.proceedButton.performClick()
        // The refusal comes as a message dialog added under the tag ShowMessage; its text is then
        // checked.
        val message = ServerRule.shownIn<DialogFragment>(drawer.supportFragmentManager, "ShowMessage", "the refusal")
        assertEquals("Kindly add a valid amount", message.requireView().findViewById<TextView>(R.id.insufficient_txt).text.toString())
    }

    @Test
    fun notificationsListTheRidersMessages() {
        start()
        // The notification is stored before the screen opens, so the first list load already
        // includes it.
        serverRule.server.state().addNotification("rider-1", "Fare drop", "Rides are cheaper tonight")
        val notifications = menu<NotificationFragment>(R.id.nav_notification)
        // Exactly one notification is listed for this rider.
        ServerRule.waitFor("the notification") { notifications.adapter?.itemCount == 1 }
    }

    @Test
    fun aboutUsFromTheDrawerMenuShowsTheVersionInTheRidersTexts() {
        start()
        val about = menu<AboutUsFrag>(R.id.nav_about)
        // The texts are parsed from the translations stored in the session, so the label matches
        // the rider's current language.
        val texts = unnamed.JsonConverter().fromJson(com.aldania.client.connection.TranslationModel::class.java,
            unnamed.Session(drawer).getValue("TRANSLATED_DATA"))
        ServerRule.waitFor("the version line") { about.binding.versionText.text.isNotEmpty() }
        // The version line is the translated label, a space, and the version text.
        assertEquals("${texts.txt_app_version} v4.0.12", about.binding.versionText.text.toString())
    }

    @Test
    fun aPhotoTakenWithTheCameraBecomesTheProfilePicture() {
        start()
        serverRule.giveTheDeviceACamera(drawer)
        val profile = profile()
        ServerRule.waitFor("the profile to load") { profile.getViewModel().firstName.value == "Asha" }
        (profile.getBinding() as ProfileFragmentBinding).profileImage.performClick()
        val camera = ServerRule.shownIn<CameraXDialog>(profile.childFragmentManager, "CameraXDialog", "the camera dialog")
        // The camera takes no picture under Robolectric: it comes as the capture callback hands it on, kept for review.
        camera.cameraXViewModel.capturedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // Setting captured shows the review controls, among them the ok button awaited next.
        camera.cameraXViewModel.captured.set(true)
        ServerRule.waitFor("the ok button") { camera.getBinding().okButton.isShown }
        camera.getBinding().okButton.performClick()
        ServerRule.waitFor("the picture stored") {
            // The picture counts as stored once the server's user record has a profile_pic field.
            serverRule.server.state().users["rider-1"]!!.has("profile_pic")
        }
        // The dialog must be gone from the child fragment manager before back is pressed, so that
        // back reaches the profile.
        ServerRule.waitFor("the camera dialog closed") { profile.childFragmentManager.findFragmentByTag("CameraXDialog") == null }
        // Back now leaves the profile, the closed camera dialog taking no part.
        drawer.onBackPressedDispatcher.onBackPressed()
        // shown(drawer) is polled here because the screen expected after back is the map, not a
        // profile.
        ServerRule.waitFor("the map") { shown(drawer) is MapFragment }
    }

    @Test
    fun aSuggestionSentShowsInTheSuggestionHistory() {
        start()
        val state = serverRule.server.state()
        // Opened by navigating to its destination directly, since no control leads to this form.
        val suggestion = open<SuggestionFragment>(R.id.nav_suggestion)
        val form = suggestion.getBinding()
        waitRows("suggestion categories", form.listRecycler, state.complaintCategories
            .count { it["category"].asString == "suggestion" })
        ServerRule.waitFor("the rows") { form.listRecycler.childCount > 0 }
        form.listRecycler.getChildAt(0).performClick()
        // mboundView3 is the form's text field for the suggestion.
        form.mboundView3.setText("A child seat option")
        form.submitButton.performClick()
        ServerRule.waitFor("the suggestion stored") {
            // The suggestion is stored with the complaint entries, under the category suggestion.
            state.complaintEntries.any { it["category"].asString == "suggestion" && it["answer"].asString == "A child seat option" }
        }

        // The suggestion history is reached through the support screen's complaint row.
        supportRow(0)
        val history = shown<ComplaintsListHistory>()
        // Waits for the complaints page before switching, so that the tab change happens once the
        // pager is in place.
        page<ComplaintsHistory>(history)
        // Tab 1 of the history holds the suggestions.
        history.getBinding().p2.getTabAt(1)!!.select()
        val suggestions = page<SuggestionHistory>(history)
        ServerRule.waitFor("the suggestion in the history") {
            // The history's items are SuggestionHistoryModel.Suggestion objects, and the sent text
            // must be the answer of one of them.
            suggestions.adapter.items.any { (it as SuggestionHistoryModel.Suggestion).answer == "A child seat option" }
        }
    }
}
