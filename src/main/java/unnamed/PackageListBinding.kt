/*
 * Binds one rental agency row to an AgentItemViewModel: the agent name, the ETA, the book-button
 * state and the packageTitle LiveData fill the mapped views, and three ClickListener ids route
 * taps into onClick. setViewModel and packageTitle changes OR bits into mDirtyFlags and request a
 * rebind. executeBindings then swaps the flags to zero under the lock and refreshes only the view
 * groups whose masks match. A fare-info tap opens the RentalFairBottom sheet for the selected
 * package, while the confirm tap checks the confirm screen's state and sends a rental booking
 * request.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.rentalPackageModel.AgentDetail
import com.aldania.client.connection.responseModels.rentalPackageModel.PackageDetail
import com.aldania.client.drawer.rental.rentalFareDetails.RentalFairBottom
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment

// The views are mapped once and handed to the base binding constructor.
class PackageListBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : RentalPackageBindingBase(
    null,
    view,
    bindings[2] as TextView,
    bindings[6] as MaterialButton,
    bindings[1] as ImageView,
    bindings[10] as RecyclerView,
    bindings[4] as TextView,
    bindings[3] as TextView,
    bindings[5] as TextView
), BindingClickHandler {
    /**
     * Bit 1 is a packageTitle change (slot 0), 2 a new viewModel, 4 a full rebind. All bits start
     * set until init calls invalidateAll().
     */
    var mDirtyFlags: Long = -1L
    /**
     * Taken from slot 7, which the base constructor does not receive, so this binding keeps the
     * reference itself.
     */
    val confirmButton: MaterialButton
    val mClickListener3: ClickListener
    val mClickListener1: ClickListener
    val mClickListener2: ClickListener

    /**
     * Builds the 11-slot view array from the root; sViewsWithIds assigns slots 8 to 10 to views
     * found by resource id.
     */
    constructor(view: View) : this(view, BindingViews.map(view, 11, null, sViewsWithIds))

    init {
        // Each bound view's tag is cleared, and setRootTag then associates the root with this
        // binding.
        nameTextView.setTag(null)
        packageButton.setTag(null)
        fareInfoImage.setTag(null)
        (bindings[0] as CardView).setTag(null)
        confirmButton = bindings[7] as MaterialButton
        confirmButton.setTag(null)
        etaLabel.setTag(null)
        packageTitleText.setTag(null)
        etaText.setTag(null)
        setRootTag(view)
        // Id 1 is fareInfoImage, 2 packageButton, 3 confirmButton, matching the listeners attached
        // in executeBindings().
        mClickListener3 = ClickListener(this, 3)
        mClickListener1 = ClickListener(this, 1)
        mClickListener2 = ClickListener(this, 2)
        // Called after the listeners exist, because the full rebind it requests attaches them to
        // their views.
        invalidateAll()
    }

    /**
     * Handles taps by listener id: 1 opens the fare sheet, 3 attempts a booking, and any other id
     * does nothing. The booking path returns silently if the item view model is missing or
     * loading, if the fragment is detached, or if it has no context.
     */
    override fun onClick(i: Int, v: View?) {
        var detail: PackageDetail? = null
        if (i != 1) {
            if (i != 2 && i == 3) {
                val inner = this.viewModel
                if (inner != null && !inner.isLoading.get()) {
                    val slug = inner.agentDetail.slug
                    // navigator must be a RentalRideConfirmFragment; any other type makes this
                    // cast throw ClassCastException.
                    val fragment = inner.navigator as RentalRideConfirmFragment
                    if (fragment.isAdded) {
                        val confirmViewModel = fragment.getViewModel()
                        val context: Context? = (confirmViewModel.getNavigator() as RentalRideConfirmFragment).getContextOrNull()
                        if (context != null) {
                            // Without a network, only the NoInternet toast below is shown and none
                            // of the checks run.
                            if (AppUtils.isNetworkAvailable(context)) {
                                // Checks run in this order: package chosen, agency non-empty, slug
                                // present, slug equal to agencyId, then no booking in flight. Each
                                // failure shows its own message.
                                if (confirmViewModel.packageId == null) {
                                    AppUtils.showMessageDialog(
                                        (confirmViewModel.getNavigator() as RentalRideConfirmFragment).getActivityOrNull(),
                                        "Select package"
                                    )
                                } else {
                                    val agencyId = confirmViewModel.packageSlug
                                    // A null or empty packageSlug counts as no agency chosen and
                                    // falls through to the "Select agency" dialog at the end.
                                    if (agencyId != null && agencyId.length != 0) {
                                        if (slug == null) {
                                            AppUtils.showMessageDialog(
                                                (confirmViewModel.getNavigator() as RentalRideConfirmFragment).getActivityOrNull(),
                                                "Select agency"
                                            )
                                        } else if (slug != confirmViewModel.packageSlug) {
                                            // Reached when this row's slug differs from the
                                            // packageSlug chosen on the confirm screen.
                                            AppUtils.showMessageDialog(
                                                (confirmViewModel.getNavigator() as RentalRideConfirmFragment).getActivityOrNull(),
                                                "Select package"
                                            )
                                        } else if (!confirmViewModel.isBooking) {
                                            // isBooking is raised before the request is built, so
                                            // further taps skip this branch for as long as it
                                            // stays true.
                                            confirmViewModel.isBooking = true
                                            val map = HashMap<String, String>()
                                            val pickup: LatLng? = confirmViewModel.pickupLatLng
                                            // pickupLatLng is required here; the !! throws
                                            // NullPointerException if it is unset.
                                            map["pick_lat"] = pickup!!.latitude.toString()
                                            val pickup1: LatLng? = confirmViewModel.pickupLatLng
                                            map["pick_lng"] = pickup1!!.longitude.toString()
                                            map["pick_address"] = confirmViewModel.pickupAddress
                                            // Every request is sent as a cash rental ride;
                                            // agency_id and package_item_id are the stringified
                                            // packageSlug and packageId.
                                            map["payment_opt"] = "CASH"
                                            map["ride_type"] = "RENTAL"
                                            map["agency_id"] = confirmViewModel.packageSlug.toString()
                                            map["package_item_id"] = confirmViewModel.packageId.toString()
                                            // promo_code is sent only while promoState is on.
                                            if (confirmViewModel.promoState.get()) {
                                                map["promo_code"] = confirmViewModel.promoCode
                                            }
                                            // A scheduled ride adds is_later "1" and uses
                                            // _rideDateLabel as trip_start_time; ride-now requests
                                            // omit both keys.
                                            if (!confirmViewModel.isRideNow.get()) {
                                                map["is_later"] = "1"
                                                map["trip_start_time"] = confirmViewModel._rideDateLabel
                                            }
                                            val headers = confirmViewModel.headers
                                            // The call is enqueued rather than executed here, and
                                            // its response goes to a BookRideCallback built on the
                                            // confirm view model.
                                            confirmViewModel.apiService.createRequest(headers, map)
                                                .enqueue(BookRideCallback(confirmViewModel))
                                        }
                                    } else {
                                        AppUtils.showMessageDialog(
                                            (confirmViewModel.getNavigator() as RentalRideConfirmFragment).getActivityOrNull(),
                                            "Select agency"
                                        )
                                    }
                                }
                            } else {
                                AppUtils.showToast(context, confirmViewModel.translationModel.txt_NoInternet_title)
                            }
                        }
                    }
                }
            }
        } else {
            val inner = this.viewModel
            if (inner != null) {
                val fragment = inner.navigator as RentalRideConfirmFragment
                // A package must be selected and the title must not be the "Select your package"
                // placeholder, compared case-insensitively. Otherwise the message below shows.
                if ((if (fragment.isAdded) fragment.getViewModel().selectedPackage else null) != null) {
                    val title = inner.packageTitle
                    // The title LiveData must hold a String; a null value throws here instead of
                    // showing the dialog.
                    if (!(title.value!! as String).equals("Select your package", ignoreCase = true)) {
                        if (fragment.isAdded) {
                            detail = fragment.getViewModel().selectedPackage
                        }
                        // detail is read again from the confirm view model; the check above found
                        // it non-null.
                        val packageDetail: PackageDetail = detail!!
                        val packageTitle = title.value!! as String
                        val map = fragment.getDetailsMap()
                        val empty = ""
                        // extraDistance and extraPackage each become empty when the details map is
                        // null, lacks the key, or holds null for it.
                        val extraDistance: String = if (map != null && map.containsKey("extraDistance")) {
                            fragment.getDetailsMap()?.get("extraDistance") as String? ?: ""
                        } else {
                            ""
                        }
                        val map2 = fragment.getDetailsMap()
                        val extraPackage: String = if (map2 != null && map2.containsKey("extraPackage")) {
                            fragment.getDetailsMap()?.get("extraPackage") as String? ?: ""
                        } else {
                            ""
                        }
                        // The sheet is not shown while a fragment tagged RentalFairBottom is
                        // already in the activity's manager, so repeated taps do not stack sheets.
                        if (fragment.isAdded &&
                            fragment.requireActivity().supportFragmentManager.findFragmentByTag("RentalFairBottom") == null
                        ) {
                            val model: TranslationModel = fragment.getViewModel().translationModel
                            val hours = packageDetail.hours
                            // Example: hours "4", timeCastType "Hrs", km "40" and txt_km "Km" give
                            // "4Hrs 40Km"; a null hours contributes nothing.
                            val pkg = (hours ?: empty) + packageDetail.timeCastType + " " + packageDetail.km +
                                fragment.getViewModel().translationModel.txt_km
                            val bottomSheet: DialogFragment = RentalFairBottom()
                            // Inputs reach the sheet through static fields on RentalFairBottom,
                            // all of which are assigned before show().
                            RentalFairBottom.mTranslationModel = model
                            RentalFairBottom.amount = packageTitle
                            RentalFairBottom.pack = pkg
                            RentalFairBottom.details = packageDetail
                            RentalFairBottom.extraTimeCost = extraPackage
                            RentalFairBottom.extraDistanceCost = extraDistance
                            bottomSheet.show(fragment.requireActivity().supportFragmentManager, "RentalFairBottom")
                        }
                        // Returning here means the "Select any package" dialog below is shown only
                        // when the checks fail.
                        return
                    }
                }
                AppUtils.showMessageDialog(fragment.getActivityOrNull(), "Select any package")
            }
        }
    }

    /**
     * Swaps mDirtyFlags to zero under the lock, then recomputes only what the taken bits need.
     * Mask 6 (a new viewModel or a full rebind) refreshes the name, the ETA, its visibility and
     * the confirm button. Mask 7 also re-registers packageTitle and sets its text. Mask 4 alone
     * attaches the listeners. Example: setViewModel leaves 2 set, so the name and title update but
     * the listeners stay as they are.
     */
    override fun executeBindings() {
        var j2 = 0L
        synchronized(this) {
            j2 = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val inner = this.viewModel
        var selected = false
        var name: String? = null
        var eta: String? = null
        var i: Int
        var str3: String?
        if ((j2 and 7L) != 0L) {
            val agentFlags = j2 and 6L
            if (agentFlags != 0L) {
                val agent: AgentDetail?
                if (inner != null) {
                    agent = inner.agentDetail
                    // showBookNow later decides whether the confirm button is enabled.
                    selected = inner.showBookNow
                } else {
                    selected = false
                    agent = null
                }
                val showEta: Boolean
                if (agent != null) {
                    eta = agent.eta
                    name = agent.name
                    showEta = agent.showEta
                } else {
                    showEta = false
                    eta = null
                    name = null
                }
                if (agentFlags != 0L) {
                    j2 = j2 or (if (showEta) 16L else 8L)
                }
                // 0 and 8 are View.VISIBLE and View.GONE, applied to both the ETA label and the
                // ETA text.
                i = if (showEta) {
                    0
                } else {
                    8
                }
            } else {
                // With only bit 1 set, these defaults are never applied, because the mask-6 block
                // below is skipped.
                i = 0
                selected = false
                eta = null
                name = null
            }
            val liveData = if (inner != null) {
                inner.packageTitle
            } else {
                null
            }
            // packageTitle is observed in slot 0, the only slot onFieldChange accepts; a null view
            // model passes null.
            updateRegistration(0, liveData)
            str3 = if (liveData != null) {
                liveData.value as String?
            } else {
                null
            }
        } else {
            i = 0
            str3 = null
            eta = null
        }
        if ((j2 and 6L) != 0L) {
            ViewBindingAdapters.setText(this.nameTextView, name)
            this.confirmButton.setEnabled(selected)
            this.etaLabel.setVisibility(i)
            ViewBindingAdapters.setText(this.etaText, eta)
            this.etaText.setVisibility(i)
        }
        if ((j2 and 4L) != 0L) {
            this.packageButton.setOnClickListener(mClickListener2)
            this.fareInfoImage.setOnClickListener(mClickListener1)
            this.confirmButton.setOnClickListener(mClickListener3)
        }
        if ((j2 and 7L) != 0L) {
            ViewBindingAdapters.setText(this.packageTitleText, str3)
        }
    }

    /**
     * Only a change from observer slot 0 with field id 0 sets bit 1 and returns true; every other
     * report returns false.
     */
    override fun onFieldChange(
        v: Int,
        l: Any?,
        iv: Int
    ): Boolean {
        var changed = false
        if (v != 0) {
            return false
        } else {
            if (iv == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L
                    changed = true
                }
            }
        }
        return changed
    }

    /**
     * True while any dirty bit remains, that is, between a change and the next executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * 4 passes every mask in executeBindings(), forcing a full rebind including listener setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        // Variable id 1 is the view model; the cast throws if the value is not an
        // AgentItemViewModel, and other ids are rejected with false.
        if (1 == variableId) {
            setViewModel(variable as AgentItemViewModel?)
            return true
        } else {
            return false
        }
    }

    override fun setViewModel(
        viewModel: AgentItemViewModel?
    ) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 2 selects the mask-6 and mask-7 blocks but not the listener block, which needs
            // bit 4.
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyChange()
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // text_amount and tet_name take slots 8 and 9, and packageRecyclerView takes slot 10,
            // the RecyclerView given to the base constructor.
            val sv = SparseIntArray()
            sViewsWithIds = sv
            sv.put(R.id.text_amount, 8)
            sv.put(R.id.tet_name, 9)
            sv.put(R.id.packageRecyclerView, 10)
        }
    }
}
