/*
 * Binds a profile screen's views to a ProfileViewModel and submits profile edits. Change
 * notifications from the view model arrive in onFieldChange, which ORs one bit per source into
 * mDirtyFlags under the object's lock: 0x2 loading, 0x4 add-work, 0x8 email, 0x10 add-home, 0x20
 * country code, 0x40 mobile number, 0x80 first name. setVariable adds 0x100 and invalidateAll sets
 * 0x200, and both request a rebind. executeBindings then takes and clears the flags, reads only
 * the matching values and writes only the matching views. onClick validates the email and sends a
 * multipart update.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel

import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Callback

/**
 * Every view comes from the array mapBindings fills, at indices fixed by the layout and by
 * sIncludes and sViewsWithIds below. If those disagree with the layout, these casts throw
 * ClassCastException.
 */
class ProfileFragmentBinding private constructor(
    view: View,
    os: Array<Any?>
) : TimerState(null, view, os[11] as TextView, os[13] as TextView, os[12] as TextView, os[18] as FloatingActionButton, os[15] as TextView, os[6] as EditText, os[4] as EditText, os[2] as FrameLayout, os[19] as ShapeableImageView, os[14] as TextView, os[21] as RecyclerView, os[16] as ProgressDialogBinding, os[9] as MaterialButton), BindingClickHandler {

    /**
     * 26 is the slot count, the same value given to IncludedLayouts in the companion object.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 26, sIncludes, sViewsWithIds))

    /**
     * Created once in executeBindings and reused afterwards; only its target is re-pointed at the
     * current view model.
     */
    var frameClickListener: InvoiceClickListener? = null

    /**
     * This listener and mNameListener are attached to emailInput and nameInput only in a full
     * rebind (bit 0x200).
     */
    val mEmailListener = WrapperAdapter(this, 2)

    val mNameListener = ClickHandler2(this, 29)

    // Pending binding updates; 0x200 rebinds everything
    var mDirtyFlags: Long = -1L

    val mMyProfileText: TextView

    val mMyFavText: TextView

    val mNameText: TextView

    val mEmailText: TextView

    val mPhoneText: TextView

    /**
     * executeBindings writes the joined country code and mobile number into this view, while
     * mPhoneText receives the phone-number hint label.
     */
    val mAddressText: TextView

    /**
     * Set as the save button's listener, again only during a full rebind.
     */
    val mClickCallback: ClickCallback

    /**
     * Each bound view's tag is cleared once the view has been taken from the array.
     */
    init {
        this.addHomeText.setTag(null)
        this.addOtherText.setTag(null)
        this.addWorkText.setTag(null)
        this.deleteAccountText.setTag(null)
        this.emailInput.setTag(null)
        this.nameInput.setTag(null)
        this.profileFrame.setTag(null)
        this.logoutText.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        mMyProfileText = os[1] as TextView
        mMyProfileText.setTag(null)
        mMyFavText = os[10] as TextView
        mMyFavText.setTag(null)
        mNameText = os[3] as TextView
        mNameText.setTag(null)
        mEmailText = os[5] as TextView
        mEmailText.setTag(null)
        mPhoneText = os[7] as TextView
        mPhoneText.setTag(null)
        mAddressText = os[8] as TextView
        mAddressText.setTag(null)
        // Registers the included progress dialog binding as a child of this binding.
        this.progressDialog?.let { setContainedBinding(it) }
        this.saveButton.setTag(null)
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(view)
        mClickCallback = ClickCallback(this, 1)
        // Replaces the initial all-ones flags with 0x200, so the first pass writes every view and
        // attaches every listener.
        invalidateAll()
    }

    /**
     * Only fieldId 0 marks the field dirty. Any other id returns false and schedules nothing; the
     * same rule holds for each onChange method below.
     */
    fun onChangeShowAddHome(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeShowAddWork(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Does nothing when no view model is bound or the navigator reports no network.
     */
    override fun onClick(sourceId: Int, view: View?) {
        viewModel?.let { viewModel ->
            if ((viewModel.getNavigator() as BaseFragment<*, *>).isNetworkAvailable()) {
                viewModel.requestType = 6
                viewModel.isLoading.setValue(true)
                // Cleared first so that fields from an earlier request never carry over.
                viewModel.parts.clear()
                // firstName must hold a value here; null throws NullPointerException.
                viewModel.parts["firstname"] =
                    (viewModel.firstName.value!! as String).toRequestBody("text/plain".toMediaType())
                viewModel.email.value?.let {
                    viewModel.parts.put(
                        "email",
                        (it as String).toRequestBody("text/plain".toMediaType())
                    )
                }
                val email = viewModel.email.value as CharSequence?
                if ((email != null && email.isNotEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(
                        viewModel.email.value as CharSequence
                    ).matches())
                ) {
                    viewModel.isLoading.setValue(false)
                    viewModel.getNavigator().showMessage("enter valid mailid", null)
                } else {
                    viewModel.isLoading.postValue(true)
                    // The request runs asynchronously, and its result goes to viewModel.callback,
                    // which is cast unchecked to Callback<BaseResponse>.
                    viewModel.apiService.updateProfile(
                        viewModel.headers,
                        viewModel.parts
                    ).enqueue(viewModel.callback as Callback<BaseResponse>)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and zeroing the flags together under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var homeVisibility = 0
        var clickListener: InvoiceClickListener? = null
        var txtLogout: String? = null
        var hintPhoneNumber: String? = null
        var firstName: String? = null
        var txtDeleteAccount: String? = null
        var textEmailPlain: String? = null
        var txtMyFav: String? = null
        var txtMyProfile: String? = null
        var workVisibility = 0
        var email: String? = null
        var txtSave: String? = null
        var txtAddOther: String? = null
        var txtAddHome: String? = null
        var loadingVisibility = 0
        var txtName: String? = null
        var phone: String? = null
        var txtAddWork: String? = null
        // 0x3fe covers bits 0x2 through 0x200, so a pass triggered only by bit 0x1 reads no values
        // and only runs the progress dialog's bindings.
        if ((dirtyFlags and 0x3feL) != 0L) {
            // Each mask joins a source bit with 0x100 and 0x200. For example, a loading change
            // sets 0x2, 0x2 and 0x302 give 0x2, and only this block and the progress dialog
            // visibility run.
            val loadingFlags = dirtyFlags and 0x302L
            if (loadingFlags != 0L) {
                val isLoading = viewModel?.isLoading
                // Re-subscribes slot 1 to the current view model's LiveData, so that after a view
                // model swap, changes route to onChangeLoading from the new source.
                updateLiveDataRegistration(1, isLoading)
                // A null LiveData or value unboxes to false.
                val loading = ViewDataBinding.safeUnbox(isLoading?.getValue() as Boolean?)
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (loading) 8192L else 4096L)
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the progress layout shows only while
                // loading.
                loadingVisibility = if (!loading) 8 else 0
            }
            val addWorkFlags = dirtyFlags and 0x304L
            if (addWorkFlags != 0L) {
                val showAddWork = viewModel?.showAddWork
                updateRegistration(2, showAddWork)
                // A missing view model or field counts as false, which hides the add-work text.
                val addWorkShown = showAddWork?.get() ?: false
                if (addWorkFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (addWorkShown) 32768L else 16384L)
                }
                workVisibility = if (!addWorkShown) 8 else 0
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                val emailField = viewModel?.email
                updateLiveDataRegistration(3, emailField)
                email = emailField?.value as String?
            }
            // Labels and the frame listener refresh only on a new view model or a full rebind. A
            // change inside the translation model alone triggers nothing.
            if ((dirtyFlags and 0x300L) != 0L) {
                val model: TranslationModel?
                if (viewModel != null) {
                    model = viewModel.getTranslation()
                    clickListener = frameClickListener
                    if (clickListener == null) {
                        clickListener = InvoiceClickListener(4)
                        frameClickListener = clickListener
                    }
                    clickListener.target = viewModel
                } else {
                    model = null
                }
                // With no model, every label stays null when written below.
                if (model != null) {
                    txtLogout = model.txt_logout
                    txtSave = model.txt_save
                    txtDeleteAccount = model.txt_delete_account
                    textEmailPlain = model.text_email_plain
                    txtAddWork = model.txt_add_work
                    txtMyFav = model.txt_my_fav
                    txtAddOther = model.txt_add_other
                    txtMyProfile = model.txt_my_profile
                    txtAddHome = model.txt_add_home
                    txtName = model.txt_name
                    hintPhoneNumber = model.hint_phone_number
                }
            }
            val addHomeFlags = dirtyFlags and 0x310L
            if (addHomeFlags != 0L) {
                val showAddHome = viewModel?.showAddHome
                updateRegistration(4, showAddHome)
                val addHomeShown = showAddHome?.get() ?: false
                if (addHomeFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (addHomeShown) 2048L else 1024L)
                }
                if (!addHomeShown) {
                    homeVisibility = 8
                }
            }
            if ((dirtyFlags and 0x360L) != 0L) {
                val countryCode = viewModel?.countryCode
                val mobileNumber = viewModel?.mobileNumber
                updateLiveDataRegistration(5, countryCode)
                updateLiveDataRegistration(6, mobileNumber)
                // A change to either part re-subscribes both slots and rebuilds the combined
                // value.
                phone = CameraStateNames.concat(countryCode?.value as String?, mobileNumber?.value as String?)
            }
            if ((dirtyFlags and 0x380L) != 0L) {
                val firstNameField = viewModel?.firstName
                updateLiveDataRegistration(7, firstNameField)
                firstName = firstNameField?.value as String?
            }
        }
        // The write phase uses the same masks as the read phase, so a view is written only when
        // its local was computed above. Locals left at their defaults are never written.
        if ((dirtyFlags and 0x300L) != 0L) {
            BindingAdapters.setText(this.addHomeText, txtAddHome)
            BindingAdapters.setText(this.addOtherText, txtAddOther)
            BindingAdapters.setText(this.addWorkText, txtAddWork)
            BindingAdapters.setText(this.deleteAccountText, txtDeleteAccount)
            this.emailInput.setHint(textEmailPlain)
            this.nameInput.setHint(txtName)
            this.profileFrame.setOnClickListener(clickListener)
            BindingAdapters.setText(this.logoutText, txtLogout)
            BindingAdapters.setText(this.mMyProfileText, txtMyProfile)
            BindingAdapters.setText(this.mMyFavText, txtMyFav)
            BindingAdapters.setText(this.mNameText, txtName)
            BindingAdapters.setText(this.mEmailText, textEmailPlain)
            BindingAdapters.setText(this.mPhoneText, hintPhoneNumber)
            BindingAdapters.setText(this.saveButton, txtSave)
        }
        if ((0x310L and dirtyFlags) != 0L) {
            addHomeText.setVisibility(homeVisibility)
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            addWorkText.setVisibility(workVisibility)
        }
        if ((0x308L and dirtyFlags) != 0L) {
            BindingAdapters.setText(emailInput, email)
        }
        // Only a full rebind attaches the text watchers and the save listener. A view model swap
        // (0x100) keeps the ones already set.
        if ((0x200L and dirtyFlags) != 0L) {
            BindingAdapters.setTextWatcher(emailInput, null, mEmailListener)
            BindingAdapters.setTextWatcher(nameInput, null, mNameListener)
            saveButton.setOnClickListener(mClickCallback)
        }
        if ((0x380L and dirtyFlags) != 0L) {
            BindingAdapters.setText(nameInput, firstName)
        }
        if ((0x360L and dirtyFlags) != 0L) {
            BindingAdapters.setText(mAddressText, phone)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            // Shows or hides the included progress dialog's root according to the loading value
            // read above.
            progressDialog.rootLayout.setVisibility(loadingVisibility)
        }
        // The child binding runs on every pass, whatever flags were set.
        progressDialog.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included binding also counts as pending here.
        return progressDialog.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces all pending bits with 0x200, which every mask in executeBindings() contains, so the
            // next pass rewrites every view.
            mDirtyFlags = 512L
        }
        // The included binding is reset too, and requestRebind schedules the next executeBindings.
        progressDialog.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot index given to updateRegistration or updateLiveDataRegistration in
     * executeBindings. For example, slot 3 is email, so its change sets 0x8, and the next pass
     * rereads only the email (mask 0x308).
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeProgressDialog(fieldId)
            1 -> onChangeLoading(fieldId)
            2 -> onChangeShowAddWork(fieldId)
            3 -> onChangeEmail(fieldId)
            4 -> onChangeShowAddHome(fieldId)
            5 -> onChangeCountryCode(fieldId)
            6 -> onChangeMobileNumber(fieldId)
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L; }
                    true
                } else false
            }
            else -> false
        }
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        progressDialog.setLifecycleOwner(owner)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled = true
        // Only variable id 1 is accepted. Any other id returns false and changes nothing.
        if (1 == variableId) {
            viewModel = value as ProfileViewModel?
            synchronized(this) {
                // 0x100 is in every value mask in executeBindings(), so all values and labels are re-read for
                // the new view model. Listeners set only under 0x200 stay as they are.
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            // Notifies observers of this binding itself before scheduling the rebind.
            notifyChange()
            requestRebind()
        } else handled = false
        return handled
    }

    fun onChangeProgressDialog(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 is in no mask of executeBindings(); it only makes hasPendingBindings() report pending work until the next
                // pass clears it.
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    fun onChangeCountryCode(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeEmail(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    fun onChangeLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    fun onChangeMobileNumber(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * The root (slot 0) includes progress_dialog at slot 16, which the constructor casts to
         * ProgressDialogBinding.
         */
        private val sIncludes: IncludedLayouts = IncludedLayouts(26).apply {
            setIncludes(0, arrayOf<String>("progress_dialog"),
                intArrayOf(16), intArrayOf(R.layout.progress_dialog))
        }
        /**
         * Views with ids but no expressions take slots 17 to 25. For example, back_img is slot 18
         * and becomes the FloatingActionButton, and pro_favo is slot 21 and becomes the
         * RecyclerView.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.relativeLayout4, 17)
            put(R.id.back_img, 18)
            put(R.id.img_profile_pic_profile, 19)
            put(R.id.iv_camera, 20)
            put(R.id.pro_favo, 21)
            put(R.id.ll1_pro, 22)
            put(R.id.viewline, 23)
            put(R.id.middleline, 24)
            put(R.id.delinclude, 25)
        }
    }
}
