/*
 * Binds an item view (parent row, label, subtitle, background image view and a Glide-loaded icon)
 * in one of two layouts chosen by variant. Each public binding method branches on variant: 0 uses
 * the First helpers, and any other value an inline second path with its own bit layout. Changes
 * only OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock and updates views whose mask overlaps them. The values written are fixed: null
 * texts, a null Glide load, and a grey color, ic_types_bg background and, in the first layout, an
 * invisible label.
 */
package unnamed

import androidx.appcompat.content.res.AppCompatResources as DrawableResources
import androidx.databinding.DataBindingComponent as BindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.aldania.client.R

/**
 * Binding shared by two ride type item layouts; [variant] selects which of them this instance serves.
 */
class RideTypeItemBinding(
    bindingComponent: BindingComponent?,
    root: View,
    icon: ImageView,
    variant: Int
) : ViewDataBinding(bindingComponent, root, if (variant == 1) 2 else 4), BindingClickHandler {
    /**
     * Selects the layout: 0 runs the first set of binding methods, any other value the second. The
     * superclass gets 2 observable slots for variant 1 and 4 otherwise, which matches the slot ids
     * handled in onFieldChange only for variants 0 and 1.
     */
    @JvmField
    var variant: Int = variant

    /**
     * First layout bits: 1 icon URL, 2 subtitle text, 4 label text, 8 selected flag, 16 variable
     * 1, 32 full rebind. Second layout bits: 1 icon URL, 2 selected flag, 4 variable 1, 8 full
     * rebind.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * Slot 0 of the mapped views. These four lateinit views are assigned only in the mapping
     * constructor, so an instance built through the primary constructor alone throws on first
     * access to them.
     */
    lateinit var parent: LinearLayout

    lateinit var label: TextView

    lateinit var imageView: ImageView

    lateinit var subtitle: TextView

    // OnClickListener
    lateinit var mCallback11: ClickListener

    /**
     * Slot 3 of the mapped views, passed through the primary constructor. It is the target of the
     * Glide loads.
     */
    @JvmField
    val icon: ImageView = icon

    /**
     * mapBindings fills five slots: 0 parent row, 1 label, 2 image view, 3 icon, 4 subtitle. No
     * include or id tables are passed.
     */
    constructor(variant: Int, root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, null), variant)

    private constructor(root: View, bindings: Array<Any?>, variant: Int) : this(
        null,
        root,
        bindings[3] as ImageView,
        variant
    ) {
        this.variant = variant
        // Overwritten by invalidateAll() below with the rebind-all bit for the variant.
        mDirtyFlags = -1L
        parent = bindings[0] as LinearLayout
        parent.setTag(null)
        label = bindings[1] as TextView
        label.setTag(null)
        imageView = bindings[2] as ImageView
        imageView.setTag(null)
        subtitle = bindings[4] as TextView
        subtitle.setTag(null)
        icon.setTag(null)
        setRootTag(root)
        // listeners
        mCallback11 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Only field id 0 sets a bit. onChangeImageUrl and onChangeSecondImageUrl both set bit 1,
     * because both layouts use bit 1 for the icon.
     */
    private fun onChangeLabelText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    private fun onChangeImageUrl(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    private fun onChangeSecondImageUrl(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    private fun onChangeSubtitleText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Slot 0 is the icon URL (bit 1), 1 subtitle text (bit 2), 2 label text (bit 4) and 3 the
     * selected flag (bit 8, field id 0 only). Other slots return false.
     */
    private fun onFirstFieldChange(localFieldId: Int, fieldId: Int, changed: Any?): Boolean {
        if (localFieldId != 0) {
            var handled = true
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false
                    }
                    changed as ObservableFlag?
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 8L
                        }
                    } else {
                        handled = false
                    }
                    return handled
                }
                changed as ObservableText?
                return onChangeLabelText(fieldId)
            }
            changed as ObservableText?
            return onChangeSubtitleText(fieldId)
        }
        changed as ObservableText?
        return onChangeImageUrl(fieldId)
    }

    /**
     * Variable id 1 accepts only null; a non-null value throws ClassCastException before any bit
     * is set. Other ids return false.
     */
    private fun setFirstVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            if (variable != null) {
                throw ClassCastException()
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyChange()
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    private fun onFirstCallbackClick(sourceId: Int, callbackArg: View?) {}

    private fun onSecondCallbackClick(sourceId: Int, callbackArg: View?) {}

    private fun executeFirstBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var labelColor = 0
        val subtitleColor: Int
        val background: Drawable?
        val labelVisibility: Int
        // 0x3f is all six first-layout bits. Each inner mask also holds 16 and 32, so a variable
        // change or full rebind refreshes every part.
        if ((0x3fL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                updateRegistration(0, null as Observable?)
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                updateRegistration(1, null as Observable?)
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                updateRegistration(2, null as Observable?)
            }
            // Example: the selected flag fires with field 0 and sets bit 8. 0x38 matches but 0x31,
            // 0x32 and 0x34 do not, so only the colors, background and label visibility are
            // rewritten.
            val selectedFlags = dirtyFlags and 0x38L
            if (selectedFlags != 0L) {
                updateRegistration(3, null as Observable?)
                if (selectedFlags != 0L) {
                    dirtyFlags = dirtyFlags or 0x1540L
                }
                subtitleColor = ViewDataBinding.getColorFromResource(subtitle, R.color.clr_979797)
                background = DrawableResources.getDrawable(imageView.context, R.drawable.ic_types_bg)
                labelColor = ViewDataBinding.getColorFromResource(label, R.color.clr_979797)
                // 4 is View.INVISIBLE, so the label keeps its space but is hidden whenever this
                // branch runs.
                labelVisibility = 4
            } else {
                subtitleColor = 0
                labelVisibility = 0
                background = null
            }
        } else {
            subtitleColor = 0
            labelVisibility = 0
            background = null
        }
        // Bit 32 only: the click listener is attached on a full rebind, not when a field or the
        // variable changes.
        if ((dirtyFlags and 0x20L) != 0L) {
            parent.setOnClickListener(mCallback11)
        }
        if ((0x38L and dirtyFlags) != 0L) {
            label.setTextColor(labelColor)
            label.visibility = labelVisibility
            imageView.background = background
            subtitle.setTextColor(subtitleColor)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            BindingAdapters.setText(label, null)
        }
        if ((0x32L and dirtyFlags) != 0L) {
            BindingAdapters.setText(subtitle, null)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            val imageView = this.icon
            com.bumptech.glide.Glide.with(imageView.context).load(null as String?).into(imageView)
        }
    }

    private fun hasFirstPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    private fun invalidateFirstAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Both click handlers have empty bodies, so clicks on the parent row do nothing in either
     * layout.
     */
    override fun onCallbackClick(sourceId: Int, callbackArg: View?) {
        when (variant) {
            0 -> onFirstCallbackClick(sourceId, callbackArg)
            else -> onSecondCallbackClick(sourceId, callbackArg)
        }
    }

    public override fun executeBindings() {
        when (variant) {
            0 -> executeFirstBindings()
            else -> {
                var dirtyFlags = 0L
                synchronized(this) {
                    dirtyFlags = mDirtyFlags
                    mDirtyFlags = 0L
                }
                var labelColor = 0
                val subtitleColor: Int
                val background: Drawable?
                if ((0xfL and dirtyFlags) != 0L) {
                    if ((dirtyFlags and 0xdL) != 0L) {
                        updateRegistration(0, null as Observable?)
                    }
                    // 0xe covers the flag (2), the variable (4) and a full rebind (8). Unlike the
                    // first layout, this path never changes the label's visibility.
                    val selectedFlags = dirtyFlags and 0xeL
                    if (selectedFlags != 0L) {
                        updateRegistration(1, null as Observable?)
                        if (selectedFlags != 0L) {
                            dirtyFlags = dirtyFlags or 0x150L
                        }
                        subtitleColor = ViewDataBinding.getColorFromResource(subtitle, R.color.clr_979797)
                        labelColor = ViewDataBinding.getColorFromResource(label, R.color.clr_979797)
                        background = DrawableResources.getDrawable(imageView.context, R.drawable.ic_types_bg)
                    } else {
                        subtitleColor = 0
                        background = null
                    }
                } else {
                    subtitleColor = 0
                    background = null
                }
                if ((8L and dirtyFlags) != 0L) {
                    parent.setOnClickListener(mCallback11)
                }
                // Label and subtitle texts share 0xc, so they are rewritten only on a variable
                // change or full rebind.
                if ((0xcL and dirtyFlags) != 0L) {
                    BindingAdapters.setText(label, null)
                    BindingAdapters.setText(subtitle, null)
                }
                if ((0xeL and dirtyFlags) != 0L) {
                    label.setTextColor(labelColor)
                    imageView.background = background
                    subtitle.setTextColor(subtitleColor)
                }
                if ((dirtyFlags and 0xdL) != 0L) {
                    val imageView = this.icon
                    com.bumptech.glide.Glide.with(imageView.context).load(null as String?).into(imageView)
                }
            }
        }
    }

    /**
     * Both branches report pending work exactly when any dirty bit is set.
     */
    public override fun hasPendingBindings(): Boolean {
        when (variant) {
            0 -> return hasFirstPendingBindings()
            else -> {
                val pending = synchronized(this) {
                    mDirtyFlags != 0L
                }
                return pending
            }
        }
    }

    public override fun invalidateAll() {
        when (variant) {
            0 -> invalidateFirstAll()
            else -> {
                synchronized(this) {
                    // 8 is the rebind-all bit for the second layout; every mask in executeBindings includes it.
                    mDirtyFlags = 8L
                }
                requestRebind()
            }
        }
    }

    /**
     * Arguments arrive as (slot, observable, field id), but onFirstFieldChange takes (slot, field
     * id, observable), so the order must be kept when editing either side.
     */
    public override fun onFieldChange(localFieldId: Int, changed: Any?, fieldId: Int): Boolean {
        when (variant) {
            0 -> return onFirstFieldChange(localFieldId, fieldId, changed)
            else -> {
                var handled: Boolean
                // Slot 0 is the icon URL (bit 1) and slot 1 the selected flag (bit 2, field id 0
                // only). Any other slot returns false.
                if (localFieldId != 0) {
                    handled = false
                    if (localFieldId == 1) {
                        changed as ObservableFlag?
                        if (fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 2L
                                handled = true
                            }
                        }
                    }
                } else {
                    changed as ObservableText?
                    handled = onChangeSecondImageUrl(fieldId)
                }
                return handled
            }
        }
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variant) {
            0 -> return setFirstVariable(variableId, variable)
            else -> {
                var variableSet = true
                // Follows the same rule as setFirstVariable, but sets bit 4, this layout's
                // variable bit.
                if (1 == variableId) {
                    if (variable != null) {
                        throw ClassCastException()
                    }
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    notifyChange()
                    requestRebind()
                } else {
                    variableSet = false
                }
                return variableSet
            }
        }
    }
}
