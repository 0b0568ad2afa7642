/*
 * Binds the OTP entry layout to an OtpViewModel. Each observed view-model field is registered
 * under a local id from 0 to 6. Its change callback sets a matching bit in dirtyFlags under a
 * lock, while setVariable and invalidateAll set the wider 0x80 and 0x100 bits. executeBindings
 * later takes and clears those bits, reads only the affected fields and writes only the affected
 * views, then runs the included progress-dialog binding's pending work. Lifecycle owner,
 * invalidation and pending checks are passed on to that included binding, and the keyboard is
 * hidden once the typed code reaches four characters.
 */
package unnamed

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.TranslationModel
import com.aldania.client.loginOrSignup.otp.OTPView
import com.aldania.client.loginOrSignup.otp.OtpFragment

class FragmentOtpBinding private constructor(r: View, bindings: Array<Any?>) : OtpBindingBase(null, r, bindings[9] as CardView?, bindings[10] as OTPView?, bindings[3] as EditText?, bindings[8] as ProgressDialogBinding?, bindings[4] as TextView?, bindings[5] as TextView?), AfterTextChangedListener {

    /**
     * Locates 11 views in the inflated tree: INCLUDES puts the included progress layout's binding
     * in slot 8, and VIEWS_WITH_IDS puts the two views found by id in slots 9 and 10.
     */
    constructor(r: View) : this(r, ViewDataBinding.mapBindings(null, r, 11, INCLUDES, VIEWS_WITH_IDS))

    /**
     * Both listeners are created the first time they are needed in executeBindings and then
     * reused; each rebind only points their presenter at the current view model.
     */
    var mNextClickListener: OtpClickListener? = null

    var mSendNewCodeListener: OtpClickListener? = null

    val mEditTextWatcher: ClickHandler2 = ClickHandler2(this, 27)

    /**
     * Bits are 0x1 isLoading, 0x2 included progress binding, 0x4 resendEnabled, 0x8 timerText,
     * 0x10 waitText, 0x20 nextEnabled, 0x40 otpText, 0x80 view model and 0x100 full refresh. The
     * field is only touched inside synchronized(this), and the invalidateAll call in init replaces
     * the starting all-ones value with 0x100.
     */
    var dirtyFlags: Long = -1L

    val waitLabel: TextView

    val sendNewCodeButton: MaterialButton

    val button: Button

    val sCallback: SearchTextWatcher

    /**
     * Clears the tags on the views taken from the map and registers the included progress binding
     * as a child. It ends with invalidateAll, so the first pass refreshes everything.
     */
    init {
        (bindings[0] as LinearLayout).tag = null
        (bindings[1] as RelativeLayout).tag = null
        waitLabel = bindings[2] as TextView
        waitLabel.tag = null
        sendNewCodeButton = bindings[6] as MaterialButton
        sendNewCodeButton.tag = null
        button = bindings[7] as Button
        button.tag = null
        otpInput.tag = null
        val progressBinding = this.progressBinding
        if (progressBinding != null) {
            setContainedBinding(progressBinding)
        }
        timerTextView.tag = null
        otpWaitTextView.tag = null
        setRootTag(r)
        sCallback = SearchTextWatcher(this, 1)
        invalidateAll()
    }

    /**
     * Only fieldId 0 counts as a change; it sets 0x8 so the next pass reloads timerTextView, and
     * any other id returns false without setting a flag.
     */
    fun onChangeViewModelTimerText(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * When the trimmed text is exactly four characters the keyboard is hidden, so a fifth
     * character or deleting back to three does nothing.
     */
    override fun onTextChanged(s: Int, editable: Editable) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            if (editable.toString().trim().length == 4) {
                // Assumes the view model's navigator is an OtpFragment; any other navigator makes
                // this cast throw.
                val fragment: Fragment = viewModel.navigator as OtpFragment
                // requireActivity throws when the fragment is not attached, so the keyboard is
                // only hidden while the fragment is added.
                if (fragment.isAdded) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    BaseFragment.hideKeyboard(activity)
                }
            }
        }
    }

    override fun executeBindings() {
        var l: Long
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            l = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var timerVisibility = 0
        var nextClickListener: OtpClickListener? = null
        var sendNewCodeListener: OtpClickListener? = null
        var txtNext: String? = null
        var txtOtpWait: String? = null
        var txtSendNewCode: String? = null
        var waitText: String? = null
        var nextEnabled = false
        var otpText: String? = null
        var progressVisibility = 0
        var sendNewCodeVisibility = 0
        var timerText: String? = null
        // 0x1fd is every bit except 0x2, so when only the included binding changed, no view-model
        // field is read and every apply step below is skipped.
        if ((0x1fdL and l) != 0L) {
            val loadingFlags = l and 0x181L
            if (loadingFlags != 0L) {
                val isLoading = viewModel?.isLoading
                updateRegistration(0, isLoading)
                val loading = isLoading?.get() ?: false
                if (loadingFlags != 0L) {
                    l = l or (if (loading) 17408L else 8704L)
                }
                // 0 is View.VISIBLE and 8 is View.GONE: while loading, the send-new-code button
                // shows and the timer is gone, and otherwise the reverse; with no view model,
                // loading reads as false.
                sendNewCodeVisibility = if (loading) 0 else 8
                timerVisibility = if (loading) 8 else 0
            }
            val resendFlags = l and 0x184L
            if (resendFlags != 0L) {
                val resendEnabled = viewModel?.resendEnabled
                updateLiveDataRegistration(2, resendEnabled)
                val enabled = ViewDataBinding.safeUnbox(resendEnabled?.value as Boolean?)
                if (resendFlags != 0L) {
                    l = l or (if (enabled) 4096L else 2048L)
                }
                // The same flag sets the included progress layout's root visibility; for example,
                // resendEnabled true gives VISIBLE (0), and a null or missing value becomes false
                // through safeUnbox and gives GONE.
                progressVisibility = if (enabled) 0 else 8
            }
            if ((l and 0x188L) != 0L) {
                val timerTextField = viewModel?.timerText
                updateRegistration(3, timerTextField)
                timerText = timerTextField?.value as String?
            }
            // Listeners and translated labels depend only on the view model, so they refresh only
            // on 0x80 or 0x100; with a null view model they stay null, and the buttons lose their
            // click listeners and text.
            if ((l and 0x180L) != 0L) {
                val model: TranslationModel?
                if (viewModel != null) {
                    model = viewModel.translationModel
                    var nextListener = this.mNextClickListener
                    if (nextListener == null) {
                        nextListener = OtpClickListener(1)
                        this.mNextClickListener = nextListener
                    }
                    nextListener.presenter = viewModel
                    var sendNewCode = this.mSendNewCodeListener
                    if (sendNewCode == null) {
                        sendNewCode = OtpClickListener(0)
                        this.mSendNewCodeListener = sendNewCode
                    }
                    sendNewCode.presenter = viewModel
                    nextClickListener = nextListener
                    sendNewCodeListener = sendNewCode
                } else {
                    model = null
                }
                if (model != null) {
                    txtNext = model.txt_next
                    txtOtpWait = model.txt_otp_wait
                    txtSendNewCode = model.txt_send_new_code
                }
            }
            if ((l and 0x190L) != 0L) {
                val waitTextField = viewModel?.waitText
                updateRegistration(4, waitTextField)
                waitText = waitTextField?.value as String?
            }
            if ((l and 0x1a0L) != 0L) {
                val nextEnabledField = viewModel?.nextEnabled
                updateRegistration(5, nextEnabledField)
                nextEnabled = ViewDataBinding.safeUnbox(nextEnabledField?.value as Boolean?)
            }
            if ((l and 0x1c0L) != 0L) {
                val otpTextField = viewModel?.otpText
                updateRegistration(6, otpTextField)
                otpText = otpTextField?.value as String?
            }
        }
        // Each view is written only when a bit in its mask is set; for example, a waitText change
        // (0x10) alone touches only waitLabel.
        if ((l and 0x190L) != 0L) {
            BindingAdapters.setText(waitLabel, waitText)
        }
        if ((0x180L and l) != 0L) {
            sendNewCodeButton.setOnClickListener(sendNewCodeListener)
            BindingAdapters.setText(sendNewCodeButton, txtSendNewCode)
            button.setOnClickListener(nextClickListener)
            BindingAdapters.setText(button, txtNext)
            BindingAdapters.setText(otpWaitTextView, txtOtpWait)
        }
        if ((l and 0x181L) != 0L) {
            sendNewCodeButton.visibility = sendNewCodeVisibility
            timerTextView.visibility = timerVisibility
        }
        if ((0x1a0L and l) != 0L) {
            button.isEnabled = nextEnabled
        }
        if ((0x1c0L and l) != 0L) {
            BindingAdapters.setText(otpInput, otpText)
        }
        // The text watcher is attached only on a full refresh (0x100), not on each view-model
        // change.
        if ((0x100L and l) != 0L) {
            BindingAdapters.setTextWatcher(otpInput, sCallback, mEditTextWatcher)
        }
        if ((l and 0x184L) != 0L) {
            progressBinding.rootLayout.visibility = progressVisibility
        }
        if ((l and 0x188L) != 0L) {
            BindingAdapters.setText(timerTextView, timerText)
        }
        // Runs on every pass, so the included progress binding applies its own pending changes
        // right after this one.
        progressBinding.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with 0x100 rather than adding to them; every apply mask includes that
     * bit. It then invalidates the included binding and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256L
        }
        progressBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Routes a change from a registered observable by its local id to the handler that sets its
     * dirty bit; id 1 is the included progress binding. The return value reports whether a rebind
     * is needed.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var result = false
        when (localFieldId) {
            0 -> {
                obj as ObservableBoolean?
                return onChangeViewModelIsLoading(fieldId)
            }
            1 -> {
                obj as ProgressDialogBinding?
                return onChangeProgressBinding(fieldId)
            }
            2 -> {
                obj as LiveData<*>?
                return onChangeViewModelResendEnabled(fieldId)
            }
            3 -> {
                obj as ObservableString?
                return onChangeViewModelTimerText(fieldId)
            }
            4 -> {
                obj as ObservableString?
                return onChangeViewModelWaitText(fieldId)
            }
            5 -> {
                obj as ObservableFlag?
                return onChangeViewModelNextEnabled(fieldId)
            }
            6 -> {
                obj as ObservableString?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                        result = true
                    }
                }
                return result
            }
            else -> return false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        progressBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Accepts only variable id 1, which becomes the view model; any other id returns false.
     * Setting it raises 0x80, which every view-model read in executeBindings includes, and
     * schedules a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var value = true
        if (1 == variableId) {
            viewModel = variable as OtpViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            notifyChange()
            requestRebind()
        } else {
            value = false
        }
        return value
    }

    public companion object {

        private val INCLUDES: IncludedLayouts = IncludedLayouts(11).apply { setIncludes(1, arrayOf("progress_dialog"), intArrayOf(8), intArrayOf(R.layout.progress_dialog)) }

        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray().apply { put(R.id.back_img, 9); put(R.id.opt_customview, 10) }
    }

    /**
     * fieldId 0 on the included binding sets 0x2, which makes executeBindings run without
     * rereading the view model.
     */
    fun onChangeProgressBinding(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelWaitText(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelIsLoading(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelNextEnabled(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelResendEnabled(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }
}
