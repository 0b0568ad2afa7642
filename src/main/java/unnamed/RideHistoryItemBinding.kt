/*
 * Keeps one ride history row in step with its HistoryItemClickHandler. Field changes reach
 * onFieldChange, which sets that field's bit in dirtyFlags and returns true so a rebind is
 * scheduled; setViewModel and invalidateAll set their own bits and call requestRebind directly.
 * executeBindings takes and clears the bits under the same lock every writer uses, then reads only
 * the affected fields and writes only the matching views. Clicks arrive through two ClickListener
 * objects created with ids 1 and 2, the ids onClick branches on.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.RequestData
import com.aldania.client.drawer.myRides.HistoryListFragment

/**
 * Binds one HistoryItemClickHandler to a ride history row. Each observable field owns one dirty
 * bit, and executeBindings() updates only the views whose bits are set.
 */
class RideHistoryItemBinding private constructor(
    view: View,
    os: Array<Any?>
) : HistoryItemBinding(
    null, view, os[5] as TextView, os[12] as TextView, os[11] as TextView, os[17] as ImageView, os[6] as TextView, os[3] as TextView, os[1] as TextView, os[7] as TextView
),
    BindingClickHandler
{
    // Field index n uses bit 1 shl n (1 to 4096); 8192 means a new view model and 16384 a full
    // rebind. Example: 24577 = 16384 + 8192 + 1 (pickup). Holds -1 until init calls invalidateAll().
    var dirtyFlags: Long = -1L

    // Taken from os[4]; a full rebind attaches layoutClickListener, whose id 1 makes onClick pass
    // the ride to bindItem.
    val layoutClickContainer: LinearLayout

    // Taken from os[8]; Glide reloads it whenever driverImageUrl's bit or the view-model or rebind
    // bit is set.
    val driverImageView: ImageView

    val pickupView: TextView

    // Taken from os[13]; its text is the translation's txt_dispute, its visibility comes from the
    // three dispute flags, and a tap on it reaches onClick with id 2.
    val disputeView: TextView

    // Taken from os[2]; fareText is read as a plain property, so it refreshes only with a new view
    // model or a full rebind.
    val fareView: TextView

    val cancelView: TextView

    val layoutClickListener: ClickListener

    val disputeClickListener: ClickListener



    // Finds the row's views with mapBindings first; the private constructor then reads them by
    // slot from the 26-entry os array.
    constructor(view: View) : this(view, mapBindings(view))

    // Replaces rather than ORs the flags, so every mask in executeBindings() that includes 16384 matches.
    override fun invalidateAll()
    {
        synchronized(this)
        {
            this.dirtyFlags=16384L
        }
        requestRebind()
    }

    // True while any field, view-model or rebind bit is still waiting for executeBindings().
    override fun hasPendingBindings(): Boolean
    {
        synchronized(this)
        {
            return this.dirtyFlags!=0L
        }
    }

    // Routes a change from the observable registered at index i; i1 is the changed property id and
    // only 0 counts, so true means a bit was set. Index 12 (text7) is handled inline the same way,
    // and any index outside 0 to 12 returns false.
    override fun onFieldChange(i: Int, o: Any?, i1: Int): Boolean
    {
        when (i)
        {
            0 ->
            {
                return onPickupTextChange(i1)
            }
            1 ->
            {
                return onDisputeEnabledChange(i1)
            }
            2 ->
            {
                return onText1Change(i1)
            }
            3 ->
            {
                return onText12Change(i1)
            }
            4 ->
            {
                return onText11Change(i1)
            }
            5 ->
            {
                return onText3Change(i1)
            }
            6 ->
            {
                return onCancelTextChange(i1)
            }
            7 ->
            {
                return onText5Change(i1)
            }
            8 ->
            {
                return onText6Change(i1)
            }
            9 ->
            {
                return onDriverImageUrlChange(i1)
            }
            10 ->
            {
                return onDisputeAllowedChange(i1)
            }
            11 ->
            {
                return onDisputeHiddenChange(i1)
            }
            12 ->
            {
                var z = false
                if (i1==0)
                {
                    synchronized(this)
                    {
                        this.dirtyFlags=dirtyFlags or 4096L
                        z = true
                    }
                }
                return z
            }
        }
        return false
    }

    // Accepts only variable id 1 and passes the value to setViewModel; other ids return false and
    // change nothing. A value that is not a HistoryItemClickHandler makes the cast throw.
    override fun setVariable(i: Int, o: Any?): Boolean
    {
        if (1!=i)
        {
            return false
        }
        setViewModel(o as HistoryItemClickHandler?)
        return true
    }

    // Bit 8192 makes executeBindings() read every field again from the new model.
    override fun setViewModel(historyItemClickHandler: HistoryItemClickHandler?)
    {
        this.viewModel=historyItemClickHandler
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 8192L
        }
        notifyChange()
        requestRebind()
    }

    // Id 1 hands the row's request to the fragment's bindItem; id 2 opens the complaints screen
    // with mode 1 and the request id. Both do nothing while no view model is set.
    override fun onClick(i: Int, view: View)
    {
        if (i==1)
        {
            val historyItemClickHandler = this.viewModel
            if (historyItemClickHandler!=null)
            {
                val host = historyItemClickHandler.host
                val rideHistory: RequestData.Data = historyItemClickHandler.request
                host.fragment.bindItem(rideHistory)
            }
        }
        else if (i==2)
        {
            val historyItemClickHandler2 = this.viewModel
            if (historyItemClickHandler2!=null)
            {
                val host = historyItemClickHandler2.host
                val request: RequestData.Data = historyItemClickHandler2.request
                // requireParentFragment throws when there is no parent, and the cast needs that
                // parent to be a HistoryListFragment, whose NavController does the navigation.
                val fragment: Fragment = host.fragment.requireParentFragment()
                val historyListFragment = fragment as HistoryListFragment
                // A null request id throws here, before anything is navigated.
                val id = request.id!!
                val findNavController = NavHostFragment.findNavController(historyListFragment)
                val bundle = Bundle()
                bundle.putInt("mode", 1)
                bundle.putString("request_id", id)
                val ops = null
                findNavController.navigate(R.id.completed_history_to_complaints, bundle, ops)
            }
        }
    }

    // Copies the bits and clears dirtyFlags in one locked step, so a change that lands during this
    // pass sets fresh bits for another pass instead of being lost. Each value is read under a mask
    // and written under the same mask, so nulls left by skipped reads never reach a view.
    override fun executeBindings()
    {
        var dirty = 0L
        synchronized(this)
        {
            dirty=this.dirtyFlags
            this.dirtyFlags=0L
        }
        val historyItemClickHandler = this.viewModel
        var cancel: String? = null
        var string12: String? = null
        var txtDispute: String? = null
        var string11: String? = null
        var disputeHidden = false
        var string5: String? = null
        var pickup: String? = null
        var fare: String? = null
        var imageUrl: String? = null
        var string7: String? = null
        var string1: String? = null
        var string3: String? = null
        var string6: String? = null
        // 32767 covers the fifteen stored bits; the bits from 32768 up are added only to the local
        // dirty during this pass and never stored.
        if (dirty and 32767L!=0L)
        {
            if (dirty and 24576L!=0L)
            {
                // A missing view model leaves fare and txtDispute null, and so does a view model
                // without a translation for txtDispute.
                var translationModel: TranslationModel? = null
                if (historyItemClickHandler!=null)
                {
                    fare=historyItemClickHandler.fareText
                    translationModel=historyItemClickHandler.translation
                }
                if (translationModel!=null)
                {
                    txtDispute=translationModel.txt_dispute
                }
            }
            if (dirty and 24577L!=0L)
            {
                val field = historyItemClickHandler?.pickupText
                // updateRegistration ties observable index 0 to the current model's field, so a
                // later change to it arrives in onFieldChange with i = 0; each block below does
                // the same with its own index.
                updateRegistration(0, field)
                if (field!=null)
                {
                    pickup=field.get() as String?
                }
            }
            if (dirty and 24580L!=0L)
            {
                val field = historyItemClickHandler?.text1
                updateRegistration(2, field)
                if (field!=null)
                {
                    string1=field.get() as String?
                }
            }
            if (dirty and 24584L!=0L)
            {
                val field = historyItemClickHandler?.text12
                updateRegistration(3, field)
                if (field!=null)
                {
                    string12=field.get() as String?
                }
            }
            if (dirty and 24592L!=0L)
            {
                val field = historyItemClickHandler?.text11
                updateRegistration(4, field)
                if (field!=null)
                {
                    string11=field.get() as String?
                }
            }
            if (dirty and 24608L!=0L)
            {
                val field = historyItemClickHandler?.text3
                updateRegistration(5, field)
                if (field!=null)
                {
                    string3=field.get() as String?
                }
            }
            if (dirty and 24640L!=0L)
            {
                val field = historyItemClickHandler?.cancelText
                updateRegistration(6, field)
                if (field!=null)
                {
                    cancel=field.get() as String?
                }
            }
            if (dirty and 24704L!=0L)
            {
                val field = historyItemClickHandler?.text5
                updateRegistration(7, field)
                if (field!=null)
                {
                    string5=field.get() as String?
                }
            }
            if (dirty and 24832L!=0L)
            {
                val field = historyItemClickHandler?.text6
                updateRegistration(8, field)
                if (field!=null)
                {
                    string6=field.get() as String?
                }
            }
            if (dirty and 25088L!=0L)
            {
                val field = historyItemClickHandler?.driverImageUrl
                updateRegistration(9, field)
                if (field!=null)
                {
                    imageUrl=field.get() as String?
                }
            }
            // Bits 2, 1024 and 2048 plus the view-model and rebind bits recompute the whole
            // dispute visibility. Only a not-hidden result (131072) leads on to reading
            // disputeEnabled.
            if (dirty and 27650L!=0L)
            {
                val hiddenFlag = historyItemClickHandler?.disputeHidden
                updateRegistration(11, hiddenFlag)
                if (hiddenFlag!=null)
                {
                    disputeHidden=hiddenFlag.get()
                }
                if (disputeHidden)
                {
                    dirty=dirty or 262144L
                }
                else
                {
                    dirty=dirty or 131072L
                }
            }
            if (dirty and 28672L!=0L)
            {
                val field = historyItemClickHandler?.text7
                updateRegistration(12, field)
                if (field!=null)
                {
                    string7=field.get() as String?
                }
            }
        }
        // The dispute button shows only when it is not hidden, is enabled and is allowed
        var disputeEnabled = false
        // Reached only when the button is not hidden, so disputeEnabled is read and registered at
        // index 1 only then; true adds 65536, which leads to reading disputeAllowed.
        if (dirty and 131072L!=0L)
        {
            val enabledFlag = historyItemClickHandler?.disputeEnabled
            updateRegistration(1, enabledFlag)
            if (enabledFlag!=null)
            {
                disputeEnabled=enabledFlag.get()
            }
            if (disputeEnabled)
            {
                dirty=dirty or 65536L
            }
            else
            {
                dirty=dirty or 32768L
            }
        }
        var visibility = 0
        // Here visibility is VISIBLE (0) when allowed and GONE (8) otherwise, and the later checks
        // only change it to GONE in the cases where it is applied. Example: bit 2048 with hidden
        // false, enabled true and allowed false yields 8.
        if (dirty and 65536L!=0L)
        {
            val allowedFlag = historyItemClickHandler?.disputeAllowed
            updateRegistration(10, allowedFlag)
            var disputeAllowed = false
            if (allowedFlag!=null)
            {
                disputeAllowed=allowedFlag.get()
            }
            dirty=dirty or (if (disputeAllowed) 1048576L else 524288L)
            visibility = if (disputeAllowed) 0 else 8
        }
        if (dirty and 131072L!=0L)
        {
            if (!disputeEnabled)
            {
                visibility=8
            }
        }
        else
        {
            visibility=0
        }
        // Same mask as the flag block; when it is clear, visibility is not applied below, so its
        // value then does not matter.
        val disputeDirty = dirty and 27650L
        if (disputeDirty!=0L)
        {
            if (disputeHidden)
            {
                visibility=8
            }
        }
        else
        {
            visibility=0
        }
        if (dirty and 24704L!=0L)
        {
            BindingAdapters.setText(this.textView5, string5)
        }
        if (dirty and 24584L!=0L)
        {
            BindingAdapters.setText(this.textView12, string12)
        }
        if (dirty and 24577L!=0L)
        {
            BindingAdapters.setText(this.pickupView, pickup)
        }
        // Listeners are attached only on a full rebind, which init requests through invalidateAll().
        if (dirty and 16384L!=0L)
        {
            this.disputeView.setOnClickListener(this.disputeClickListener)
            this.layoutClickContainer.setOnClickListener(this.layoutClickListener)
        }
        // Both come from the view-model read above, so they refresh only with a new view model or
        // a full rebind.
        if (dirty and 24576L!=0L)
        {
            BindingAdapters.setText(this.disputeView, txtDispute)
            BindingAdapters.setText(this.fareView, fare)
        }
        if (disputeDirty!=0L)
        {
            this.disputeView.setVisibility(visibility)
        }
        // Runs only for driverImageUrl's bit or the view-model and rebind bits, using the image
        // view's own context for Glide.
        if (dirty and 25088L!=0L)
        {
            Glide.with(this.driverImageView.context).load(
                imageUrl).into(this.driverImageView)
        }
        if (dirty and 24640L!=0L)
        {
            BindingAdapters.setText(this.cancelView, cancel)
        }
        if (dirty and 24592L!=0L)
        {
            BindingAdapters.setText(this.textView11, string11)
        }
        if (dirty and 24832L!=0L)
        {
            BindingAdapters.setText(this.textView6, string6)
        }
        if (dirty and 24608L!=0L)
        {
            BindingAdapters.setText(this.textView3, string3)
        }
        if (dirty and 24580L!=0L)
        {
            BindingAdapters.setText(this.textView1, string1)
        }
        if (dirty and 28672L!=0L)
        {
            BindingAdapters.setText(this.textView7, string7)
        }
    }

    // Order matters: views are taken from os and their tags cleared, setRootTag ties the root to
    // this binding, both listeners exist, and invalidateAll comes last so the first pass finds
    // every view and listener assigned.
    init
    {
        this.textView5.setTag(null)
        this.textView12.setTag(null)
        (os[0] as RelativeLayout).setTag(null)
        this.pickupView = os[10] as TextView
        this.pickupView.setTag(null)
        this.disputeView = os[13] as TextView
        this.disputeView.setTag(null)
        this.fareView = os[2] as TextView
        this.fareView.setTag(null)
        this.layoutClickContainer = os[4] as LinearLayout
        this.layoutClickContainer.setTag(null)
        this.driverImageView = os[8] as ImageView
        this.driverImageView.setTag(null)
        this.cancelView = os[9] as TextView
        this.cancelView.setTag(null)
        this.textView11.setTag(null)
        this.textView6.setTag(null)
        this.textView3.setTag(null)
        this.textView1.setTag(null)
        this.textView7.setTag(null)
        setRootTag(view)
        // Ids 1 and 2 are the values onClick branches on.
        this.layoutClickListener= ClickListener(this, 1)
        this.disputeClickListener= ClickListener(this, 2)
        invalidateAll()
    }

    // Every helper from here down keeps one rule: for fieldId 0 it sets its field's bit under the
    // lock and returns true; any other id returns false and leaves dirtyFlags alone. This one is
    // for pickupText.
    fun onPickupTextChange(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 1L
        }
        return true
    }

    // disputeEnabled's bit is in the dispute mask 27650, so a change recomputes the whole
    // visibility chain.
    fun onDisputeEnabledChange(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 2L
        }
        return true
    }

    fun onText1Change(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 4L
        }
        return true
    }

    fun onText12Change(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 8L
        }
        return true
    }

    fun onText11Change(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 16L
        }
        return true
    }

    fun onText3Change(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 32L
        }
        return true
    }

    fun onCancelTextChange(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 64L
        }
        return true
    }

    fun onText5Change(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 128L
        }
        return true
    }

    fun onText6Change(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 256L
        }
        return true
    }

    // A set bit makes executeBindings reload the driver image through Glide.
    fun onDriverImageUrlChange(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 512L
        }
        return true
    }

    // disputeAllowed's bit is also in the dispute mask, so it too reruns the visibility chain.
    fun onDisputeAllowedChange(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 1024L
        }
        return true
    }

    // disputeHidden's bit is also in the dispute mask; a hidden result makes the button GONE
    // whatever the other two flags hold.
    fun onDisputeHiddenChange(i: Int): Boolean
    {
        if (i!=0)
        {
            return false
        }
        synchronized(this)
        {
            this.dirtyFlags=dirtyFlags or 2048L
        }
        return true
    }

    companion object
    {
        // Maps view ids to slots 14 to 25 of the os array; of those slots, only 17 (profile) is
        // passed on, to the super constructor.
        val viewIdIndexMap: SparseIntArray

        // Fills 26 slots from the view tree, placing views whose ids are in viewIdIndexMap at
        // their mapped slots.
        private fun mapBindings(view: View?): Array<Any?>
        {
            return ViewDataBinding.mapBindings(null, view , 26 ,  null, viewIdIndexMap)
        }

        // Runs once when the companion is first loaded, before any binding is built, so
        // mapBindings always sees the full map.
        init
        {
            viewIdIndexMap=SparseIntArray()
            viewIdIndexMap.put(R.id.dateTime, 14)
            viewIdIndexMap.put(R.id.header_item, 15)
            viewIdIndexMap.put(R.id.driver_profile_pic, 16)
            viewIdIndexMap.put(R.id.profile, 17)
            viewIdIndexMap.put(R.id.ll_search_top, 18)
            viewIdIndexMap.put(R.id.pickup_layout, 19)
            viewIdIndexMap.put(R.id.pick_up_dot, 20)
            viewIdIndexMap.put(R.id.divider_layout, 21)
            viewIdIndexMap.put(R.id.strightLine, 22)
            viewIdIndexMap.put(R.id.horizontalLine, 23)
            viewIdIndexMap.put(R.id.drop_layout2, 24)
            viewIdIndexMap.put(R.id.drop_dot2, 25)
        }
    }
}
