/*
 * Binds one favourite-place list row to a FavouriteBookingHandler through Android data binding.
 * The observable drop, stop and pickup models register change listeners, and each change sets a
 * bit in mDirtyFlags. A later rebind runs executeBindings, which clears the flags under the object
 * lock and refreshes only the views whose bits were set. Tapping the icon, subtitle or title
 * starts a booking from the favourite, while the favourite button asks the profile screen's view
 * model to delete it. Until setViewModel, or setVariable with id 1, supplies a handler, clicks do
 * nothing and the bound texts stay null.
 */
package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import com.aldania.client.drawer.profile.ProfileFragment
import retrofit2.Callback

class FavouritePlaceItemBinding 
private constructor(
    root: View, 
    bindings: Array<Any?>
) : ViewDataBinding(null, root, 3), BindingClickHandler {

    // Maps the five views under root into the array that init reads: slot 0 is the root layout, 1
    // the icon, 2 the subtitle, 3 the title and 4 the favourite button.
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, null))
    
    @JvmField
    var viewModel: FavouriteBookingHandler? = null
    @JvmField
    val mCallback21: ClickListener
    @JvmField
    val mCallback18: ClickListener
    @JvmField
    val mCallback19: ClickListener
    @JvmField
    val mCallback20: ClickListener
    @JvmField
    val mCallback15: FieldAdapter
    @JvmField
    val mCallback16: DynamicHolder
    // Pending-change bits, guarded by synchronized(this): 1 means the drop model changed, 2 the
    // stop model, 4 the pickup model, 8 a replaced view model and 16 a full rebind. The starting
    // value of -1 is replaced by 16 when init calls invalidateAll.
    @JvmField
    var mDirtyFlags: Long = -1
    
    @JvmField
    val titleView: TextView
    
    @JvmField
    val iconView: ImageView
    
    @JvmField
    val subtitleView: TextView
    
    @JvmField
    val favouriteButton: ImageButton
    
    init {
        (bindings[0] as RelativeLayout).tag = null
        this.titleView = bindings[3] as TextView
        this.titleView.tag = null
        this.iconView = bindings[1] as ImageView
        this.iconView.tag = null
        this.subtitleView = bindings[2] as TextView
        this.subtitleView.tag = null
        this.favouriteButton = bindings[4] as ImageButton
        this.favouriteButton.tag = null
        setRootTag(root)
        // listeners
        mCallback21 = ClickListener(this, 4)
        mCallback18 = ClickListener(this, 1)
        mCallback19 = ClickListener(this, 2)
        mCallback20 = ClickListener(this, 3)
        mCallback15 = FieldAdapter(this, 14)
        mCallback16 = DynamicHolder(this, 24)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dropModelDROP: String? = null
        var stopModelVISIBLE = 0
        var pickupModelDROP: String? = null
        var dirtyFlags: Long = 0
        // Reading and zeroing the flags in one locked block means a change that arrives during
        // this pass sets a fresh bit instead of being cleared by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        // Each mask combines a model's own bit with 8 and 16. For example, 25 = 16|8|1 re-reads
        // the drop model on a full rebind, on a new view model or on a drop change, and 31 covers
        // any of them.
        if (dirtyFlags and 31 != 0L) {

            if (dirtyFlags and 25 != 0L) {
                val dropModel = viewModel?.dropModel
                // Registering slot 0 routes later changes of this observable to onFieldChange with
                // localFieldId 0. A null model leaves dropModelDROP null, so the subtitle is
                // cleared.
                updateRegistration(0, dropModel)

                if (dropModel != null) {
                    dropModelDROP = dropModel.get()
                }
            }

            if (dirtyFlags and 26 != 0L) {
                val stopModel = viewModel?.stopModel
                updateRegistration(1, stopModel)
                // safeUnbox turns a null into false, so a missing stop model or value hides the
                // favourite button with GONE instead of throwing.
                val stopModelVisible = ViewDataBinding.safeUnbox(stopModel?.value as Boolean?)
                if (dirtyFlags and 26 != 0L) {
                    dirtyFlags = dirtyFlags or if (stopModelVisible) 64L else 32L
                }

                stopModelVISIBLE = if (stopModelVisible) View.VISIBLE else View.GONE
            }

            if (dirtyFlags and 28 != 0L) {
                val pickupModel = viewModel?.pickupModel
                updateRegistration(2, pickupModel)

                if (pickupModel != null) {
                    pickupModelDROP = pickupModel.get()
                }
            }
        }
        // The listeners and text watchers do not depend on the data, so they are attached only on
        // a full rebind, bit 16, which invalidateAll sets from init.
        if (dirtyFlags and 16 != 0L) {
            // android:onClick
            this.favouriteButton.setOnClickListener(mCallback21)
            // android:onClick
            this.titleView.setOnClickListener(mCallback20)
            BindingAdapters.setTextWatcher(this.titleView, null, mCallback15)
            // android:onClick
            this.iconView.setOnClickListener(mCallback18)
            // android:onClick
            this.subtitleView.setOnClickListener(mCallback19)
            BindingAdapters.setTextWatcher(this.subtitleView, null, mCallback16)
        }
        if (dirtyFlags and 26 != 0L) {
            this.favouriteButton.setVisibility(stopModelVISIBLE)
        }
        if (dirtyFlags and 28 != 0L) {
            BindingAdapters.setText(this.titleView, pickupModelDROP)
        }
        if (dirtyFlags and 25 != 0L) {
            BindingAdapters.setText(this.subtitleView, dropModelDROP)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        requestRebind()
    }

    // Returns true while any dirty bit, including the view-model or full-rebind bit, is still
    // waiting for executeBindings.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // localFieldId is the slot passed to updateRegistration (0 drop, 1 stop, 2 pickup). Only a
    // fieldId of 0 marks a change, and returning true asks the binding to rebind.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeDropModel(fieldId)
            1 -> return onChangeStopModel(fieldId)
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    fun onChangeStopModel(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                return true
            }
        }
        return false
    }

    fun onChangeDropModel(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    // Bit 8 makes all three models be read and registered again, since the new handler may hold
    // different observables.
    fun setViewModel(viewModel: FavouriteBookingHandler?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        // 1 is the variable id of the view model
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> {
                setViewModel(variable as FavouriteBookingHandler?)
                return true
            }
        }
        return false
    }

    // With no view model set, every tap is ignored.
    override fun onClick(index: Int, sourceView: View?) {
        when (index) {
            1 -> {
                viewModel?.startBookingFromFavourite()
            }
            2 -> {
                viewModel?.startBookingFromFavourite()
            }
            3 -> {
                viewModel?.startBookingFromFavourite()
            }
            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // The delete path throws if the handler has no navigator. It does nothing
                    // unless the navigator's fragment is a ProfileNavigator, which it then casts
                    // to ProfileFragment.
                    val handler = viewModel.navigator!!
                    val favourite = viewModel.favourite
                    val fragment = handler.navigator
                    if (fragment is ProfileNavigator) {
                        val profileViewModel = (fragment as ProfileFragment).viewModel
                        // Throws if there is no favourite or it has no slug.
                        val slug = favourite!!.slug!!
                        profileViewModel.lastAction = 5
                        // Without a network no request is sent and the fragment shows its
                        // no-network message. Otherwise loading is switched on and deleteFavourite
                        // is enqueued with the profile view model's shared callback, which
                        // receives the response.
                        if ((profileViewModel.navigator as BaseFragment<*, *>).isNetworkAvailable()) {
                            profileViewModel.loading.setValue(true)
                            val call = profileViewModel.api.deleteFavourite(profileViewModel.headers, slug)
                            call.enqueue(profileViewModel.callback as Callback<BaseResponse>)
                        } else {
                            (profileViewModel.navigator as BaseFragment<*, *>).showNoNetworkMessage()
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_ID: Int = 0
    }
}
