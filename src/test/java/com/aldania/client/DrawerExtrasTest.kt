package com.aldania.client

import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The drawer's screens, opened through the app's own navigation with a signed-in rider. */
@RunWith(RobolectricTestRunner::class)
class DrawerExtrasTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun profileShowsTheRiderFromTheServer() {
        serverRule.signIn("Asha")
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java, serverRule.startApp()).setup().get()
        drawer.navController.navigate(R.id.nav_profile)
        var profile: ProfileFragment? = null
        ServerRule.waitFor("the profile to load") {
            profile = drawer.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment
            profile?.getViewModel()?.firstName?.value == "Asha"
        }
        assertEquals("Asha", profile!!.getViewModel().firstName.value)
    }
}
