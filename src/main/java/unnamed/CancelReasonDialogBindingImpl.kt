/*
 * Binds the cancel-reason dialog's views to a CancelReasonsViewModel and routes its two button
 * clicks back to that model's navigator. Bits in dirtyFlags record what changed: 1 the included
 * progress layout, 2 the isLoading LiveData, 4 a new view model, 8 a full invalidation.
 * setVariable, onFieldChange and invalidateAll set these bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and refreshes only the views those
 * bits cover. Button text comes from the model's translations, and the progress overlay shows only
 * while isLoading is true.
 */
package unnamed

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts as LayoutIncludes
import androidx.lifecycle.LifecycleOwner as LifecycleHost
import androidx.lifecycle.LiveData as LiveValue
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import unnamed.BindingAdapters as Utilities
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.CancelReason
import com.aldania.client.dialogs.cancelReasons.CancelReasonsDialog

/**
 * The bindings array holds, by index, 0 the root RelativeLayout, 1 the title, 2 the cancel-fee
 * text, 3 the No button, 4 the Yes button, 5 the included progress layout and 6 the recycler.
 */
class CancelReasonDialogBindingImpl private constructor(
    view: View,
    bindings: Array<Any?>
) : CancelReasonDialogBinding(
    null,
    view,
    bindings[1] as TextView?,
    bindings[2] as TextView?,
    bindings[6] as RecyclerView?,
    bindings[5] as ProgressDialogBinding?
), BoundClickListener {

    /**
     * Starts with every bit set, but invalidateAll in init replaces it with 8 before any binding
     * runs.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val noButton: MaterialButton
    @JvmField
    val yesButton: MaterialButton
    @JvmField
    val noClickListener: ClickListener
    @JvmField
    val yesClickListener: ClickListener

    /**
     * Maps 7 slots of the inflated view tree into the array using the include and id tables from
     * the companion object.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, includedLayouts, viewsWithIds))

    init {
        this.titleText.tag = null
        this.cancelFeeText.tag = null
        (bindings[0] as RelativeLayout).tag = null
        noButton = bindings[3] as MaterialButton
        noButton.tag = null
        yesButton = bindings[4] as MaterialButton
        yesButton.tag = null
        // Registers the included progress binding as a child so that its own changes reach
        // onFieldChange with localFieldId 0.
        setContainedBinding(progressLayout)
        setRootTag(view)
        // The ids 1 and 2 are the sourceId values that onBoundClick receives from the No and Yes
        // buttons.
        this.noClickListener = ClickListener(this, 1)
        this.yesClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Id 1 (No) only dismisses the dialog. Id 2 (Yes) needs a selected reason, and the navigator
     * must be a CancelReasonsDialog for the dismiss and broadcast calls to work. Nothing happens
     * while no view model is set.
     */
    override fun onBoundClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val vm = this.viewModel
                if (vm != null) {
                    if (vm.selectedReason != null) {
                        val reason: CancelReason.Reason = vm.selectedReason!!
                        val dialog = vm.getNavigator() as CancelReasonsDialog
                        // Receivers must register for this exact action string and read the
                        // "REASON" extra. The dialog is dismissed only after the broadcast has
                        // been sent.
                        val intent = Intent("RECEIVE_CANCEL_REASON")
                        intent.putExtra("REASON", reason)
                        LocalBroadcaster.getInstance(dialog.requireContext()).sendBroadcast(intent)
                        dialog.dismiss()
                    } else {
                        // With no reason selected, the dialog stays open and shows a message
                        // instead.
                        vm.getNavigator().showMessage("Please select any reason", null)
                    }
                }
            }
        } else {
            val vm = this.viewModel
            if (vm != null) {
                (vm.getNavigator() as CancelReasonsDialog).dismiss()
            }
        }
    }

    override fun executeBindings() {
        var dirty = 0L
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during binding sets fresh bits and triggers another pass.
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val vm = this.viewModel
        // 0xE masks the loading, view-model and invalidate bits. A change to the progress layout
        // alone (bit 1) rebinds nothing here beyond the child's pending bindings.
        val changed = dirty and 0xEL
        var progressVisibility = 0
        var title: String? = null
        var no: String?
        var yes: String?
        var cancelFee: String?
        if (changed != 0L) {
            val loading = if (vm != null) vm.isLoading else null
            // Observes the LiveData as local field 1, so its updates come back through
            // onFieldChange. A null model or null LiveData drops the observation.
            updateLiveDataRegistration(1, loading)
            // safeUnbox turns a missing value into false, which hides the overlay.
            val isLoading = ViewDataBinding.safeUnbox(if (loading != null) loading.value else null)
            if (changed != 0L) {
                dirty = dirty or (if (isLoading) 32L else 16L)
            }
            if (!isLoading) {
                // 8 is View.GONE. While loading, the value stays 0, which is View.VISIBLE.
                progressVisibility = 8
            }
            // Translations are read again only for a new view model or a full invalidation (0xC),
            // not for a loading change.
            if ((dirty and 0xCL) != 0L) {
                val model: TranslationModel? = if (vm != null) vm.translations() else null
                if (model != null) {
                    title = model.txt_cancel_this_ride
                    no = model.no
                    yes = model.txt_yes
                    cancelFee = model.txt_cancel_fee_applied
                } else {
                    cancelFee = null
                    no = null
                    yes = null
                }
            } else {
                cancelFee = null
                no = null
                yes = null
            }
        } else {
            cancelFee = null
            no = null
            yes = null
        }
        if ((dirty and 0xCL) != 0L) {
            Utilities.setText(titleText, title)
            Utilities.setText(cancelFeeText, cancelFee)
            Utilities.setText(noButton, no)
            Utilities.setText(yesButton, yes)
        }
        // Listeners are attached only on a full invalidation, because they never change after
        // construction.
        if ((dirty and 8L) != 0L) {
            noButton.setOnClickListener(noClickListener)
            yesButton.setOnClickListener(yesClickListener)
        }
        if ((dirty and 0xEL) != 0L) {
            progressLayout.root.visibility = progressVisibility
        }
        // Runs after this binding's own updates, so the included layout sees its new visibility
        // first.
        progressLayout.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Setting exactly bit 8 is enough, because every update mask (0xC, 0xE, 8) includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        progressLayout.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId 0 is the included progress layout and 1 is the isLoading LiveData. Only fieldId
     * 0, meaning the whole object changed, marks anything dirty. Any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var changed = false
            if (localFieldId != 1) {
                return false
            }
            val loading = value as LiveValue<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                    changed = true
                }
            }
            return changed
        }
        val progress = value as ProgressDialogBinding?
        return onChangeProgressLayout(fieldId)
    }

    override fun setLifecycleOwner(owner: LifecycleHost?) {
        super.setLifecycleOwner(owner)
        progressLayout.setLifecycleOwner(owner)
    }

    /**
     * Variable id 1 is the view model. Any other id is reported as not handled by returning false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled = true
        if (1 == variableId) {
            viewModel = value as CancelReasonsViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyChange()
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    fun onChangeProgressLayout(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Seven slots, matching the count passed to mapBindings.
         */
        private val includedLayouts = LayoutIncludes(7)

        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            // Inside the root (slot 0), the progress_dialog layout is included and bound at index
            // 5.
            includedLayouts.setIncludes(
                0,
                arrayOf("progress_dialog"),
                intArrayOf(5),
                intArrayOf(R.layout.progress_dialog)
            )
            viewsWithIds = SparseIntArray()
            // The recycler has no binding tag and is found by its id, then placed at index 6.
            viewsWithIds.put(R.id.payment_method_recycler, 6)
        }
    }
}
