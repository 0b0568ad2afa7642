/*
 * Data binding for a promo list row backed by PromoCodeViewModel. setViewModel, invalidateAll and
 * the two observed fields record pending work as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views they
 * cover. Clicks on the apply button reach onCallbackClick, which pushes the promo into the
 * presenter and applies its code.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView
import com.aldania.client.R

class PromoItemBinding private constructor(view: View, bindings: Array<out Any?>) : ChildPromoBinding(
    null,
    view,
    bindings[6] as MaterialTextView,
    bindings[5] as MaterialTextView,
    bindings[1] as ImageView,
    bindings[4] as MaterialTextView
), BindingClickHandler {
    /**
     * Bits: 0x1 means hasDescription changed, 0x2 promoIcon changed, 0x4 the view model was
     * replaced and 0x8 a full refresh. init replaces the starting -1 through invalidateAll.
     */
    var mDirtyFlags = -1L
    val promoTitle: MaterialTextView
    val applyButton: MaterialTextView
    val mCallback2: ClickListener

    /**
     * Collects the row's 8 bound views into the array that is read by index; sViewsWithIds puts
     * promo_lay at index 7.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds))

    init {
        // promo_lay is mapped but not bound
        bindings[7] as RelativeLayout
        (bindings[0] as RelativeLayout).setTag(null)
        promoTitle = bindings[2] as MaterialTextView
        promoTitle.setTag(null)
        applyButton = bindings[3] as MaterialTextView
        applyButton.setTag(null)
        promoDesc.setTag(null)
        promoSummary.setTag(null)
        promoIcon.setTag(null)
        promoCode.setTag(null)
        setRootTag(view)
        // Source id 1 is passed back to onCallbackClick, which does not check it.
        mCallback2 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun setViewModel(viewModel: PromoCodeViewModel?) {
        promoViewModel = viewModel
        synchronized(this) {
            // Flags are set under the lock because executeBindings() reads and clears them under the same lock.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Local id 0 is hasDescription and local id 1 is promoIcon, as registered in executeBindings;
     * only field id 0 counts as a change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(fieldId)
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        // Field id 0 means the whole observable changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var descriptionVisibility = 0
        var viewModelPromoIconGet: String? = null
        var viewModelOfferTitle: String? = null
        var viewModelDescription: String? = null
        var viewModelPromoCode: String? = null
        var viewModelSummary: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = promoViewModel
        if (dirtyFlags and 0xfL != 0L) {
            // Texts are read on a model swap or a full refresh. With a null model they stay null,
            // and the four text views are bound to null.
            if (dirtyFlags and 0xcL != 0L && viewModel != null) {
                viewModelPromoCode = viewModel.promoCode
                viewModelDescription = viewModel.description
                viewModelOfferTitle = viewModel.offerTitle
                viewModelSummary = viewModel.summary
            }
            if (dirtyFlags and 0xdL != 0L) {
                val viewModelHasDescription: ValueField<Boolean>? = viewModel?.hasDescription
                // Re-registering under local id 0 makes later changes to this observable reach
                // onFieldChange() and set 0x1.
                updateRegistration(0, viewModelHasDescription)

                // A true value hides the description; a missing model or value unboxes to false
                // and leaves visibility 0, VISIBLE.
                val hideDescription =
                    ViewDataBinding.safeUnbox(viewModelHasDescription?.value)
                dirtyFlags = dirtyFlags or (if (hideDescription) 32L else 16L)
                if (hideDescription) {
                    descriptionVisibility = View.GONE
                }
            }
            if (dirtyFlags and 0xeL != 0L) {
                val viewModelPromoIcon: ObservableString? = viewModel?.promoIcon
                updateRegistration(1, viewModelPromoIcon)
                if (viewModelPromoIcon != null) {
                    viewModelPromoIconGet = viewModelPromoIcon.value
                }
            }
        }
        if (dirtyFlags and 0xcL != 0L) {
            BindingAdapters.setText(this.promoTitle, viewModelOfferTitle)
            BindingAdapters.setText(this.promoDesc, viewModelDescription)
            BindingAdapters.setText(this.promoSummary, viewModelSummary)
            BindingAdapters.setText(this.promoCode, viewModelPromoCode)
        }
        // The click listener is attached only on a full refresh, which init triggers once.
        if (dirtyFlags and 0x8L != 0L) {
            this.applyButton.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0xdL != 0L) {
            this.promoDesc.setVisibility(descriptionVisibility)
        }
        if (dirtyFlags and 0xeL != 0L) {
            val imageView = this.promoIcon
            val options = (RequestOptions()
                .placeholder(R.drawable.ic_car) as RequestOptions)
                .error(R.drawable.ic_car)
            // Glide loads the icon URL, showing ic_car while loading and on failure.
            Glide.with(imageView.context).load(viewModelPromoIconGet).apply(options).into(imageView)
        }
    }

    override fun onCallbackClick(sourceId: Int, callbackArg_0: View?) {
        val viewModel = promoViewModel
        if (viewModel != null) {
            // callback2 must be set whenever clicks can arrive, or !! throws.
            val callback = viewModel.callback2!!
            val promo = viewModel.promos
            val dialog = callback.navigator
            val countrySymbol = promo.countrySymbol
            // A null country symbol leaves tripType unchanged, while promoCodeInput is always
            // overwritten, even with null. applyPromo runs only for a non-null code.
            if (countrySymbol != null) {
                dialog.presenter.tripType = countrySymbol
            }
            dialog.presenter.promoCodeInput.set(promo.promoCode)
            val promoCode = promo.promoCode
            if (promoCode != null) {
                dialog.presenter.applyPromo(promoCode)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 1, the view model, is accepted; false tells the caller the id is
        // unknown here.
        if (1 == variableId) {
            setViewModel(variable as PromoCodeViewModel?)
        } else {
            return false
        }
        return true
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.promo_lay, 7)
        }
    }
}
