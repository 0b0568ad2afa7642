/*
 * Shows the invoice for one rental trip. The fragment reads a serialized RequestData.Data and an
 * integer mode from its arguments and stores both on a FormStateViewModel. It then copies each
 * present field of that data into the view model's settable fields, formatting them on the way.
 * Timestamps are split into separate date and time strings, total minutes are split into hours and
 * minutes, and bill amounts are prefixed with a currency symbol that is stored first. The stored
 * mode later decides whether leaving the screen opens rating or pops back.
 */
package com.aldania.client.drawer.rental.rentalInvoice

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.RequestData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.AppUtils
import unnamed.FormStateViewModel
import unnamed.HandleStore
import unnamed.InvoiceBackCallback
import unnamed.InvoiceBindingBase
import unnamed.InvoiceView
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class RentalInvoiceFrag : BaseFragment<InvoiceBindingBase, FormStateViewModel>(), InvoiceView {

    /**
     * Created on first read using navigator as the ViewModelProvider factory, so navigator must be
     * assigned before getViewModel or onViewCreated first touches this property; the !! throws
     * otherwise. ViewModelProvider returns the same instance for this fragment on later lookups.
     */
    private val invoiceViewModel: FormStateViewModel by lazy {
        ViewModelProvider(this, navigator!!)[FormStateViewModel::class.java]
    }

    /**
     * Passed to ViewModelProvider as its factory, so whatever is assigned here must implement
     * ViewModelProvider.Factory.
     */
    @JvmField var navigator: UseCaseStateHolder? = null
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    /**
     * Assigned at the start of onViewCreated; the Glide loads below read it through the navigator
     * cast, so it must be set before the mapping block runs.
     */
    lateinit var binding: InvoiceBindingBase

    override fun getLayoutId(): Int {
        return R.layout.rental_invoice_lay
    }

    override fun getViewModel(): FormStateViewModel = invoiceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering with the fragment as lifecycle owner ties the callback to this fragment's
        // lifecycle, so it stops receiving back presses once the fragment is destroyed.
        super.onCreate(savedInstanceState)
        activity?.let { activity ->
            activity.onBackPressedDispatcher?.addCallback(
                this, InvoiceBackCallback(this)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        // Must come before the mapping below, which casts getNavigator() back to RentalInvoiceFrag
        // to reach the context and binding for image loading.
        invoiceViewModel.setNavigator(this)

        arguments?.apply {
            // From API 33 the typed getSerializable is used; older versions use the untyped call
            // with a safe cast, so a value of another type becomes null instead of throwing.
            invoiceViewModel.requestData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("REQUEST_DATA", RequestData.Data::class.java)
            } else {
                getSerializable("REQUEST_DATA") as? RequestData.Data
            }

            // Bundle.getInt returns 0 when "MODE" is absent, so a missing mode behaves like mode 0
            // here and in goToRatingOrBack.
            invoiceViewModel.selectedIndex = getInt("MODE")
        }

        invoiceViewModel.apply {
            // These locals alias view-model fields, so calling set on them writes straight to the
            // view model.
            val selectedDate = countryName
            val txt_Total = panNumber
            val mode = selectedIndex
            val txt_Gotit = emailHint

            // Mode 1 shows the txt_Gotit label; every other mode, including 0, shows txt_confirm.
            if (mode == 1) {
                txt_Gotit.set(translationModel.txt_Gotit)
            } else {
                txt_Gotit.set(translationModel.txt_confirm)
            }
            requestData?.apply {
                agencyDetails?.apply {
                    // The agent fields are only written for a non-empty name, so an empty or null
                    // name leaves pinHint and isAgreed as they were.
                    if (agentName.isNullOrEmpty().not()) {
                        pinHint.set(agentName)
                        isAgreed.set(true)
                    }
                }

                pickAddress?.let {
                    customerName.set(it)
                }

                dropAddress?.let {
                    addressLine.set(it)
                }

                pickLat?.let { lat -> pickLng?.let { imageUrl.set(LatLng(lat.toDouble(), it.toDouble())) } }
                dropLat?.let { lat -> dropLng?.let { signatureUrl.set(LatLng(lat.toDouble(), it.toDouble())) } }

                // The flag is reset to false when there is no stop address, so a previous stop
                // never stays shown.
                if (stops?.address != null) {
                    isOtpSent.set(true)
                    mobileHint.set(stops.address)
                } else {
                    isOtpSent.set(false)
                }
                requestNumber?.apply {
                    stateName.set(this)
                }

                vehicleNumber?.let {
                    invoiceViewModel.vehicleNumber.set(it)
                }

                vehicleNumber?.let {
                    invoiceViewModel.vehicleNumber.set(it)
                }
                // The image is loaded only while the fragment is attached, because requireContext
                // would throw otherwise. The placeholder is shown while loading and the error
                // drawable on failure.
                vehicleHighlighted?.apply {
                    val frag = getNavigator() as RentalInvoiceFrag
                    if (frag.isAdded()) {
                        Glide.with(frag.requireContext())
                            .load(this).apply(
                                RequestOptions().placeholder(R.drawable.ic_selected_rental_car)
                                    .error(R.drawable.ic_rectange_imv)
                            )
                            .into(frag.binding.vehicleImage)
                    }


                }

                // isKycDone is true only for status 1 outside mode 0; a null status leaves the
                // flag untouched.
                val statusCatch = requestData?.disputeStatus
                if (statusCatch != null) {
                    isKycDone.set(
                        statusCatch.toInt() == 1 &&
                                selectedIndex != 0
                    )
                }
                // Example: "05-03-2024 14:07:00" becomes date "05-03-24" in countryName and time
                // "02:07 PM" in mobileNumber. If parsing fails, the raw string goes into the date
                // field and the time is left unset.
                tripStartTime?.let {
                    try {
                        var sdfd = SimpleDateFormat(
                            "dd-MM-yyy HH:mm:ss",
                            Locale.ENGLISH
                        )
                        val dated: Date? = sdfd.parse(it)
                        if (dated != null) {
                            sdfd = SimpleDateFormat("dd-MM-yy", Locale.ENGLISH)
                            selectedDate.set(sdfd.format(dated))
                            sdfd = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                            mobileNumber.set(sdfd.format(dated))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        selectedDate.set(it)
                    }
                }


                // Same parsing as tripStartTime, but the results go to gstNumber and companyName.
                // On failure neither field is written, so there is no raw fallback.
                completedAt?.let {
                    try {
                        var sdfd = SimpleDateFormat(
                            "dd-MM-yyy HH:mm:ss",
                            Locale.ENGLISH
                        )
                        val dated: Date? = sdfd.parse(it)
                        if (dated != null) {
                            sdfd = SimpleDateFormat("dd-MM-yy", Locale.ENGLISH)
                            gstNumber.set(sdfd.format(dated))
                            sdfd = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                            companyName.set(sdfd.format(dated))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                startKM?.let { otpCode.set(it) }
                endKM?.let { otpMessage.set(it) }

                // totalTime is read as minutes and truncated to whole minutes. Examples: "135"
                // gives "2 hrs 15 min", "120" gives "2 hrs", "45" gives "45 min", "0" gives "0
                // min". Non-numeric text is shown raw with the minute label.
                totalTime?.let {
                    try {
                        val hours = it.toDouble().toInt() / 60 // since both are ints, you get an int
                        val minutes = it.toDouble().toInt() % 60
                        if (hours >= 1 && minutes >= 1) {
                            txt_Total.set("$hours ${translationModel.txt_hrs} $minutes ${translationModel.txt_min}")
                        } else if (hours >= 1 && minutes < 1) {
                            txt_Total.set("$hours ${translationModel.txt_hrs}")
                        } else if (hours < 1 && minutes >= 1) {
                            txt_Total.set("$minutes ${translationModel.txt_min}")
                        } else if (hours < 1 && minutes < 1) {
                            txt_Total.set("$it ${translationModel.txt_min}")
                        }

                    } catch (e: NumberFormatException) {
                        txt_Total.set("$it ${translationModel.txt_min}")
                    }
                }

                totalDistance?.let {
                    // A null unit is replaced by an empty string, so the text then ends with a
                    // trailing space.
                    accountNumber.set(AppUtils.trimZeroDecimal(it) + " " + (unit ?: ""))
                }

                // isAddressSame becomes true whenever a driver object exists, even without a photo
                // or name. The full name is written only when both parts are non-null.
                driver?.apply {
                    isAddressSame.set(true)
                    profilePic?.let {
                        val frag = getNavigator() as RentalInvoiceFrag
                        if (frag.isAdded()) {
                            Glide.with(frag.requireContext())
                                .load(it).apply(
                                    RequestOptions().placeholder(R.drawable.profile_place_holder)
                                        .error(R.drawable.ic_rectange_imv)
                                )
                                .into(frag.binding.driverImage)
                        }
                    }

                    if (firstname != null && lastname != null) {
                        phoneNumber.set("$firstname $lastname")
                    }
                }

                carDetails?.let { it1 ->
                    it1.carModel?.let {
                        emailAddress.set(it)
                    }
                }

                vehical_type?.let {
                    pinCode.set(it)
                }

                driverOverallRating?.let {
                    // Prefixing an empty string turns the rounded rating into text for cityName.
                    cityName.set("" + roundDecimal(1 , it.toDouble()))
                }

                requestBill?.apply {
                    // These locals alias view-model fields; the price texts below are all written
                    // through them.
                    var isNo = isNominee
                    var hours = data
                    var txt_hrs = packageHours
                    var sourceVehicle = sourceVehicle
                    var otpValue = otpValue

                    // Everything in this block runs only when the bill has data. The currency
                    // symbol must be stored in sourceVehicle before the amounts below, because
                    // each amount reads sourceVehicle.get() as its prefix. If no symbol is given,
                    // the value sourceVehicle already held is used.
                    hours?.apply {
                        isNo.set(true)
                        txt_hrs.set("($packageHours ${translationModel.txt_hrs} ${AppUtils.trimZeroDecimal(packageKm.toString())} ${translationModel.txt_km})")
                        requestedCurrencySymbol?.let {
                            sourceVehicle.set(it)
                        }



                        totalAmount?.let {
                            // The same rounded total is written to two fields; the otpValue copy
                            // carries a leading space and is skipped if that field is null.
                            bankName.set("${sourceVehicle.get()} ${roundToString(2 , it.toDouble())}")
                            otpValue?.set(" ${sourceVehicle.get()} ${roundToString(2 , it.toDouble())}")
                        }

                        var issub = isSubscribed

                        var ispri = isPrivacyAccepted

                        // Charges are shown as whole numbers
                        var toll_check = tollCharge
                        // The flag is true only for a charge above zero, but the text is written
                        // either way. Parking and state tax below follow the same pattern.
                        issub.set(toll_check != null && toll_check > 0.0)
                        try {
                            pendingNote.set("${sourceVehicle.get()} ${toll_check?.toInt()}")
                        } catch (e: Exception) {
                            pendingNote.set("${sourceVehicle.get()} $toll_check")
                        }

                        var parking_check = parkingCharge
                        ispri.set(parking_check != null && parking_check > 0.0)
                        try {
                            captchaText.set("${sourceVehicle.get()} ${parking_check?.toInt()}")
                        } catch (e: Exception) {
                            captchaText.set("${sourceVehicle.get()} $parking_check")
                        }

                        var iscon = isConsentGiven
                        var errorm = errorMessage

                        var state_check = stateTaxCharge
                        iscon.set(state_check != null && state_check > 0.0)
                        try {
                            errorm.set("${sourceVehicle.get()} ${state_check?.toInt()}")
                        } catch (e: Exception) {
                            errorm.set("${sourceVehicle.get()} $state_check")
                        }

                        var isact = isActive

                        // A zero or negative base price leaves both ifscCode and isSuccess
                        // untouched rather than clearing them.
                        basePrice?.let {
                            if (it.toDouble() > 0) {
                                ifscCode.set("${sourceVehicle.get()} ${roundToString(2 , it.toDouble())}")
                                isSuccess.set(true)
                            }

                        }

                        distancePrice?.let {
                            branchName.set("${sourceVehicle.get()} ${roundToString(2,it.toDouble())}")
                        }

                        // isActive follows the sign of the time price, and the amount text is
                        // written even when it is zero.
                        timePrice?.let {
                            if (it.toDouble() > 0) {
                                isact.set(true)
                            } else {
                                isact.set(false)
                            }

                            holderName.set("${sourceVehicle.get()} ${roundToString(2, it.toDouble())}")
                        }

                        waitingCharge?.let {
                            upiId.set("${sourceVehicle.get()} ${roundToString(2, it.toDouble())}")
                        }

                        // The discount text carries a leading minus before the symbol.
                        // isOtpVerified is only ever set to true here and never reset to false.
                        promoDiscount?.let {
                            if (it.toDouble() > 0) {
                                isOtpVerified.set(true)
                            }
                            nomineeRelation.set("-${sourceVehicle.get()} ${roundToString(2,it.toDouble())}")
                        }
                        cancellationFee?.let {
                            incomeRange.set("${sourceVehicle.get()} ${roundToString(2,it.toDouble())}")
                        }

                        // Any non-empty pendingKm other than the exact string "0" counts, so "0.0"
                        // still sets the flag. The text reads "(km km x symbol price)", using
                        // requestedCurrencySymbol directly, and leaves the price empty when
                        // pricePerDistance is null.
                        if (pendingKm != null && pendingKm != "0" && pendingKm != "") {
                            isTermsAccepted.set(true)
                            branchCode.set("(${AppUtils.trimZeroDecimal(pendingKm.toString())} ${translationModel.txt_km} x $requestedCurrencySymbol ${pricePerDistance?.let { AppUtils.trimZeroDecimal(it.toString()) } ?: ""})")
                        } else {
                            isTermsAccepted.set(false)
                        }
                    }

                    val hillStationPrice = data?.hillStationPrice
                    // Unlike the other amounts, the hill-station text puts the currency symbol
                    // after the rounded number.
                    if (hillStationPrice != null && !(hillStationPrice <= 0.0)) {
                        religion.set("${AppUtils.trimZeroDecimal(roundDecimal(2, hillStationPrice).toString())} ${sourceVehicle.get()}")
                        isError.set(true)
                    } else {
                        isError.set(false)
                    }

                    val outZonePrice = data?.outZonePrice
                    if (outZonePrice != null && outZonePrice > 0.0) {
                        isVerified.set(true)
                        nationality.set(sourceVehicle.get() + " ${AppUtils.trimZeroDecimal(outZonePrice.toString())}")
                    } else {
                        isVerified.set(false)
                    }

                    data?.apply {
                        serviceTax?.let {
                            // isFormValid follows whether the service tax is positive, while the
                            // tax text is written for any value.
                            isFormValid.set(it.toDouble() > 0.0)
                            dateOfBirth.set("${sourceVehicle.get()} ${AppUtils.trimZeroDecimal(it.toDouble().toString())}")
                        }
                    }
                }

            }


        }

    }


    /**
     * Forwards the same request data under "REQUEST_DATA". Mode 0 goes on to the rating
     * destination, and any other mode simply pops this screen off the back stack.
     */
    fun goToRatingOrBack() {
        val bundle = bundleOf("REQUEST_DATA" to invoiceViewModel.requestData)
        if (invoiceViewModel.selectedIndex == 0) {
            findNavController().navigate(R.id.renatal_invoice_to_rating, bundle)
        } else {
            findNavController().popBackStack()
        }
    }

}
