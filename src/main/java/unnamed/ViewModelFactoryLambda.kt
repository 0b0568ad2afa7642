/*
 * Builds one object on demand, chosen by caseIndex, from the receiver given at construction. Most
 * cases cast the receiver to a screen and fetch a ViewModel through ViewModelProvider with one of
 * that screen's fields as the factory. The instance therefore lives in that screen's store, and
 * repeated calls return the same one. Case 24 builds and wires a NavHostController for a
 * NavHostFragment, restoring any saved navigation state. Cases 22 and 23 build a NavInflater and a
 * NavDeepLink. A receiver of the wrong type for its case fails with ClassCastException.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import com.aldania.client.MainActivity
import com.aldania.client.dialogs.addressEdit.AddressEditDialog
import com.aldania.client.dialogs.camerax.CameraXDialog
import com.aldania.client.dialogs.cancelReasons.CancelReasonsDialog
import com.aldania.client.dialogs.countrylist.CountryListDialog
import com.aldania.client.dialogs.disclosure.DisclosureDialog
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.aboutUs.AboutUsFrag
import com.aldania.client.drawer.applyPromo.ApplyPromoDialog
import com.aldania.client.drawer.complaint.history.common.ComplaintsListHistory
import com.aldania.client.drawer.complaint.history.complaintsHistory.ComplaintsHistory
import com.aldania.client.drawer.faq.FaqFragment
import com.aldania.client.drawer.invoice.InvoiceFragment
import com.aldania.client.drawer.language.LanguageFrag
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.drawer.myRides.HistoryListFragment
import com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment
import com.aldania.client.drawer.myRides.completed.CompletedHistoryList
import com.aldania.client.drawer.notificationList.NotificationFragment
import com.aldania.client.drawer.outStation.OutStationFrag
import com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment
import com.aldania.client.loginOrSignup.LoginOrSignupActivity
import com.aldania.client.loginOrSignup.getStarteedScrn.GetStartedScreen
import com.aldania.client.loginOrSignup.login.LoginFragment
import com.aldania.client.loginOrSignup.otp.OtpFragment
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Lambda
import kotlin.time.AbstractLongTimeSource

/**
 * receiver must have the type that its caseIndex branch casts to, since no branch checks it first.
 */
class ViewModelFactoryLambda(
    private val receiver: Any,
    private val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val b = receiver as AboutUsFrag
                val e = b.viewModelFactory
                // ViewModelProvider asks the factory to create the AboutUsViewModel only on the
                // first request; later calls get the stored instance from the fragment's store.
                return ViewModelProvider(b, e).get(AboutUsViewModel::class.java)
            }
            1 -> {
                // The cast only checks the receiver's type; this case always returns 0L.
                receiver as AbstractLongTimeSource
                return 0L
            }
            2 -> {
                val b = receiver as AddressEditDialog
                val f = b.viewModelFactory
                return ViewModelProvider(b, f).get(AddressEditViewModel::class.java)
            }
            3 -> {
                val b = receiver as ApplyPromoDialog
                val f = b.vmProviderFactory
                return ViewModelProvider(b, f).get(ApplyPromoPresenter::class.java)
            }
            4 -> {
                val b = receiver as CameraXDialog
                val d = b.viewModelFactory
                return ViewModelProvider(b, d).get(CameraViewModel::class.java)
            }
            5 -> {
                val b = receiver as CancelReasonsDialog
                val q = b.vmProviderFactory
                return ViewModelProvider(b, q).get(CancelReasonsViewModel::class.java)
            }
            6 -> {
                val b = receiver as CancelledHistoryFragment
                val q = b.vmProviderFactory
                return ViewModelProvider(b, q).get(CancelledHistoryViewModel::class.java)
            }
            7 -> {
                val b = receiver as ComplaintsHistory
                // Here the fragment's navigator field serves as the factory.
                val e = b.navigator
                return ViewModelProvider(b, e).get(ComplaintsViewModel::class.java)
            }
            8 -> {
                val b = receiver as ComplaintsListHistory
                val f = b.vmProviderFactory
                return ViewModelProvider(b, f).get(ComplaintsHistoryViewModel::class.java)
            }
            9 -> {
                val b = receiver as CompletedHistoryList
                val q = b.vmProviderFactory
                return ViewModelProvider(b, q).get(CompletedHistoryViewModel::class.java)
            }
            10 -> {
                val b = receiver as CountryListDialog
                val x = b.viewModelFactory
                // CountryListDialog is paired with ApplyPromoCallback here, so that type must be a
                // ViewModel its factory can build.
                return ViewModelProvider(b, x).get(ApplyPromoCallback::class.java)
            }
            11 -> {
                val b = receiver as DisclosureDialog
                // A null listener throws NullPointerException before any provider is made.
                val e = b.listener!!
                return ViewModelProvider(b, e).get(DisclosureViewModel::class.java)
            }
            12 -> {
                val b = receiver as DrawerActivity
                val mo = b.vmProviderFactory
                return ViewModelProvider(b, mo).get(RideRequestPresenter::class.java)
            }
            13 -> {
                val b = receiver as FaqFragment
                val e = b.viewModelFactory
                return ViewModelProvider(b, e).get(FaqViewModel::class.java)
            }
            14 -> {
                val b = receiver as GetStartedScreen
                val d = b.vmProviderFactory
                return ViewModelProvider(b, d).get(GetStartedResponseHandler::class.java)
            }
            15 -> {
                val b = receiver as HistoryListFragment
                val q = b.vmProviderFactory
                return ViewModelProvider(b, q).get(SupportPresenter::class.java)
            }
            16 -> {
                val b = receiver as InvoiceFragment
                val e = b.factory
                return ViewModelProvider(b, e).get(CancelRidePresenter::class.java)
            }
            17 -> {
                val b = receiver as LanguageFrag
                val e = b.vmProviderFactory
                return ViewModelProvider(b, e).get(LanguageViewModel::class.java)
            }
            18 -> {
                val b = receiver as LoginFragment
                val q = b.vmProviderFactory
                return ViewModelProvider(b, q).get(CountryLocationPresenter::class.java)
            }
            19 -> {
                val b = receiver as LoginOrSignupActivity
                val y = b.vmProviderFactory
                return ViewModelProvider(b, y).get(LoginOrSignupViewModel::class.java)
            }
            20 -> {
                val b = receiver as MainActivity
                val f = b.vmProviderFactory
                // This case and the MapFragment case both request MapViewModel but from different
                // owners, so the activity and the fragment each keep their own instance.
                return ViewModelProvider(b, f).get(MapViewModel::class.java)
            }
            21 -> {
                val b = receiver as MapFragment
                // navigator!! throws if the fragment's navigator has not been set.
                val x = b.navigator!!
                return ViewModelProvider(b, x).get(MapViewModel::class.java)
            }
            22 -> {
                val b = receiver as NavController
                // The inflater is bound to this controller's context and navigator provider, so
                // graphs it inflates use that controller's navigators.
                return NavInflater(b.context, b.navigatorProvider)
            }
            23 -> {
                val b = receiver as String
                // The string is passed whole as the deep link's URI pattern.
                return NavDeepLink(b)
            }
            24 -> {
                val b = receiver as NavHostFragment
                // Before the fragment is attached its context is null, so building a controller
                // that early fails here.
                val context = b.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController: NavController = NavHostController(context)
                // attach the fragment as the controller's lifecycle owner
                if (b != LibraryMembers.get(navController, "lifecycleOwner")) {
                    val lifecycleObserver = LibraryMembers.get(navController, "lifecycleObserver") as LifecycleObserver
                    (LibraryMembers.get(navController, "lifecycleOwner") as LifecycleOwner?)?.lifecycle?.removeObserver(lifecycleObserver)
                    navController.setLifecycleOwner(b)
                    b.lifecycle.addObserver(lifecycleObserver)
                }
                val viewModelStore = b.viewModelStore
                val factory = NavControllerViewModel.factory
                var graphId = 0
                // The controller's current view model is compared with the NavControllerViewModel
                // held in the fragment's store. A different store may only be installed while
                // backQueue is empty; otherwise the call throws.
                if (LibraryMembers.get(navController, "viewModel") != ViewModelProvider(viewModelStore, factory).get(NavControllerViewModel::class.java)) {
                    if (!(LibraryMembers.get(navController, "backQueue") as Collection<*>).isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    navController.setViewModelStore(viewModelStore)
                }
                val context1 = b.requireContext()
                val childFragmentManager = b.childFragmentManager
                // The dialog navigator is added before the fragment navigator. Both use the child
                // fragment manager, so destinations are shown inside this host.
                val dialogNavigator = DialogFragmentNavigator(context1, childFragmentManager)
                val navigatorProvider = navController.navigatorProvider
                navigatorProvider.addNavigator(dialogNavigator)
                val context2 = b.requireContext()
                val childFragmentManager1 = b.childFragmentManager
                val id = b.id
                // A fragment id of 0 or -1 falls back to R.id.nav_host_fragment_container as the
                // container; any other id is used as given.
                val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                navigatorProvider.addNavigator(FragmentNavigator(context2, childFragmentManager1, containerId))
                // restore the controller state saved with the fragment
                val bundle = b.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (bundle != null) {
                    // Setting the class loader lets the parcelable arrays below be read back as
                    // the app's own classes.
                    bundle.classLoader = context.classLoader
                    LibraryMembers.set(navController, "navigatorStateToRestore", bundle.getBundle("android-support-nav:controller:navigatorState"))
                    LibraryMembers.set(navController, "backStackToRestore", bundle.getParcelableArray("android-support-nav:controller:backStack"))
                    // backStackStates is cleared before refilling, so entries present before the
                    // restore do not survive it.
                    val backStackStates = LibraryMembers.get(navController, "backStackStates") as MutableMap<String, ArrayDeque<NavBackStackEntryState>>
                    backStackStates.clear()
                    val intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (intArray != null && stringArrayList != null) {
                        var index = 0
                        // Ids and names are paired by position: destination ids [5, 9] with names
                        // ["a", "b"] put 5→"a" and 9→"b". A names list shorter than the id array
                        // throws IndexOutOfBoundsException.
                        for (destId in intArray) {
                            (LibraryMembers.get(navController, "backStackMap") as MutableMap<Int, String?>).put(destId, stringArrayList[index])
                            index++
                        }
                    }
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (s in stateIds) {
                            // Each saved state id names its own key. For example, id "s1" reads
                            // "android-support-nav:controller:backStackStates:s1". Ids with no
                            // array under their key are skipped.
                            val parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:" + s)
                            if (parcelableArray != null) {
                                val deque = ArrayDeque<NavBackStackEntryState>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    // Entries keep their saved order, so the deque's first element
                                    // is the array's first.
                                    deque.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackStates.put(s, deque)
                            }
                        }
                    }
                    // getBoolean yields false when the key is absent.
                    LibraryMembers.set(navController, "deepLinkHandled", bundle.getBoolean("android-support-nav:controller:deepLinkHandled"))
                }
                // Registering under the key just consumed makes the registry call this provider on
                // the next save, so a later restore reads what it writes.
                b.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", SavedStateProviderLambda(navController, 2))
                val bundle1 = b.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (bundle1 != null) {
                    // A restored graph id takes precedence. The fragment's arguments are read
                    // below only when graphId is still 0.
                    LibraryMembers.set(b, "graphId", bundle1.getInt("android-support-nav:fragment:graphId"))
                }
                b.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", SavedStateProviderLambda(b, 3))
                val c = LibraryMembers.get(b, "graphId") as Int
                var startDestinationArgs: Bundle? = null
                // With a restored id, the graph is set without start arguments. Otherwise the
                // arguments supply both the id and the start arguments. A graph id of 0, or no
                // arguments at all, leaves the controller without a graph.
                if (c != 0) {
                    navController.setGraph(navController.navInflater.inflate(c), null)
                } else {
                    val arguments = b.arguments
                    if (arguments != null) {
                        graphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    if (arguments != null) {
                        startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (graphId != 0) {
                        navController.setGraph(navController.navInflater.inflate(graphId), startDestinationArgs)
                    }
                }
                // The controller is returned whether or not a graph was set.
                return navController
            }
            25 -> {
                val b = receiver as NotificationFragment
                val x = b.viewModelFactory
                return ViewModelProvider(b, x).get(NotificationPresenter::class.java)
            }
            26 -> {
                val b = receiver as OtpFragment
                val y = b.vmProviderFactory
                return ViewModelProvider(b, y).get(OtpViewModel::class.java)
            }
            27 -> {
                val b = receiver as OutStationFrag
                val e = b.helper
                return ViewModelProvider(b, e).get(OutstationFormPresenter::class.java)
            }
            else -> {
                val b = receiver as OutStationListFragment
                val f = b.helper
                val ivf = ViewModelProvider(b, f)
                // This branch is also reached by any caseIndex outside 0 to 27, which then
                // requires an OutStationListFragment receiver.
                return ivf.get(OutStationListCallback::class.java)
            }
        }
    }
}
