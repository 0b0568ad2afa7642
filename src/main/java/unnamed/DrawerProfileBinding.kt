/*
 * Binds the drawer profile header to a DrawerViewModel: the name and label texts, a progress bar,
 * and a click on the my profile text. Changes arrive through setViewModel, invalidateAll and
 * onFieldChange for the observed loading field (local id 0) and userName field (local id 1). Each
 * sets a bit in dirtyFlags and leads to a rebind. executeBindings takes and clears the flags under
 * this object's lock, then updates only the views whose inputs changed. Clicks on the profile text
 * go through profileClickListener, and onViewClick navigates to the profile from the Map or Trip
 * screen.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.google.android.material.imageview.ShapeableImageView
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.DrawerActivity

class DrawerProfileBinding private constructor(view: View, bindings: Array<Any?>) :
    DrawerProfileBindingBase(
        null,
        view,
        bindings[4] as ShapeableImageView,
        bindings[1] as TextView,
        bindings[2] as TextView
    ), BindingClickHandler {

    /**
     * Bit 1 means loading changed, bit 2 means userName changed, bit 4 means the view model was
     * set and bit 8 means a full rebind. Bits 16 and 32 record whether loading was false or true.
     * The initial -1 is overwritten by invalidateAll() in init.
     */
    @JvmField
    var dirtyFlags: Long = -1L
    @JvmField
    val progressBar: ProgressBar
    @JvmField
    val profileClickListener: ClickListener

    /**
     * mapBindings fills six slots. viewsWithIds places the profile picture at index 4 and the name
     * line at index 5, matching the casts in the superclass call and in init.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewsWithIds))

    init {
        bindings[5] as View
        (bindings[0] as RelativeLayout).tag = null
        progressBar = bindings[3] as ProgressBar
        progressBar.tag = null
        userNameText.tag = null
        myProfileText.tag = null
        setRootTag(view)
        profileClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * With no view model, a click does nothing. Otherwise it navigates from Map or Trip to the
     * profile, and closes the drawer even when the destination is neither.
     */
    override fun onViewClick(sourceId: Int, view: View) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            val activity = viewModel.hostActivity() as DrawerActivity
            val destination = activity.navController().currentDestination
            if (destination?.label == "Map") {
                activity.navController().navigate(R.id.map_to_profile, null, null)
            } else {
                val current = activity.navController().currentDestination
                if (current?.label == "Trip") {
                    activity.navController().navigate(R.id.trip_to_profile, null, null)
                }
            }
            activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Masks pick the views to refresh: 13 (bits 1, 4 and 8) for the progress bar, 14 (bits 2, 4
     * and 8) for the name, and 12 (bits 4 and 8) for the label. After only loading changes, the
     * flags are 1, so the bar updates and both texts are left alone.
     */
    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var visibility = 0
        var profileLabel: String? = null
        var userName: String? = null

        if ((flags and 15L) != 0L) {
            if ((flags and 12L) != 0L) {
                val model: TranslationModel? = viewModel?.translations()
                profileLabel = model?.getTxt_my_profile()
            }

            val loadingFlags = flags and 13L
            if (loadingFlags != 0L) {
                val loading = viewModel?.loading
                // Registers the loading field under local id 0, which is the id onFieldChange
                // checks when it changes.
                updateRegistration(0, loading)
                val isLoading = loading?.value ?: false
                if (loadingFlags != 0L) {
                    flags = if (isLoading) {
                        flags or 32L
                    } else {
                        flags or 16L
                    }
                }
                // The bar is visible (0) while loading and gone (8) otherwise; a missing view
                // model or value counts as not loading.
                if (!isLoading) {
                    visibility = 8
                }
            }

            if ((flags and 14L) != 0L) {
                val name = viewModel?.userName
                updateRegistration(1, name)
                userName = name?.value as String?
            }
        }

        if ((flags and 13L) != 0L) {
            progressBar.visibility = visibility
        }

        if ((flags and 14L) != 0L) {
            BindingAdapters.setText(userNameText, userName)
        }

        if ((flags and 12L) != 0L) {
            BindingAdapters.setText(myProfileText, profileLabel)
        }

        // The click listener is attached only on a full rebind, because it never changes.
        if ((flags and 8L) != 0L) {
            myProfileText.setOnClickListener(profileClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return !(dirtyFlags == 0L)
        }
    }

    /**
     * Replaces all flags with the full rebind bit rather than adding it, since bit 8 is in every
     * mask executeBindings tests.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }

        requestRebind()
    }

    /**
     * Local id 1 is userName and local id 0 is loading. Only field id 0 marks a change; other ids
     * return false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        value: Any?,
        fieldId: Int
    ): Boolean {
        if (localFieldId != 0) {
            var changed = false
            if (localFieldId != 1) {
                return false
            }
            value as ObservableString?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                    changed = true
                }
            }
            return changed
        }
        value as BoolLiveData?
        return onChangeLoading(fieldId)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled = true
        if (1 == variableId) {
            setViewModel(value as DrawerViewModel?)
        } else {
            handled = false
        }

        return handled
    }

    /**
     * Bit 4 appears in every view mask, so all views refresh from the new model, which may be
     * null.
     */
    override fun setViewModel(viewModel: DrawerViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyChange()
        requestRebind()
    }

    fun onChangeLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray()

        init {
            viewsWithIds.put(R.id.drawer_pro_pic, 4)
            viewsWithIds.put(R.id.view_name_line, 5)
        }
    }
}
