package com.aldania.client

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.camera.lifecycle.ProcessCameraProvider
import java.time.Duration
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.drawer.myRides.HistoryListFragment
import com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment
import com.aldania.client.splash.SplashActivity
import com.google.gson.JsonObject
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.StreamConfigurationMapBuilder
import stubserver.StubServer
import unnamed.AppUtils
import unnamed.DrawerProfileBinding
import unnamed.MapFragmentBinding
import unnamed.CameraLog
import unnamed.Session

/**
 * Starts the replacement server on a free loopback port for one test and points the app at it
 * (the settings api.base.url and socket.url), as the README's start does.
 */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        // Frames don't move the clock on by themselves, so an endless animation (a progress spinner) can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        server = StubServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        System.setProperty("socket.url", server.socketUrl())
    }

    override fun after() {
        camera?.let { shutDownCamera(it) }
        opened.forEach { it.pause().stop().destroy() }
        // The broadcast manager is one per process: a new test starts with none of the last test's receivers.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // The app keeps one socket per process: a new test connects again, to its own server.
        CameraLog.socket?.close()
        CameraLog.socket = null
        server.stop()
        System.clearProperty("api.base.url")
        System.clearProperty("socket.url")
        AppUtils.geocoder = null
    }

    /** The context whose test gave the device a camera; CameraX is shut down after that test. */
    private var camera: Context? = null

    /**
     * Gives Robolectric's device a back camera that CameraX can start on (its stream sizes and hardware
     * level) and the permission to use it. CameraX is one per process: it is shut down after the test,
     * so no later test meets its start.
     */
    fun giveTheDeviceACamera(context: Context) {
        camera = context
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0",
            ShadowCameraCharacteristics.newCameraCharacteristics().also {
                shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
                shadowOf(it).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                shadowOf(it).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                shadowOf(it).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                    StreamConfigurationMapBuilder.newBuilder().apply {
                        // The HAL's formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (PRIVATE), YCbCr_420_888.
                        for (format in intArrayOf(0x21, 0x22, 0x23)) addOutputSize(format, Size(640, 480))
                    }.build())
            })
    }

    private fun shutDownCamera(context: Context) {
        val provider = ProcessCameraProvider.getInstance(context)
        waitFor("the camera provider") { provider.isDone }
        val shutdown = provider.get().shutdownAsync()
        waitFor("the camera shut down") { shutdown.isDone }
    }

    /** Signs a rider in as sign-up and auth/token would, and keeps the token and language as the app does. */
    fun signIn(firstName: String) {
        val state = server.state()
        state.users["rider-1"] = JsonObject().apply {
            addProperty("slug", "rider-1")
            addProperty("firstname", firstName)
            addProperty("phone_number", "9876543210")
            addProperty("country_code", "+91")
        }
        val client = state.addClient("rider-1")
        val token = state.issueToken(client["client_id"].asString, client["client_secret"].asString)
        Session(RuntimeEnvironment.getApplication()).apply {
            put("AccessToken", token.value())
            put("TokenType", "Bearer")
            put("CURRENT_LANGUAGE", "en")
        }
    }

    /** The drawers opened; closed after the test, so no screen of one test goes on answering the next test's server. */
    private val opened = ArrayList<ActivityController<DrawerActivity>>()

    /**
     * Starts the app and opens the drawer the splash leads to (a signed-in rider), once its ride status has come:
     * with no ride the answer brings the map back, so a screen opened before it would be left at once.
     */
    fun openDrawer(): ActivityController<DrawerActivity> =
        Robolectric.buildActivity(DrawerActivity::class.java, startApp()).setup().also { controller ->
            opened.add(controller)
            waitFor("the ride status") { controller.get().rideRequestPresenter.loading.value == false }
        }

    /** Starts the app at its launcher, location granted, and returns the intent of the screen the splash opens. */
    fun startApp(): Intent {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        waitFor("the splash to open the next screen") {
            next = shadowOf(splash).nextStartedActivity
            next != null
        }
        return next!!
    }

    /**
     * Posts a form to the server as the signed-in rider (the Session's token), as the app's calls do, or to one of its
     * `_stub/` routes; it must answer 200. Answers the body.
     */
    fun post(path: String, form: Map<String, String>): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer " + Session(RuntimeEnvironment.getApplication())["AccessToken"])
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { out ->
            out.write(form.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
        }
        assertEquals(200, c.responseCode)
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    companion object {
        /** The device reports a fix at [lat], [lng]. */
        fun fix(lat: Double, lng: Double) {
            val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat
                longitude = lng
                accuracy = 5f
                time = System.currentTimeMillis()
            })
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The device's geocoder, which the app uses, answers [address] (after() forgets it). */
        fun deviceGeocoder(context: Context, address: Address): Geocoder =
            Geocoder(context).also {
                shadowOf(it).setFromLocation(listOf(address))
                AppUtils.geocoder = it
            }

        /** An address of one line. */
        fun addressLine(line: String) = Address(Locale.ENGLISH).apply { setAddressLine(0, line) }

        /** The screen that the drawer's navigation shows. */
        fun shown(drawer: DrawerActivity): Fragment? =
            drawer.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

        /** Taps [view] once it shows, as a rider can. */
        fun tap(view: View) {
            waitFor("the control to show") { view.isShown }
            view.performClick()
        }

        /** As a rider opens the profile: the map's menu button, then the "My profile" link in the drawer's header. */
        fun openProfile(drawer: DrawerActivity) {
            val drawerLayout = drawer.binding.drawerLayout
            // The drawer slides as frames are drawn, and Robolectric draws none: one is drawn on each look.
            val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            val frame = { drawer.window.decorView.draw(canvas) }
            waitFor("the map, the drawer shut") {
                frame()
                (shown(drawer) as? MapFragment)?.view != null &&
                    !drawerLayout.isDrawerOpen(GravityCompat.START)
            }
            ((shown(drawer) as MapFragment).getBinding() as MapFragmentBinding).drawerButton.performClick()
            val header = DataBindingUtil.getBinding<DrawerProfileBinding>(drawer.binding.navView.getHeaderView(0))!!
            waitFor("the drawer's header") {
                frame()
                drawerLayout.isDrawerOpen(GravityCompat.START) && header.myProfileText.isShown && header.myProfileText.text.isNotEmpty()
            }
            header.myProfileText.performClick()
        }

        /** The fragment that [manager] holds under [tag], once its view is up. */
        inline fun <reified T : Fragment> shownIn(manager: FragmentManager, tag: String, what: String): T {
            var found: T? = null
            waitFor(what) {
                found = manager.findFragmentByTag(tag) as? T
                found?.view != null
            }
            return found!!
        }

        /** What [root] shows beside its label [label]: the text of the view after the label in its row, both shown. */
        fun beside(root: View, label: String): String {
            val found = ArrayList<View>().also { root.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }
                .single { it.isShown && (it as TextView).text.toString() == label }
            val row = found.parent as ViewGroup
            val value = row.getChildAt(row.indexOfChild(found) + 1) as TextView
            assertTrue("$label's value shown", value.isShown)
            return value.text.toString()
        }

        /** The page fragment of a tab host, once its view is up. */
        inline fun <reified T : Fragment> page(host: Fragment): T {
            var found: T? = null
            waitFor("${T::class.simpleName} page") {
                found = host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
                found != null
            }
            return found!!
        }

        /**
         * My rides from the drawer menu, its [tab] picked (0: Scheduled, the pager's first page); answers the one row that
         * the tab's page T shows in its [list].
         */
        inline fun <reified T : Fragment> myRidesRow(drawer: DrawerActivity, tab: Int, list: (T) -> RecyclerView): View {
            drawer.binding.navView.menu.performIdentifierAction(R.id.nav_history, 0)
            waitFor("my rides") { (shown(drawer) as? HistoryListFragment)?.view != null }
            val history = shown(drawer) as HistoryListFragment
            page<ScheduledHistoryFragment>(history) // the pager's first page, before another tab is picked
            history.getBinding().o2.getTabAt(tab)!!.select()
            val rows = list(page<T>(history))
            waitFor("the ${T::class.simpleName} row") { rows.isShown && laidOut(rows).childCount == 1 }
            return rows.getChildAt(0)
        }

        /** Lays a list out as a phone screen would, so its rows exist. */
        fun laidOut(list: RecyclerView): RecyclerView {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            return list
        }

        /** Runs the main looper, its clock moving on, until condition holds (answers arrive on OkHttp's threads), or fails after 30 s. */
        fun waitFor(what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                Thread.sleep(20)
            }
        }
    }
}
