package com.aldania.client

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.Fragment
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.rental.RentalFrag
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
        val drawer = serverRule.openDrawer().get()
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
