package com.aldania.client

import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.loginOrSignup.LoginOrSignupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Session

/** The app's start: the splash loads the languages into the session and opens login, or the drawer with a saved token. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun withoutTokenTheSplashOpensLogin() {
        assertEquals(LoginOrSignupActivity::class.java.name, serverRule.startApp().component?.className)
        val session = Session(RuntimeEnvironment.getApplication())
        assertTrue(!session.getValue(Session.COUNTRIES_AND_LANGUAGES).isNullOrEmpty())
    }

    @Test
    fun withSavedTokenTheSplashOpensTheDrawersMap() {
        serverRule.signIn("Asha")
        val intent = serverRule.startApp()
        assertEquals(DrawerActivity::class.java.name, intent.component?.className)
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java, intent).setup().get()
        ServerRule.waitFor("the map") { drawer.navController.currentDestination?.label == "Map" }
    }
}
