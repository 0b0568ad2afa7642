/*
 * Runs the app's start under Robolectric with native graphics, against the server that ServerRule
 * provides, in three cases. ServerRule.startApp returns the intent the splash launched, so its
 * component tells which screen came next, and a Session over the application shows what the splash
 * stored. The token case builds the drawer from that intent, waits for the Map destination and
 * saves a picture of the window. The location case denies location, taps allow in the disclosure,
 * then grants and hands the result to the splash itself.
 */
package com.aldania.client

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.databinding.DataBindingUtil
import com.aldania.client.dialogs.disclosure.DisclosureDialog
import com.aldania.client.drawer.DrawerActivity
import java.io.File
import com.aldania.client.loginOrSignup.LoginOrSignupActivity
import com.aldania.client.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.DialogDisclosureBinding
import unnamed.Session

/** The app's start: the splash loads the languages into the session and opens login, or the drawer with a saved token. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun withoutTokenTheSplashOpensLogin() {
        assertEquals(LoginOrSignupActivity::class.java.name, serverRule.startApp().component?.className)
        val session = Session(RuntimeEnvironment.getApplication())
        // An empty or missing countries-and-languages value fails the test.
        assertTrue(!session.getValue(Session.COUNTRIES_AND_LANGUAGES).isNullOrEmpty())
    }

    @Test
    fun withSavedTokenTheSplashOpensTheDrawersMap() {
        // Signed in before startApp, so the splash finds the token when it runs.
        serverRule.signIn("Asha")
        val intent = serverRule.startApp()
        assertEquals(DrawerActivity::class.java.name, intent.component?.className)
        // The texts of the rider's language came with the languages.
        assertTrue(Session(RuntimeEnvironment.getApplication()).getValue("TRANSLATED_DATA")!!.contains("txt_"))
        // setup() takes the drawer through create, start and resume.
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java, intent).setup().get()
        // The Map destination can arrive after setup returns, so the label is polled.
        ServerRule.waitFor("the map") { drawer.navController.currentDestination?.label == "Map" }
        // Where the start went, for the README's start command: the screen's label and a picture of it.
        val root = drawer.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing on a window that reports a width or
        // height of 0.
        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // The path is relative to the test's working directory, and writing fails if target is
        // missing there; PNG is lossless, so the quality of 100 has no effect.
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The start reached: " + drawer.navController.currentDestination?.label + " (target/start-screen.png)")
    }

    @Test
    fun withoutLocationTheDisclosureAsksForItAndOnceGrantedTheSplashGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With both permissions denied the splash has to show the disclosure before it can go on.
        shadowOf(app).denyPermissions(*location)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val disclosure = ServerRule.shownIn<DisclosureDialog>(splash.supportFragmentManager, "DisclosureDialog", "the disclosure")
        // Nothing may start while the disclosure waits for an answer.
        assertNull(shadowOf(splash).nextStartedActivity)
        DataBindingUtil.getBinding<DialogDisclosureBinding>(disclosure.requireView())!!.allowButton.performClick()
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(location.toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*location)
        // Robolectric gives the splash no answer, so the grant is passed in by hand with the
        // recorded request code and one PERMISSION_GRANTED per permission.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(location.size) { PackageManager.PERMISSION_GRANTED })
        ServerRule.waitFor("the splash to go on to login") {
            shadowOf(splash).nextStartedActivity?.component?.className == LoginOrSignupActivity::class.java.name
        }
    }
}
