/*
 * Binds the suggestion screen's views and its included progress layout to a `SuggestionPresenter`.
 * Pending work is kept as bits in `dirtyFlags`: 1 for the progress include, 2 for `loading`, 4 for
 * `answer`, 8 for a new view model and 16 for a full refresh. Change callbacks and `setVariable`
 * set bits under the lock. `executeBindings` takes and clears them, then pushes only the values
 * those bits cover. A submit tap runs `onClick`, which checks the complaint id and answer, then
 * either submits them or shows a translated message.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.suggestion.SuggestionFragment

class SuggestionFragmentBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : ViewBindingBase(
    null,
    view,
    bindings[7] as FloatingActionButton,
    bindings[4] as MaterialButton,
    bindings[9] as RecyclerView,
    bindings[5] as ProgressDialogBinding
), ClickCallbackListener {

    /**
     * Maps ten binding slots. Slots 0–3 are tagged views, 5 is the progress include, and 6–9 are
     * found by id through `sViewsWithIds`.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10, sIncludes, sViewsWithIds))

    val textEdit = BindingChangeListener(this, 4)
    /**
     * Starts with every bit set. The `invalidateAll` call in `init` replaces this with 16 before
     * the first binding pass.
     */
    var dirtyFlags: Long = -1L
    val mboundView1: TextView
    val mboundView2: TextView
    val mboundView3: EditText
    val mCallback1: ClickListener

    init {
        bindings[6] as RelativeLayout
        bindings[8] as CardView
        // Clearing the binding tags on the bound views keeps them from being mapped again.
        submitButton.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as EditText
        mboundView3.setTag(null)
        // The include may be absent, so it is attached as a contained binding only when present.
        val progress: ViewDataBinding? = progressDialog
        if (progress != null) {
            setContainedBinding(progress)
        }
        setRootTag(view)
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * `sourceId` is ignored, since this is the only click callback. Example: complaint id "7" with
     * answer "  " fails the trim test and shows `txt_suggestion_empty`. An empty complaint id
     * shows `text_no_suggestionType` whatever the answer.
     */
    override fun onClick(sourceId: Int, callbackArg: View?) {
        val presenter = viewModel
        if (presenter != null) {
            if (presenter.complaintId.length > 0) {
                val answer = presenter.answer
                // A null answer becomes "null" here and passes the length test. The null check on
                // the next test is what rejects it.
                if (answer.get().toString().length > 0) {
                    val answerText = answer.get()
                    if (answerText != null && answerText.trim().length != 0) {
                        presenter.requestStep = 1
                        val params = presenter.requestParams
                        params.clear()
                        params.put("complaint_id", presenter.complaintId)
                        params.put("answer", answer.get().toString())
                        val fragment: Fragment = presenter.getNavigator() as SuggestionFragment
                        // If the fragment has no context, `requireContext` throws
                        // `IllegalStateException` instead of submitting.
                        val context: Context = fragment.context ?: fragment.requireContext()
                        presenter.submitWithContext(params, context)
                        return
                    }
                }
            }
            if (presenter.complaintId.length == 0) {
                val textNoSuggestionType = presenter.translationModel.getText_no_suggestionType()
                presenter.getNavigator().showMessage(textNoSuggestionType, null)
            } else {
                val txtSuggestionEmpty = presenter.translationModel.getTxt_suggestion_empty()
                presenter.getNavigator().showMessage(txtSuggestionEmpty, null)
            }
        }
    }

    override fun executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass and is not lost.
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val presenter = viewModel
        val visibility: Int
        val txtSuggestion: String?
        val txtEnterSuggestionBriefly: String?
        val answerText: String?
        val textSubmit: String?
        if ((flags and 0x1eL) != 0L) {
            // 0x1a = `loading`, new view model or full refresh.
            val loadingFlags = flags and 0x1aL
            if (loadingFlags != 0L) {
                val loading: BooleanLiveData? = presenter?.loading
                // Registering in slot 1 routes later `loading` changes to `onFieldChange` with
                // `localFieldId` 1.
                updateLiveDataRegistration(1, loading)
                val isLoading = ViewDataBinding.safeUnbox(loading?.getValue() as Boolean?)
                if (loadingFlags != 0L) {
                    flags = flags or (if (isLoading) 64L else 32L)
                }
                // 8 is `View.GONE` and 0 is `View.VISIBLE`, so the progress layout shows only
                // while loading is true.
                visibility = if (!isLoading) 8 else 0
            } else {
                visibility = 0
            }
            // 0x18 = new view model or full refresh. Translations are not observed, so they are
            // reread only in those cases.
            if ((flags and 0x18L) != 0L) {
                val model: TranslationModel? = presenter?.translationModel
                if (model != null) {
                    txtSuggestion = model.getTxt_suggestion()
                    textSubmit = model.getText_submit()
                    txtEnterSuggestionBriefly = model.getTxt_enter_suggestion_briefly()
                } else {
                    txtEnterSuggestionBriefly = null
                    txtSuggestion = null
                    textSubmit = null
                }
            } else {
                txtEnterSuggestionBriefly = null
                txtSuggestion = null
                textSubmit = null
            }
            if ((flags and 0x1cL) != 0L) {
                val answer: ObservableString? = presenter?.answer
                // Slot 2 registration makes edits to `answer` set bit 4 through `onFieldChange`.
                updateRegistration(2, answer)
                answerText = if (answer != null) answer.get() else null
            } else {
                answerText = null
            }
        } else {
            answerText = null
            txtEnterSuggestionBriefly = null
            textSubmit = null
            txtSuggestion = null
            visibility = 0
        }
        // Bit 16 is set only by `invalidateAll`, so the click listener and text watcher are
        // attached once per full refresh, not on every pass.
        if ((flags and 0x10L) != 0L) {
            submitButton.setOnClickListener(mCallback1)
            BindingAdapters.setTextWatcher(mboundView3, null, textEdit)
        }
        if ((flags and 0x18L) != 0L) {
            BindingAdapters.setText(submitButton, textSubmit)
            BindingAdapters.setText(mboundView1, txtSuggestion)
            BindingAdapters.setText(mboundView2, txtSuggestion)
            mboundView3.setHint(txtEnterSuggestionBriefly)
        }
        if ((flags and 0x1cL) != 0L) {
            BindingAdapters.setText(mboundView3, answerText)
        }
        if ((flags and 0x1aL) != 0L) {
            progressDialog.rootLayout.setVisibility(visibility)
        }
        // The include is flushed on every pass, even when none of its bits changed.
        progressDialog.executePendingBindings()
    }

    /**
     * Pending work in either this binding or the included one counts.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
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
            // Setting the flags to 16 rather than OR-ing works because bit 16 already passes every
            // mask tested in `executeBindings`.
            dirtyFlags = 16L
        }
        progressDialog.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 is the progress include, 1 is `loading`, and 2 is `answer`. Any other slot returns
     * false, and only `fieldId` 0, a whole-object change, marks anything dirty.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var handled = true
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                value as ObservableString?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            value as BooleanLiveData?
            return onChangeLoading(fieldId)
        }
        value as ProgressDialogBinding?
        return onChangeProgressDialog(fieldId)
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        // The include gets the same lifecycle owner so its LiveData bindings observe with it.
        progressDialog.setLifecycleOwner(owner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        // Variable id 1 is the only one accepted. It sets bit 8 so translations, loading and
        // answer are all reread on the next pass.
        if (1 == variableId) {
            viewModel = variable as SuggestionPresenter?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            notifyChange()
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    fun onChangeProgressDialog(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    fun onChangeLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Ten slots. The root layout at slot 0 includes `progress_dialog`, whose binding goes to
         * slot 5.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(10)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0, arrayOf("progress_dialog"), intArrayOf(5), intArrayOf(R.layout.progress_dialog))
            sViewsWithIds = SparseIntArray()
            // Views without binding tags are found by these ids and placed in slots 6–9.
            sViewsWithIds.put(R.id.relativeLayout4, 6)
            sViewsWithIds.put(R.id.back_img, 7)
            sViewsWithIds.put(R.id.txt_title_regst_signup, 8)
            sViewsWithIds.put(R.id.listRecycler, 9)
        }
    }
}
