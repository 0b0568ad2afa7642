package com.aldania.client

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.Fragment
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.rental.RentalFrag
import com.aldania.client.dialogs.dateTimeSelection.DateTimeSelectionDialog
import com.aldania.client.drawer.outStation.OutStationFrag
import com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm
import org.junit.Assert.assertTrue
import org.junit.Rule
import unnamed.OutStationBinding
import unnamed.OutstationAgentAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Outstation and rental rides, from the drawer's map through the app's own screens, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class OutstationRentalJobsTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun rentalPickupOutsideTheZoneBringsTheOutOfServiceNotice() {
        serverRule.signIn("Asha")
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java, serverRule.startApp()).setup().get()
        ServerRule.waitFor("the map") { drawer.navController.currentDestination?.label == "Map" }
        drawer.navController.navigate(R.id.map_to_rental)
        ServerRule.waitFor("the rental screen") { screen<RentalFrag>(drawer) != null }
        val rental = screen<RentalFrag>(drawer)!!
        // The device reports a fix in Bengaluru, far outside the served Chennai zone; the screen checks the zone.
        ServerRule.waitFor("the pickup") { fix(12.9716, 77.5946); rental.getRentalViewModel().pickupLatLng != null }
        ServerRule.waitFor("the out-of-service notice") {
            rental.childFragmentManager.findFragmentByTag("OutOfServiceDialog") != null
        }
    }

    @Test
    fun oneWayAndRoundTripGiveDifferentPrices() {
        serverRule.signIn("Asha")
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java, serverRule.startApp()).setup().get()
        ServerRule.waitFor("the map") { drawer.navController.currentDestination?.label == "Map" }
        val oneWay = outstationPrice(drawer, roundTrip = false)
        drawer.navController.navigateUp()
        val roundTrip = outstationPrice(drawer, roundTrip = true)
        assertTrue("round trip $roundTrip should cost more than one way $oneWay", roundTrip > oneWay)
    }

    /** Fills the outstation form as a rider would and returns the first agent's price on the confirm screen. */
    private fun outstationPrice(drawer: DrawerActivity, roundTrip: Boolean): Double {
        if (drawer.navController.currentDestination?.id != R.id.nav_outstation) drawer.navController.navigate(R.id.map_to_outStation)
        ServerRule.waitFor("the outstation form") { screen<OutStationFrag>(drawer)?.view != null }
        val form = screen<OutStationFrag>(drawer)!!
        ServerRule.waitFor("the pickup") { fix(13.0827, 80.2707); form.getViewModel().lastLatLng != null }
        form.binding.destinationContainer.performClick()
        ServerRule.waitFor("the region list") {
            (form.childFragmentManager.findFragmentByTag("OutStationListDialog") as? OutStationListFragment)
                ?.binding?.recyclerView?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.childCount > 0 } == true
        }
        (form.childFragmentManager.findFragmentByTag("OutStationListDialog") as OutStationListFragment)
            .binding.recyclerView.getChildAt(0).performClick()
        ServerRule.waitFor("the vehicle types") {
            form.binding.dropRow.let { it.measure(0, 0); it.layout(0, 0, 1080, 300); it.childCount > 0 }
        }
        form.binding.dropRow.getChildAt(0).performClick()
        (if (roundTrip) form.binding.dateCheckBox else form.binding.destinationCheckBox).performClick()
        pickDate(form, (form.binding as OutStationBinding).clearButton)
        if (roundTrip) pickDate(form, form.binding.startDateContainer)
        form.binding.confirmButton.performClick()
        ServerRule.waitFor("the confirm screen's agents") {
            (screen<OutstationRideConfirm>(drawer)?.binding()?.agentList?.adapter as? OutstationAgentAdapter)?.itemCount ?: 0 > 0
        }
        val adapter = screen<OutstationRideConfirm>(drawer)!!.binding()!!.agentList.adapter as OutstationAgentAdapter
        return adapter.agents[0].totalAmount!!
    }

    /** Opens the form's date dialog with [opener] and confirms the picker's date. */
    private fun pickDate(form: OutStationFrag, opener: android.view.View) {
        opener.performClick()
        ServerRule.waitFor("the date dialog") {
            form.childFragmentManager.fragments.any { it is DateTimeSelectionDialog && it.view != null }
        }
        val dialog = form.childFragmentManager.fragments.first { it is DateTimeSelectionDialog } as DateTimeSelectionDialog
        dialog.getBinding().confirmButton.performClick()
        ServerRule.waitFor("the date dialog to close") { form.childFragmentManager.fragments.none { it is DateTimeSelectionDialog } }
    }

    private fun fix(lat: Double, lng: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            accuracy = 5f
            time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T : Fragment> screen(drawer: DrawerActivity): T? =
        drawer.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment as? T
}
