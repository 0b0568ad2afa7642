/*
 * A single Function0 whose kind chooses among unrelated lazy initializers. Most branches cast
 * target to a screen and use that screen's factory to get a view model of a fixed class from a
 * ViewModelProvider scoped to the screen. Others navigate to the map destination, check or
 * register a data store file, build a coroutine scope, or join three number parts into a
 * BigInteger. ViewModelProvider hands back the instance already stored for the same owner and
 * class, so repeated calls on one screen return the same view model.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.aldania.client.R
import com.aldania.client.SecondFragment
import com.aldania.client.dialogs.selectcompany.SelectCompany
import com.aldania.client.dialogs.tripCancelled.TripCancelledDialog
import com.aldania.client.dialogs.waitingProgress.WaitingProgressDialog
import com.aldania.client.drawer.complaint.history.suggestionHistory.SuggestionHistory
import com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment
import com.aldania.client.drawer.outStation.outstationInvoice.OutstationInvoice
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm
import com.aldania.client.drawer.rating.RatingFragment
import com.aldania.client.drawer.referral.ReferralFrag
import com.aldania.client.drawer.rental.RentalFrag
import com.aldania.client.drawer.rental.rentalInvoice.RentalInvoiceFrag
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment
import com.aldania.client.drawer.rideConfirm.RideConfirmFragment
import com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress
import com.aldania.client.drawer.suggestion.SuggestionFragment
import com.aldania.client.drawer.support.SupportFragment
import com.aldania.client.drawer.trip.TripFragment
import com.aldania.client.drawer.typeSelection.TypeSelectionFragment
import com.aldania.client.loginOrSignup.tour.TourGuideFrag
import com.aldania.client.splash.SplashActivity
import java.io.File
import java.math.BigInteger

/**
 * target is the owner, view model or file source for the chosen kind and is cast accordingly; kind
 * 18 returns target unchanged.
 */
class ViewModelFactoryLambda2(val target: Any, val kind: Int) : Function0<Any> {


    override fun invoke(): Any {

        // Most branches fetch a view model through a ViewModelProvider built from the owner
        // and its own factory.
        when (kind) {

            0 -> {
                // !! throws NullPointerException when the screen's factory is still null, so this
                // call has to come after that field is set.
                val vmProviderFactory = (target as OutstationInvoice).useCaseStateHolder!!
                return ViewModelProvider(target, vmProviderFactory).get(TripViewModel::class.java)
            }

            1 -> {
                val fragment = target as OutstationRideConfirm
                val factory = fragment.vmProviderFactory
                return ViewModelProvider(fragment, factory).get(OutstationRidePresenter::class.java)
            }

            2 ->
            {
                // The view model's navigator must be the OutstationRideConfirm fragment, whose
                // NavController then goes to the map destination with no arguments or options.
                val fragment = (target as OutstationRidePresenter).navigator() as OutstationRideConfirm
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.to_map_fragment, null, null)
                return Unit
            }

            3 -> {
                val file = (target as LazyInitAction).invoke() as File
                val name = file.name
                // Takes the text after the last dot: settings.preferences_pb passes, settings.json
                // fails check with IllegalStateException, and a name with no dot never matches.
                val extension = name.substringAfterLast('.', "")
                val required = "preferences_pb"
                check(extension == required) {
                    ("File extension for file: $file does not match required extension for Preferences file: $required").toString()
                }
                return file
            }

            4 -> {
                val factory = (target as RatingFragment).vmProviderFactory
                return ViewModelProvider(target, factory).get(RatingViewModel::class.java)
            }

            5 -> {
                val vmProviderFactory = (target as ReferralFrag).vmProviderFactory
                return ViewModelProvider(target, vmProviderFactory).get(ReferralViewModel::class.java)
            }

            6 -> {
                val source = target as ProviderSource


                // A new ProviderSourceFactory is built around source on each call.
                return ProviderSourceFactory(source)
            }

            7 -> {
                val vmProviderFactory = (target as RentalFrag).navigationHelper
                return ViewModelProvider(target, vmProviderFactory).get(RentalViewModel::class.java)
            }

            8 -> {
                // navigator here and host in the next branch serve as factories; !! throws if they
                // are still null.
                val vmProviderFactory = (target as RentalInvoiceFrag).navigator!!
                return ViewModelProvider(target, vmProviderFactory).get(FormStateViewModel::class.java)
            }

            9 -> {
                val vmProviderFactory = (target as RentalRideConfirmFragment).host!!
                return ViewModelProvider(target, vmProviderFactory).get(RentalRideConfirmViewModel::class.java)
            }

            10 -> {
                // Same navigation as kind 2, but it reaches the fragment through the rental view
                // model's navigator.
                val fragment = (target as RentalRideConfirmViewModel).getNavigator() as RentalRideConfirmFragment

                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.to_map_fragment, null, null)
                return Unit
            }


            11 -> {
                val viewModelFactory = (target as RideConfirmChangeAddress).viewModelFactory
                return ViewModelProvider(target, viewModelFactory).get(SignUpViewModel::class.java)
            }


            12 -> {
                val vmProviderFactory = (target as RideConfirmFragment).vmProviderFactory
                return ViewModelProvider(target, vmProviderFactory).get(RideConfirmPresenter::class.java)
            }

            13 -> {
                NavHostFragment.findNavController(((target as RideConfirmPresenter).getNavigator() as RideConfirmFragment))
                    .navigate(R.id.to_map_fragment, null, null)
                return Unit
            }

            14 -> {
                return Coroutines.scopeOf(target as ScopeHolder)
            }


            15 -> {
                val vmProviderFactory = (target as ScheduledHistoryFragment).vmProviderFactory
                return ViewModelProvider(target, vmProviderFactory).get(ScheduledHistoryViewModel::class.java)
            }

            16 -> {
                val fragment = target as SecondFragment
                val factory = fragment.vmProvider
                return ViewModelProvider(fragment, factory).get(SecondViewModel::class.java)
            }

            17 -> {
                val dialog = target as SelectCompany
                val factory = dialog.vmProviderFactory
                return ViewModelProvider(dialog, factory).get(SelectCompanyViewModel::class.java)
            }

            18 -> {
                return target
            }

            19 -> {
                // Resolves the file and records its absolute path in the shared activeFiles set,
                // so that a second data store on the same file is refused.
                val file = (target as SuspendOwner).produceFile.invoke() as File
                // The key is the absolute path, so a relative File and its absolute form count as
                // the same file.
                val absolutePath = file.absolutePath

                synchronized(SuspendOwner.LOCK) {
                    // The check and the add share one synchronized block, so two threads cannot
                    // both pass for the same path; a path that is already listed throws
                    // IllegalStateException.
                    check(!SuspendOwner.activeFiles.contains(absolutePath)) {
                        ("There are multiple DataStores active for the same file: $file. You should either " +
                                "maintain your DataStore as a singleton or confirm that there is no " +
                                "two DataStore's active on the same file (by confirming that the scope " +
                                "is cancelled).").toString()
                    }
                    SuspendOwner.activeFiles.add(absolutePath)
                }

                return file
            }


            20 -> {
                val factory = (target as SplashActivity).vmProviderFactory
                return ViewModelProvider(target, factory).get(SplashViewModel::class.java)
            }


            21 -> {
                val vmProviderFactory = (target as SuggestionFragment).vmProviderFactory
                return ViewModelProvider(target, vmProviderFactory).get(SuggestionPresenter::class.java)
            }

            22 -> {
                val vmProviderFactory = (target as SuggestionHistory).navigator
                return ViewModelProvider(target, vmProviderFactory).get(SuggestionHistoryViewModel::class.java)
            }

            23 -> {
                val viewModelFactory = (target as SupportFragment).viewModelFactory
                return ViewModelProvider(target, viewModelFactory).get(AdminContactPresenter::class.java)
            }


            24 -> {
                val vmProviderFactory = (target as TourGuideFrag).vmProviderFactory
                return ViewModelProvider(
                    target,
                    vmProviderFactory
                ).get(SessionRequestViewModel::class.java)
            }

            25 -> {
                val vmProviderFactory = (target as TripCancelledDialog).vmProviderFactory
                return ViewModelProvider(
                    target,
                    vmProviderFactory
                ).get(ConnectRequest::class.java)
            }

            26 -> {
                val vmProviderFactory = (target as TripFragment).vmProviderFactory
                return ViewModelProvider(
                    target,
                    vmProviderFactory
                ).get(MapLocationController::class.java)
            }

            27 -> {
                val fragment = target as TypeSelectionFragment
                val factory = fragment.viewModelFactory
                return ViewModelProvider(fragment, factory).get(
                        VehicleTypesPresenter::class.java)
            }


            28 -> {
                val value: PackedNumber = target as PackedNumber
                // Computes ((high << 32) OR middle) << 32 OR low, so each shift leaves 32 clear
                // low bits for the next part. For example, high 1, middle 2 and low 3 give 2^64 +
                // 2·2^32 + 3.
                return BigInteger.valueOf(value.high).shiftLeft(32).or(
                    BigInteger.valueOf(value.middle)).shiftLeft(32).or(BigInteger.valueOf(value.low.toLong()))

            }


            else -> {
                // Every kind not matched above, whether below 0 or above 28, lands here and treats
                // target as a WaitingProgressDialog.
                val dialog = target as WaitingProgressDialog
                val factory = dialog.vmProviderFactory
                return ViewModelProvider(dialog, factory).get(WaitingProgressViewModel::class.java)
            }


        }


    }
}
