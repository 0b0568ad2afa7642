/*
 * Robolectric tests that drive LoginOrSignupActivity's navigation graph screen by screen against
 * the server held by ServerRule, then check the outcome through that server's state and the values
 * kept in Session. openLoginScreen walks get started, the tour and login in order, and
 * openOtpScreen builds on it, so every screen helper needs openLogin to have set the activity
 * first. Each wait hands a description and a condition to ServerRule.waitFor rather than asserting
 * at once, because screens, dialogs and server calls complete asynchronously. The logout and
 * revoked-token tests start from the drawer and never set the activity.
 */
package com.aldania.client

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.aldania.client.dialogs.camerax.CameraXDialog
import com.aldania.client.dialogs.countrylist.CountryListDialog
import com.aldania.client.dialogs.cropImageDialog.CropImageDialog
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.profile.ProfileFragment
import com.aldania.client.loginOrSignup.LoginOrSignupActivity
import com.aldania.client.loginOrSignup.login.LoginFragment
import com.aldania.client.loginOrSignup.otp.OtpFragment
import com.aldania.client.loginOrSignup.register.RegisterFragment
import com.aldania.client.loginOrSignup.tour.TourGuideFrag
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import unnamed.Session

/** The login graph of LoginOrSignupActivity, from the app's start, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * The get: target puts the annotation on the getter, since JUnit reads rules only from public
     * fields or methods.
     */
    @get:Rule
    val serverRule = ServerRule()

    /**
     * Set only by openLogin, so host, screen, waitForDrawer and closeMessage fail with an
     * uninitialized-property error in tests that never call it.
     */
    private lateinit var activity: LoginOrSignupActivity

    private fun openLogin() {
        // The intent from startApp launches the activity, and setup drives it through create,
        // start and resume.
        activity = Robolectric.buildActivity(LoginOrSignupActivity::class.java, serverRule.startApp()).setup().get()
    }

    private val host: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment) as NavHostFragment

    private val screen: Fragment?
        get() = host.childFragmentManager.primaryNavigationFragment

    private fun waitForScreen(label: String) =
        ServerRule.waitFor("the $label screen") { host.navController.currentDestination?.label == label && screen?.view != null }

    @Test
    fun getStartedLoadsTheTextsAndTheTourLeadsToLogin() {
        openLoginScreen()
        val session = Session(RuntimeEnvironment.getApplication())
        // The texts are loaded while passing get started, and the tour marks itself shown once the
        // login screen is reached.
        assertTrue(!session.getValue("TRANSLATED_DATA").isNullOrEmpty())
        assertEquals("true", session.getValue("TOUR_SHOWN"))
    }

    @Test
    fun theCountryPickerSetsTheCodeAndSendOtpOpensTheCodeScreen() {
        val login = openLoginScreen()
        val code = login.requireView().findViewById<EditText>(R.id.country_code)
        assertEquals("+91", code.text.toString())
        code.performClick()
        val picker = ServerRule.shownIn<CountryListDialog>(activity.supportFragmentManager, "CountryListDialog", "the country list")
        // Typing into the footer view filters the list; idling the main looper lets the filter's
        // result reach the adapter.
        picker.binding.footerView.setText("United")
        idle()
        assertEquals(listOf("United Kingdom", "United States"), picker.adapter!!.countries.map { it.name })
        val rows = picker.binding.recyclerView
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null. Position 1 is United States, so the
        // code becomes +1.
        rows.measure(1000, 2000); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ServerRule.waitFor("the picked code") { code.text.toString() == "+1" }
        login.requireView().findViewById<EditText>(R.id.phone_number).setText("2025550143")
        login.requireView().findViewById<View>(R.id.send_otp).performClick()
        waitForScreen("Otp")
        ServerRule.waitFor("the code to be sent") { serverRule.server.state().currentOtp("+1", "2025550143") != null }
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneSignsAnExistingRiderIn() {
        val otp = openOtpScreen("9876543210")
        val right = serverRule.server.state().currentOtp("+91", "9876543210")!!
        // The wrong code is chosen to differ from the right one: "1111" when the right code is
        // "0000", otherwise "0000".
        enterCode(otp, if (right == "0000") "1111" else "0000")
        assertEquals("The OTP is invalid or has expired.", closeMessage())
        // A refused code keeps the rider on the Otp destination.
        assertEquals("Otp", host.navController.currentDestination?.label)
        enterCode(otp, right)
        waitForDrawer()
        assertEquals("usr-asha-1001", signedInUser())
    }

    @Test
    fun aNewNumberRegistersReceivesATokenAndOpensTheDrawer() {
        val otp = openOtpScreen("9123456789")
        enterCode(otp, serverRule.server.state().currentOtp("+91", "9123456789")!!)
        // An unknown number leads to Register instead of the drawer.
        waitForScreen("Register")
        val register = screen!!.requireView()
        register.findViewById<EditText>(R.id.first_name).setText("Ravi")
        register.findViewById<EditText>(R.id.email).setText("ravi@example.com")
        register.findViewById<View>(R.id.sign_up).performClick()
        waitForDrawer()
        val user = serverRule.server.state().userByPhone("+91", "9123456789")!!
        assertEquals("Ravi", user["firstname"].asString)
        assertEquals("ravi@example.com", user["email"].asString)
        // The token the app keeps must belong to the user the server created for this phone.
        assertEquals(user["slug"].asString, signedInUser())
    }

    @Test
    fun logOutFromTheProfileWithdrawsTheTokenAndReturnsToLogin() {
        // This test starts in the drawer, so the lateinit activity stays unset and only
        // drawer-based helpers are used.
        serverRule.signIn("Asha")
        val drawer = serverRule.openDrawer().get()
        ServerRule.openProfile(drawer)
        var profile: ProfileFragment? = null
        ServerRule.waitFor("the profile") {
            profile = ServerRule.shown(drawer) as? ProfileFragment
            profile?.view != null
        }
        // Read before logging out, because logout clears the stored token to an empty string.
        val token = Session(RuntimeEnvironment.getApplication()).getValue("AccessToken")!!
        profile!!.getBinding().logoutText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logOut_button).performClick()
        waitForLogin(drawer)
        // The server no longer maps the withdrawn token to a user.
        assertNull(serverRule.server.state().userFor("Bearer $token"))
        assertEquals("", Session(RuntimeEnvironment.getApplication()).getValue("AccessToken"))
    }

    @Test
    fun aTokenTheServerNoLongerAcceptsReturnsToLogin() {
        serverRule.signIn("Asha")
        // The launch intent is taken while the token is still valid; the token is then revoked
        // before the drawer is built.
        val intent = serverRule.startApp()
        serverRule.server.state().revoke(Session(RuntimeEnvironment.getApplication()).getValue("AccessToken")!!)
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java, intent).setup().get()
        waitForLogin(drawer)
        assertEquals("", Session(RuntimeEnvironment.getApplication()).getValue("AccessToken"))
        // The drawer finishes itself after sending the rider to login.
        assertTrue(drawer.isFinishing)
    }

    /** The user behind the token that the app keeps, as the server's header check sees it. */
    private fun signedInUser(): String? {
        val session = Session(RuntimeEnvironment.getApplication())
        // The header is built as token type, a space, then the access token, which is the form
        // userFor checks.
        return serverRule.server.state().userFor("${session.getValue("TokenType")} ${session.getValue("AccessToken")}")
    }

    private fun waitForLogin(from: Activity) = ServerRule.waitFor("the login screen") {
        // generateSequence keeps taking started intents until none remain. The search consumes
        // every intent it passes, so a later wait cannot see them again.
        generateSequence { shadowOf(from).nextStartedActivity }
            .any { it.component?.className == LoginOrSignupActivity::class.java.name }
    }

    /** Waits for the drawer to be started (past the notification permission's request, which login makes). */
    private fun waitForDrawer() = ServerRule.waitFor("the drawer") {
        // Other started activities, such as the notification permission request, are consumed and
        // skipped.
        generateSequence { shadowOf(activity).nextStartedActivity }
            .any { it.component?.className == DrawerActivity::class.java.name }
    }

    /** Closes the message dialog on show and returns its text. */
    private fun closeMessage(): String {
        val dialog = ServerRule.shownIn<DialogFragment>(activity.supportFragmentManager, "ShowMessage", "the message")
        val text = dialog.requireView().findViewById<TextView>(R.id.insufficient_txt).text.toString()
        // The dialog's text is read before OK dismisses it; idle then runs the dismissal.
        dialog.requireView().findViewById<View>(R.id.ok_button).performClick()
        idle()
        return text
    }

    /** Through get started and the tour's next button, page by page, to the login screen. */
    private fun openLoginScreen(): LoginFragment {
        openLogin()
        waitForScreen("Get Started")
        ServerRule.tap(screen!!.requireView())
        waitForScreen("Tour")
        // The tour's next card is tapped twice: once to reach page index 1, then again to navigate
        // to Login.
        val tour = screen as TourGuideFrag
        val next = tour.requireView().findViewById<View>(R.id.card_tour)
        ServerRule.tap(next)
        ServerRule.waitFor("the second page") { tour.viewPager.currentItem == 1 }
        ServerRule.tap(next)
        waitForScreen("Login")
        return screen as LoginFragment
    }

    /** Login with an Indian number, then send OTP; returns the code screen once the server has sent the code. */
    private fun openOtpScreen(phone: String): OtpFragment {
        val login = openLoginScreen()
        login.requireView().findViewById<EditText>(R.id.phone_number).setText(phone)
        login.requireView().findViewById<View>(R.id.send_otp).performClick()
        waitForScreen("Otp")
        // The server records the code asynchronously after the screen change, so the helper waits
        // for it too.
        ServerRule.waitFor("the code to be sent") { serverRule.server.state().currentOtp("+91", phone) != null }
        return screen as OtpFragment
    }

    private fun enterCode(otp: OtpFragment, code: String) {
        otp.requireView().findViewById<EditText>(R.id.otp_input).setText(code)
        // The code is set directly in the field and submitted with the next button.
        otp.requireView().findViewById<View>(R.id.otp_next).performClick()
    }

    /**
     * Runs every main-looper task that is due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aNewNumberRegistersWithAPhotoTakenWithTheCameraAndCropped() {
        val otp = openOtpScreen("9123456789")
        enterCode(otp, serverRule.server.state().currentOtp("+91", "9123456789")!!)
        waitForScreen("Register")
        val register = screen as RegisterFragment
        // The camera is added after Register opens, before the image button asks for it.
        serverRule.giveTheDeviceACamera(activity)
        register.getBinding().imageButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The first entry of the chooser's list opens the camera dialog inside RegisterFragment's
        // child manager.
        val camera = ServerRule.shownIn<CameraXDialog>(register.childFragmentManager, "CameraXDialog", "the camera dialog")
        // The camera takes no picture under Robolectric: it comes as the capture callback hands it on, kept for review.
        camera.cameraXViewModel.capturedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // The flag is set after the bitmap, so the bitmap is already in place when the flag turns
        // true.
        camera.cameraXViewModel.captured.set(true)
        ServerRule.waitFor("the ok button") { camera.getBinding().okButton.isShown }
        // The cropper asks EGL for the largest texture before it decodes the photo; Robolectric has no EGL,
        // so the device's limit is given as the cropper keeps it.
        ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 2048)
        camera.getBinding().okButton.performClick()
        var crop: CropImageDialog? = null
        ServerRule.waitFor("the photo in the crop dialog") {
            // The crop dialog sits in the nav host's child manager, not in RegisterFragment's.
            crop = host.childFragmentManager.fragments.filterIsInstance<CropImageDialog>().firstOrNull()
            crop?.view != null && crop!!.imageView.getCroppedImage() != null
        }
        crop!!.ok_text.performClick()
        // The crop's OK hands the cropped file to Register's view model; sign-up is pressed only
        // once it is there.
        ServerRule.waitFor("the cropped photo") { register.getViewModel().tempFile != null }
        register.requireView().findViewById<EditText>(R.id.first_name).setText("Ravi")
        register.requireView().findViewById<View>(R.id.sign_up).performClick()
        waitForDrawer()
        // The uploaded photo shows up as a profile_pic entry on the new user.
        assertTrue(serverRule.server.state().userByPhone("+91", "9123456789")!!.has("profile_pic"))
    }
}
