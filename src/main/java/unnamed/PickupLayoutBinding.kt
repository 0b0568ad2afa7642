/*
 * Keeps a search screen's views (search box, clear and confirm buttons, pickup dot, title, recent
 * and favorites labels, results card) in step with a view model's observable fields, and turns
 * edits and clicks back into view model updates. Field changes and setVariable only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose masks they hit. Each observed field owns one low bit (0x1
 * to 0x40), the view model owns 0x80 and a full invalidation owns 0x100, so each field's mask,
 * such as 0x184 for the address text, also fires on those two.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.appcompat.content.res.AppCompatResources as DrawableUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag
import java.util.HashMap

/**
 * The bindings array comes from mapBindings with 16 slots: tagged views fill 0 to 8 and the ids in
 * sViewsWithIds fill 9 to 15; the base constructor receives slots 13, 10, 4, 5, 2, 3 and 6 in its
 * parameter order.
 */
class PickupLayoutBinding private constructor(view: View, bindings: Array<Any?>) : BindingBase(null, view, bindings[13] as RecyclerView, bindings[10] as ImageView, bindings[4] as ImageView, bindings[5] as MaterialButton, bindings[2] as ImageView, bindings[3] as EditText, bindings[6] as CardView), AfterTextChangedListener, BindingClickHandler {
  /**
   * Built with id 2 and handed, together with mCallback7, to setTextWatcher in the 0x100 block of
   * executeBindings.
   */
  @JvmField
  val searchEditTextAttrChanged = TextAttrChangedListener(this, 2)
  /**
   * Starts with every bit set, then init replaces it with 0x100 through invalidateAll; bits above
   * 0x100 are only ever set on the local copy in executeBindings.
   */
  @JvmField
  var mDirtyFlags: Long = -1L
  @JvmField
  val pickupAddressText: TextView
  @JvmField
  val recentLocationsLabel: TextView
  @JvmField
  val favoritesLabel: TextView
  @JvmField
  val mCallback7: SearchTextWatcher
  /**
   * Built with id 2, which onClick handles as the clear action; attached to clearButton.
   */
  @JvmField
  val mBackClickListener: ClickListener
  /**
   * Built with id 3, which onClick handles as the confirm action; attached to confirmButton.
   */
  @JvmField
  val mPickupClickListener: ClickListener

  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds))

  init {
    // Tags on the mapped views are cleared once they have been found, and the final invalidateAll
    // schedules the first full bind.
    clearButton.tag = null
    confirmButton.tag = null
    (bindings[0] as RelativeLayout).tag = null
    pickupAddressText = bindings[1] as TextView
    pickupAddressText.tag = null
    recentLocationsLabel = bindings[7] as TextView
    recentLocationsLabel.tag = null
    favoritesLabel = bindings[8] as TextView
    favoritesLabel.tag = null
    pickupDot.tag = null
    searchEditText.tag = null
    searchResultsCard.tag = null
    setRootTag(view)
    mCallback7 = SearchTextWatcher(this, 1)
    mBackClickListener = ClickListener(this, 2)
    mPickupClickListener = ClickListener(this, 3)
    invalidateAll()
  }

  /**
   * Only fieldId 0 marks bit 0x2 dirty; any other id leaves the flags alone and returns false.
   */
  fun onChangeSearchResultsVisible(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 2L
        return true
      }
    }
    return false
  }

  override fun afterTextChanged(sourceId: Int, editable: Editable) {
    val viewModel = mViewModel
    if (viewModel != null) {
      val length = editable.length
      viewModel.currentLength = length
      // Example: with a previous length of 4, typing a fifth character gives a change of 1 and a
      // length of 5, so a search runs; pasting 10 characters into an empty box gives a change of
      // 10 and no search; deleting from 4 to 3 fails the length test.
      val lengthChange = length - viewModel.previousLength
      // Search only when a single character was typed or deleted and the query is long enough
      if ((lengthChange == 1 || lengthChange == -1) && length > 3) {
        val query = editable.toString()
        val fragment: Fragment = viewModel.getNavigator() as TripAddressChangeFrag
        // A context is taken only while the fragment is attached. When it is detached, the
        // prediction request is skipped but the results card is still shown.
        val context: Context? = if (fragment.isAdded) {
          fragment.requireContext()
        } else {
          null
        }
        if (context != null) {
          // The current LatLng may be null here; the task's result goes to a TaskCompleteListener
          // built with the view model and id 29.
          AppUtils.findPlacePredictions(context, query, viewModel.currentLatLng.value as LatLng?).addOnCompleteListener(TaskCompleteListener(viewModel, 29))
        }
        viewModel.searchResultsVisible.set(true)
      }
      // previousLength is updated on every edit, including edits that start no search, so the next
      // edit is compared with this one.
      viewModel.previousLength = viewModel.currentLength
      val hasText = editable.length > 0
      viewModel.hasText.set(hasText)
    }
  }

  /**
   * Source id 2 clears the address and 3 confirms the pickup; any other id, or a missing view
   * model, does nothing.
   */
  override fun onClick(sourceId: Int, view: View?) {
    if (sourceId != 2) {
      if (sourceId == 3) {
        val viewModel = mViewModel
        if (viewModel != null) {
          val location = viewModel.currentLatLng
          // With no current location, the safe call yields null and toString turns it into the
          // text "null", which is what gets put into the params.
          val pickupLat = (location.value as LatLng?)?.latitude.toString()
          val pickupLong = (location.value as LatLng?)?.longitude.toString()
          // A request goes out only when the network is available and isLoading holds exactly
          // false; a null isLoading blocks it just as true does.
          if ((viewModel.getNavigator() as BaseFragment<*, *>).isNetworkAvailable() && viewModel.isLoading.value == false) {
            viewModel.requestType = 1
            val params = HashMap<String, String>()
            params["pickup_lat"] = pickupLat
            params["pickup_long"] = pickupLong
            viewModel.sendRequest(params)
          }
        }
      }
    } else {
      val viewModel = mViewModel
      if (viewModel != null) {
        viewModel.confirmEnabled.set(false)
        // Clearing addressText reaches the search box on the next bind through bit 0x4.
        viewModel.addressText.set("")
      }
    }
  }

  override fun executeBindings() {
    // The flags are copied and reset under the lock, so changes arriving during this pass set
    // fresh bits for the next pass instead of being lost.
    var dirtyFlags: Long = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val viewModel = mViewModel
    var textModel: TranslationModel? = null
    var favoritesVisibility = 0
    var pickupDotDrawable: Drawable? = null
    var recentVisibility = 0
    var pickupTypeIsPICKUP = false
    var confirmEnabledGet = false
    var textModelTxtFavSideMenu: String? = null
    var textModelTxtRecent: String? = null
    var textModelTxtConfirm: String? = null
    var clearVisibility = 0
    var searchResultsVisibility = 0
    var viewModelAddressTextGet: String? = null
    // 0x1ff covers every field bit plus the view model and full-invalidation bits; view model
    // values are read only inside this block.
    if ((dirtyFlags and 0x1ffL) != 0L) {
      if ((dirtyFlags and 0x180L) != 0L) {
        textModel = viewModel?.getTextModel()
        if (textModel != null) {
          textModelTxtFavSideMenu = textModel.txt_Fav_side_menu
          textModelTxtRecent = textModel.txt_recent
          textModelTxtConfirm = textModel.txt_confirm
        }
      }
      if ((dirtyFlags and 0x181L) != 0L) {
        val confirmEnabledField = viewModel?.confirmEnabled
        // Registration indices 0 to 6 must match the localFieldId cases in onFieldChange().
        updateRegistration(0, confirmEnabledField)
        confirmEnabledGet = if (confirmEnabledField != null) confirmEnabledField.value else false
      }
      val searchResultsFlags = dirtyFlags and 0x182L
      if (searchResultsFlags != 0L) {
        val searchResultsField = viewModel?.searchResultsVisible
        updateRegistration(1, searchResultsField)
        val searchResultsVisibleGet = if (searchResultsField != null) searchResultsField.value else false
        if (searchResultsFlags != 0L) {
          // The branch bit is set on the local copy only: 0x10000 when the results are shown,
          // 0x8000 when hidden.
          dirtyFlags = dirtyFlags or (if (searchResultsVisibleGet) 65536L else 32768L)
        }
        searchResultsVisibility = if (!searchResultsVisibleGet) View.GONE else View.VISIBLE
      }
      if ((dirtyFlags and 0x184L) != 0L) {
        val addressTextField = viewModel?.addressText
        updateRegistration(2, addressTextField)
        viewModelAddressTextGet = if (addressTextField != null) addressTextField.value as String? else null
      }
      val favoritesFlags = dirtyFlags and 0x188L
      if (favoritesFlags != 0L) {
        val favoritesVisibleField = viewModel?.favoritesVisible
        updateRegistration(3, favoritesVisibleField)
        val favoritesVisibleGet = if (favoritesVisibleField != null) favoritesVisibleField.value else false
        if (favoritesFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (favoritesVisibleGet) 16384L else 8192L)
        }
        favoritesVisibility = if (!favoritesVisibleGet) View.GONE else View.VISIBLE
      }
      val pickupTypeFlags = dirtyFlags and 0x190L
      if (pickupTypeFlags != 0L) {
        val pickupTypeField = viewModel?.pickupType
        updateRegistration(4, pickupTypeField)
        val pickupType = if (pickupTypeField != null) pickupTypeField.value as Int? else null
        // A null pickup type counts as 0, so only exactly 1 selects the pickup dot and the pickup
        // title; 2 or null gives the red square and the drop-address title.
        pickupTypeIsPICKUP = (pickupType ?: 0) == 1
        if (pickupTypeFlags != 0L) {
          // 1052672 is 0x101000 and 526336 is 0x80800, so this sets 0x1000 for pickup or 0x800
          // otherwise, which the title block below tests.
          dirtyFlags = dirtyFlags or (if (pickupTypeIsPICKUP) 1052672L else 526336L)
        }
        pickupDotDrawable = DrawableUtils.getDrawable(pickupDot.context, if (pickupTypeIsPICKUP) R.drawable.ic_pick_dot else R.drawable.ic_red_square)
      }
      val recentFlags = dirtyFlags and 0x1a0L
      if (recentFlags != 0L) {
        val recentVisibleField = viewModel?.recentVisible
        updateRegistration(5, recentVisibleField)
        val recentVisibleGet = if (recentVisibleField != null) recentVisibleField.value else false
        if (recentFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (recentVisibleGet) 1024L else 512L)
        }
        recentVisibility = if (!recentVisibleGet) View.GONE else View.VISIBLE
      }
      val hasTextFlags = dirtyFlags and 0x1c0L
      if (hasTextFlags != 0L) {
        val hasTextField = viewModel?.hasText
        updateRegistration(6, hasTextField)
        val hasTextGet = if (hasTextField != null) hasTextField.value else false
        if (hasTextFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (hasTextGet) 262144L else 131072L)
        }
        clearVisibility = if (hasTextGet) View.VISIBLE else View.GONE
      }
    }
    var textModelTxtChangeDropAddress: String? = null
    var textModelTxtChangePickAddress: String? = null
    // 0x800 and 0x1000 mark which title text the current pickup type needs
    if ((dirtyFlags and 0x1800L) != 0L) {
      if (viewModel != null) {
        // The text model is read again because the 0x180 block runs only on a view model or
        // full-invalidation change; after a pickup-type change alone, textModel would still be
        // null.
        textModel = viewModel.getTextModel()
      }
      textModelTxtChangeDropAddress = if ((dirtyFlags and 0x800L) != 0L && textModel != null) textModel.txt_change_drop_address else null
      textModelTxtChangePickAddress = if ((dirtyFlags and 0x1000L) != 0L && textModel != null) textModel.txt_change_pick_address else null
    }
    val titleFlags = dirtyFlags and 0x190L
    // The title is computed and applied only when the pickup type, the view model or a full
    // invalidation is dirty.
    val titleText = if (titleFlags != 0L) (if (pickupTypeIsPICKUP) textModelTxtChangePickAddress else textModelTxtChangeDropAddress) else null
    // Listeners and the text watcher are attached only on a full invalidation, not on view model
    // or field changes.
    if ((dirtyFlags and 0x100L) != 0L) {
      clearButton.setOnClickListener(mBackClickListener)
      confirmButton.setOnClickListener(mPickupClickListener)
      BindingAdapterUtils.setTextWatcher(searchEditText, mCallback7, searchEditTextAttrChanged)
    }
    if ((dirtyFlags and 0x1c0L) != 0L) {
      clearButton.visibility = clearVisibility
    }
    if ((dirtyFlags and 0x181L) != 0L) {
      confirmButton.isEnabled = confirmEnabledGet
    }
    if ((dirtyFlags and 0x180L) != 0L) {
      BindingAdapterUtils.setText(confirmButton, textModelTxtConfirm)
      BindingAdapterUtils.setText(recentLocationsLabel, textModelTxtRecent)
      BindingAdapterUtils.setText(favoritesLabel, textModelTxtFavSideMenu)
    }
    if (titleFlags != 0L) {
      BindingAdapterUtils.setText(pickupAddressText, titleText)
      pickupDot.setImageDrawable(pickupDotDrawable)
    }
    if ((dirtyFlags and 0x1a0L) != 0L) {
      recentLocationsLabel.visibility = recentVisibility
    }
    if ((dirtyFlags and 0x188L) != 0L) {
      favoritesLabel.visibility = favoritesVisibility
    }
    // Example: when only addressText changes, the flags are 0x4, so only the 0x1ff and 0x184 tests
    // pass and only the search box text is rewritten.
    if ((dirtyFlags and 0x184L) != 0L) {
      BindingAdapterUtils.setText(searchEditText, viewModelAddressTextGet)
    }
    if ((dirtyFlags and 0x182L) != 0L) {
      searchResultsCard.visibility = searchResultsVisibility
    }
  }

  /**
   * Any set bit counts as pending, including the all-ones starting value.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false
      }
    }
    return true
  }

  /**
   * Replaces the flags with 0x100 rather than ORing them. Every field mask contains 0x100, so one
   * pass refreshes all views, sets the pickup branch bit for the title block and reattaches the
   * listeners.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 256L
    }
    requestRebind()
  }

  /**
   * Maps each registration slot from executeBindings to its dirty bit: slots 0 to 6 go to 0x1,
   * 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40. Only fieldId 0 counts, and unknown slots return false.
   */
  override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
    var changed = false
    when (localFieldId) {
      0 -> return onChangeConfirmEnabled(fieldId)
      1 -> return onChangeSearchResultsVisible(fieldId)
      2 -> return onChangeAddressText(fieldId)
      3 -> return onChangeFavoritesVisible(fieldId)
      4 -> return onChangePickupType(fieldId)
      5 -> return onChangeRecentVisible(fieldId)
      6 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
            changed = true
          }
        }
        return changed
      }
      else -> return false
    }
  }

  /**
   * Variable id 1 is the view model. Setting it marks 0x80, so every field block reruns and
   * registers the new model's fields; any other id returns false without touching the flags.
   */
  override fun setVariable(variableId: Int, value: Any?): Boolean {
    var variableSet = true
    if (1 == variableId) {
      mViewModel = value as TripAddressChangeViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      notifyChange()
      requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Bit 0x4 reruns only the 0x184 block, which rewrites the search box text.
   */
  fun onChangeAddressText(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 4L
        return true
      }
    }
    return false
  }

  /**
   * Bit 0x10 reruns the pickup-type block, which swaps the dot drawable and chooses the pickup or
   * drop title.
   */
  fun onChangePickupType(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
        return true
      }
    }
    return false
  }

  /**
   * Bit 0x1 reruns only the 0x181 block, which sets confirmButton.isEnabled.
   */
  fun onChangeConfirmEnabled(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
        return true
      }
    }
    return false
  }

  /**
   * Bit 0x8 reruns only the favorites label visibility.
   */
  fun onChangeFavoritesVisible(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 8L
        return true
      }
    }
    return false
  }

  /**
   * Bit 0x20 reruns only the recent-locations label visibility.
   */
  fun onChangeRecentVisible(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
        return true
      }
    }
    return false
  }

  companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray()

    init {
      // These views have ids but no binding expressions; they take fixed slots 9 to 15 in the
      // bindings array, of which slots 10 and 13 go to the base constructor.
      sViewsWithIds.put(R.id.mapView, 9)
      sViewsWithIds.put(R.id.back, 10)
      sViewsWithIds.put(R.id.details, 11)
      sViewsWithIds.put(R.id.pickup_layout, 12)
      sViewsWithIds.put(R.id.addressSearchResultsRecycler, 13)
      sViewsWithIds.put(R.id.recentLocationsRecycler, 14)
      sViewsWithIds.put(R.id.favoritesRecycler, 15)
    }
  }
}
