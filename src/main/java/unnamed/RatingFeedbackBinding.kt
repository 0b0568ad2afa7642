/*
 * Binds a rating and feedback layout to a RatingViewModel. It maps 17 views from the root and
 * keeps a dirty mask with one bit per input. onFieldChange sets the bit of an observable field or
 * the loading LiveData, setVariable sets the view-model bit, and invalidateAll sets the
 * full-rebind bit. executeBindings takes and clears the mask under a lock, re-reads only the
 * inputs whose bits are set, and re-registers to observe them. It then writes text, rating, image
 * and loading visibility into the views and finally runs the included progress dialog binding.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts as LayoutIncludes
import androidx.lifecycle.LifecycleOwner as LifecycleHost
import androidx.lifecycle.LiveData as LiveValue
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel

class RatingFeedbackBinding private constructor(root: View, views: Array<Any?>) : TripDetailsBinding(
    null,
    root,
    views[3] as TextView?,
    views[6] as TextView?,
    views[2] as ImageView?,
    views[11] as ProgressDialogBinding?,
    views[16] as RecyclerView?,
    views[8] as RatingBar?,
    views[10] as Button?,
    views[7] as TextView?,
    views[5] as TextView?,
    views[4] as TextView?
) {
    /**
     * Created on the first rebind that has a view model, then reused; each such rebind points its
     * target at the current view model.
     */
    var clickListener: InvoiceClickListener? = null
    /**
     * All bits start set; invalidateAll() in init then replaces them with only 0x100, the full-rebind bit.
     */
    var dirtyFlags = -0x1L // dirty state flags
    val ratingText: TextView

    /**
     * Finds the 17 bound views under root. Slot 11 is filled by the included progress_dialog
     * binding, and slots 12 to 16 by the plain view ids in sViewsWithIds.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 17, sIncludes, sViewsWithIds))

    /**
     * Clears the tags that mapBindings used to locate each view and links contentLayout as a
     * contained binding when present. The closing invalidateAll sets only the full-rebind bit and
     * schedules the first rebind, so every view gets populated once.
     */
    init {
        // type checks on views the base binding keeps no reference to
        views[12] as CardView?
        views[14] as CardView?
        views[13] as CardView?
        views[15] as CardView?
        timeView.setTag(null)
        captionView.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        ratingText = views[1] as TextView
        ratingText.setTag(null)
        (views[9] as CardView).setTag(null)
        iconView.setTag(null)
        val includedBinding: ViewDataBinding? = contentLayout
        if (includedBinding != null) {
            setContainedBinding(includedBinding)
        }
        ratingBar.setTag(null)
        actionButton.setTag(null)
        priceView.setTag(null)
        addressView.setTag(null)
        subtitleView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    fun onChangeRatingField(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Executes any pending data bindings.
     */
    override fun executeBindings() {
        // Takes and clears the mask in one locked step, so a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        var ratingFloat = 0.0f
        var visibility = 0
        var clickListener: InvoiceClickListener? = null
        var ratingString: String? = null
        var comment: String? = null
        var trip: String? = null
        var address: String? = null
        var nvPairs: String? = null
        var name: String? = null
        var txt0: String? = null
        var submit: String? = null
        // 0x1fb is every input bit except 0x4, so the view model is read only when one of its
        // fields, the view model itself, or a full rebind is pending.
        if (dirtyFlags and 0x1fbL != 0L) {
            // Each group tests its own bit plus 0x180. For example, a name change sets 0x1, which
            // matches 0x181, so only nameField is re-read and re-registered.
            if (dirtyFlags and 0x181L != 0L) {
                val nameField = viewModel?.nameField
                updateRegistration(0, nameField)

                name = nameField?.get()
            }
            if (dirtyFlags and 0x182L != 0L) {
                val ratingValue = viewModel?.ratingValue
                updateRegistration(1, ratingValue)

                // A missing rating field leaves ratingFloat at 0, so the bar is reset to 0.
                if (ratingValue != null) {
                    ratingFloat = ratingValue.value
                }
            }
            val loadingDirty = dirtyFlags and 0x188L
            if (loadingDirty != 0L) {
                val isLoadingField = viewModel?.loading
                updateLiveDataRegistration(3, isLoadingField)

                // safeUnbox turns a null LiveData value into false.
                val bindingViewValues = ViewDataBinding.safeUnbox(isLoadingField?.value as Boolean?)
                if (loadingDirty != 0L) {
                    // Records the loaded value in the mask: 0x400 for true, 0x200 for false.
                    dirtyFlags = if (bindingViewValues) {
                        dirtyFlags or 0x400L
                    } else {
                        dirtyFlags or 0x200L
                    }
                }
                // The progress layout is VISIBLE (0) only while loading is true; false or null
                // hides it with GONE (8).
                visibility = if (!bindingViewValues) {
                    8
                } else {
                    0
                }
            }
            // Texts and the click listener depend on the view model alone, so they refresh only on
            // 0x80 or 0x100. With a null view model they all stay null, which clears the button's
            // listener.
            if (dirtyFlags and 0x180L != 0L) {
                val translationModel: TranslationModel?
                if (viewModel != null) {
                    translationModel = viewModel.translationModel
                    clickListener = this.clickListener
                    if (clickListener == null) {
                        clickListener = InvoiceClickListener(5)
                        this.clickListener = clickListener
                    }
                    clickListener.target = viewModel
                } else {
                    translationModel = null
                }
                if (translationModel != null) {
                    ratingString = translationModel.txt_improve_driver_exp
                    comment = translationModel.txt_rating
                    trip = translationModel.txt_how_is_trip
                    address = translationModel.text_submit
                }
            }
            // The answerField value becomes the image source for iconView, not text.
            if (dirtyFlags and 0x190L != 0L) {
                val answerField = viewModel?.answerField
                updateRegistration(4, answerField)

                nvPairs = answerField?.get()
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                val dateField = viewModel?.dateField
                updateRegistration(5, dateField)

                txt0 = dateField?.get()
            }
            // The commentField value is shown in timeView.
            if (dirtyFlags and 0x1c0L != 0L) {
                val commentField = viewModel?.commentField
                updateRegistration(6, commentField)

                submit = commentField?.get()
            }
        }
        // Views are written only for groups whose bits are set, so the other views keep their
        // current content.
        if (dirtyFlags and 0x1c0L != 0L) {
            BindingAdapters.setText(timeView, submit)
        }
        if (dirtyFlags and 0x180L != 0L) {
            BindingAdapters.setText(captionView, ratingString)
            BindingAdapters.setText(ratingText, comment)
            actionButton.setOnClickListener(clickListener)
            BindingAdapters.setText(actionButton, address)
            BindingAdapters.setText(priceView, trip)
        }
        // The profile placeholder is shown while the image loads and when the load fails.
        if (dirtyFlags and 0x190L != 0L) {
            val requestManager = Glide.with(
                iconView.context
            )
            val requestBuilder = requestManager.load(nvPairs)
            val placeholderOptions =
                GlideRequestOptions().placeholder(R.drawable.profile_place_holder) as GlideRequestOptions
            val options = placeholderOptions.error(R.drawable.profile_place_holder)
            requestBuilder.apply(options).into(iconView)
        }
        if (dirtyFlags and 0x188L != 0L) {
            contentLayout.rootLayout.setVisibility(visibility)
        }
        if (dirtyFlags and 0x182L != 0L) {
            // Writes only when the value differs, so a rating already on the bar is not written
            // back to it.
            if (ratingBar.getRating() != ratingFloat) {
                ratingBar.setRating(ratingFloat)
            }
        }
        if (dirtyFlags and 0x181L != 0L) {
            BindingAdapters.setText(addressView, name)
        }
        if (dirtyFlags and 0x1a0L != 0L) {
            BindingAdapters.setText(subtitleView, txt0)
        }
        // Runs the included binding's pending work even when this pass set no bit here.
        contentLayout.executePendingBindings()
    }

    /**
     * True when any bit of this mask is set, read under the lock, or when the included binding has
     * pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (contentLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the mask with 0x100 rather than adding to it. Every group test includes 0x100, so
     * the next pass refreshes all views. It also invalidates the included binding and schedules
     * the rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L
        }
        contentLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Maps each registration id to its bit: 0 name 0x1, 1 rating 0x2, 2 included binding 0x4, 3
     * loading 0x8, 4 answer 0x10, 5 date 0x20, 6 comment 0x40. Only field id 0 marks the bit and
     * returns true. Any other field id or unknown registration returns false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i1: Int): Boolean {
        when (i) {
            0 -> {
                obj as ObservableString?
                return onChangeHeaderField(i1)
            }
            1 -> {
                obj as ObservableFloatValue?
                return onChangeRatingField(i1)
            }
            2 -> {
                obj as ProgressDialogBinding?
                return onChangeBindingField(i1)
            }
            3 -> {
                obj as LiveValue<*>?
                return onChangeVisibilityField(i1)
            }
            4 -> {
                obj as ObservableString?
                return onChangeSubmitField(i1)
            }
            5 -> {
                obj as ObservableString?
                return onChangeTripField(i1)
            }
            6 -> {
                obj as ObservableString?
                var changed = false
                if (i1 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }

    /**
     * Gives the included layout the same lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(v: LifecycleHost?) {
        super.setLifecycleOwner(v)
        contentLayout.setLifecycleOwner(v)
    }

    /**
     * Handles only variable id 1, returning false for any other id so the caller knows it was not
     * set. A non-null value of another type throws ClassCastException. Setting it marks 0x80, so
     * every view-model group re-reads, then notifies observers and schedules a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            viewModel = variable as RatingViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            notifyChange()
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun onChangeBindingField(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeHeaderField(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeTripField(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeSubmitField(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeVisibilityField(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    companion object {
        private val sIncludes: LayoutIncludes = LayoutIncludes(17)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Declares that the view in slot 9 holds an include of the progress_dialog layout,
            // whose binding goes into slot 11.
            sIncludes.setIncludes(
                9,
                arrayOf("progress_dialog"),
                intArrayOf(11),
                intArrayOf(R.layout.progress_dialog)
            )
            // Maps plain view ids to slots 12 to 16, which mapBindings fills by id rather than by
            // binding tag.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.app_bar, 12)
            sViewsWithIds.put(R.id.profile_details, 13)
            sViewsWithIds.put(R.id.pro_img, 14)
            sViewsWithIds.put(R.id.rating_page, 15)
            sViewsWithIds.put(R.id.questions_recycler, 16)
        }
    }
}
