/*
 * Serves as one shared click listener in which the kind number picks the action, with receiver and
 * argument cast to the types that branch needs. The actions are: confirming a promo, moving on to
 * the outstation screen, broadcasting a chosen country, showing a verify dialog, cancelling a
 * scheduled request, choosing a language, toggling an FAQ answer, submitting an OTP for
 * verification, and picking a rental package and fetching its pricing. A receiver or argument of
 * the wrong type for the kind fails at the cast with a ClassCastException. Any kind outside 0 to 7
 * falls through to the rental package branch.
 */
package unnamed

import android.app.Dialog
import androidx.appcompat.app.AppCompatDialog as DialogBase
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.Intent
import android.view.View
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.Country
import com.aldania.client.connection.responseModels.Languages
import com.aldania.client.connection.responseModels.rentalPackageModel.PackageDetail
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.applyPromo.ApplyPromoDialog
import com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment
import com.aldania.client.drawer.language.LanguageFrag
import com.aldania.client.drawer.profile.ProfileFragment
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment
import com.aldania.client.loginOrSignup.otp.OtpFragment
import java.util.HashMap

/**
 * kind is fixed when the listener is built, so every click on this instance runs the same branch.
 */
class ClickHandler3(private val kind: Int, private val receiver: Any?, private val argument: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val dialog = receiver as Dialog
                val dialogO = argument as ApplyPromoDialog
                // The receiver dialog closes first, and then the promo dialog confirms the promo
                // and dismisses itself.
                dialog.dismiss()
                dialogO?.confirmPromo()
                dialogO?.dismiss()
                
            }
            1 -> {
                val fragment = receiver as ConfirmDestinationFragment
                // Navigation only happens while the current destination's label is exactly
                // "Confirm Destination", so the action is only taken from that screen.
                if (NavHostFragment.findNavController(fragment).currentDestination?.label == "Confirm Destination") {
                    NavHostFragment.findNavController(fragment).navigate(R.id.confirm_destination_to_outstation, null, null)
                }
                val bottomSheetDialog = argument as BottomSheetDialog
                // The bottom sheet is dismissed whether or not navigation happened, but only while
                // it is still showing.
                if (bottomSheetDialog?.isShowing == true) {
                    bottomSheetDialog?.dismiss()
                }
            }
            2 -> {
                val adapter = receiver as CountryListAdapter
                val holder = argument as CountryViewHolder
                // The row's adapter position is read at click time, so the country picked follows
                // the list as it stands now.
                val country = adapter.countries[holder.adapterPosition] as Country
                val fragment = adapter.dialog
                // The country travels in an in-process local broadcast with the action
                // "RECEIVE_COUNTRY" under the extra "country", and the picker dialog closes
                // afterwards.
                val intent = Intent("RECEIVE_COUNTRY").apply {
                    putExtra("country", country)
                }
                LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent)
                fragment.dismiss()
            }
            3 -> {
                val activity = receiver as DrawerActivity
                // A missing translation text becomes an empty string, and argument must be the
                // String that is passed as the second value.
                activity.showVerifyDialog(activity.drawerViewModel.translationModel.txt_verfiy_trip_start_km ?: "", argument as String)
            }
            4 -> {
                val holder = receiver as RequestViewModel
                val dialogO: DialogBase = argument as BottomSheetDialog
                val fragment = holder.adapter.navigator
                val requestId = holder.data.id ?: ""
                val viewModel = fragment.scheduledHistoryViewModel
                // apiCallType is set to 1 before the network check, so it changes even when no
                // request goes out.
                viewModel.apiCallType = 1
                if ((viewModel.getNavigator() as BaseFragment<*, *>).isNetworkAvailable()) {
                    val params = viewModel.requestParams
                    // The view model's shared params map is cleared and then holds only
                    // request_id, so values left from earlier calls are not sent. A null id is
                    // sent as an empty string.
                    params.clear()
                    params.put("request_id", requestId)
                    viewModel.cancelRequest(params)
                } else {
                    (viewModel.getNavigator() as BaseFragment<*, *>).showNoNetworkMessage()
                }

                // The sheet is dismissed on both paths, with or without a network.
                dialogO.dismiss()
            }
            5 -> {
                val adapter = receiver as LanguageAdapter
                val holder = argument as LanguageViewHolder
                val model = adapter.navigator
                // The navigator decides where the choice is stored. A ProfileNavigator is cast to
                // ProfileFragment and gets the profile language code. A LanguageFrag also saves
                // the code as CURRENT_LANGUAGE. Any other navigator leaves the tap without effect.
                if (model is ProfileNavigator) {
                    // code and updatedDate go through !!, so a null value in either throws.
                    // updatedDate is stored through toInt() as TRANSLATION_TIME_NOW.
                    val languages = adapter.languageList[holder.adapterPosition] as Languages
                    (model as ProfileFragment).profileViewModel.languageCode.set(languages.code!!)
                    (model as ProfileFragment).profileViewModel.preferences.putInt("TRANSLATION_TIME_NOW", (languages.updatedDate!!).toInt())
                    // The whole list is redrawn so that the earlier highlighted row loses its
                    // highlight.
                    adapter.selectedPosition = holder.adapterPosition
                    adapter.notifyDataSetChanged()
                } else if (model is LanguageFrag) {
                    val languages = adapter.languageList[holder.adapterPosition] as Languages
                    (model as LanguageFrag).languageViewModel.selectedLanguage.set(languages.code!!)
                    (model as LanguageFrag).languageViewModel.preferences.putString(
                        "CURRENT_LANGUAGE",
                        languages.code!!
                    )
                    (model as LanguageFrag).languageViewModel.preferences.putInt("TRANSLATION_TIME_NOW", (languages.updatedDate!!).toInt())
                    adapter.selectedPosition = holder.adapterPosition
                    adapter.notifyDataSetChanged()
                }
            }
            6 -> {
                val adapter = receiver as FaqAdapter
                val holder = argument as FaqViewHolder
                // Whether this row is open is read from its own answer; expanded, one flag on the
                // adapter shared by all rows, only follows the last tap.
                val isExpanded = holder?.answer?.visibility == View.VISIBLE
                val answer = holder?.answer
                val expandedIcon = holder?.expandedIcon
                val collapsedIcon = holder?.collapsedIcon
                // For example, a row whose answer is VISIBLE collapses: the answer and the
                // expanded icon become GONE, the collapsed icon becomes VISIBLE, and expanded is
                // set to false. A hidden answer opens the other way. Only this holder's views
                // change, so several rows can be open at once.
                if (isExpanded == true) {
                    adapter?.expanded = false
                    collapsedIcon?.visibility = View.VISIBLE

                    expandedIcon?.visibility = View.GONE
                    answer?.visibility = View.GONE
                } else {
                    adapter?.expanded = true
                    collapsedIcon?.visibility = View.GONE

                    expandedIcon?.visibility = View.VISIBLE
                    answer?.visibility = View.VISIBLE
                }
            }
            7 -> {
                val dialog = receiver as Dialog
                val model = argument as OtpViewModel
                // The OTP dialog closes before the network check, so it is gone even when nothing
                // is sent.
                dialog.dismiss()
                if ((model.getNavigator() as OtpFragment).isNetworkAvailable()) {

                    // requestType is set to 1 before the request is sent.
                    model.requestType = 1

                    // params is rebuilt from scratch: phone number, country code, the trimmed OTP,
                    // the stored fcm_token as device_info_hash, and is_primary "1". A null in any
                    // of these throws through !!.
                    model.params.clear()
                    model.params.put("phone_number", model.mobile.get()!!)
                    model.params.put("country_code", model.countryCode.get()!!)
                    model.params.put("otp", model.otp.get()?.trim()!!)

                    model.params.put("device_info_hash", model.preferences.getString("fcm_token")!!)
                    model.params.put("is_primary", "1")

                    // The network is checked a second time just before the call, and either failed
                    // check shows the no-network message.
                    if ((model.getNavigator() as OtpFragment).isNetworkAvailable()) {
                        // The fragment's context is passed, falling back to requireContext(),
                        // which throws when the fragment is not attached.
                        model.verifyOtp(
                            model.params,
                            (model.getNavigator() as OtpFragment).context
                                ?: (model.getNavigator() as OtpFragment).requireContext()
                        )
                    } else {
                        (model.getNavigator() as OtpFragment).showNoNetworkMessage()
                    }

                } else {
                    (model.getNavigator() as OtpFragment).showNoNetworkMessage()
                }
            }
            else -> {
                val adapter = receiver as ItemAdapter
                val item = argument as PackageDetail
                // The tapped package becomes selectedSlug and the list redraws, whatever happens
                // with pricing afterwards.
                adapter.selectedSlug = item.slug
                adapter.notifyDataSetChanged()

                // host, its owner and the owner's fragment are each cast down to reach the
                // RentalRideConfirmFragment.
                val host = adapter.host as CameraConfigTask
                val model = host.owner as AgentItemViewModel
                val fragment = model.fragment as RentalRideConfirmFragment
                if (fragment.getContextOrNull() != null) {
                    val loading = model.isLoading
                    // Ignore taps while a pricing request is running
                    if (!loading.get()) {
                        // updatePricing is called with nulls and an empty map before any new
                        // request.
                        fragment.updatePricing(null, null, null, null, HashMap())
                        // Every view model read is guarded by isAdded. city and rideParams must
                        // both be non-null, while the local named rideParams below holds the view
                        // model's headers.
                        if ((if (fragment.isAdded) fragment.getLazyViewModel().city else null) != null &&
                            (if (fragment.isAdded) fragment.getLazyViewModel().rideParams else null) != null
                        ) {
                            val service = if (fragment.isAdded) fragment.getLazyViewModel().apiService else null
                            if (service != null) {
                                val rideParams = if (fragment.isAdded) fragment.getLazyViewModel().headers else null
                                val slug = item.slug
                                val city = if (fragment.isAdded) fragment.getLazyViewModel().city else null
                                // slug and city go through !!. No call is built when headers is
                                // null.
                                val call = if (rideParams != null) service.getRentalEta(rideParams, slug!!, city!!) else null
                                if (call != null) {
                                    // isLoading is set to true only once a call exists, so later
                                    // taps are ignored by the check above until something resets
                                    // it. The callback receives both the model and the item.
                                    loading.set(true)
                                    call.enqueue(RentalPricingCallback(model, item))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
