/*
 * Shows the invoice for one ride by copying fields of a RequestData.Data record, passed in the
 * fragment arguments, into observable fields on the CancelRidePresenter view model that the layout
 * binds to. onViewCreated does all the work in one pass: it reads the arguments, fills the trip,
 * driver and vehicle fields, then the bill amounts, and finally picks the label of the bottom
 * button from the mode and the ride flags. Several view model fields are written more than once,
 * so the order of the blocks decides which value shows. Glide loads the vehicle and driver images
 * straight into the binding.
 */
package com.aldania.client.drawer.invoice

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.RequestData
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AppUtils
import unnamed.BaseRequestPresenter
import unnamed.BaseViewModel
import unnamed.CancelRidePresenter
import unnamed.DecimalFormatter
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import unnamed.BaseInvoiceDetailBinding
import unnamed.InvoiceView
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class InvoiceFragment : BaseFragment<BaseInvoiceDetailBinding, CancelRidePresenter>(),
    InvoiceView {

    lateinit var binding: BaseInvoiceDetailBinding

    lateinit var factory: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null

    override fun getLayoutId() = R.layout.fragment_invoice

    /**
     * Built on first access from the injected factory, so factory must be set before onViewCreated
     * or getViewModel runs.
     */
    val invoiceViewModel: CancelRidePresenter by lazy {
        ViewModelProvider(this, factory).get(CancelRidePresenter::class.java)
    }

    override fun getViewModel(): CancelRidePresenter {
        return invoiceViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // System back pops the fragment back stack, returning to the previous screen while keeping
        // the activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class runs first, then the base binding is copied into binding, which the Glide
        // loads below write into.
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()

        // The navigator must be set before the blocks below, which cast it back to InvoiceFragment
        // to reach the binding and context for Glide.
        invoiceViewModel.navigator = this

        // Retrieve the data passed in the arguments
        arguments?.let {
            // On API 33 and above the typed getSerializable is used; older releases use the
            // untyped call, where the safe cast yields null for a value of any other type.
            invoiceViewModel.cancelData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("REQUEST_DATA", RequestData.Data::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("REQUEST_DATA") as? RequestData.Data
                }
            // Bundle.getInt returns 0 when "MODE" is missing, so a missing mode behaves as mode 0
            // in the isAirportRide check and the button choice below.
            invoiceViewModel.laterState = it.getInt("MODE")
        }

        // Fetch data
        val etaText = invoiceViewModel.etaText
        // Taken after the arguments are applied, so cancelData is the value just read from the
        // bundle.
        val bookingIdText = invoiceViewModel.bookingIdText
        val cancelData = invoiceViewModel.cancelData

        // Populate fields
        cancelData?.let {

            val agentName = cancelData.agencyDetails?.agentName
            agentName?.takeIf { it.isNotEmpty() }?.let {
                invoiceViewModel.hourText.set(cancelData.agencyDetails.agentName)
                invoiceViewModel.isSubmitting.set(true)
            }

            it.pickAddress?.let { address ->
                invoiceViewModel.pickupText.set(address)
            }

            it.dropAddress?.let { address ->
                invoiceViewModel.dropText.set(address)
            }

            // A map point is set only when both coordinates of a pair are present, for pickup and
            // drop alike.
            it.pickLat?.let { lat ->
                it.pickLng?.let { lng ->
                    val latLng = LatLng(lat.toDouble(), lng.toDouble())
                    invoiceViewModel.startLabel.set(latLng)
                }
            }
            it.dropLat?.let { lat ->
                it.dropLng?.let { lng ->
                    val latLng = LatLng(lat.toDouble(), lng.toDouble())
                    invoiceViewModel.endLabel.set(latLng)
                }
            }
            // isExpanded is true only when the stop has an address, and that address goes into
            // couponText; with no stop or no address it is set false.
            it.stops?.address?.let { address ->
                invoiceViewModel.isExpanded.set(true)
                invoiceViewModel.couponText.set(it.stops.address)
            } ?: invoiceViewModel.isExpanded.set(false)

            it.requestNumber?.let { requestNo ->
                invoiceViewModel.requestNumberText.set(requestNo)
            }

            it.vehicleNumber?.let { vehicleNo ->
                invoiceViewModel.vehicleNumberText.set(vehicleNo)
            }

            it.vehical_type?.let { vehicleType ->
                invoiceViewModel.phoneText.set(vehicleType)
            }

            it.vehicleHighlighted?.let {
                val fragment = invoiceViewModel.navigator as InvoiceFragment
                // Skips the image load when the fragment is no longer attached, because
                // requireContext would throw.
                if (!fragment.isAdded) return@let

                Glide.with(fragment.requireContext())
                    .load(it)
                    .apply(
                        GlideRequestOptions()
                            .placeholder(R.drawable.ic_selected_rental_car)
                            .error(R.drawable.ic_rectange_imv)
                    )
                    .into(fragment.binding.vehicleImage)
            }

            it.disputeStatus?.let { status ->
                invoiceViewModel.isAirportRide.set((status.toInt() == 1) && invoiceViewModel.laterState != 0)
            }

            it.serviceCategory?.let { category ->
                invoiceViewModel.rateText.set(category)
            }

            // Input is expected in a form such as "05-03-2024 14:30:00", giving date "05-03-24"
            // and time "02:30 PM"; a parse failure throws, and the raw string is then shown as the
            // date.
            it.tripStartTime?.let { dateTime ->
                try {
                    val dateFormat = SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.ENGLISH)
                    val date = dateFormat.parse(dateTime)

                    // Split date and time
                    date?.let {
                        val dateStr = SimpleDateFormat("dd-MM-yy", Locale.ENGLISH).format(date)
                        val timeStr = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date)

                        etaText.set(dateStr)
                        invoiceViewModel.timeText.set(timeStr)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    etaText.set(dateTime) // Fallback to original if parsing fails
                }
            }

            it.completedAt?.let { dateTime ->
                try {
                    val dateFormat = SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.ENGLISH)
                    val date = dateFormat.parse(dateTime)

                    // The date part goes to endDateText and the time part to endTimeText; on a
                    // parse failure neither is set.
                    date?.let {
                        val timeStr = SimpleDateFormat("dd-MM-yy", Locale.ENGLISH).format(date)
                        val dateStr = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date)

                        invoiceViewModel.endDateText.set(timeStr)
                        invoiceViewModel.endTimeText.set(dateStr)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            // contactText always shows the translated distance cost label, whether or not a bill
            // is present.
            val rideValue = invoiceViewModel.translationModel.text_distance_cost.toString()
            invoiceViewModel.contactText.set(rideValue)

            // Minutes are split into hours and remainder. "125" gives 2 and 5, so both units show;
            // "120" shows hours only; "45" shows minutes only; "0.5" truncates to 0 and shows the
            // raw value with the minute label. Text that is not a number falls back to the raw
            // value too.
            it.totalTime?.let { minutes ->
                try {
                    val totalMinutes = minutes.toDouble().toInt()
                    val hours = totalMinutes / 60
                    val remainingMinutes = totalMinutes % 60

                    if (hours >= 1 && remainingMinutes >= 1)
                        bookingIdText.set("${hours} ${invoiceViewModel.translationModel.txt_hrs} ${remainingMinutes} ${invoiceViewModel.translationModel.txt_min}")
                    else if (hours >= 1 && remainingMinutes < 1)
                        bookingIdText.set("$hours ${invoiceViewModel.translationModel.txt_hrs}")
                    else if (hours < 1 && remainingMinutes >= 1)
                        bookingIdText.set("$remainingMinutes ${invoiceViewModel.translationModel.txt_min}")
                    else if (hours < 1 && remainingMinutes < 1)
                        bookingIdText.set("$minutes ${invoiceViewModel.translationModel.txt_min}")
                } catch (e: NumberFormatException) {
                    bookingIdText.set("${minutes} ${invoiceViewModel.translationModel.txt_min}")
                }
            }

            it.totalDistance?.let { distance ->
                val distanceInt = AppUtils.trimZeroDecimal(distance)
                invoiceViewModel.distanceText.set(distanceInt + " ${it.unit ?: ""}")
            }

            it.driver?.let { driver ->
                invoiceViewModel.isDone.set(true)

                driver.profilePic?.let {
                    val fragment = invoiceViewModel.navigator as InvoiceFragment
                    if (!fragment.isAdded) return@let

                    Glide.with(fragment.requireContext())
                        .load(it)
                        .apply(
                            GlideRequestOptions()
                                .placeholder(R.drawable.profile_place_holder)
                                .error(R.drawable.ic_rectange_imv)
                        )
                        .into(fragment.binding.driverImage)
                }

                // The driver name is set only when both the first and last names are present.
                driver.firstname?.let { first ->
                    driver.lastname?.let { last ->
                        "$first $last".let { fullName ->
                            invoiceViewModel.driverText.set(fullName)
                        }
                    }
                }
            }

            it.carDetails?.carModel?.let { model ->
                invoiceViewModel.vehicleText.set(model)
            }

            // When both are present, the vehicle type replaces the car model in vehicleText.
            it.vehical_type?.let { vehicleType ->
                invoiceViewModel.vehicleText.set(vehicleType)
            }

            it.driverOverallRating?.let { rate ->
                invoiceViewModel.fareText.set(BaseRequestPresenter.roundDecimal(1, rate.toDouble()).toString())
            }

            it.requestBill?.let { cancel ->
                cancel.data?.let { data ->
                    invoiceViewModel.isChecked.set(true)

                    // Must run before the amount lines, because each of them reads the symbol back
                    // from statusText; with no symbol, statusText keeps its earlier value.
                    data.requestedCurrencySymbol?.let { symbol ->
                        invoiceViewModel.statusText.set(symbol)
                    }

                    data.totalAmount?.let { total ->
                        val finalFare = DecimalFormatter.format(2, total.toDouble())
                        // The same two-decimal total goes to two fields, the second with a leading
                        // space.
                        invoiceViewModel.originText.set("${currencySymbol(invoiceViewModel)} " + "$finalFare")
                        invoiceViewModel.reasonText.set(" ${currencySymbol(invoiceViewModel)} ${finalFare}")
                    }

                    data.bookingFees?.let { fees ->
                        invoiceViewModel.isProgress.set(fees.toDouble() > 0)
                        invoiceViewModel.extraText.set("${currencySymbol(invoiceViewModel)} " + AppUtils.trimZeroDecimal(fees.toDouble().toString()))
                    }

                    data.basePrice?.let {
                        // Unlike the other charges, the base price sets its text and flag only
                        // when it is positive, so a zero leaves both unchanged.
                        if (it.toDouble() > 0) {
                            invoiceViewModel.remarksText.set("${currencySymbol(invoiceViewModel)} "+ DecimalFormatter.format(2,it.toDouble()))
                            invoiceViewModel.isEnabled.set(true)
                        }
                    }

                    data.distancePrice?.let {
                        invoiceViewModel.isCancelVisible.set(it.toDouble() > 0)
                        invoiceViewModel.titleText.set("${currencySymbol(invoiceViewModel)} " + DecimalFormatter.format(2,it.toDouble()))
                    }

                    data.timePrice?.let {
                        invoiceViewModel.isAirportRide.set(it.toDouble() > 0)
                        invoiceViewModel.nameText.set(invoiceViewModel.translationModel.text_time_cost)
                        invoiceViewModel.subtitleText.set("${currencySymbol(invoiceViewModel)} "+ DecimalFormatter.format(2,it.toDouble()))
                    }

                    data.waitingCharge?.let {
                        invoiceViewModel.isRefreshing.set(it.toDouble() > 0)
                        invoiceViewModel.messageText.set("${currencySymbol(invoiceViewModel)} " + DecimalFormatter.format(2,it.toDouble()))
                    }

                    data.promoDiscount?.let {
                        invoiceViewModel.isFailed.set(it.toDouble() > 0)
                        // The promo discount is shown with a leading minus, as in "-$ 5.00" for a
                        // symbol of "$" and 5.
                        invoiceViewModel.cancelText.set("-${currencySymbol(invoiceViewModel)} " + DecimalFormatter.format(2,it.toDouble()))
                    }

                    data.cancellationFee?.let {
                        invoiceViewModel.promoText.set("${currencySymbol(invoiceViewModel)} " + DecimalFormatter.format(2,it.toDouble()))
                    }
                }

                // A positive hill-station price sets confirmText and shows the row; a missing or
                // non-positive price hides the row.
                cancel.data?.hillStationPrice?.takeIf { it > 0 }?.let {
                    invoiceViewModel.confirmText.set("${currencySymbol(invoiceViewModel)} " + AppUtils.trimZeroDecimal(BaseRequestPresenter.roundDecimal(2,it).toString()))
                    invoiceViewModel.isVisible.set(true)
                } ?: invoiceViewModel.isVisible.set(false)

                cancel.data?.outZonePrice?.takeIf { it > 0 }?.let {
                    invoiceViewModel.isSelected.set(true)
                    invoiceViewModel.cityText.set("${currencySymbol(invoiceViewModel)} " + AppUtils.trimZeroDecimal(it.toString()))
                } ?: invoiceViewModel.isSelected.set(false)

                // Runs after the hill-station block, so a present service tax overwrites
                // confirmText and also the driver-based isDone flag.
                cancel.data?.serviceTax?.let {
                    invoiceViewModel.isDone.set(it.toDouble() > 0)
                    invoiceViewModel.confirmText.set("${currencySymbol(invoiceViewModel)} " + AppUtils.trimZeroDecimal(it.toDouble().toString()))
                }
            }

        }

        // Mode 1 shows "Got it". Otherwise a scheduled ride (isLater 1) that is not cancelled
        // shows confirm when completed and cancel ride when not; every other case, including no
        // ride data, shows confirm.
        if (invoiceViewModel.laterState == 1) {
            invoiceViewModel.cancelMessage.set(invoiceViewModel.translationModel.txt_Gotit)
        } else {
            invoiceViewModel.cancelData?.let {
                if (it.isLater == 1 && (it.isCancelled == null || it.isCancelled != 1)) {
                    if (invoiceViewModel.cancelData?.isCompleted != null && invoiceViewModel.cancelData?.isCompleted == 1) {
                        invoiceViewModel.cancelMessage.set(invoiceViewModel.translationModel.txt_confirm)
                    } else {
                        invoiceViewModel.cancelMessage.set(invoiceViewModel.translationModel.txt_cancel_ride)
                    }
                } else {
                    invoiceViewModel.cancelMessage.set(invoiceViewModel.translationModel.txt_confirm)
                }
            } ?: run {
                invoiceViewModel.cancelMessage.set(invoiceViewModel.translationModel.txt_confirm)
            }
        }

    }

    /**
     * Returns whatever statusText holds, which is the bill's currency symbol once that is set
     * above.
     */
    private fun currencySymbol(invoiceViewModel: CancelRidePresenter) = invoiceViewModel.statusText.get()
}
