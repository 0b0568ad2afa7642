/*
 * Shows the invoice for an outstation trip. It reads a serialized trip record and a mode number
 * from the fragment arguments, then copies that record's fields, formatted, into observable fields
 * of a fragment-scoped TripViewModel in one pass during onViewCreated. The view model is created
 * lazily from the injected useCaseStateHolder factory, so that field must be set before the first
 * access. The fragment registers itself as the view model's navigator, and the image blocks cast
 * it back to reach the binding and load the vehicle and driver photos with Glide.
 */
package com.aldania.client.drawer.outStation.outstationInvoice

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.RequestData
import unnamed.AppUtils
import unnamed.BackPressedCallback
import unnamed.BaseViewModel
import unnamed.OutstationInvoiceLayBindingBase
import unnamed.InvoiceView
import unnamed.StringUtils
import unnamed.TripViewModel
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent
import java.text.SimpleDateFormat
import java.util.Locale

class OutstationInvoice : BaseFragment<OutstationInvoiceLayBindingBase, TripViewModel>(), InvoiceView {

	/**
	 * Used as the ViewModelProvider factory; if it is still null when tripViewModel is first read,
	 * the !! throws.
	 */
	@JvmField
	var useCaseStateHolder: UseCaseStateHolder? = null
	/** The activity's android injector, set by FieldBinder. */
	@JvmField var loginInjector: ActivityComponent? = null
	/**
	 * Created on first read and scoped to this fragment, so every later read returns the same
	 * instance.
	 */
	val tripViewModel: TripViewModel by lazy {
		ViewModelProvider(this, useCaseStateHolder!!)[TripViewModel::class.java]
	}
	override
	fun getLayoutId(): Int {
		return R.layout.outstation_invoice_lay
	}

	override fun getViewModel(): TripViewModel {
		return tripViewModel
	}

	/**
	 * Assigned at the start of onViewCreated; the Glide calls below read it, and reading it
	 * earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var binding: OutstationInvoiceLayBindingBase

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The callback is bound to this fragment's lifecycle, so it is removed when the fragment
		// is destroyed.
		activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = getBinding()
		// Must come before the filling below, because the image blocks cast navigator back to
		// OutstationInvoice to reach binding.
		tripViewModel.setNavigator(this)
		arguments?.let {
			// API 33 added the typed getSerializable overload; on older versions the safe cast
			// yields null for a value of another type instead of throwing.
			tripViewModel.tripData =
				if (Build.VERSION.SDK_INT >= 33) it.getSerializable("REQUEST_DATA",
					RequestData.Data::class.java)
				else (it.getSerializable("REQUEST_DATA") as? RequestData.Data)
			// getInt returns 0 when "MODE" is absent.
			tripViewModel.selectedPosition = it.getInt("MODE")
		}

		tripViewModel.let {
			val loadDate = it.driverPhoto
			val selectedPosition = it.selectedPosition
			val actionText = it.mapTitle
			// Mode 1 shows the "Got it" label; any other value, including the default 0, shows the
			// confirm label.
			when (selectedPosition) {
				1 -> {
					actionText.set(it.translationModel.txt_Gotit)
				}
				else -> {
					actionText.set(it.translationModel.txt_confirm)
				}
			}

			// With no trip data nothing below runs, and the fields keep whatever they held before.
			it.tripData?.let { data ->

				data.agencyDetails?.let { agentDetails ->
					if (!agentDetails?.agentName.isNullOrEmpty()) {
						it.signatureUrl.set(agentDetails.agentName)
						it.isVisible.set(true)
					}
				}

				data.pickAddress?.let { i ->
					it.pickupAddress.set(i)
				}

				data.dropAddress?.let { i ->
					it.dropAddress.set(i)
				}
				// A point is built only when both latitude and longitude are present.
				data.pickLat?.let { i ->
					data.pickLng?.let { lng ->
						val loadTrip = LatLng(i.toDouble(), lng.toDouble())
						it.loadingTrip.set(loadTrip)
					}
				}

				data.dropLat?.let { i ->
					data.dropLng?.let { lng ->
						val loadDriver = LatLng(i.toDouble(), lng.toDouble())
						it.loadingDriver.set(loadDriver)
					}
				}

				// A stop address enables isEnabled and fills startLocation; without one, isEnabled
				// is cleared and startLocation is left unchanged.
				if (data.stops?.address != null) {
					it.isEnabled.set(true)
					it.startLocation.set(data.stops!!.address)
				} else {
					it.isEnabled.set(false)
				}

				// The request number is stored in driverName and the car number in rideLabel.
				data.requestNumber?.let { requestNumber -> it.driverName.set(requestNumber) }
				data.carDetails?.carNumber?.let { carNumber ->
					it.rideLabel.set(carNumber)
				}
				data.vehicleHighlighted?.let { i ->
					// Images are only loaded while the fragment is attached
					val invoice = it.navigator as OutstationInvoice
					// Checking isAdded first keeps requireContext from throwing when the fragment
					// is detached.
					if (invoice.isAdded) {
						Glide.with(invoice.requireContext()).load(i)
							.apply(RequestOptions().placeholder(R.drawable.ic_selected_rental_car)
								.error(R.drawable.ic_rectange_imv))
							.into(invoice.binding.vehicleImage)
					}
				}

				// True only when the dispute status is 1 and the mode is not 0: status 1 with mode
				// 1 gives true, with mode 0 gives false.
				data.disputeStatus?.toInt()?.let { i ->
					val itemFare = i == 1 &&
							it.selectedPosition != 0
					it.hasFare.set(itemFare)
				}

				data.tripStartTime?.let { i ->
					try {
						// When parsing, SimpleDateFormat reads a "yyy" year like "yyyy". The
						// output drops the year to two digits, and a time of 14:30:00 becomes
						// "02:30 PM".
						val formatter = SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.ENGLISH)
						val startDate = formatter.parse(i)
						if (startDate != null) {
							loadDate.set(SimpleDateFormat("dd-MM-yy", Locale.ENGLISH).format(startDate))
							it.driverRating.set(SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(startDate))
						}
					} catch (e: Exception) {
						e.printStackTrace()
						// If parsing fails, the raw string is shown as the date and driverRating
						// is left unchanged.
						loadDate.set(data.tripStartTime)
					}
				}

				// The completion date goes into tripStartTime and its time into tripStartDate; on
				// failure both are left unchanged.
				data.completedAt?.let { i ->
					try {
						val formatter = SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.ENGLISH)
						val endDate = formatter.parse(i)
						if (endDate != null) {
							it.tripStartTime.set(SimpleDateFormat("dd-MM-yy", Locale.ENGLISH).format(endDate))
							it.tripStartDate.set(SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(endDate))
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
				// "TWO" is matched ignoring case; any other type clears hasSignature.
				data.oustationTripType?.let { i ->
					val item = i.equals("TWO", true)
					if (item) it.hasSignature.set(true)
					else it.hasSignature.set(false)
				}


				// The start and end odometer values are stored unformatted in errorText and
				// messageText.
				data.startKM?.let { i ->
					it.errorText.set(data.startKM)
				}

				data.endKM?.let { i ->
					it.messageText.set(data.endKM)
				}

				data.totalDistance?.let { i ->
					val text = it.translationModel.text_distance_cost.toString()
					it.rideStatus.set(text)
					val totalDistance =
						AppUtils.trimZeroDecimal(i) + " ${data.unit ?: ""}"
					it.statusText.set(totalDistance)
				}

				data.driver?.let { i ->
					it.hasDriver.set(true)
					i.profilePic?.let { url ->
						val invoice = it.navigator as OutstationInvoice
						if (invoice.isAdded) {
							Glide.with(invoice.requireContext()).load(url)
								.apply(RequestOptions().placeholder(R.drawable.profile_place_holder)
									.error(R.drawable.ic_rectange_imv))
								.into(invoice.binding.driverImage)
						}

					}

					i.firstname?.let { firstName ->
						i.lastname?.let { lastName ->
							it.vehicleNumber.set("$firstName $lastName")
						}
					}
				}

				data.carDetails?.carModel?.let { carModel ->
					it.requestNumber.set(carModel)
				}

				data.driverOverallRating?.let { rating ->
					val fullRating = "" + BaseViewModel.roundDecimal(1, rating.toDouble())
					it.vehicleType.set(fullRating)
				}

				val billData = data.requestBill?.data
				val currency = it.promoText

				// The detailed bill rows need both requestBill and its data; the hill-station and
				// out-of-zone rows below only need requestBill.
				data.requestBill?.let { requestBill ->
					billData?.let { billData ->
						it.showMap.set(true)
						billData.requestedCurrencySymbol?.let { value ->
							currency.set(value)
						}
						var totalDistance =
							AppUtils.trimZeroDecimal(billData.totalDistance.toString())
						totalDistance =
							totalDistance + " ${data.unit?.lowercase(Locale.ROOT) ?: ""}"
						// Produces "(distance unit x symbol price)". The price is rounded to two
						// places and then trimmed of zero decimals; if the price is missing, the
						// text after the symbol is blank.
						val distanceBreakText =
							"($totalDistance x ${currency.get()} ${
								billData.pricePerDistance?.let { pricePerDistance ->
									AppUtils.trimZeroDecimal(BaseViewModel.roundDecimal(2, pricePerDistance.toDouble()).toString())
								} ?: ""
							})"
						it.endLocation.set(distanceBreakText)

						// The same total goes to fareText and, with a leading space, to
						// distanceText.
						billData.totalAmount?.toDouble()?.let { value ->
							it.fareText.set("${currency.get()} ${StringUtils.formatDecimal(2, value)}")
							it.distanceText.set(" ${currency.get()} ${StringUtils.formatDecimal(2, value)}")
						}

						// The booking fee is written to contactText.
						val tollCharge = AppUtils.trimZeroDecimal(billData.bookingFees.toString())
						val bookingFee = "${currency.get()} $tollCharge"
						it.contactText.set(bookingFee)

						billData.basePrice?.toDouble()?.let { value ->
							val hasBasePrice = value > 0
							// The base-price row appears only for a positive value, and showToast
							// is never set back to false here.
							if (hasBasePrice) {
								val fareKm =
									"${currency.get()} ${StringUtils.formatDecimal(2, value)}"
								it.cancelReason.set(fareKm)
								it.showToast.set(true)
							}
						}

						// The distance price text is written even when it is zero; only
						// isSubmitted reflects whether it is positive.
						billData.distancePrice?.toDouble()?.let { value ->
							val hasDistancePrice = value > 0
							it.isSubmitted.set(hasDistancePrice)
							val tollPrice =
								"${currency.get()} ${StringUtils.formatDecimal(2, value)}"
							it.cancelledBy.set(tollPrice)
						}

						billData.timePrice?.toDouble()?.let { value ->
							val hasTimePrice = value > 0
							when {
								hasTimePrice -> it.hasRating.set(true)
								else -> it.hasRating.set(false)
							}
							val timePrice =
								"${currency.get()} ${StringUtils.formatDecimal(2, value)}"
							it.tripTitle.set(timePrice)
						}

						billData.promoDiscount?.toDouble()?.let { value ->
							val hasPromoPrice = value > 0
							when {
								hasPromoPrice -> it.hasPhoto.set(true)
								else -> it.hasPhoto.set(false)
							}
							val promoPrice =
								"-${currency.get()} ${StringUtils.formatDecimal(2, value)}"
							it.paymentText.set(promoPrice)
						}

						billData.cancellationFee?.toDouble()?.let { value ->
							val cancellationFee =
								"${currency.get()} ${StringUtils.formatDecimal(2, value)}"
							it.durationText.set(cancellationFee)
						}
					}

					// When billData is null, both this row and the out-of-zone row have their
					// flags set to false.
					val hillStationPrice = billData?.hillStationPrice
					if (hillStationPrice != null && !(hillStationPrice <= 0.0)) {
						val hillPrice = "${currency.get()} ${
							AppUtils.trimZeroDecimal(BaseViewModel.roundDecimal(2,
								hillStationPrice).toString())
						}"
						it.couponText.set(hillPrice)
						it.showDialog.set(true)
					} else {
						it.showDialog.set(false)
					}

					val outZonePrice = billData?.outZonePrice
					if (outZonePrice != null && outZonePrice > 0.0) {
						it.isCancelled.set(true)
						val outZoneText =
							"${currency.get()} ${AppUtils.trimZeroDecimal(outZonePrice.toString())}"
						it.noteText.set(outZoneText)
					} else {
						it.isCancelled.set(false)
					}

					// isUploading flags a positive tax, while the tax text is written for zero as
					// well.
					data.requestBill?.data?.serviceTax?.toDouble()?.let { price ->
						val hasServiceTax = price > 0
						when {
							hasServiceTax -> it.isUploading.set(true)
							else ->
								it.isUploading.set(false)
						}
						val serviceTax =
							"${currency.get()} ${AppUtils.trimZeroDecimal(price.toString())}"
						it.serviceTaxText.set(serviceTax)
					}
				}
			}
		}
	}
}
