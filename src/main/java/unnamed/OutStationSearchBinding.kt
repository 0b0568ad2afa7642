/*
 * Binds the out-station search screen to an OutStationListCallback listener. The progress overlay
 * follows the listener's loading LiveData, and the no-result text and the list swap visibility on
 * its empty flag. The hint and no-result strings come from its translation model. setVariable and
 * onFieldChange only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose mask overlaps them. The
 * included progress binding is invalidated, rebound and given the lifecycle owner together with
 * this one.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment

public class OutStationSearchBinding : OutStationSearchBase, AfterTextChangedListener {
    /**
     * Bits are 1 for the included progress binding changed, 2 for loading LiveData, 4 for the
     * empty flag, 8 for listener set and 16 for a full rebind. Each view update in executeBindings
     * is gated by a mask of these.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    // Views
    @JvmField
    val noResultText: TextView

    @JvmField
    val searchEdit: EditText

    @JvmField
    val textWatcher: SearchTextWatcher

    /**
     * The mapping fills seven slots: 0 root layout, 1 no-result text, 2 search field, 3 list, 4
     * included progress binding, 5 relative layout, 6 back button. These match the include and id
     * tables in the companion.
     */
    constructor(rootView: View) : this(
        rootView,
        BindingViews.map(rootView, 7, includedLayouts, viewsWithIds)
    )

    private constructor(rootView: View, bindings: Array<Any?>) : super(
        null,
        rootView,
        bindings[6] as FloatingActionButton,
        bindings[3] as RecyclerView,
        bindings[4] as ProgressDialogBinding
    ) {
        bindings[5] as RelativeLayout
        (bindings[0] as ConstraintLayout).setTag(null)
        noResultText = bindings[1] as TextView
        noResultText.setTag(null)
        searchEdit = bindings[2] as EditText
        searchEdit.setTag(null)
        recyclerView.setTag(null)
        val progressBinding: ViewDataBinding? = pBinding
        if (progressBinding != null) {
            setContainedBinding(progressBinding)
        }
        setRootTag(rootView)
        // Created once, but attached to the search field only on a full rebind (bit 16), so a
        // later listener change does not reattach it.
        textWatcher = SearchTextWatcher(this, 1)
        invalidateAll()
    }

    /**
     * The position argument is ignored. With no listener the text is dropped, and the listener's
     * navigator must be an OutStationListFragment or the cast throws.
     */
    override fun onTextChanged(position: Int, s: Editable?) {
        val listener = listener
        if (listener != null) {
            (listener.getNavigator() as OutStationListFragment).adapter.afterTextChanged(s)
        }
    }

    public override fun executeBindings() {
        var currentDirtyFlags = 0L
        // Taking and clearing the bits under the lock keeps bits set by other threads during this
        // pass for the next pass.
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val listener = listener
        val visibilityVsraValueJViewGONEViewVISIBLE: Int
        val noDataFoundNoVisitorFound: String?
        val noReultFound: String?
        val isEmptyJViewGONEViewVISIBLE1: Int
        val visibilityDrawableTwoVsraIsDriverValueJViewVISIBL: Int

        // 0x1e covers bits 2, 4, 8 and 16. A pass with only bit 1 skips every view update except
        // the included binding's own executePendingBindings at the end.
        if ((currentDirtyFlags and 0x1eL) != 0L) {
            // Bits 2, 8 and 16 here mean the loading value changed, the listener changed or a full
            // rebind was asked for.
            val loadingFlags = currentDirtyFlags and 0x1aL
            if (loadingFlags != 0L) {
                val isLoading: BooleanLiveData? = listener?.loading
                // Slot 1 tracks the current listener's loading LiveData, so its changes come back
                // through onFieldChange with index 1.
                updateLiveDataRegistration(1, isLoading)
                // A missing listener, LiveData or value counts as not loading, which hides the
                // progress layout (8 is View.GONE, 0 is View.VISIBLE).
                val pValue = (if (isLoading != null) isLoading.getValue() as Boolean? else null) ?: false
                if (loadingFlags != 0L) {
                    currentDirtyFlags = currentDirtyFlags or (if (pValue) 1024L else 512L)
                }
                visibilityVsraValueJViewGONEViewVISIBLE = if (!pValue) 8 else 0
            } else {
                visibilityVsraValueJViewGONEViewVISIBLE = 0
            }

            // Strings depend only on the listener (8) or a full rebind (16). The translation model
            // is not observed, so edits inside it show only after one of those.
            if ((currentDirtyFlags and 0x18L) != 0L) {
                val model: TranslationModel? = listener?.getTranslationModel()
                if (model != null) {
                    noDataFoundNoVisitorFound = model.getText_Search_here()
                    noReultFound = model.getTxt_no_reult_found()
                } else {
                    noReultFound = null
                    noDataFoundNoVisitorFound = null
                }
            } else {
                noReultFound = null
                noDataFoundNoVisitorFound = null
            }

            // Example: the empty flag fires and sets bit 4. 0x1c matches but 0x1a and 0x18 do not,
            // so only the no-result text and list visibility are rewritten.
            val emptyFlags = currentDirtyFlags and 0x1cL
            if (emptyFlags != 0L) {
                val isListEmpty: ObservableFlag? = listener?.isListEmpty
                updateRegistration(2, isListEmpty)
                // A null listener or flag counts as not empty: the no-result text is GONE and the
                // list VISIBLE. When the list is empty the two are swapped.
                val dataD = isListEmpty?.value ?: false
                if (emptyFlags != 0L) {
                    currentDirtyFlags = currentDirtyFlags or (if (dataD) 64L else 32L)
                }
                isEmptyJViewGONEViewVISIBLE1 = if (dataD) 0 else 8
                if ((currentDirtyFlags and 0x1cL) != 0L) {
                    currentDirtyFlags = currentDirtyFlags or (if (!dataD) 256L else 128L)
                }
                visibilityDrawableTwoVsraIsDriverValueJViewVISIBL = if (!dataD) 0 else 8
            } else {
                visibilityDrawableTwoVsraIsDriverValueJViewVISIBL = 0
                isEmptyJViewGONEViewVISIBLE1 = 0
            }
        } else {
            noReultFound = null
            noDataFoundNoVisitorFound = null
            visibilityDrawableTwoVsraIsDriverValueJViewVISIBL = 0
            visibilityVsraValueJViewGONEViewVISIBLE = 0
            isEmptyJViewGONEViewVISIBLE1 = 0
        }

        if ((currentDirtyFlags and 0x18L) != 0L) {
            BindingAdapters.setText(noResultText, noReultFound)
            searchEdit.hint = noDataFoundNoVisitorFound
        }

        if ((currentDirtyFlags and 0x1cL) != 0L) {
            noResultText.visibility = isEmptyJViewGONEViewVISIBLE1
            recyclerView.visibility = visibilityDrawableTwoVsraIsDriverValueJViewVISIBL
        }

        if ((currentDirtyFlags and 0x10L) != 0L) {
            BindingAdapters.setTextWatcher(
                searchEdit,
                textWatcher,
                null
            )
        }

        if ((currentDirtyFlags and 0x1aL) != 0L) {
            // The included layout's root is visible only while loading is true.
            pBinding.rootLayout.visibility = visibilityVsraValueJViewGONEViewVISIBLE
        }

        pBinding.executePendingBindings()
    }

    /**
     * Reports pending work if this binding has dirty bits or the included progress binding does.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (pBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 16 rather than ORing it in; 16 is in every mask of
            // executeBindings. This also overwrites the constructor's initial -1.
            mDirtyFlags = 16L
        }
        pBinding.invalidateAll()
        requestRebind()
    }

    public override fun onFieldChange(
        index: Int,
        id: Any?,
        flag: Int
    ): Boolean {
        // Slot 0 is the included progress binding (bit 1), slot 1 the loading LiveData (bit 2) and
        // slot 2 the empty flag (bit 4). Only field id 0 sets a bit; other field ids and slots
        // return false.
        if (index != 0) {
            var changed = true
            if (index != 1) {
                if (index != 2) {
                    return false
                }
                id as ObservableFlag?
                if (flag == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            id as BooleanLiveData?
            return onChangeList(flag)
        }
        id as ProgressDialogBinding?
        return onChangeModel(flag)
    }

    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        pBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 1, the listener, is accepted; it sets bit 8 and asks for a rebind. A value
     * of another type throws on the cast, and other ids return false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            this.listener = variable as OutStationListCallback?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            notifyChange()
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun onChangeModel(MODELINDEX: Int): Boolean {
        when (MODELINDEX) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeList(LISTINDEX: Int): Boolean {
        when (LISTINDEX) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    public companion object {
        /**
         * Slot 0, the root, includes the progress_dialog layout into slot 4.
         */
        private val includedLayouts: IncludedLayouts = IncludedLayouts(7)

        @JvmField
        public val viewsWithIds: SparseIntArray

        init {
            includedLayouts.setIncludes(
                0,
                arrayOf("progress_dialog"),
                intArrayOf(4),
                intArrayOf(R.layout.progress_dialog)
            )
            // These ids are mapped straight to slots: relativeLayout4 to slot 5 and back_img to
            // slot 6.
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.relativeLayout4, 5)
            viewsWithIds.put(R.id.back_img, 6)
        }
    }
}
