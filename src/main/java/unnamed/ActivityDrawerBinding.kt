/*
 * Binds a drawer activity layout to a RideRequestPresenter: a FrameLayout root, a RelativeLayout
 * with an included content_drawer binding, an advertisement title TextView and an SOS TextView.
 * setVariable, invalidateAll and changes to the observed advertisement title each set bits in
 * dirtyFlags. executeBindings clears those bits under a lock and updates only the views whose bits
 * are set. Clicking the SOS view navigates to the SOS screen and closes the drawer.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.navigation.NavigationView
import com.aldania.client.R
import com.aldania.client.drawer.DrawerActivity

class ActivityDrawerBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : ActivityDrawerBindingBase(
        null,
        root,
        bindings[1] as RelativeLayout,
        bindings[5] as DrawerLayout,
        bindings[8] as NavigationView
    ), BindingClickHandler {

    /**
     * Maps the inflated layout into 9 slots, using sIncludes and sViewsWithIds to decide which
     * view or included binding goes into each index.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds))

    // dirty flag
    var dirtyFlags: Long = -1L
    val containingBinding: ContentDrawerBinding
    val advertisementTitleView: TextView
    val sosView: TextView
    /**
     * Wraps this binding with id 1, so SOS clicks reach onClick.
     */
    val mCallback1: ClickListener

    init {
        bindings[6] as CoordinatorLayout
        bindings[7] as FragmentContainerView
        parentLayout.tag = null
        (bindings[0] as FrameLayout).tag = null

        containingBinding = bindings[4] as ContentDrawerBinding
        setContainedBinding(containingBinding)
        advertisementTitleView = bindings[2] as TextView
        advertisementTitleView.tag = null
        sosView = bindings[3] as TextView
        sosView.tag = null
        setRootTag(root)
        mCallback1 = ClickListener(this, 1)

        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x4 means "rebind everything". It replaces rather than adds to pending bits,
            // because a full pass already covers bits 0x1 and 0x2.
            dirtyFlags = 0x4L
        }
        containingBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Pending if this binding has dirty bits or the included content binding has work waiting.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (containingBinding.hasPendingBindings()) {
            return true
        }

        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 1, the presenter, is accepted. Any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            presenter = variable as RideRequestPresenter?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyChange()
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        containingBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local field 0 is the advertisement title registered by updateRegistration in
     * executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeAdvertisementTitle(observable as ObservableString?, fieldId)
            }
        }
        return false
    }

    private fun onChangeAdvertisementTitle(advertisementTitle: ObservableString?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 0x1 marks only the title as stale, so the SOS text and listener are left
                    // alone.
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        // Takes a copy of the flags and resets them under the lock. A change that arrives during
        // binding then sets fresh bits for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }

        var presenterAdvertisementTitle: String? = null
        var txtSos: String? = null
        val presenter = presenter
        // Any bit rereads the title. For example, flags 0x1 after a title change enters here,
        // while 0x1 skips the SOS block below.
        if ((dirtyFlags and 0x7L) != 0L) {
            val advertisementTitle = presenter?.advertisementTitle

            // Ties the current title to local field 0, so a later change to it calls
            // onFieldChange.
            updateRegistration(0, advertisementTitle)

            if (advertisementTitle != null) {
                // read presenter.advertisementTitle.value
                presenterAdvertisementTitle = advertisementTitle.get()
            }
        }
        // The SOS text is not observed, so it is reread only when the presenter is set (0x2) or on
        // a full rebind (0x4).
        if ((dirtyFlags and 0x6L) != 0L) {
            // read presenter.translationModel
            val presenterTranslationModel = presenter?.translationModel
            // read presenter.translationModel.txt_sos
            txtSos = presenterTranslationModel?.txt_sos
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            BindingAdapters.setText(this.advertisementTitleView, presenterAdvertisementTitle)
        }
        // The listener does not depend on the presenter, so it is attached only on a full rebind.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.sosView.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            BindingAdapters.setText(this.sosView, txtSos)
        }
        containingBinding.executePendingBindings()
    }

    // opens the SOS screen from the current destination and closes the drawer
    override fun onClick(sourceView: Int, callbackArg_0: View?) {
        val presenter = presenter

        if (presenter != null) {
            // Assumes the navigator is a DrawerActivity; any other type throws a
            // ClassCastException here.
            val activity = presenter.navigator as DrawerActivity
            // Only "Map" and "Trip" have an SOS route. On any other destination nothing is
            // navigated, but the drawer still closes.
            if (activity.navController.currentDestination?.label == "Map") {
                activity.navController.navigate(R.id.map_to_sos, null, null)
            } else if (activity.navController.currentDestination?.label == "Trip") {
                activity.navController.navigate(R.id.trip_to_sos, null, null)
            }
            activity.binding.drawerLayout.closeDrawers()
        }
    }

    companion object {
        private val sIncludes: IncludedLayouts = IncludedLayouts(9)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The include sits in slot 1 (the RelativeLayout) and fills slot 4 with a
            // ContentDrawerBinding.
            sIncludes.setIncludes(1,
                arrayOf("content_drawer"),
                intArrayOf(4),
                intArrayOf(R.layout.content_drawer))
            sViewsWithIds = SparseIntArray()
            // Layout ids map to slots 5 through 8, which match the casts in the constructor.
            sViewsWithIds.put(R.id.drawer_layout, 5)
            sViewsWithIds.put(R.id.CoordinatorLayout, 6)
            sViewsWithIds.put(R.id.nav_host_fragment, 7)
            sViewsWithIds.put(R.id.nav_view, 8)
        }
    }

}
