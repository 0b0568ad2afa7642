/*
 * Binds the map screen's views to a MapViewModel: observable fields of the model set bits in a
 * dirty mask, and executeBindings() turns those bits into visibility, drawables, texts and
 * enablement on the views. The constructor maps the layout's views into a 41-slot array; the
 * superclass receives some slots and this class keeps others as fields. init clears tags and
 * requests a full rebind, setVariable() installs the model, and onFieldChange() records which
 * observed field changed. handleClick() receives numbered clicks from the ClickListener fields and
 * changes model state or navigates from the hosting MapFragment. Every read or write of
 * mDirtyFlags happens under a lock on this binding.
 */
package unnamed

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.dialogs.dateTimeSelection.DateTimeSelectionDialog
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.mapfragment.MapFragment

/**
 * Data binding for the map screen layout; view clicks are dispatched by id through [handleClick].
 **/

class MapFragmentBinding private constructor(view: View, os: Array<Any?>) : MapBinding(null, view, os[21] as ImageView, os[25] as ImageView, os[29] as ImageView, os[22] as MaterialTextView, os[31] as LinearLayout, os[5] as ImageView, os[16] as androidx.recyclerview.widget.RecyclerView, os[2] as FloatingActionButton, os[9] as TextView, os[8] as TextView, os[30] as MaterialTextView, os[4] as TextView, os[17] as androidx.recyclerview.widget.RecyclerView, os[26] as MaterialTextView, os[20] as ImageView, os[24] as ImageView, os[28] as ImageView, os[12] as CardView), BindingClickHandler {

    /**
     * mapBindings fills a 41-slot array from the view tree. Slots 0 to 32 go to the superclass, to
     * fields here, or to the root cleared in init, and slots 33 to 40 come from sViewsWithIds. A
     * slot holding a view of another type makes the matching cast in the primary constructor throw
     * ClassCastException at construction.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 41, null, sViewsWithIds))

    @JvmField
    val drawerButton: FloatingActionButton = os[1] as FloatingActionButton
    /**
     * Bit layout: 0x1 through 0x100 are the fields registered under indices 0 to 8 (pickupAddress,
     * isAvailable, isOutstationSelected, showSecondaryList, isDailySelected, showPrimaryList,
     * loading, isRentalSelected, isChoosingPickup). 0x200 marks a new view model from
     * setVariable(), and 0x400 marks a full rebind. The all-ones starting value is replaced by
     * 0x400 when init calls invalidateAll().
     */
    @JvmField
    var mDirtyFlags = -0x1L
    /**
     * Created lazily in executeBindings() with argument 3 and reused on later passes. Only its
     * target is updated to the current view model before it is set on pickupIcon.
     */
    @JvmField
    var mPresenterCallback: InvoiceClickListener? = null
    @JvmField
    val changePickupButton: Button = os[10] as Button
    @JvmField
    val destinationLayout: LinearLayout = os[11] as LinearLayout
    @JvmField
    val whereToLayout: RelativeLayout = os[13] as RelativeLayout
    @JvmField
    val whereToText: TextView = os[14] as TextView
    @JvmField
    val listsLayout: LinearLayout = os[15] as LinearLayout
    @JvmField
    val rideOptionsLayout: LinearLayout = os[18] as LinearLayout
    @JvmField
    val dailyOption: RelativeLayout = os[19] as RelativeLayout
    @JvmField
    val rentalOption: RelativeLayout = os[23] as RelativeLayout
    @JvmField
    val outstationOption: RelativeLayout = os[27] as RelativeLayout
    @JvmField
    val pickupLayout: LinearLayout = os[3] as LinearLayout
    @JvmField
    val confirmPickupButton: Button = os[32] as Button
    @JvmField
    val locationButton: FloatingActionButton = os[6] as FloatingActionButton
    @JvmField
    val unavailableLayout: RelativeLayout = os[7] as RelativeLayout
    /**
     * Each listener is built with this binding and the number that selects a branch in
     * handleClick(). Trace behaviour by that number rather than by the field name.
     */
    @JvmField
    val mOnClickConfirmPickup: ClickListener = ClickListener(this, 10)
    @JvmField
    val mOnClickChangePickup: ClickListener = ClickListener(this, 5)
    @JvmField
    val mOnClickRental: ClickListener = ClickListener(this, 8)
    @JvmField
    val mOnClickOutstationFilter: ClickListener = ClickListener(this, 9)
    @JvmField
    val mOnClickBack: ClickListener = ClickListener(this, 3)
    @JvmField
    val mOnClickMenu: ClickListener = ClickListener(this, 2)
    @JvmField
    val mOnClickDaily: ClickListener = ClickListener(this, 6)
    @JvmField
    val mOnClickMyLocation: ClickListener = ClickListener(this, 4)
    @JvmField
    val mOnClickOutstation: ClickListener = ClickListener(this, 7)
    @JvmField
    val mOnClickDrawer: ClickListener = ClickListener(this, 1)

    /**
     * Tags are cleared on every bound view before setRootTag(view) and the first invalidateAll(), so the initial full
     * pass runs on fully set-up views.
     */
    init {
        dailyCarImage.setTag(null)
        rentalCarImage.setTag(null)
        outstationCarImage.setTag(null)
        dailyText.setTag(null)
        confirmPickupLayout.setTag(null)
        pickupIcon.setTag(null)
        primaryList.setTag(null)
        notificationButton.setTag(null)
        (os[0] as RelativeLayout).setTag(null)
        drawerButton.setTag(null)
        changePickupButton.setTag(null)
        destinationLayout.setTag(null)
        whereToLayout.setTag(null)
        whereToText.setTag(null)
        listsLayout.setTag(null)
        rideOptionsLayout.setTag(null)
        dailyOption.setTag(null)
        rentalOption.setTag(null)
        outstationOption.setTag(null)
        pickupLayout.setTag(null)
        confirmPickupButton.setTag(null)
        locationButton.setTag(null)
        unavailableLayout.setTag(null)
        beWithYouText.setTag(null)
        unavailableText.setTag(null)
        outstationText.setTag(null)
        pickupAddressText.setTag(null)
        secondaryList.setTag(null)
        rentalText.setTag(null)
        dailyBackground.setTag(null)
        rentalBackground.setTag(null)
        outstationBackground.setTag(null)
        destinationCard.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Index 2 (isOutstationSelected) lands here and sets 0x4, which recomputes the outstation icon
     * and background. Only the whole-object change id 0 counts; any other id returns false and
     * marks nothing.
     */
    fun onChangeFlagField4(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Index 7 (isRentalSelected) lands here and sets 0x80, which recomputes the rental icon and
     * background on the next pass.
     */
    fun onChangeFlagField7(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    /**
     * Index 1 (isAvailable) lands here and sets 0x2. That bit drives the pickup, lists,
     * ride-option and unavailable layouts, and also confirmPickupLayout.
     */
    fun onChangeFlagField1(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * The number i comes from the ClickListener that fired, and view is not read. Every branch
     * does nothing when viewModel is null. Most branches reach the host by casting
     * vm.getFragmentHost() to MapFragment, so a host of another type throws ClassCastException.
     */
    override fun handleClick(i: Int, view: View?) {
        when (i) {
            1 -> {
                val vm = viewModel
                if (vm != null) {
                    val requireActivity = (vm.getFragmentHost() as FragmentHost as MapFragment).requireActivity()
                    val drawerActivity = requireActivity as DrawerActivity
                    // 8388611 is the value of Gravity.START, so the start-edge drawer is opened
                    // only when it is closed. The !! throws if the activity's drawerLayout is
                    // still null.
                    if (!drawerActivity.drawerLayout!!.isDrawerOpen(8388611)) {
                        val drawerLayout = drawerActivity.drawerLayout!!
                        drawerLayout.openDrawer(8388611)
                    }
                }
            }
            2 -> {
                val vm = viewModel
                // loading.value must be exactly false. A null value is treated like "busy", and the
                // click is ignored.
                if (vm != null && vm.loading.value == false) {
                    NavHostFragment.findNavController(vm.getFragmentHost() as FragmentHost as MapFragment).navigate(R.id.map_to_notification, null, null)
                }
            }
            // Branch 3 (pickupAddressText) and branch 5 (changePickupButton) both call
            // changePickup(), and neither checks loading.
            3 -> {
                viewModel?.changePickup()
            }
            // Not gated on loading here; instead, executeBindings() disables locationButton while
            // loading is true.
            4 -> {
                viewModel?.moveToCurrentLocation()
            }
            5 -> {
                viewModel?.changePickup()
            }
            6 -> {
                val vm = viewModel
                if (vm != null) {
                    val mapFragment: MapFragment = vm.getFragmentHost() as FragmentHost as MapFragment
                    val pickupLatitude = mapFragment.getMapViewModel().pickupLatLng.latitude.toString()
                    val pickupLongitude = mapFragment.getMapViewModel().pickupLatLng.longitude.toString()
                    // The tap is ignored if the pickup address has not been resolved yet. Coordinates are
                    // passed as strings.
                    val pickupAddress = mapFragment.getMapViewModel().pickupAddress.get() ?: return
                    // The destination screen receives the pickup point as three strings, and
                    // is_trip_address_change is always false on this path.
                    NavHostFragment.findNavController(mapFragment).navigate(R.id.map_to_confirm_destination, Bundle().apply {
                            putString("pickup_latitude", pickupLatitude)
                            putString("pickup_longitude", pickupLongitude)
                            putString("pickup_address", pickupAddress)
                            putBoolean("is_trip_address_change", false)
                            putString("request_id", "a")
                        }, null)
                }
            }
            7 -> {
                viewModel?.selectDaily()
            }
            8 -> {
                val vm = viewModel
                // Rental is selected exclusively before the date/time dialog opens. The three
                // flags must stay mutually exclusive, because executeBindings() draws each option's selected
                // icon from its own flag.
                if (vm != null && vm.loading.value == false) {
                    // After this tap isDailySelected and isOutstationSelected are false and
                    // isRentalSelected is true. Through indices 4, 2 and 7 this sets 0x10, 0x4 and
                    // 0x80, so the next pass swaps all three icon and background pairs.
                    vm.isDailySelected.set(false)
                    vm.isRentalSelected.set(true)
                    vm.isOutstationSelected.set(false)

                    val context = (vm.getFragmentHost() as FragmentHost as MapFragment).getSafeContext()
                    // Font changes are skipped when getSafeContext() returns null, but the dialog
                    // below may still open because it checks isAdded separately.
                    if (context != null){
                    val boldFont = ResourcesCompat.getFont(context, R.font.roboto_bold)
                    val regularFont = ResourcesCompat.getFont(context, R.font.roboto_regular)

                    (vm.getFragmentHost() as FragmentHost as MapFragment)._binding.dailyText.typeface = regularFont
                    (vm.getFragmentHost() as FragmentHost as MapFragment)._binding.rentalText.typeface = boldFont
                    (vm.getFragmentHost() as FragmentHost as MapFragment)._binding.outstationText.typeface = regularFont}

                    val mapFragment = vm.getFragmentHost() as FragmentHost as MapFragment
                    // The dialog is added only while the fragment is attached and no fragment
                    // tagged DateTimeSelectionDialog exists, so repeated taps do not stack
                    // dialogs. Translations and the listener are assigned to static fields on
                    // DateTimeSelectionDialog before the add. commitAllowingStateLoss lets the
                    // transaction run even after the host's state has been saved.
                    if (mapFragment.isAdded && mapFragment.getChildFragmentManager().findFragmentByTag("DateTimeSelectionDialog") == null) {
                        val translationModel: TranslationModel = mapFragment.getMapViewModel().getTranslations()
                        val dateTimeSelectionDialog = DateTimeSelectionDialog()
                        DateTimeSelectionDialog.mTranslationModel = translationModel
                        DateTimeSelectionDialog.dateTimeListener = null
                        val childFragmentManager: FragmentManager = mapFragment.getChildFragmentManager()
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.add(dateTimeSelectionDialog, "DateTimeSelectionDialog")
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            9 -> {
                val vm = viewModel
                if (vm != null && vm.loading.value == false) {
                    // Outstation is selected exclusively, just as rental is in branch 8. Unlike
                    // rental, this branch then always navigates to map_to_outStation, even when no
                    // context was available for the font change.
                    vm.isDailySelected.set(false)
                    vm.isRentalSelected.set(false)
                    vm.isOutstationSelected.set(true)

                    val context = (vm.getFragmentHost() as FragmentHost as MapFragment).getSafeContext()
                    if (context != null){
                        val boldFont = ResourcesCompat.getFont(context, R.font.roboto_bold)
                        val regularFont = ResourcesCompat.getFont(context, R.font.roboto_regular)

                        (vm.getFragmentHost() as FragmentHost as MapFragment)._binding.dailyText.typeface = regularFont
                        (vm.getFragmentHost() as FragmentHost as MapFragment)._binding.rentalText.typeface = regularFont
                        (vm.getFragmentHost() as FragmentHost as MapFragment)._binding.outstationText.typeface = boldFont

                    }

                    NavHostFragment.findNavController(vm.getFragmentHost() as FragmentHost as MapFragment).navigate(R.id.map_to_outStation, null, null)

                }
            }
            10 -> {
                val vm = viewModel
                if (vm != null && vm.loading.value == false) {
                    // Clearing isChoosingPickup sets 0x100 through index 8. That bit shows
                    // destinationLayout and destinationCard (visibility 0), and because 0x100 lies
                    // inside 0x702, it also hides confirmPickupLayout while the pickup is
                    // available. The coordinates are passed to confirmPickupLocation as strings.
                    vm.isChoosingPickup.set(false)
                    vm.pickupState = 1
                    vm.confirmPickupLocation(vm.pickupLatLng.latitude.toString(), vm.pickupLatLng.longitude.toString())

                }
            }
        }
    }

    /**
     * The first half reads each dirty group from the model, re-registers that observable so its
     * later changes set the matching bit, and computes locals. The second half writes those locals
     * to views under the same masks. Visibility values 8 and 0 are View.GONE and View.VISIBLE.
     */
    override fun executeBindings() {
        var pickupAddress: String? = null
        var txtRental: String? = null
        var txtDaily: String? = null
        var txtBeWithYou: String? = null
        var txtChangePickup: String? = null
        var txtConfirmPickup: String? = null
        var txtCurrentlyUnavilable: String? = null
        var txtWhereGoing: String? = null
        var txtOutstation: String? = null
        var flagMOn = false
        var flagUOn = false
        var owner: InvoiceClickListener? = null
        var rentalIcon: Drawable? = null
        var dailyCarIcon: Drawable? = null
        var dailyCarIcon2: Drawable? = null
        var outstationMain: Drawable? = null
        var outstationCar: Drawable? = null
        var rentalIcon2: Drawable? = null
        var enableR2 = false
        var visY2 = 0
        var visFlagF = 0
        var visQ2 = 0
        var visH2 = 0
        var visL2 = 0
        var visI2 = 0
        var visS2 = 0
        // The mask is taken and zeroed under the lock. A change arriving during the pass therefore
        // lands in mDirtyFlags and triggers the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val vm = viewModel
        // 0x7ff covers every bit from 0x1 to 0x400, so this half runs whenever anything is dirty.
        // Each inner mask pairs one field bit with 0x200 and 0x400, so a new model or a full
        // rebind re-reads every field. For example, 0x601 is 0x1 plus 0x600.
        if (dirtyFlags and 0x7ffL != 0L) {
            if (dirtyFlags and 0x601L != 0L) {
                val address = vm?.pickupAddress
                // Registering index 0 lets later changes to pickupAddress set 0x1 through onFieldChange().
                updateRegistration(0, address)
                pickupAddress = address?.get()
            }
            if (dirtyFlags and 0x702L != 0L) {
                // A null model or null field counts as unavailable. With isAvailable true,
                // unavailableLayout gets 8 and the whereTo, lists, ride-option and pickup layouts
                // get 0. With false, every one of these flips.
                val flagU = vm?.isAvailable
                updateRegistration(1, flagU)
                flagUOn = flagU?.get() ?: false
                if (flagUOn) {
                    // the confirm pickup layout then also depends on the pickup mode flag
                    dirtyFlags = dirtyFlags or 0x400000000L
                }
                if (dirtyFlags and 0x602L != 0L) {
                    visS2 = if (flagUOn) 8 else 0
                    visI2 = if (flagUOn) 0 else 8
                    visL2 = if (!flagUOn) 8 else 0
                }
            }
            if (dirtyFlags and 0x604L != 0L) {
                val flagE = vm?.isOutstationSelected
                updateRegistration(2, flagE)
                val flagEOn = flagE?.get() ?: false
                // isOutstationSelected true picks the selection background and the selected
                // outstation car; false or a null model picks the unselected pair. Each drawable
                // is loaded through its target view's context.
                outstationCar = AppCompatResources.getDrawable(outstationBackground.context, if (flagEOn) R.drawable.ic_item_selection_bg else R.drawable.ic_unselected_car_bg)
                outstationMain = AppCompatResources.getDrawable(outstationCarImage.context, if (flagEOn) R.drawable.ic_selected_outstation_car else R.drawable.ic_unselected_outstation_car)
            }
            if (dirtyFlags and 0x608L != 0L) {
                val flagG = vm?.showSecondaryList
                updateRegistration(3, flagG)
                val flagGOn = flagG?.get() ?: false
                // showSecondaryList false or absent hides secondaryList (8); true shows it (0).
                visY2 = if (!flagGOn) 8 else 0
            }
            if (dirtyFlags and 0x610L != 0L) {
                val flagC = vm?.isDailySelected
                updateRegistration(4, flagC)
                val flagCOn = flagC?.get() ?: false
                // Same pattern for daily: isDailySelected true gives the selection background and
                // selected car, and anything else gives the unselected pair.
                dailyCarIcon2 = AppCompatResources.getDrawable(dailyBackground.context, if (!flagCOn) R.drawable.ic_unselected_car_bg else R.drawable.ic_item_selection_bg)
                dailyCarIcon = AppCompatResources.getDrawable(dailyCarImage.context, if (flagCOn) R.drawable.ic_daily_selected_car else R.drawable.ic_unselected_daily_car)
            }
            if (dirtyFlags and 0x620L != 0L) {
                val flagF = vm?.showPrimaryList
                updateRegistration(5, flagF)
                val flagFOn = flagF?.get() ?: false
                visFlagF = if (!flagFOn) 8 else 0
            }
            if (dirtyFlags and 0x640L != 0L) {
                // loading is a LiveData, so it is registered with updateLiveDataRegistration() rather than
                // updateRegistration(), and its value is read directly.
                val btnEnable = if (vm != null) vm.loading else null
                updateLiveDataRegistration(6, btnEnable)
                // safeUnbox turns a null value into false. So locationButton is enabled while
                // loading is null or false and disabled only while it is true.
                enableR2 = !ViewDataBinding.safeUnbox(btnEnable?.value)
            }
            if (dirtyFlags and 0x680L != 0L) {
                val flagD = vm?.isRentalSelected
                updateRegistration(7, flagD)
                val flagDOn = flagD?.get() ?: false
                rentalIcon = AppCompatResources.getDrawable(rentalCarImage.context, if (flagDOn) R.drawable.ic_selected_rental_car else R.drawable.ic_unselected_rental_car)
                rentalIcon2 = AppCompatResources.getDrawable(rentalBackground.context, if (flagDOn) R.drawable.ic_item_selection_bg else R.drawable.ic_unselected_car_bg)
            }
            if (dirtyFlags and 0x700L != 0L) {
                val pickupMode = vm?.isChoosingPickup
                updateRegistration(8, pickupMode)
                flagMOn = pickupMode?.get() ?: false
                // isChoosingPickup true hides destinationLayout and destinationCard; false or a
                // null model shows them.
                visH2 = if (flagMOn) 8 else 0
            }
            if (dirtyFlags and 0x600L != 0L) {
                // Translations and the pickupIcon listener are recomputed only for a new model or
                // a full rebind (0x600), never on a single field change. With no model, owner
                // stays null and pickupIcon's listener is cleared; with no translation model,
                // every text is null.
                var model: TranslationModel? = null
                if (vm != null) {
                    model = vm.getTranslations()
                    owner = mPresenterCallback
                    if (owner == null) {
                        owner = InvoiceClickListener(3)
                        mPresenterCallback = owner
                    }
                    owner.target = vm
                }
                if (model != null) {
                    txtRental = model.getTxt_rental()
                    txtDaily = model.getTxt_daily()
                    txtBeWithYou = model.getTxt_be_with_you()
                    txtChangePickup = model.getTxt_change_pickup_location()
                    txtConfirmPickup = model.getTxt_confirmPickUp_location()
                    txtCurrentlyUnavilable = model.getTxt_currently_unavilable()
                    txtWhereGoing = model.getTxt_where_going()
                    txtOutstation = model.getTxt_outstation()
                }
            }
        }
        // This bit is never stored in mDirtyFlags; it exists only in the local copy after
        // isAvailable read true. Worked case: available true and choosing pickup true gives visQ2
        // 0, so confirmPickupLayout shows; choosing pickup false gives 8.
        if (dirtyFlags and 0x400000000L != 0L) {
            val pickupMode = vm?.isChoosingPickup
            updateRegistration(8, pickupMode)
            if (pickupMode != null) {
                flagMOn = pickupMode.get()
            }
            visQ2 = if (!flagMOn) 8 else 0
        }
        // Unavailability overrides pickup mode, so isAvailable false forces 8. The else value is
        // never written, because confirmPickupLayout is only assigned under this same mask.
        if (dirtyFlags and 0x702L != 0L) {
            if (!flagUOn) {
                visQ2 = 8
            }
        } else {
            visQ2 = 0
        }
        if (dirtyFlags and 0x610L != 0L) {
            dailyCarImage.setImageDrawable(dailyCarIcon)
            dailyBackground.setImageDrawable(dailyCarIcon2)
        }
        if (dirtyFlags and 0x680L != 0L) {
            rentalCarImage.setImageDrawable(rentalIcon)
            rentalBackground.setImageDrawable(rentalIcon2)
        }
        if (dirtyFlags and 0x604L != 0L) {
            outstationCarImage.setImageDrawable(outstationMain)
            outstationBackground.setImageDrawable(outstationCar)
        }
        if (dirtyFlags and 0x600L != 0L) {
            // Texts go through BindingAdapters.setText, while whereToText gets its translation as
            // a hint instead.
            BindingAdapters.setText(dailyText, txtDaily)
            pickupIcon.setOnClickListener(owner)
            BindingAdapters.setText(changePickupButton, txtChangePickup)
            whereToText.setHint(txtWhereGoing)
            BindingAdapters.setText(confirmPickupButton, txtConfirmPickup)
            BindingAdapters.setText(beWithYouText, txtBeWithYou)
            BindingAdapters.setText(unavailableText, txtCurrentlyUnavilable)
            BindingAdapters.setText(outstationText, txtOutstation)
            BindingAdapters.setText(rentalText, txtRental)
        }
        if (dirtyFlags and 0x702L != 0L) {
            confirmPickupLayout.visibility = visQ2
        }
        if (dirtyFlags and 0x620L != 0L) {
            primaryList.visibility = visFlagF
        }
        // Click listeners are attached only on a full rebind (0x400), which invalidateAll() requests from
        // init. Each listener acts by the id it carries, not by its name: dailyOption sends 7
        // (selectDaily), destinationCard sends 6 (go to destination), and pickupAddressText sends
        // 3 (changePickup).
        if (dirtyFlags and 0x400L != 0L) {
            notificationButton.setOnClickListener(mOnClickMenu)
            drawerButton.setOnClickListener(mOnClickDrawer)
            changePickupButton.setOnClickListener(mOnClickChangePickup)
            dailyOption.setOnClickListener(mOnClickOutstation)
            rentalOption.setOnClickListener(mOnClickRental)
            outstationOption.setOnClickListener(mOnClickOutstationFilter)
            confirmPickupButton.setOnClickListener(mOnClickConfirmPickup)
            locationButton.setOnClickListener(mOnClickMyLocation)
            pickupAddressText.setOnClickListener(mOnClickBack)
            destinationCard.setOnClickListener(mOnClickDaily)
        }
        if (dirtyFlags and 0x700L != 0L) {
            destinationLayout.visibility = visH2
            destinationCard.visibility = visH2
        }
        if (dirtyFlags and 0x602L != 0L) {
            whereToLayout.visibility = visI2
            listsLayout.visibility = visI2
            rideOptionsLayout.visibility = visL2
            pickupLayout.visibility = visI2
            unavailableLayout.visibility = visS2
        }
        if (dirtyFlags and 0x640L != 0L) {
            locationButton.isEnabled = enableR2
        }
        if (dirtyFlags and 0x601L != 0L) {
            // pickupAddressText follows pickupAddress on its own bit 0x1, so an address update
            // rewrites only this text.
            BindingAdapters.setText(pickupAddressText, pickupAddress)
        }
        if (dirtyFlags and 0x608L != 0L) {
            secondaryList.visibility = visY2
        }

    }

    /**
     * True while any bit is set, for example between a setVariable() or field change and the next
     * executeBindings().
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * 0x400 dirties every mask used in executeBindings(), so the next pass binds every view and attaches the
     * click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        // The assignment replaces any pending bits rather than OR-ing them, because 0x400 already
        // makes every group run.
        requestRebind()
    }

    /**
     * The first argument is the index passed to updateRegistration()/t() in executeBindings(). The method names do not follow
     * that index: index 2 sets 0x4 through onChangeFlagField4, and index 4 sets 0x10 through
     * onChangeFlagField2. Keep index and bit paired when editing either side.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> {
                return onChangeFlagField0(i2)
            }
            1 -> {
                return onChangeFlagField1(i2)
            }
            2 -> {
                return onChangeFlagField4(i2)
            }
            3 -> {
                return onChangeFlagField3(i2)
            }
            4 -> {
                return onChangeFlagField2(i2)
            }
            5 -> {
                return onChangeFlagField5(i2)
            }
            6 -> {
                return onChangeFlagField6(i2)
            }
            7 -> {
                return onChangeFlagField7(i2)
            }
            // Index 8 (isChoosingPickup) is handled inline and sets 0x100, with the same
            // whole-object-only rule as the helper methods.
            8 -> {
                if (i2 != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Only variable id 1 is accepted. It stores the model and marks 0x200, so every field is
     * re-read and re-registered against the new model, then it notifies and schedules a rebind.
     * Any other id returns false without changing state. A null model is stored as well, and the
     * next pass binds null-model defaults.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (1 == i) {
            viewModel = obj as MapViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            notifyChange()
            requestRebind()
        } else {
            return false
        }
        return true
    }

    /**
     * Index 0 (pickupAddress) lands here and sets 0x1, which rewrites pickupAddressText on the
     * next pass.
     */
    fun onChangeFlagField0(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    /**
     * Index 5 (showPrimaryList) lands here and sets 0x20, which updates primaryList visibility.
     */
    fun onChangeFlagField5(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    /**
     * Index 3 (showSecondaryList) lands here and sets 0x8, which updates secondaryList visibility.
     */
    fun onChangeFlagField3(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Index 4 (isDailySelected) lands here despite the method's name and sets 0x10, which swaps
     * the daily icon and background.
     */
    fun onChangeFlagField2(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Index 6, the loading LiveData, lands here and sets 0x40, which re-evaluates whether
     * locationButton is enabled.
     */
    fun onChangeFlagField6(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    companion object {

        /**
         * Shared by every instance and filled once in the companion init. mapBindings uses it to
         * place these layout ids into slots 33 to 40 of the array, none of which this class reads.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.map_fragment, 33)
            sViewsWithIds.put(R.id.person_img, 34)
            sViewsWithIds.put(R.id.center_view, 35)
            sViewsWithIds.put(R.id.layout_pickup, 36)
            sViewsWithIds.put(R.id.unavailable_desc, 37)
            sViewsWithIds.put(R.id.out_of_zone_image, 38)
            sViewsWithIds.put(R.id.linear_lay, 39)
            sViewsWithIds.put(R.id.child_linear, 40)
        }
    }
}
