/*
 * Connects the add-favourite screen's views to a ProAddFavouritesPresenter. The constructor maps
 * the inflated layout into 16 view slots, setVariable installs the presenter, and executeBindings
 * copies presenter state into view visibility and text. Bits in pendingFlags decide the work:
 * onFieldChange sets 1–64 when observed slots 0–6 change, setVariable sets 128 and invalidateAll
 * sets 256. Typing in the search box starts a place-prediction request, and the confirm button
 * passes a title, address and coordinates to addFavourite. The included progress dialog binding
 * follows this one for lifecycle owner, invalidation and pending checks.
 */
package unnamed

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.gms.tasks.OnCompleteListener
import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites

class ProAddFavouritesBinding private constructor(
    view: View,
    views: Array<Any?>
) : ProAddFavouritesBindingBase(
    null,
    view,
    views[3] as EditText,
    views[4] as CardView,
    views[12] as FloatingActionButton,
    views[13] as ImageButton,
    views[8] as MaterialButton,
    views[14] as ImageButton,
    views[2] as CardView,
    views[15] as RecyclerView,
    views[9] as ProgressDialogBinding,
    views[6] as CardView
), BindingClickHandler, AfterTextChangedCallback {

    /**
     * mapBindings fills 16 slots, placing the included progress dialog at slot 9 through bindings
     * and the id-only views at slots 10–15 through viewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 16, bindings, viewsWithIds))

    val confirmClickListener: ClickListener = ClickListener(this, 2)
    val textWatcher: SearchTextWatcher = SearchTextWatcher(this, 1)
    val favouritesTitle: TextView = views[1] as TextView
    val addressText: TextView = views[5] as TextView
    val locationIcon: ImageView = views[7] as ImageView
    /**
     * All bits start set, and invalidateAll in the init block replaces them with 256.
     */
    var pendingFlags: Long = -1L

    init {
        // Slots 10 and 11 are only cast, which checks their types; no field keeps them.
        views[10] as FragmentContainerView
        views[11] as RelativeLayout

        // Tags are cleared once the views are mapped, so they no longer carry the layout's binding
        // markers.
        searchText.tag = null
        addressCard.tag = null
        confirmButton.tag = null
        locationDetailsCard.tag = null
        (views[0] as ConstraintLayout).tag = null
        favouritesTitle.tag = null
        addressText.tag = null
        locationIcon.tag = null

        alertMessage?.also {
            // Registers the progress dialog binding as contained in this one.
            setContainedBinding(it)
        }

        searchCard.tag = null
        setRootTag(view)
        // Sets bit 256 and requests a rebind, so the first executeBindings attaches the listeners
        // and fills every view.
        invalidateAll()
    }

    /**
     * Does nothing without a presenter or when the text is empty. Otherwise it hides the location
     * icon and, if the fragment is attached, requests predictions for the text near the current
     * location, with the result going to a MultiCallback built on the presenter. Search results
     * are shown whether or not a request was sent.
     */
    override fun onAfterTextChanged(index: Int, editable: Editable) {
        val model = viewModel
        if (model != null) {
            if (editable.length != 0) {
                model.showLocationIcon.set(false)
                // The presenter's navigator must be a ProAddFavourites fragment, or this cast
                // throws.
                val fragment = model.getNavigator() as ProAddFavourites
                // requireContext throws on a detached fragment, so it is called only while isAdded
                // is true.
                val context = if (fragment.isAdded) fragment.requireContext() else null
                if (context != null) {
                    AppUtils.findPlacePredictions(
                        context, editable.toString(),
                        model.currentLocation.value as LatLng?
                    )
                        .addOnCompleteListener(MultiCallback(model, 16) as OnCompleteListener<FindAutocompletePredictionsResponse>)
                }
                model.showSearchResults.set(true)
            }
        }
    }

    /**
     * Neither index nor view is read, so any click routed here saves a favourite.
     */
    override fun onClick(index: Int, view: View?) {
        val viewModel: ProAddFavouritesPresenter? = this.viewModel
        if (viewModel != null) {
            val map = HashMap<String, Any?>()
            map["title"] = viewModel.title
            // address must hold a value at click time, or the !! throws.
            map["address"] = viewModel.address.value!!
            // With no current location, the safe call gives null and toString stores the text
            // "null" for both coordinates.
            map["latitude"] = (viewModel.currentLocation.value as LatLng?)?.latitude.toString()
            map["longitude"] = (viewModel.currentLocation.value as LatLng?)?.longitude.toString()
            viewModel.addFavourite(map)
        }
    }

    /**
     * Takes and clears pendingFlags under the lock, computes a value for each group whose bits are
     * set, then applies them to the views. Bits: 2 isLoading, 4 showLocationDetails, 8
     * showSearchResults, 16 showLocationIcon, 32 showConfirmButton, 64 address, 128 presenter, 256
     * full refresh. Every mask used also holds 128 and 256, for example 386 = 256 + 128 + 2, so a
     * new presenter or invalidateAll recomputes every value.
     */
    override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = pendingFlags
            pendingFlags = 0.toLong()
        }
        val viewModel = this.viewModel
        var progressVisibility = 0
        var iconVisible = 0
        var visibility = 0
        var visibility1 = 0
        var textValue03: String? = null
        var secondary: String? = null
        var visibility2 = 0
        var visibility3 = 0
        var option: String? = null

        // 510 is the union of bits 2 to 256, so when only bit 1 (the progress include) is set
        // nothing is computed here.
        if ((mDirtyFlags and 510.toLong()) != 0L) {

            if ((mDirtyFlags and 386L) != 0L) {
                val isLoading = viewModel?.isLoading
                // Subscribes slot 1 to the current presenter's isLoading, so later changes reach
                // onFieldChange with index 1; the other groups do the same for slots 2 to 6.
                updateLiveDataRegistration(1, isLoading)
                val progress = ViewDataBinding.safeUnbox(isLoading?.getValue() as Boolean?)
                if ((mDirtyFlags and 386.toLong()) != 0.toLong()) {
                    mDirtyFlags = if (progress)
                        mDirtyFlags or 16384.toLong()
                    else
                        mDirtyFlags or 8192.toLong()
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the progress layout shows only while
                // loading.
                progressVisibility = if (progress) 0 else 8
            }

            if ((mDirtyFlags and 388.toLong()) != 0L) {
                val s = viewModel?.showLocationDetails
                updateRegistration(2, s)
                // A missing presenter or value counts as false, which hides the details card and
                // shows the address card.
                val value1 = s?.value ?: false
                if ((mDirtyFlags and 388.toLong()) != 0.toLong()) {
                    mDirtyFlags = if (value1)
                        mDirtyFlags or 263168.toLong()
                    else
                        mDirtyFlags or 131584.toLong()
                }
                visibility1 = if (value1) 0 else 8
                // The two cards always take opposite visibilities: true gives details 0 and
                // address 8.
                visibility3 = if (value1) 8 else 0
            }

            if ((mDirtyFlags and 384.toLong()) != 0L) {
                // The translated texts have no subscription, so they refresh only on a presenter
                // change or invalidateAll.
                val model: TranslationModel? = viewModel?.translationModel
                model?.also {
                    secondary = it.txt_Fav_side_menu;
                    option = it.txt_confirm
                }
            }

            if ((mDirtyFlags and 392.toLong()) != 0L) {
                val n = viewModel?.showSearchResults
                updateRegistration(3, n);
                val value2 = n?.value ?: false
                if ((mDirtyFlags and 392.toLong()) != 0.toLong()) {
                    mDirtyFlags = if (value2)
                        mDirtyFlags or 65536.toLong()
                    else mDirtyFlags or 32768.toLong()
                }
                visibility = if (value2) 0 else 8
            }

            if ((mDirtyFlags and 400.toLong()) != 0L) {
                val m = viewModel?.showLocationIcon
                updateRegistration(4, m);
                val shown = m?.value ?: false
                if ((mDirtyFlags and 400.toLong()) != 0.toLong()) {
                    mDirtyFlags = if (shown)
                        mDirtyFlags or 4096.toLong()
                    else mDirtyFlags or 2048.toLong()
                }
                iconVisible = if (shown) 0 else 8
            }

            if ((mDirtyFlags and 416.toLong()) != 0L) {
                val o = viewModel?.showConfirmButton
                updateRegistration(5, o);
                val value2 = o?.value ?: false
                if ((mDirtyFlags and 416.toLong()) != 0.toLong()) {
                    mDirtyFlags = if (value2)
                        mDirtyFlags or 1048576.toLong()
                    else mDirtyFlags or 524288.toLong()
                }
                visibility2 = if (value2) 0 else 8
            }

            if ((mDirtyFlags and 448.toLong()) != 0L) {
                val q = viewModel?.address
                updateRegistration(6, q);
                // The address is cast to String, so any other type stored in the field fails here.
                textValue03 = q?.value as String?
            }
        }

        // Listeners
        if ((mDirtyFlags and 256L) != 0L) {
            // Listeners are attached only under bit 256, not on a presenter change alone, so they
            // are set once per invalidateAll.
            BindingAdapters.setTextWatcher(searchText, textWatcher, null)
            confirmButton.setOnClickListener(confirmClickListener)
        }

        if ((mDirtyFlags and 388L) != 0L) {
            addressCard.visibility = visibility3
            locationDetailsCard.visibility = visibility1
        }

        if ((mDirtyFlags and 384L) != 0L) {
            BindingAdapters.setText(confirmButton, option)
            BindingAdapters.setText(favouritesTitle, secondary)
        }

        if ((mDirtyFlags and 416L) != 0L) {
            confirmButton.visibility = (visibility2)
        }

        if ((mDirtyFlags and 448L) != 0L) {
            BindingAdapters.setText(addressText, textValue03)
        }

        if ((mDirtyFlags and 400L) != 0L) {
            locationIcon.visibility = (iconVisible)
        }

        if ((mDirtyFlags and 386L) != 0L) { // Visibility For progress bar
            alertMessage.rootLayout.visibility = (progressVisibility)
        }

        if ((mDirtyFlags and 392L) != 0L) {
            searchCard.visibility = (visibility)
        }

        // The included binding is flushed on every pass, which covers its own changes flagged by
        // bit 1.
        alertMessage.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean {
        // Reports pending work if any of this binding's bits are set or the included binding has
        // work pending.
        synchronized(this) { if (pendingFlags != 0L) return true }
        if (alertMessage.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll(): Unit {
        // Overwrites the flags instead of combining them; 256 lies inside every mask, so the next
        // pass redoes everything.
        synchronized(this) { pendingFlags = 256.toLong() }
        alertMessage.invalidateAll()
        requestRebind()
    }

    /**
     * Turns a change in observed slot n into bit 1 shl n, from 0 → 1 up to 6 → 64, but only when
     * fieldId is 0. It returns true when a rebind is needed and false for any other slot or field.
     */
    override fun onFieldChange(
        index: Int,
        value: Any?,
        fieldId: Int
    ): Boolean {
        when (index) {
            0 -> {
                value as ProgressDialogBinding?
                return onProgressChanged(fieldId)
            }
            1 -> {
                value as LiveValue?
                return onEnabledChanged(fieldId)
            }
            2 -> {
                value as ObservableFlag?
                return onVisibilityChanged(fieldId)
            }
            3 -> {
                value as ObservableFlag?
                return onSecondaryChanged(fieldId)
            }
            4 -> {
                value as ObservableFlag?
                return onIconVisibilityChanged(fieldId)
            }
            5 -> {
                value as ObservableFlag?
                return onOptionChanged(fieldId)
            }
            6 -> {
                value as ObservableValue?
                if (fieldId == 0) {
                    synchronized(this) { pendingFlags = pendingFlags or 64.toLong() }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        // Passing the owner on lets the included binding's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(owner)
        alertMessage.setLifecycleOwner(owner)
    }

    /**
     * Only variable id 1 is accepted, as the presenter, and it sets bit 128, which falls in every
     * executeBindings mask; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) { viewModel = (value as ProAddFavouritesPresenter?);
            synchronized(this) {
                pendingFlags = pendingFlags or 128.toLong()
            }
            notifyChange()
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    fun onProgressChanged(index: Int): Boolean {
        if (index == 0) {
            // Bit 1 marks the progress include as changed; executeBindings computes nothing for it
            // and relies on the include's own flush.
            synchronized(this) { pendingFlags = pendingFlags or 1.toLong() }
            return true
        }
        return false
    }

    fun onEnabledChanged(index: Int): Boolean {
        if (index == 0) {
                // Bit 2 is the isLoading slot, which the 386 mask reads.
                synchronized(this) { pendingFlags = pendingFlags or 2.toLong() }
                return true
            }
            return false
        }

    fun onVisibilityChanged(index: Int): Boolean {
        // Bit 4 is the showLocationDetails slot, read by the 388 mask.
        if (index == 0) { synchronized(this) { pendingFlags = pendingFlags or 4.toLong() } }
        else { return false }
            return true
    }

    fun onSecondaryChanged(index: Int): Boolean {
        if (index == 0) {
            // Bit 8 is the showSearchResults slot, read by the 392 mask.
            synchronized(this) { pendingFlags = pendingFlags or 8.toLong() }
            return true
        }
        return false
    }

    fun onIconVisibilityChanged(index: Int): Boolean {
        // Bit 16 is the showLocationIcon slot, read by the 400 mask.
        if (index == 0) { synchronized(this) { pendingFlags = pendingFlags or 16.toLong() } }
        else { return false }
        return true
    }

    fun onOptionChanged(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                // Bit 32 is the showConfirmButton slot, read by the 416 mask.
                pendingFlags= pendingFlags or 32.toLong()
            }
            return true
        }
        return false
    }

    companion object {

        /**
         * Shared by every instance: 16 slots, with root slot 0 including progress_dialog at slot
         * 9.
         */
        private val bindings: IncludedLayouts = IncludedLayouts(16)
        private val viewsWithIds: SparseIntArray = SparseIntArray();

        init {
            bindings.setIncludes(
                0, arrayOf("progress_dialog"), intArrayOf(9),
                intArrayOf(R.layout.progress_dialog)
            )

            // Identifiers
            viewsWithIds.put(R.id.mapView_outstation_search,10); viewsWithIds.put(R.id.relativeLayout4,11)
            // Each id maps to its fixed slot, matching the indexes the constructor reads.
            viewsWithIds.put(R.id.back_img,12); viewsWithIds.put(R.id.clear_button,13)
            viewsWithIds.put(R.id.edit_button,14); viewsWithIds.put(R.id.favoritesRecycler,15)
        }
    }

}
