/*
 * Binds a wallet top-up screen to a ManagerHolder view model, feeding the isLoading,
 * walletBalance, walletInfo and amount LiveData, plus translation and preset texts, into views and
 * an included progress_dialog layout. Each observed LiveData reports through onFieldChange, which
 * ORs a per-slot bit into mDirtyFlags. executeBindings takes and clears the flags under the lock,
 * updates only the views whose masks match, and then lets the included binding run its own pending
 * work. The preset buttons copy a preset into amount, and the proceed button checks that amount.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import androidx.databinding.ViewDataBinding.IncludedLayouts as ViewProviderIncludes
import androidx.lifecycle.LifecycleOwner as LifecycleSource
import unnamed.BindingAdapters as ViewBindingAdapters

// The views are mapped once and handed to the base binding constructor.
class RentalWalletBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : StreamState(
    null,
    view,
    bindings[5] as EditText,
    bindings[11] as FloatingActionButton,
    bindings[9] as ProgressDialogBinding,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[8] as Button,
    bindings[6] as Button,
    bindings[16] as RecyclerView,
    bindings[7] as Button,
    bindings[4] as TextView
), BindingClickHandler {
    /**
     * Handed to the amount field's text watcher in executeBindings(); 4 is its callback id.
     */
    val mProgressListener = BindingCallback(this, 4)
    /**
     * All bits start set. init then calls invalidateAll(), which narrows this to 64, so the first pass rebinds
     * everything.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Slot 1 is kept here because the base constructor does not take it.
     */
    val walletTitleText: TextView
    val mClickListener2: ClickListener
    val mClickListener3: ClickListener
    val mClickListener1: ClickListener

    /**
     * Maps 17 slots: sIncludes places the included progress layout's binding in slot 9, and
     * sViewsWithIds fills slots 10 to 16 by resource id.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 17, sIncludes, sViewsWithIds))

    init {
        amountInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        walletTitleText = bindings[1] as TextView
        walletTitleText.setTag(null)
        val progressDialog = this.progressDialog
        // The included progress binding is attached as a contained binding of this one.
        if (progressDialog != null) {
            setContainedBinding(progressDialog)
        }
        currentBalanceLabel.setTag(null)
        walletBalanceText.setTag(null)
        proceedButton.setTag(null)
        presetAmountButton1.setTag(null)
        presetAmountButton2.setTag(null)
        walletInfoText.setTag(null)
        setRootTag(view)
        // Listener ids 1-3 are the branches in onClick; executeBindings() attaches each to its view only on a
        // full rebind.
        mClickListener2 = ClickListener(this, 2)
        mClickListener3 = ClickListener(this, 3)
        mClickListener1 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Id 1 copies presetAmount1 into amount and id 2 copies presetAmount2, which later refreshes
     * the text field through observer slot 4; id 3 runs validateAmount(). Nothing happens without
     * a view model.
     */
    override fun onClick(i: Int, v: View?) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    validateAmount()
                }
            } else {
                val inner = this.viewModel
                if (inner != null) {
                    inner.amount.setValue(inner.presetAmount2)
                }
            }
        } else {
            val inner = this.viewModel
            if (inner != null) {
                inner.amount.setValue(inner.presetAmount1)
            }
        }
    }

    /**
     * Returns silently when amount parses to a number above zero; empty, zero, negative or
     * unparseable text shows the message. Example: "250" returns, while "0" and "abc" (read as
     * 0.0) both show it. A null amount throws at the !!.
     */
    private fun validateAmount() {
        val inner = this.viewModel
        if (inner != null) {
            val amount = inner.amount
            if ((amount.value!! as CharSequence).length != 0) {
                if (!(((amount.value!! as String).toDoubleOrNull() ?: 0.0) <= 0.0)) {
                    return
                }
            }
            inner.getHostActivity().showMessage("Kindly add a valid amount", null)
        }
    }

    /**
     * Each value block's mask pairs one change bit with 32 (a new view model) and 64 (a full
     * rebind): 98 for isLoading, 100 for walletBalance, 104 for walletInfo and 112 for amount. 96
     * covers the translation and preset texts, and 64 alone attaches the watcher and the
     * listeners.
     */
    override fun executeBindings() {
        var j = 0L
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val inner = this.viewModel
        var progressVisibility = 0
        var presetAmount1: String? = null
        var presetAmount2: String? = null
        var currentBalance: String? = null
        var walletBalance: String? = null
        var walletInfo: String? = null
        var amount: String? = null
        var txtWallet: String? = null

        if ((j and 126L) != 0L) {
            val loadingFlags = j and 98L
            if (loadingFlags != 0L) {
                val isLoading = if (inner != null) inner.isLoading else null
                // Registering again in slot 1 tracks the current view model's isLoading, so a new
                // view model's LiveData replaces the old observation.
                updateLiveDataRegistration(1, isLoading)
                val z = ViewDataBinding.safeUnbox(if (isLoading != null) isLoading.getValue() as Boolean? else null)
                if (loadingFlags != 0L) {
                    j = j or (if (z) 256L else 128L)
                }
                if (!z) {
                    // The progress overlay root is VISIBLE (0) while isLoading is true and GONE
                    // (8) otherwise; safeUnbox turns a null value into false.
                    progressVisibility = 8
                }
            }
            if ((j and 96L) != 0L) {
                val model: TranslationModel?
                if (inner != null) {
                    model = inner.translationModel
                    // The presets become the button labels; txt_wallet and current_balance come
                    // from the translation model and stay null without one.
                    presetAmount1 = inner.presetAmount1
                    presetAmount2 = inner.presetAmount2
                } else {
                    model = null
                }
                if (model != null) {
                    txtWallet = model.txt_wallet
                    currentBalance = model.current_balance
                }
            }
            if ((j and 100L) != 0L) {
                val liveData = if (inner != null) inner.walletBalance else null
                updateLiveDataRegistration(2, liveData)
                if (liveData != null) {
                    walletBalance = liveData.value as String?
                }
            }
            if ((j and 104L) != 0L) {
                val liveData2 = if (inner != null) inner.walletInfo else null
                updateLiveDataRegistration(3, liveData2)
                if (liveData2 != null) {
                    walletInfo = liveData2.value as String?
                }
            }
            if ((j and 112L) != 0L) {
                val liveData3 = if (inner != null) inner.amount else null
                updateLiveDataRegistration(4, liveData3)
                if (liveData3 != null) {
                    amount = liveData3.value as String?
                }
            }
        }
        if ((j and 112L) != 0L) {
            ViewBindingAdapters.setText(this.amountInput, amount)
        }
        if ((j and 64L) != 0L) {
            ViewBindingAdapters.setTextWatcher(this.amountInput, null, mProgressListener)
            this.proceedButton.setOnClickListener(mClickListener3)
            this.presetAmountButton1.setOnClickListener(mClickListener1)
            this.presetAmountButton2.setOnClickListener(mClickListener2)
        }
        if ((j and 96L) != 0L) {
            ViewBindingAdapters.setText(this.walletTitleText, txtWallet)
            ViewBindingAdapters.setText(this.currentBalanceLabel, currentBalance)
            ViewBindingAdapters.setText(this.presetAmountButton1, presetAmount1)
            ViewBindingAdapters.setText(this.presetAmountButton2, presetAmount2)
        }
        if ((j and 98L) != 0L) {
            this.progressDialog.rootLayout.setVisibility(progressVisibility)
        }
        if ((j and 100L) != 0L) {
            ViewBindingAdapters.setText(this.walletBalanceText, walletBalance)
        }
        if ((j and 104L) != 0L) {
            ViewBindingAdapters.setText(this.walletInfoText, walletInfo)
        }
        // Runs on every pass, even when none of this binding's own bits are set, so the included
        // layout's pending changes are applied too.
        this.progressDialog.executePendingBindings()
    }

    override fun onFieldChange(
        v: Int,
        l: Any?,
        iv: Int
    ): Boolean {
        // Observer slot 0 sets bit 1, slot 1 bit 2, slot 2 bit 4, slot 3 bit 8 and slot 4 bit 16.
        // Only field id 0 counts, and other ids return false. Slots 1 to 4 carry isLoading,
        // walletBalance, walletInfo and amount, as registered in executeBindings().
        when (v) {
            0 -> {
                return onChangeAmountState(iv)
            }
            1 -> {
                return onChangeBalanceState(iv)
            }
            2 -> {
                return onChangeStatusState(iv)
            }
            3 -> {
                return onChangeWalletState(iv)
            }
            4 -> {
                if (iv == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 16L
                    }
                    return true
                }
                return false
            }
            else -> {
                return false
            }
        }
    }

    fun onChangeAmountState(
        iv: Int
    ): Boolean {
        if (iv != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
                return true
            }
        }
    }

    fun onChangeWalletState(
        iv: Int
    ): Boolean {
        if (iv != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8L
                return true
            }
        }
    }

    fun onChangeBalanceState(
        iv: Int
    ): Boolean {
        if (iv != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
                return true
            }
        }
    }

    fun onChangeStatusState(
        iv: Int
    ): Boolean {
        if (iv != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4L
                return true
            }
        }
    }

    /**
     * Also true while the included progress binding has pending work, even when this binding's own
     * flags are clear.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.progressDialog.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * 64 passes every mask in executeBindings(), so this forces a complete rebind; the included layout is reset
     * as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L
        }
        this.progressDialog.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(owner: LifecycleSource?) {
        super.setLifecycleOwner(owner)
        // The owner is forwarded so that the included layout observes with the same lifecycle.
        this.progressDialog.setLifecycleOwner(owner)
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        // Id 1 sets the ManagerHolder view model and bit 32, which passes every value mask but not
        // the listener block; other ids return false.
        if (1 == variableId) {
            viewModel = variable as ManagerHolder?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 32L
            }
            notifyChange()
            requestRebind()
            return true
        } else {
            return false
        }
    }

    companion object {
        private val sIncludes: ViewProviderIncludes
        private val sViewsWithIds: SparseIntArray

        init {
            // 17 slots in total; include group 0 binds the root's "progress_dialog" include in
            // slot 9 using R.layout.progress_dialog.
            val viewsBinding = ViewProviderIncludes(17)
            sIncludes = viewsBinding
            viewsBinding.setIncludes(
                0, arrayOf<String>("progress_dialog"), intArrayOf(9), intArrayOf(R.layout.progress_dialog)
            )
            sViewsWithIds = SparseIntArray()
            // Slots 11 and 16 here become the base constructor's FloatingActionButton and
            // RecyclerView.
            sViewsWithIds.put(R.id.relativeLayout4, 10)
            sViewsWithIds.put(R.id.back_img, 11)
            sViewsWithIds.put(R.id.relativeLayout2, 12)
            sViewsWithIds.put(R.id.wallet_icon, 13)
            sViewsWithIds.put(R.id.relativeLayout3, 14)
            sViewsWithIds.put(R.id.wallet_rl_, 15)
            sViewsWithIds.put(R.id.wallet_re, 16)
        }
    }
}
