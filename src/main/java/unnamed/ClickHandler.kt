/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and an integer code, and onClick casts target to the class that code expects
 * before acting on it. Most codes pop the navigation back stack or dismiss a dialog. Others clear
 * an input, toggle password masking, show a message bar, or build and send a multipart
 * registration form. Code and target must be paired when the handler is created, since a
 * mismatched target fails its cast with ClassCastException on the first click.
 */
package unnamed

import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar as MessageBar
import com.aldania.client.MainActivity
import com.aldania.client.base.BaseAppActivity
import com.aldania.client.base.BaseFragment
import com.aldania.client.dialogs.addressEdit.AddressEditDialog
import com.aldania.client.dialogs.advertisement.AdvertisementDialog
import com.aldania.client.dialogs.defaultDialog.DefaultDialog
import com.aldania.client.dialogs.discountDialog.DiscountDialog
import com.aldania.client.dialogs.outOfService.OutOfServiceDialog
import com.aldania.client.drawer.aboutUs.AboutUsFrag
import com.aldania.client.drawer.applyPromo.ApplyPromoDialog
import com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment
import com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment
import com.aldania.client.drawer.faq.FaqFragment
import com.aldania.client.drawer.language.LanguageFrag
import com.aldania.client.drawer.myRides.HistoryListFragment
import com.aldania.client.drawer.notificationList.NotificationFragment
import com.aldania.client.drawer.outStation.OutStationFrag
import com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment
import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm
import com.aldania.client.drawer.referral.ReferralFrag
import com.aldania.client.drawer.rental.RentalFrag
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment
import com.aldania.client.drawer.rideConfirm.RideConfirmFragment
import com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress
import com.aldania.client.loginOrSignup.otp.OtpFragment
import com.aldania.client.loginOrSignup.register.RegisterFragment
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

// Shared click listener; [type] selects which action runs on [target].
class ClickHandler(
	val target: Any,
	val type: Int,
) : View.OnClickListener {

	/**
	 * Keeps no state beyond the two constructor values, so one instance can serve repeated clicks.
	 * The clicked view is used only by code 14, as the message bar anchor.
	 */
	override fun onClick(view: View) {
		when (type) {
			1 -> {
				val d = target as AddressEditDialog
				val et = d.getBinding().pickupAddress
				// The keyboard is hidden through the pickup field before dismiss, while the
				// dialog's views still exist.
				d.hideKeyboard(et)
				d.dismiss()
			}

			2 -> (target as AdvertisementDialog).dismiss()
			3 -> {
				val d = target as ApplyPromoDialog
				// The button action runs before dismiss, so it still sees the dialog attached.
				d.handleButtonClick()
				d.dismiss()
			}

			4 -> (target as BaseAppActivity<*, *>).checkConnection()
			5 -> {
				val c = target as ClearableInput
				// If editText is null, nothing is cleared and reset is not called.
				c.editText?.let { et ->
					et.text?.clear()
					c.reset()
				}
			}

			6 -> NavHostFragment.findNavController(target as ComplaintFragment).navigateUp()
			7 -> (target as ConfirmDestinationFragment).navigateBack()
			8 -> {
				val d = target as DefaultDialog
				// okCallback lives on DefaultDialog's companion, so every instance shares it. The
				// callback runs first, and either way the dialog is closed with state loss
				// allowed, so it also closes after the host has saved its state.
				val callback = DefaultDialog.okCallback
				if (callback != null) {
					callback.invoke()
					d.dismissAllowingStateLoss()
				} else {
					d.dismissAllowingStateLoss()
				}
			}

			9 -> (target as DiscountDialog).dismiss()
			10 -> (target as ActionHandler).handleClick()
			11 -> {
				val fragment = target as FaqFragment
				NavHostFragment.findNavController(fragment).navigateUp()
				// Transaction for this fragment on its parent manager
				val transaction = fragment.parentFragmentManager.beginTransaction()
				transaction.remove(fragment)
				transaction.commit()
			}

			12 -> NavHostFragment.findNavController(target as HistoryListFragment).navigateUp()
			13 -> NavHostFragment.findNavController(target as LanguageFrag).navigateUp()
			14 -> {
				val activity = target as MainActivity
				val snackbar = MessageBar.make(
					view,
					"Extracted STR>>" + activity.test + "<<" + activity.session.prefs.getString("id_mid", ""),
					0
				)
				snackbar.setAction("Action", null)
				snackbar.show()
			}

			15 -> {
				(target as MaterialDatePicker<*>).selection
				throw NullPointerException()
			}

			16 -> NavHostFragment.findNavController(target as NotificationFragment).navigateUp()
			17 -> NavHostFragment.findNavController(target as OtpFragment).navigateUp()
			18 -> {
				val d = target as OutOfServiceDialog
				// isAdded is checked first, and && short-circuits, so requireParentFragment is
				// reached only on an attached dialog. If the parent is not a RentalFrag, the click
				// does nothing and the dialog stays open.
				if (d.isAdded && d.requireParentFragment() is RentalFrag) {
					(d.requireParentFragment() as RentalFrag).getViewModel().onOutOfServiceClosed()
					d.dismiss()
				}
			}

			19 -> (target as OutStationFrag).navigateToMapFragment()
			20 -> (target as OutStationListFragment).dismiss()
			21 -> NavHostFragment.findNavController(target as OutStationSearchFragment).navigateUp()
			22 -> NavHostFragment.findNavController(target as OutstationRideConfirm).navigateUp()
			23 -> {
				val o = target as PasswordToggleHolder
				o.passwordField?.let { field ->
					val selection = field.selectionEnd
					if (field.transformationMethod is PasswordTransformationMethod) {
						field.transformationMethod = null
					} else {
						field.transformationMethod = PasswordTransformationMethod.getInstance()
					}
					if (selection >= 0) {
						field.setSelection(selection)
					}
					o.reset()
				}
			}

			24 -> NavHostFragment.findNavController(target as ReferralFrag).navigateUp()
			25 -> {
				val h = target as RegisterViewModel
				// Without a network, only the no-network message is shown and formData is left
				// untouched.
				if ((h.fragment as BaseFragment<*, *>).isNetworkAvailable()) {
					h.hasRequestedCredentials = false
					// formData is cleared first so that parts from an earlier attempt don't
					// linger. For example, an email entered before and then erased is not sent
					// again, because empty email and referral values add no part. Every text part
					// is sent as text/plain.
					h.formData.clear()
					h.formData["firstname"] = (h.phoneText.value as String).toRequestBody("text/plain".toMediaType())
					h.formData["phone_number"] = (h.nameText.value as String).toRequestBody("text/plain".toMediaType())
					h.formData["country_code"] = (h.mobileNumber.value as String).toRequestBody("text/plain".toMediaType())
					if ((h.emailText.value as CharSequence).isNotEmpty()) {
						h.formData["email"] = (h.emailText.value as String).toRequestBody("text/plain".toMediaType())
					}
					if ((h.zipText.value as CharSequence).isNotEmpty()) {
						h.formData["referral_code"] = (h.zipText.value as String).toRequestBody("text/plain".toMediaType())
					}
					h.formData["device_info_hash"] = (h.session["fcm_token"] as String).toRequestBody("text/plain".toMediaType())
					h.formData["device_type"] = "ANDROID".toRequestBody("text/plain".toMediaType())
					h.formData["is_primary"] = "1".toRequestBody("text/plain".toMediaType())
					// A non-null pendingText selects uploadFile, with profile_pic built from
					// tempFile or set to null when there is no file. Otherwise fetchWithParams
					// sends the text parts only.
					if (h.pendingText != null) {
						h.tempFile?.let { file ->
							val requestFile = file.asRequestBody("image/*".toMediaType())
							h.filePart = MultipartBody.Part.createFormData(
								"profile_pic",
								file.name,
								requestFile
							)
						} ?: run {
							h.filePart = null
						}
						h.uploadFile((h.fragment as RegisterFragment).requestContext())
					} else {
						h.fetchWithParams((h.fragment as RegisterFragment).requestContext())
					}
				} else {
					(h.fragment as BaseFragment<*, *>).showNoNetworkMessage()
				}
			}

			26 -> (target as RentalFrag).navigateToMap()
			27 -> (target as RentalRideConfirmFragment).navigateToMap()
			28 -> {
				val b = target as RideConfirmChangeAddress
				// The keyboard is hidden only while the fragment has an activity, then navigation
				// pops back.
				b.activity?.let { BaseFragment.hideKeyboard(it) }
				NavHostFragment.findNavController(b).navigateUp()
			}

			// Code 0 is listed explicitly. Every code outside 0 to 28 falls to the else branch and
			// is cast to RideConfirmFragment.
			0 -> NavHostFragment.findNavController(target as AboutUsFrag).navigateUp()
			else -> NavHostFragment.findNavController(target as RideConfirmFragment).navigateUp()
		}
	}
}
