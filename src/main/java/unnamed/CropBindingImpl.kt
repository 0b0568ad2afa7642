/*
 * Data binding for a photo review screen. It copies translated labels and a visibility state from
 * a BindingData into views and handles four clicks. Setters and LiveData changes set bits in
 * mDirtyFlags under the object's lock and then request a rebind. executeBindings takes and clears
 * those bits and updates only the views they cover. Clicks arrive through ClickListener objects
 * carrying ids 1 to 4, which select a case in onCallbackClick.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import unnamed.BindingClickHandler as Listener

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.trip.TripFragment
import com.aldania.client.drawer.trip.nightPhotoBottom.NightPhotoBottom
import retrofit2.Callback

class CropBindingImpl private constructor(
    root: View,
    bindings: Array<out Any?>
) : ViewDataBinding(null, root, 1), Listener {

    /**
     * Maps the root's tagged views into a 10-slot array, where slot 0 is the root layout and slots
     * 1 to 9 become the fields below. The 1 passed to the base constructor is the number of
     * observed local fields, used by the visible LiveData.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, null))

    var mBindingData: BindingData? = null
    val mboundView6: LinearLayout = bindings[6] as LinearLayout
    val mboundView2: TextView = bindings[2] as TextView
    val mboundView3: CardView = bindings[3] as CardView
    val mboundView4: ImageView = bindings[4] as ImageView
    val mboundView1: TextView = bindings[1] as TextView
    /**
     * Overwritten to 0x4 by invalidateAll() at the end of init.
     */
    var mDirtyFlags: Long = -1
    val mboundView5: TextView = bindings[5] as TextView
    val proceed: MaterialButton = bindings[7] as MaterialButton
    val proceed2: MaterialButton = bindings[8] as MaterialButton
    val proceed3: MaterialButton = bindings[9] as MaterialButton
    val mCallback8: ClickListener
    val mCallback6: ClickListener
    val mCallback7: ClickListener
    val mCallback5: ClickListener

    init {
        mboundView6.setTag(null)
        mboundView2.setTag(null)
        mboundView3.setTag(null)
        mboundView4.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        mboundView5.setTag(null)
        proceed.setTag(null)
        proceed2.setTag(null)
        proceed3.setTag(null)
        mboundView1.setTag(null)
        setRootTag(root)
        // The ids map as follows: 1 for the image, 2 for proceed, 3 for proceed2 and 4 for
        // proceed3. The listeners are attached to views in executeBindings when bit 0x4 is set.
        mCallback8 = ClickListener(this, 4)
        mCallback6 = ClickListener(this, 2)
        mCallback7 = ClickListener(this, 3)
        mCallback5 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // captured references for variables, to be safe use local copies
        // that are only synchronized with their field setters
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized step keeps any change marked while
            // binding runs for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val bindingData = mBindingData
        var bindingDataTranslations: TranslationModel? = null
        var bindingDataTranslationsTxtDriver: String? = null
        var bindingDataTranslationsTxtSnapTitle: String? = null
        var bindingDataTranslationsTxtProceed: String? = null
        var bindingDataTranslationsTxtRetake: String? = null
        var bindingDataVisibleD = false
        var bindingDataVisibleDViewVISIBLEViewGONE = 0
        var bindingDataVisibleDViewGONEViewVISIBLE = 0
        var bindingDataTranslationsTxtSnapDescUser: String? = null
        var bindingDataTranslationsTxtRetakeDescUser: String? = null
        var bindingDataDescription: String? = null

        // Bit 0x1 means the visible LiveData changed, 0x2 means BindingData was replaced and 0x4
        // means a full bind from invalidateAll. Translations are reread only for 0x2 or 0x4.
        // Visible and the description are reread for any of the three.
        if ((dirtyFlags and 0x7L) != 0L) {
            if ((dirtyFlags and 0x6L) != 0L) {
                // read bindingData.translations
                bindingDataTranslations = bindingData?.translations
                if (bindingDataTranslations != null) {
                    bindingDataTranslationsTxtSnapTitle = bindingDataTranslations.txt_snap_title
                    bindingDataTranslationsTxtProceed = bindingDataTranslations.txt_proceed
                    bindingDataTranslationsTxtDriver = bindingDataTranslations.txt_driver
                    bindingDataTranslationsTxtRetake = bindingDataTranslations.txt_retake
                }
            }
            // read bindingData.visible
            val bindingDataVisible = bindingData?.visible
            // Ties local field 0 to this LiveData, so its changes reach onFieldChange with id 0
            // and mark 0x1. Passing null drops the earlier registration.
            updateLiveDataRegistration(0, bindingDataVisible)
            // safeUnbox maps a null BindingData, LiveData or value to false. The default state
            // therefore shows the snap description and hides proceed3.
            bindingDataVisibleD = ViewDataBinding.safeUnbox(bindingDataVisible?.value as Boolean?)
            // marks which description is read below
            dirtyFlags = dirtyFlags or (if (bindingDataVisibleD) 0x150L else 0xA8L)
            bindingDataVisibleDViewVISIBLEViewGONE =
                if (bindingDataVisibleD) android.view.View.VISIBLE else android.view.View.GONE
            bindingDataVisibleDViewGONEViewVISIBLE =
                if (bindingDataVisibleD) android.view.View.GONE else android.view.View.VISIBLE
        }
        // Reached with 0x80 or 0x100 from the step above. Translations are read again because a
        // visible-only change skipped the earlier read. For example, flags 0x1 with visible true
        // become 0x151, so only txt_retake_desc_user is read.
        if ((dirtyFlags and 0x180L) != 0L) {
            if (bindingData != null) {
                // read bindingData.translations
                bindingDataTranslations = bindingData.translations
            }
            if ((dirtyFlags and 0x80L) != 0L && bindingDataTranslations != null) {
                bindingDataTranslationsTxtSnapDescUser = bindingDataTranslations.txt_snap_desc_user
            }
            if ((dirtyFlags and 0x100L) != 0L && bindingDataTranslations != null) {
                bindingDataTranslationsTxtRetakeDescUser = bindingDataTranslations.txt_retake_desc_user
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            bindingDataDescription =
                if (bindingDataVisibleD) bindingDataTranslationsTxtRetakeDescUser else bindingDataTranslationsTxtSnapDescUser
        }

        // When visible is true, mboundView6, mboundView3 and mboundView5 are hidden and proceed3
        // is shown. When it is false, the reverse applies.
        if ((dirtyFlags and 0x7L) != 0L) {
            this.mboundView6.setVisibility(bindingDataVisibleDViewGONEViewVISIBLE)
            BindingAdapters.setText(this.mboundView2, bindingDataDescription)
            this.mboundView3.setVisibility(bindingDataVisibleDViewGONEViewVISIBLE)
            this.mboundView5.setVisibility(bindingDataVisibleDViewGONEViewVISIBLE)
            this.proceed3.setVisibility(bindingDataVisibleDViewVISIBLEViewGONE)
        }
        // Listeners are attached only on a full bind. A new BindingData needs no reattachment,
        // because the callbacks read mBindingData at click time.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.mboundView4.setOnClickListener(this.mCallback5)
            this.proceed.setOnClickListener(this.mCallback6)
            this.proceed2.setOnClickListener(this.mCallback7)
            this.proceed3.setOnClickListener(this.mCallback8)
        }
        // Labels change only on 0x2 or 0x4, never on a visibility change. proceed2 and proceed3
        // share txt_proceed, and null translations pass null for every label.
        if ((dirtyFlags and 0x6L) != 0L) {
            BindingAdapters.setText(this.mboundView5, bindingDataTranslationsTxtDriver)
            BindingAdapters.setText(this.proceed, bindingDataTranslationsTxtRetake)
            BindingAdapters.setText(this.proceed2, bindingDataTranslationsTxtProceed)
            BindingAdapters.setText(this.proceed3, bindingDataTranslationsTxtProceed)
            BindingAdapters.setText(this.mboundView1, bindingDataTranslationsTxtSnapTitle)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, which executeBindings() treats as a full initial bind.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including one marked during a running
            // executeBindings.
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only local field 0, the visible LiveData, is handled. Returning true makes the base
        // class schedule a rebind.
        when (localFieldId) {
            0 -> {
                return onChangeBindingDataVisible(`object` as BooleanLiveData?, fieldId)
            }
        }
        return false
    }

    private fun onChangeBindingDataVisible(
        BindingDataVisible: BooleanLiveData?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 marks 0x1. Other ids leave the flags untouched and return false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 1 is accepted. The cast throws if the value is neither a BindingData nor null.
        if (1 == variableId) {
            setBindingData(variable as BindingData?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks 0x2, so the next executeBindings() rereads translations, visible and the description.
     */
    fun setBindingData(BindingData: BindingData?) {
        this.mBindingData = BindingData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCallbackClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            // The image tap needs the fragment attached to a DrawerActivity, or requireActivity or
            // the cast throws. The dialog text comes from NightPhotoBottom's shared translation
            // model, not from this binding's translations, and a null text or image path becomes
            // an empty string.
            1 -> {
                // localize variables for thread safety
                val bindingData = mBindingData
                if (bindingData != null) {
                    // read bindingData.fragment
                    val bindingDataFragment = bindingData.fragment
                    // read bindingData.imagePath
                    val bindingDataFragmentImagePath = bindingData.imagePath
                    val activity = bindingDataFragment.requireActivity() as DrawerActivity
                    val txtDriver = NightPhotoBottom.mTranslationModel.txt_driver
                    activity.showVerifyDialog(txtDriver ?: "", bindingDataFragmentImagePath ?: "")
                }
            }
            // The retake action reuses the view model's shared params map, so the map is cleared
            // before request_id is added. With a null requestId no request is sent, but the dialog
            // is still dismissed. The cast fails unless the parent is a TripFragment.
            2 -> {
                val bindingData = mBindingData
                if (bindingData != null) {
                    // read bindingData.fragment
                    val bindingDataFragment = bindingData.fragment
                    val tripViewModel = (bindingDataFragment.requireParentFragment() as TripFragment).viewModel
                    tripViewModel.apiCallType = 5
                    val params = tripViewModel.params
                    params.clear()
                    val requestId = tripViewModel.requestId
                    if (requestId != null) {
                        params["request_id"] = requestId
                        tripViewModel.apiService.retakeRequestImage(tripViewModel.headers, params)
                            .enqueue(tripViewModel.callback as Callback<BaseResponse>)
                    }
                    bindingDataFragment.dialog?.dismiss()
                }
            }
            // proceed2 and proceed3 both end in BindingData.proceed(). A null mBindingData makes
            // every case do nothing.
            3 -> {
                val bindingData = mBindingData
                if (bindingData != null) {
                    bindingData.proceed()
                }
            }
            4 -> {
                val bindingData = mBindingData
                if (bindingData != null) {
                    bindingData.proceed()
                }
            }
        }
    }
}
