/*
 * Binds the apply-promo screen to an ApplyPromoPresenter. The presenter's observables and LiveData
 * are registered under local ids 1–5, and each change sets one bit in mDirtyFlags. executeBindings
 * reads those bits and refreshes only the views they affect. Bit 0x40 marks a new presenter, and
 * bit 0x80 marks a full invalidate, which also attaches the listeners. User input comes back
 * through onClick and afterTextChanged, which write to the same presenter observables, so their
 * registrations dirty the flags and the next pass updates the views.
 */
package unnamed

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel

class PromocodeBinding : FragmentApplyPromoBinding, BindingClickHandler, AfterTextChangedListener {
    /**
     * Passed together with textWatcher to BindingUtils.setTextWatcher on the 0x80 pass.
     */
    private val mCallback = ClickHandler2(this, 23)

    /**
     * Bit set of pending work: bits 0x1–0x20 come from onFieldChange ids 0–5, 0x40 from
     * setVariable and 0x80 from invalidateAll. It starts at -1 (all bits set) until the
     * constructor's invalidateAll replaces it with 0x80.
     */
    private var mDirtyFlags = -1L
    private val titleView: TextView
    private val divider: View
    private val clearListener: ClickListener
    private val textWatcher: SearchTextWatcher
    private val submitListener: ClickListener

    /**
     * bindings is the 11-slot array from mapBindings: slot 7 holds the included progress dialog
     * binding, and slots 8–10 hold the views listed in sViewsWithIds.
     */
    private constructor(root: View, bindings: Array<Any?>) : super(
        null,
        root,
        bindings[4] as MaterialTextView,
        bindings[5] as MaterialTextView,
        bindings[8] as CardView, // back_img
        bindings[3] as ImageView,
        bindings[7] as ProgressDialogBinding,
        bindings[2] as EditText,
        bindings[10] as RecyclerView
    ) {
        applyButton.setTag(null)
        promoAvailableText.setTag(null)
        clearButton.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)

        titleView = bindings[1] as TextView
        titleView.setTag(null)

        divider = bindings[6] as View
        divider.setTag(null)

        setContainedBinding(progressDialog)
        promoCodeInput.setTag(null)

        setRootTag(root)
        // listeners
        clearListener = ClickListener(this, 2)
        textWatcher = SearchTextWatcher(this, 1)
        submitListener = ClickListener(this, 3)
        // Sets mDirtyFlags to 0x80 and requests a rebind, so the first pass refreshes every view
        // and attaches the listeners.
        invalidateAll()
    }

    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(null, root, 11, sIncludes, sViewsWithIds)
    )

    /**
     * Each block runs only if its mask shares a bit with dirtyFlags. After setVariable (0x40), the
     * masks 0xc2, 0xd4, 0xc4, 0xc0, 0xc8 and 0xe0 all match but 0x80 does not, so the listeners
     * are not attached again. A text change alone (0x8) matches only 0xfe and 0xc8.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val presenter = presenter
        var presenterIsLoading1: Int
        var isPromoApplied: Boolean
        var clearButtonVisibility: Int
        var promoCodeInputEnabled: Boolean
        var isApplying1: Int
        var accountServicesPresenterHasPromoList1: Int
        var promoCodeInput1: String? = null
        var txt_title_Promocode: String? = null
        var txt_enter_promo: String? = null
        var txt_promo_available_promo: String? = null

        // 0xfe covers bits 0x2 through 0x80, so when only bit 0x1 is set, every presenter read is
        // skipped.
        if ((dirtyFlags and 0xfeL) != 0L) {
            if ((dirtyFlags and 0xc2L) != 0L) {
                val isLoading = presenter?.loading
                // Binds registration id 1 to the current presenter's loading LiveData; its later
                // emissions arrive as onFieldChange type 1.
                updateLiveDataRegistration(1, isLoading)
                // A null presenter, LiveData or value unboxes to false, which hides the progress
                // dialog.
                val presenterIsLoading = ViewDataBinding.safeUnbox(isLoading?.value)
                if ((dirtyFlags and 0xc2L) != 0L) {
                    dirtyFlags = if (presenterIsLoading) {
                        dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags or 0x40000L
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE: while loading, the progress dialog root
                // shows; otherwise it is removed from the layout.
                presenterIsLoading1 = if (presenterIsLoading) 0 else 8
            } else {
                presenterIsLoading1 = 0
            }

            if ((dirtyFlags and 0xd4L) != 0L) {
                val promoApplied = presenter?.isPromoApplied
                updateRegistration(2, promoApplied)
                // A null presenter or observable counts as not applied.
                isPromoApplied = promoApplied?.get() ?: false

                if ((dirtyFlags and 0xc4L) != 0L) {
                    dirtyFlags = if (isPromoApplied) {
                        dirtyFlags or 0x8200L
                    } else {
                        dirtyFlags or 0x4100L
                    }
                }

                if ((dirtyFlags and 0xd4L) != 0L) {
                    // 0x2000 (promo applied) is the high bit read later, where it gates the
                    // hasPromoList lookup.
                    dirtyFlags = if (isPromoApplied) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                }

                if ((dirtyFlags and 0xc4L) != 0L) {
                    // With a promo applied, the clear button shows and the input is locked; with
                    // none, the clear button is gone and the input is editable.
                    clearButtonVisibility = if (isPromoApplied) 0 else 8
                    promoCodeInputEnabled = !isPromoApplied
                } else {
                    // These fallbacks never reach a view, because each view write below checks the
                    // same mask as the branch that computes its real value.
                    clearButtonVisibility = 0
                    promoCodeInputEnabled = false
                }
            } else {
                isPromoApplied = false
                clearButtonVisibility = 0
                promoCodeInputEnabled = false
            }

            if ((dirtyFlags and 0xc0L) != 0L) {
                val serviceStringsModel: TranslationModel? = presenter?.translationModel

                // With no presenter or model, the three strings stay null and are written as null
                // below.
                if (serviceStringsModel != null) {
                    txt_title_Promocode = serviceStringsModel.txt_title_Promocode
                    txt_enter_promo = serviceStringsModel.txt_enter_promo
                    txt_promo_available_promo = serviceStringsModel.txt_promo_available_promo
                }
            }

            if ((dirtyFlags and 0xc8L) != 0L) {
                val promoCode = presenter?.promoCodeInput
                updateRegistration(3, promoCode)
                // The presenter's stored text is pushed into the EditText further down; a null
                // presenter writes null.
                promoCodeInput1 = promoCode?.get()
            }

            if ((dirtyFlags and 0xe0L) != 0L) {
                val applying = presenter?.isApplying
                updateRegistration(5, applying)
                val isApplying = applying?.get() ?: false

                if ((dirtyFlags and 0xe0L) != 0L) {
                    dirtyFlags = if (isApplying) {
                        dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags or 0x10000L
                    }
                }

                // The apply button is visible only while isApplying is true, which
                // afterTextChanged sets when a code is typed with no promo applied.
                isApplying1 = if (isApplying) 0 else 8
            } else {
                isApplying1 = 0
            }
        } else {
            presenterIsLoading1 = 0
            isPromoApplied = false
            clearButtonVisibility = 0
            isApplying1 = 0
            promoCodeInputEnabled = false
        }

        // Runs only when a promo is applied (0x2000), so the hasPromoList registration is
        // refreshed only then.
        if ((dirtyFlags and 0x2000L) != 0L) {
            val promoList = presenter?.hasPromoList
            updateRegistration(4, promoList)
            val hasPromoList = promoList?.get() ?: false

            if ((dirtyFlags and 0x2000L) != 0L) {
                dirtyFlags = if (hasPromoList) {
                    dirtyFlags or 0x800L
                } else {
                    dirtyFlags or 0x400L
                }
            }

            accountServicesPresenterHasPromoList1 = if (hasPromoList) 0 else 8
        } else {
            accountServicesPresenterHasPromoList1 = 0
        }

        // The divider shows only when a promo is applied and hasPromoList is true. For example,
        // applied=true with hasPromoList=false gives 8 (gone), and applied=false gives 8 without
        // the list being read.
        val dividerVisibility = if ((dirtyFlags and 0xd4L) != 0L) {
            if (isPromoApplied) accountServicesPresenterHasPromoList1 else 8
        } else {
            0
        }

        // Bit 0x80 comes only from invalidateAll, so listeners are attached on a full pass, not on
        // each presenter change.
        if ((dirtyFlags and 0x80L) != 0L) {
            applyButton.setOnClickListener(submitListener)
            clearButton.setOnClickListener(clearListener)
            BindingUtils.setTextWatcher(promoCodeInput, textWatcher, mCallback)
        }

        if ((dirtyFlags and 0xe0L) != 0L) {
            applyButton.setVisibility(isApplying1)
        }

        if ((dirtyFlags and 0xc0L) != 0L) {
            BindingUtils.setText(promoAvailableText, txt_promo_available_promo)
            BindingUtils.setText(titleView, txt_title_Promocode)
            promoCodeInput.setHint(txt_enter_promo)
        }

        if ((dirtyFlags and 0xc4L) != 0L) {
            clearButton.setVisibility(clearButtonVisibility)
            promoCodeInput.setEnabled(promoCodeInputEnabled)
        }

        if ((dirtyFlags and 0xd4L) != 0L) {
            divider.setVisibility(dividerVisibility)
        }

        if ((dirtyFlags and 0xc2L) != 0L) {
            progressDialog.root.setVisibility(presenterIsLoading1)
        }

        if ((dirtyFlags and 0xc8L) != 0L) {
            BindingUtils.setText(promoCodeInput, promoCodeInput1)
        }

        // Runs on every pass, letting the included progress dialog apply its own pending changes.
        progressDialog.executePendingBindings()
    }

    /**
     * Typing a non-empty code while no promo is applied turns isApplying on, which shows the apply
     * button. Once a promo is applied, it turns isApplying off. Emptying the text while nothing is
     * applied leaves isApplying unchanged.
     */
    override fun afterTextChanged(sequence: Int, s: Editable) {
        val presenter = presenter
        if (presenter != null) {
            val promoApplied = presenter.isPromoApplied
            val wasApplied = promoApplied.get()
            val applying = presenter.isApplying
            if (!wasApplied && s.length > 0) {
                applying.set(true)
            } else if (promoApplied.get()) {
                applying.set(false)
            }
        }
    }

    /**
     * Sequence 2 empties the input and unapplies the promo; these writes dirty bits 0x8 and 0x4,
     * so the next pass re-enables the input and hides the clear button. Sequence 3 applies the
     * typed code, or shows the translated prompt when the code is empty. A null input value throws
     * at the !! check.
     */
    override fun onClick(sequence: Int, v: View) {
        when (sequence) {
            2 -> {
                val presenter = presenter
                if (presenter != null) {
                    presenter.promoCodeInput.set("")
                    presenter.isPromoApplied.set(false)
                }
            }
            3 -> {
                val presenter = presenter
                if (presenter != null) {
                    val promoCode = presenter.promoCodeInput
                    if (promoCode.get()!!.length > 0) {
                        presenter.applyPromo(promoCode.get()!!)
                    } else {
                        presenter.navigator.showMessage(
                            presenter.translationModel.text_Please_Select_an_Option,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Reports pending work if either this binding or the included progress dialog has any.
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

    /**
     * Assigns rather than ORs: every mask tested in executeBindings contains 0x80, so the next
     * pass refreshes every view and attaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        progressDialog.invalidateAll()
        requestRebind()
    }

    /**
     * type is the local registration id: 1 loading, 2 isPromoApplied, 3 promoCodeInput, 4
     * hasPromoList, 5 isApplying. Ids 0–5 map to bits 0x1 through 0x20. Only field 0 dirties a
     * bit; any other field returns false.
     */
    override fun onFieldChange(type: Int, observable: Any?, field: Int): Boolean {
        when (type) {
            0 -> {
                return this.onChangeProgress(field)
            }
            1 -> {
                return this.onChangePromoVisible(field)
            }
            2 -> {
                return this.onChangeEnabled(field)
            }
            3 -> {
                return this.onChangeTextValue(field)
            }
            4 -> {
                return this.onChangeTitleVisible(field)
            }
            5 -> {
                if (field == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    fun onChangeProgress(progressView: Int): Boolean {
        when (progressView) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                    return true
                }
            }
        }
        return false
    }

    fun onChangeTextValue(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                    return true
                }
            }
        }
        return false
    }

    fun onChangePromoVisible(applyButton: Int): Boolean {
        when (applyButton) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                    return true
                }
            }
        }
        return false
    }

    fun onChangeEnabled(hasPromoList: Int): Boolean {
        when (hasPromoList) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                    return true
                }
            }
        }
        return false
    }

    fun onChangeTitleVisible(textValue: Int): Boolean {
        when (textValue) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Forwards the owner so the included dialog's LiveData follows the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        progressDialog.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 1, the presenter, is accepted, and the cast throws if another type is
     * passed. Bit 0x40 triggers every presenter-dependent block but not listener setup.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (1 == variableId) {
            this.presenter = variable as ApplyPromoPresenter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(1)
            requestRebind()
            true
        } else false
    }

    companion object {
        /**
         * 11 binding slots; the progress_dialog layout is included at slot 7 under root index 0.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(11)
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                0, arrayOf("progress_dialog"), intArrayOf(7), intArrayOf(R.layout.progress_dialog)
            )

            // Maps the three view ids to fixed slots 8–10 of the bindings array.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.back_img, 8)
            sViewsWithIds.put(R.id.edit_text_lay, 9)
            sViewsWithIds.put(R.id.promocodeRecycler, 10)
        }
    }
}
