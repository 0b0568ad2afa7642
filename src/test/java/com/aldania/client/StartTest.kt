package com.aldania.client

import android.graphics.Bitmap
import android.graphics.Canvas
import com.aldania.client.drawer.DrawerActivity
import java.io.File
import com.aldania.client.loginOrSignup.LoginOrSignupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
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
        assertTrue(!session.getValue(Session.COUNTRIES_AND_LANGUAGES).isNullOrEmpty())
    }

    @Test
    fun withSavedTokenTheSplashOpensTheDrawersMap() {
        serverRule.signIn("Asha")
        val intent = serverRule.startApp()
        assertEquals(DrawerActivity::class.java.name, intent.component?.className)
        // The texts of the rider's language came with the languages.
        assertTrue(Session(RuntimeEnvironment.getApplication()).getValue("TRANSLATED_DATA")!!.contains("txt_"))
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java, intent).setup().get()
        ServerRule.waitFor("the map") { drawer.navController.currentDestination?.label == "Map" }
        // Where the start went, for the README's start command: the screen's label and a picture of it.
        val root = drawer.window.decorView
        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The start reached: " + drawer.navController.currentDestination?.label + " (target/start-screen.png)")
    }
}
