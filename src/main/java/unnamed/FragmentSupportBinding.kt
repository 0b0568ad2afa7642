/*
 * Binds the support screen layout to an AdminContactPresenter. It sets the translated labels,
 * shows the included progress dialog while the presenter's loading flag is true, and sends taps on
 * the complaints, SOS and FAQ items and the call image to navigation or a dial intent. Each change
 * is recorded as a bit in mDirtyFlags: 0x1 for the included progress dialog, 0x2 for vm.loading,
 * 0x4 for a new viewModel and 0x8 for a full invalidation. executeBindings reads and clears these
 * bits to decide which views to update. Each ClickCallback carries an id that onClick switches on.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.support.SupportFragment

/**
 * The primary constructor takes the view array filled by mapBindings. Index 10 is the view with id
 * back_img and index 8 is the included progress_dialog, as registered in the companion object, so
 * these positions must stay in step with it.
 */
class FragmentSupportBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : FragmentSupportBindingBase(null, root, bindings[10] as FloatingActionButton,
    bindings[7] as ImageView, bindings[8] as ProgressDialogBinding,
    bindings[5] as TextView, bindings[6] as TextView), ClickCallbackListener {

    /**
     * 12 is the size of the view array that mapBindings fills, and it matches the 12 slots given
     * to IncludedLayouts.
     */
    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(null, root, 12, INCLUDES, VIEWS_WITH_IDS)
    )

    /**
     * Called for local field 0, the included progress dialog. Only its field 0 sets bit 0x1. Any
     * other field is ignored and returns false.
     */
    fun onChangeProgressDialog(fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                true
            }
            else -> false
        }
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        progressDialog.setLifecycleOwner(owner)
    }

    /**
     * Only variable id 1 is accepted. It stores the presenter, sets bit 0x4 so labels and loading
     * are read again, and schedules a rebind. Any other id returns false and leaves the state
     * unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            viewModel = variable as AdminContactPresenter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyChange()
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Dispatches by local field id: 0 is the progress dialog, and 1 is the presenter's loading
     * LiveData, which executeBindings registers.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeProgressDialog(fieldId)
            1 -> onChangeVmLoading(`object` as BooleanLiveData?, fieldId)
            else -> false
        }
    }

    private fun onChangeVmLoading(vmLoading: BooleanLiveData?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bindings are pending if any dirty bit is set here, or if the included progress dialog has
     * pending work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (progressDialog.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 passes both the 0xe and 0xc masks in executeBindings, so a full invalidation
            // refreshes the labels and the loading visibility and also installs the click
            // listeners.
            mDirtyFlags = 0x8L
        }
        progressDialog.invalidateAll()
        requestRebind()
    }

    companion object {
        private val INCLUDES = ViewDataBinding.IncludedLayouts(12)
        private val VIEWS_WITH_IDS = SparseIntArray()

        init {
            INCLUDES.setIncludes(
                0,
                arrayOf("progress_dialog"),
                intArrayOf(8),
                intArrayOf(R.layout.progress_dialog)
            )
            VIEWS_WITH_IDS.put(R.id.relativeLayout4, 9)
            VIEWS_WITH_IDS.put(R.id.back_img, 10)
            VIEWS_WITH_IDS.put(R.id.items, 11)
        }
    }

    /**
     * Starts with every bit set. invalidateAll at the end of init replaces this with 0x8.
     */
    private var mDirtyFlags : Long = -0x1
    private val txtSupport: TextView
    private val txtComplaints: MaterialTextView
    private val txtSos: MaterialTextView
    private val txtFaq: MaterialTextView
    private val mCallback95: ClickCallback
    private val mCallback94: ClickCallback
    private val mCallback96: ClickCallback
    private val mCallback97: ClickCallback

    init {
        callImage.tag = null
        (bindings[0] as RelativeLayout).tag = null
        txtSupport = bindings[1] as TextView
        txtSupport.tag = null
        txtComplaints = bindings[2] as MaterialTextView
        txtComplaints.tag = null
        txtSos = bindings[3] as MaterialTextView
        txtSos.tag = null
        txtFaq = bindings[4] as MaterialTextView
        txtFaq.tag = null
        setContainedBinding(progressDialog)
        adminNumberLabel.tag = null
        subTitleLabel.tag = null
        setRootTag(root)
        // The callback ids match onClick: 1 is complaints (mCallback94), 2 is SOS (mCallback95), 3
        // is FAQ (mCallback96) and 4 is dialing (mCallback97).
        mCallback95 = ClickCallback(this,
            2
        )
        mCallback94 = ClickCallback(this,
            1
        )
        mCallback96 = ClickCallback(this,
            3
        )
        mCallback97 = ClickCallback(this,
            4
        )
        // Runs last, after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll()
    }

    /**
     * Ids 1 to 3 cast the presenter's navigator to SupportFragment and navigate by action id.
     * While no viewModel is set, a tap does nothing.
     */
    override fun onClick(callbackId: Int, sourceView: View) {
        when (callbackId) {
            1->{
                val vm = viewModel
                if (vm != null) {
                    val drawer = vm.navigator as SupportFragment
                    drawer.findNavController().navigate(R.id.support_to_complaints_history, null, null)

                }
            }
            2->{
                val vm = viewModel
                if (vm != null) {
                    val drawer = vm.navigator as SupportFragment

                        drawer.findNavController().navigate(R.id.support_to_sos, null, null)

                }
            }
            3->{
                val vm = viewModel
                if (vm != null) {
                    val drawer = vm.navigator as SupportFragment
                    drawer.findNavController().navigate(R.id.support_to_faq, null, null)

                }
            }
            4->{
                val vm = viewModel
                if (vm != null) {
                    val tex: ObservableString = vm.phoneNumber
                    val tex1 = tex.value as CharSequence?

                    if (tex1 != null && tex1.length != 0
                    ) {
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call.
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse("tel:${tex.value}")
                        }
                        sourceView.context.startActivity(intent)

                    }
                }
            }
        }
    }

    /**
     * The dirty bits are taken and cleared under the lock, so any change that arrives during this
     * update sets fresh bits for the next pass.
     */
    protected override fun executeBindings() {
        var vmLoadingVisibility = 0
        var translationModelTxtAdmin: String? = null
        var translationModelTxtNeedSupport: String? = null
        var translationModelTxtComplaints: String? = null
        var translationModelTextFaq: String? = null
        var translationModelTxtSupport: String? = null
        var translationModelTxtSos: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = viewModel
        // 0xe covers a new viewModel, a loading change and a full invalidation. The loading
        // LiveData is registered again as local field 1 so that later changes reach
        // onChangeVmLoading.
        if (dirtyFlags and 0xeL != 0L
        ) {
            val vmLoading: BooleanLiveData? = if (vm != null) vm.loading else null
            updateLiveDataRegistration(
                1,
                vmLoading
            )
            // safeUnbox turns a null value into false, so a missing presenter or an unset flag
            // hides the dialog.
            val vmLoadingGetValue = ViewDataBinding.safeUnbox(if (vmLoading != null) vmLoading.value else null)
            if (dirtyFlags and 0xeL != 0L) {
                dirtyFlags = if (vmLoadingGetValue) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
            }
            // For example, loading true gives VISIBLE and loading false gives GONE.
            vmLoadingVisibility = if (vmLoadingGetValue) View.VISIBLE else View.GONE
            // Labels are read again only on 0x4 or 0x8, because a loading change (0x2) does not
            // affect any text.
            if (dirtyFlags and 0xcL != 0L) {
                val vmTranslationModel: TranslationModel? = if (vm != null) vm.translationModel else null
                // If the translation model is null, all six labels are set to null.
                if (vmTranslationModel != null) {
                    translationModelTxtAdmin = vmTranslationModel.txt_admin
                    translationModelTxtNeedSupport = vmTranslationModel.txt_need_support
                    translationModelTxtComplaints = vmTranslationModel.txt_complaints
                    translationModelTextFaq = vmTranslationModel.text_faq
                    translationModelTxtSupport = vmTranslationModel.txt_support
                    translationModelTxtSos = vmTranslationModel.txt_sos
                }
            }
        }
        // Click listeners are attached only on a full invalidation, because the callback objects
        // never change.
        if (dirtyFlags and 0x8L != 0L) {
            callImage.setOnClickListener(mCallback97)
            txtComplaints.setOnClickListener(mCallback94)
            txtSos.setOnClickListener(mCallback95)
            txtFaq.setOnClickListener(mCallback96)
        }
        if (dirtyFlags and 0xcL != 0L) {
            DataBindingAdapters.setText(txtSupport, translationModelTxtSupport)
            DataBindingAdapters.setText(txtComplaints, translationModelTxtComplaints)
            DataBindingAdapters.setText(txtSos, translationModelTxtSos)
            DataBindingAdapters.setText(txtFaq, translationModelTextFaq)
            DataBindingAdapters.setText(adminNumberLabel, translationModelTxtAdmin)
            DataBindingAdapters.setText(subTitleLabel, translationModelTxtNeedSupport)
        }
        if (dirtyFlags and 0xeL != 0L) {
            progressDialog.root.setVisibility(vmLoadingVisibility)
        }
        // Runs the included binding's own updates in the same pass.
        progressDialog.executePendingBindings()
    }
}
