/*
 * Binds the tour guide layout: two indicator cards, a clickable tour card, a view pager and tabs.
 * Work is tracked in dirtyFlags. Bit 1 is set by a change to the watched isFirstPage field, bit 2
 * by setVariable and bit 4 by invalidateAll. executeBindings takes the flags, reads isFirstPage
 * from the view model and sizes and colours both indicators so that the active one is wide and in
 * the primary colour. A click on the tour card reaches onTourNext through the click listener; it
 * either moves the pager forward or finishes the tour.
 */
package unnamed

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment as CameraFlow
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.aldania.client.R
import com.aldania.client.loginOrSignup.tour.TourGuideFrag

/**
 * bindings holds the mapped views by slot: slots 1, 2, 4 and 6 go to the base class, slot 0 is the
 * root layout and slot 3 is the tour card.
 */
public class FragmentTourGuideBinding private constructor(root: View, bindings: Array<Any?>) :
    TourGuideBindingBase(
        null,
        root,
        bindings[1] as CardView,
        bindings[4] as ViewPager2,
        bindings[2] as CardView,
        bindings[6] as TabLayout
    ), BindingClickHandler {

    // bit 0: indicator flag changed, bit 1: view model set, bit 2: full rebind
    var dirtyFlags: Long = -1L

    val cardTour: CardView

    val clickListener: ClickListener

    init {
        this.firstIndicator.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        this.cardTour = bindings[3] as CardView
        this.cardTour.setTag(null)
        this.secondIndicator.setTag(null)
        setRootTag(root)
        // listeners
        clickListener = ClickListener(this, 1)
        // This sets bit 4, so the first executeBindings also attaches the click listener.
        invalidateAll()
    }

    /**
     * Maps 7 view slots from the root, using sViewsWithIds for the views that have ids.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds))

    /**
     * True whenever any dirty bit is still set; the flags are read under the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * This assigns instead of OR-ing, which drops bits 1 and 2; that is harmless, because
     * executeBindings recomputes everything when any of the three low bits is set.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Only local slot 0, the isFirstPage field registered in executeBindings, with field id 0
     * marks bit 1; every other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var handled = false
        if (localFieldId != 0) {
            return false
        }
        val flag = value as M50?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                handled = true
            }
        }
        return handled
    }

    /**
     * Variable id 1 is the tour view model; any other id returns false to say it was not handled.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if (1 == variableId) {
            this.tourViewModel = variable as TourGuideViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyChange()
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Nothing happens without a view model. Page index 1 counts as the end: the tour is stored as
     * shown and the app navigates to login. Otherwise the pager moves forward one page, for
     * example from 0 to 1.
     */
    public override fun onTourNext(position: Int, v: View) {
        val viewModel = this.tourViewModel
        if (viewModel != null) {
            val frg = viewModel.getNavigator() as TourGuideFrag
            val vpNext: ViewPager2 = frg.viewPager
            if (vpNext.getCurrentItem() == 1) {
                frg.getTourViewModel().preferences.put("TOUR_SHOWN", "true")
                CameraFlow.findNavController(frg).navigate(R.id.toLogin, null, null)
            } else {
                val vpSkip: ViewPager2 = frg.viewPager
                vpSkip.setCurrentItem(vpSkip.getCurrentItem() + 1)
            }
        }
    }

    /**
     * The flags are copied and cleared under the lock, so changes that arrive during binding set
     * fresh bits for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val bindData = this.tourViewModel
        val changed = dirtyFlags and 7L
        var firstColor = 0
        val firstWidth: Float
        val secondWidth: Float
        val secondColor: Int
        if (changed != 0L) {
            // With no view model or no field, isFirstActive stays false, so the second indicator
            // is shown as active.
            val local = bindData?.isFirstPage
            updateRegistration(0, local)
            var isFirstActive = false
            if (local != null) {
                isFirstActive = local.b
            }
            if (changed != 0L) {
                dirtyFlags = dirtyFlags or (if (isFirstActive) 1360L else 680L)
            }
            val res: Resources = firstIndicator.getResources()
            // On the first page the first indicator becomes 25sdp wide and primary-coloured and
            // the second 6sdp and black; otherwise the two swap.
            firstWidth = if (isFirstActive) res.getDimension(R.dimen._25sdp) else res.getDimension(R.dimen._6sdp)
            secondWidth = if (isFirstActive) {
                secondIndicator.getResources().getDimension(R.dimen._6sdp)
            } else {
                secondIndicator.getResources().getDimension(R.dimen._25sdp)
            }
            firstColor = if (isFirstActive) {
                ViewDataBinding.getColorFromResource(firstIndicator, R.color.colorPrimary)
            } else {
                ViewDataBinding.getColorFromResource(firstIndicator, R.color.black)
            }
            secondColor = if (isFirstActive) {
                ViewDataBinding.getColorFromResource(secondIndicator, R.color.black)
            } else {
                ViewDataBinding.getColorFromResource(secondIndicator, R.color.colorPrimary)
            }
        } else {
            // These zeros only matter when no bit is set, and in that case the write block below
            // is skipped as well.
            firstWidth = 0f
            secondColor = 0
            secondWidth = 0f
        }
        if ((7L and dirtyFlags) != 0L) {
            // Reassigning the layout params, instead of only changing width, makes the view lay
            // out again at the new size.
            val firstParams: ViewGroup.LayoutParams = firstIndicator.getLayoutParams()
            firstParams.width = firstWidth.toInt()
            firstIndicator.setLayoutParams(firstParams)
            this.firstIndicator.setCardBackgroundColor(firstColor)
            val secondParams: ViewGroup.LayoutParams = secondIndicator.getLayoutParams()
            secondParams.width = secondWidth.toInt()
            secondIndicator.setLayoutParams(secondParams)
            this.secondIndicator.setCardBackgroundColor(secondColor)
        }
        // The click listener is attached only on a full rebind, which happens at construction and
        // after each invalidateAll.
        if ((dirtyFlags and 4L) != 0L) {
            this.cardTour.setOnClickListener(clickListener)
        }
    }

    /**
     * sViewsWithIds maps view ids to binding slots 4, 5 and 6 for mapBindings.
     */
    public companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.pager, 4)
            sViewsWithIds.put(R.id.bottom, 5)
            sViewsWithIds.put(R.id.tab_lay, 6)
        }
    }
}
