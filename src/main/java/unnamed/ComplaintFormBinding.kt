/*
 * Binds a complaint form layout to a ComplaintSubmitTask view model and submits the typed
 * complaint on a button click. Changes are recorded as bits in mDirtyFlags by setVariable (view
 * model), onFieldChange (progress include, loading live data, answer observable) and invalidateAll
 * (first bind). executeBindings takes and clears those bits under a lock and then updates only the
 * views whose inputs changed. onClick checks that a complaint id and a non-blank answer are
 * present, fills the view model's cache and submits it, and otherwise shows a translated message
 * through the navigator.
 */
package unnamed

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment

/**
 * The superclass receives the mapped slots 6, 4, 8 and 5, which are the back card, the submit
 * button, the recycler and the included progress binding.
 */
class ComplaintFormBinding private constructor(root: View, bindings: Array<out Any?>) : ComplaintBinding(null, root, bindings[6] as CardView?, bindings[4] as MaterialButton?, bindings[8] as RecyclerView?, bindings[5] as ProgressDialogBinding?), BindingClickHandler {
    // listeners
    @JvmField
    val textWatcher = ApiCallback(this, 0)
    /**
     * Starts with every bit set, but invalidateAll in init replaces it with 0x10 before any
     * binding runs.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    // views
    @JvmField
    val textComplaints: TextView
    @JvmField
    val txtComplaints: TextView
    @JvmField
    val edtComplaint: EditText
    @JvmField
    val mCallback3: ClickListener

    /**
     * mapBindings fills 9 slots: slots 0 to 4 come from tagged views, 5 from the progress include
     * and 6 to 8 from the ids in sViewsWithIds.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds))

    init {
        bindings[7] as CardView?
        this.btnSubmit.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        // Each tagged view's tag is cleared once it has been captured into a field, so the
        // layout's binding tags do not stay on the views.
        this.textComplaints = bindings[1] as TextView
        this.textComplaints.setTag(null)
        this.txtComplaints = bindings[2] as TextView
        this.txtComplaints.setTag(null)
        this.edtComplaint = bindings[3] as EditText
        this.edtComplaint.setTag(null)
        // The include is only attached as a contained binding when it exists, so its own flags and
        // lifecycle follow this binding.
        val progress: ViewDataBinding? = this.progress
        if (progress != null) {
            setContainedBinding(progress)
        }
        setRootTag(root)
        // The listener is created with id 1, and onClick here ignores sourceId, so any click it
        // forwards runs the same submit logic.
        mCallback3 = ClickListener(this, 1)
        // Sets only the first-bind bit 0x10 and requests a rebind, so the first pass wires
        // listeners and reads every view-model value.
        invalidateAll()
    }
    companion object {
        // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(9)
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            // Slot 0 (the root) contains the progress_dialog include, which is stored in slot 5.
            sIncludes.setIncludes(0, arrayOf("progress_dialog"), intArrayOf(5), intArrayOf(R.layout.progress_dialog))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.back, 6)
            sViewsWithIds.put(R.id.txt_title_regst_signup, 7)
            sViewsWithIds.put(R.id.listRecycler, 8)
        }
    }
    // dirty flags: 0x1 progress, 0x2 loading, 0x4 answer, 0x8 view model, 0x10 first bind
    override fun executeBindings() {
        // Taking the flags and zeroing them in one locked step means changes that arrive during
        // this pass set fresh bits for the next pass instead of being lost.
        var dirtyFlags:Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelAnswer:ObservableString? = null
        var progressVisibility:Int = 0
        var viewModelGetTranslationModelTextSubmit:String? = null
        var viewModelGetTranslationModel:TranslationModel? = null
        var viewModelGetTranslationModelTxtComplaintsBriefly:String? = null
        var viewModelGetTranslationModelTxtSupport:String? = null
        var viewModelGetTranslationModelTxtComplaints:String? = null
        val viewModel:ComplaintSubmitTask? = mViewModel
        var viewModelAnswerValue:String?=null
        var viewModelLoadingValue:Boolean=false
        var viewModelLoading:BooleanLiveData? = null
        // 0x1e is 0x2|0x4|0x8|0x10; for example a change to the answer alone (0x4) enters here but
        // skips the 0x1a and 0x18 blocks.
        if((dirtyFlags and 0x1eL)!=0L){
            // 0x1a covers loading, view model and first bind, the three cases in which the loading
            // live data or its value may differ.
            if ((dirtyFlags and 0x1aL)!=0L){
                if ((dirtyFlags and 0x1aL) != 0L) {
                    if(viewModel != null){
                        viewModelLoading = viewModel.loading
                    }else{
                        viewModelLoading=null}
                    // Registering under local id 1 routes later loading changes to
                    // onChangeVMLoading through onFieldChange.
                    updateLiveDataRegistration(1,viewModelLoading)
                    // safeUnbox turns a null view model or a null value into false, so the
                    // progress overlay stays GONE.
                    viewModelLoadingValue=ViewDataBinding.safeUnbox(if (viewModelLoading != null) viewModelLoading.value else null)
                    if((dirtyFlags and 0x1aL)!=0L){
                        if (viewModelLoadingValue){
                            dirtyFlags=dirtyFlags or 0x40L
                    }else{
                            dirtyFlags=dirtyFlags or 0x20L
                        }
                    }
                    progressVisibility=if(viewModelLoadingValue) View.VISIBLE else View.GONE
                }
            }
            // Translation strings are reread only when the view model is replaced or on first
            // bind, not when the answer or loading state changes.
            if ((dirtyFlags and 0x18L)!=0L){
                if((dirtyFlags and 0x18L)!=0L) {
                    if (viewModel != null) {
                        viewModelGetTranslationModel = viewModel.translationModel
                    }
                    if (viewModelGetTranslationModel != null) {
                        viewModelGetTranslationModelTxtComplaintsBriefly = viewModelGetTranslationModel.txt_enter_complaints_briefly
                        viewModelGetTranslationModelTxtComplaints = viewModelGetTranslationModel.txt_complaints
                        viewModelGetTranslationModelTxtSupport = viewModelGetTranslationModel.txt_support
                        viewModelGetTranslationModelTextSubmit = viewModelGetTranslationModel.text_submit
                    }
                }
            }
            if ((dirtyFlags and 0x1cL)!=0L){
                // Registering the observable under id 2 makes later answer changes arrive as bit
                // 0x4.
                viewModelAnswer = if (viewModel != null) viewModel.answer else null
                updateRegistration(2, viewModelAnswer)
                viewModelAnswerValue=if(viewModelAnswer!=null) viewModelAnswer.get() as String? else null
            }
        }
        // The click listener and text watcher are installed only on the first bind, because 0x10
        // is set only by invalidateAll.
        if((dirtyFlags and 0x10L)!=0L){
            btnSubmit.setOnClickListener(mCallback3)
            BindingAdapters.setTextWatcher(edtComplaint, null, textWatcher)
        }
        if((dirtyFlags and 0x18L)!=0L){
            BindingAdapters.setText(btnSubmit, viewModelGetTranslationModelTextSubmit)
            BindingAdapters.setText(textComplaints, viewModelGetTranslationModelTxtSupport)
            BindingAdapters.setText(txtComplaints, viewModelGetTranslationModelTxtComplaints)
            edtComplaint.setHint(viewModelGetTranslationModelTxtComplaintsBriefly)
        }
        if((dirtyFlags and 0x1cL)!=0L){
            BindingAdapters.setText(edtComplaint, viewModelAnswerValue)
        }
        // The include's root visibility follows the loading value computed above.
        if((dirtyFlags and 0x1aL)!=0L){
            progress.rootLayout.setVisibility(progressVisibility)
        }
        // Runs on every pass, so pending changes inside the progress include are flushed even when
        // no bit of this binding is set.
        progress.executePendingBindings()
    }
    /**
     * Reports pending work if any local bit is set or the included progress binding has its own
     * pending changes.
     */
    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (progress.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Assigns 0x10 rather than ORing it in, but every update mask includes 0x10, so all branches
     * still run.
     */
    override fun invalidateAll():Unit {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        progress.invalidateAll()
        requestRebind()
    }
    /**
     * Local ids 0, 1 and 2 are the progress include, the loading live data and the answer
     * observable; only a BR._all notification sets a bit, and every other field id returns false.
     */
    override fun onFieldChange(localFieldId:Int, value:Any?, fieldId:Int):Boolean {
        when (localFieldId) {
            0 -> {
                value as ProgressDialogBinding?
                return progressBinding(fieldId)
            }
            1 -> {
                value as BooleanLiveData?
                return onChangeVMLoading(fieldId)
            }
            2 -> {
                value as ObservableString?
                when(fieldId) {
                    BR._all -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x4L
                        }
                    }
                    else -> {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }
    /**
     * Sets 0x1, which keeps hasPendingBindings true until the next executeBindings clears it.
     */
    fun progressBinding(fieldId:Int):Boolean {
        when(fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
            }
            else -> {
                return false
            }
        }
        return true
    }
    /**
     * Sets 0x2 so the next pass rereads the loading value and recomputes the progress visibility.
     */
    fun onChangeVMLoading(fieldId:Int):Boolean {
        when(fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
            }
            else -> {
                return false
            }
        }
        return true
    }
    /**
     * The include receives the same owner so its live data is observed with the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner:LifecycleOwner?):Unit {
        super.setLifecycleOwner(lifecycleOwner)
        progress.setLifecycleOwner(lifecycleOwner)
    }
    /**
     * Variable id 1 is the view model; setting it marks bit 0x8, notifies observers and schedules
     * a rebind, while any other id is rejected with false.
     */
    override fun setVariable(variableId:Int, variable:Any?):Boolean {
        var variableSet = true
        if (1 == variableId) {
            mViewModel = variable as ComplaintSubmitTask?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyChange()
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    override fun onClick(sourceId:Int, view:View) {
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelComplaintIdLength = viewModel.complaint_id.length
            val viewModelAnswer = viewModel.answer
            // A null answer passes this test because its toString gives the four-letter text
            // "null", and it is then rejected by the null check below.
            if (viewModelComplaintIdLength > 0 && (viewModelAnswer.get() as Any?).toString().length > 0) {
                val viewModelAnswerValue = viewModelAnswer.get() as String?

                // a missing or blank answer is rejected
                var cmpFlag:Boolean = false
                // The trimmed text must be non-empty, so "   " is rejected while " ok " is
                // accepted.
                if (viewModelAnswerValue != null && BaseStringUtils.trim(viewModelAnswerValue).toString().length != 0)
                    cmpFlag = true

                if (cmpFlag) {
                    // The cache is cleared before filling it, so keys from an earlier request,
                    // such as request_id, do not carry over.
                    viewModel.step = 0
                    val viewModelCache = viewModel.cache
                    viewModelCache.clear()

                    viewModelCache.put("complaint_id", viewModel.complaint_id)
                    viewModelCache.put("answer", (viewModelAnswer.get() as Any?).toString())
                    // request_id is sent only for requestType 1.
                    if (viewModel.requestType == 1) {
                        viewModelCache.put("request_id", viewModel.requestId)
                    }

                    val fragment = viewModel.navigator as ComplaintFragment
                    // The fragment's context is preferred and the application context is the
                    // fallback; if both are null, the cast to Context throws.
                    viewModel.submitWithContext(viewModelCache, (fragment.context ?: fragment.activity?.applicationContext) as Context)
                    return
                }
            }
            // Reached when validation fails: a missing complaint id gets the select-option text,
            // or an empty string if that text is null, and otherwise a null or empty answer gets
            // noComplaintsError.
            if (viewModel.complaint_id.length == 0) {
                viewModel.navigator.showMessage(viewModel.translationModel.text_Please_Select_an_Option ?: "", null)
            } else {
                val viewModelAnswerText = viewModelAnswer.get() as CharSequence?
                if (viewModelAnswerText == null || viewModelAnswerText.length == 0)
                    viewModel.navigator.showMessage(viewModel.translationModel.noComplaintsError, null)
            }
        }
    }


}
