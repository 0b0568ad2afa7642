/*
 * Binds one ride-history list row to a RequestViewModel through Android data binding: fifteen
 * observable fields of the model, plus two plain properties of the model itself, supply the row's
 * texts, two Glide-loaded images and the visibility of the dispute and cancel actions. Setting the
 * model, or a change in any observed field, sets bits in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings() then takes a snapshot of those bits, clears them and
 * updates only the views whose mask matches. Reading a field also registers it again through
 * updateRegistration(), so onFieldChange() keeps getting its changes. Taps on the row, the dispute
 * text and the cancel text come back through handleClick() with ids 1, 2 and 3.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog as Ve
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.myRides.completed.CompletedHistoryList

/**
 * Slots 0–15 of the mapped array hold the views that carry binding expressions. Seven TextViews go
 * to ItemHistoryBinding's constructor, slot 0 is the root RelativeLayout, and the other eight are
 * kept as the fields below.
 */
class RideItemBinding private constructor(view: View, os: Array<Any?>) : ItemHistoryBinding(null, view, os[6] as TextView, os[13] as TextView, os[12] as TextView, os[7] as TextView, os[3] as TextView, os[1] as TextView, os[8] as TextView), BindingClickHandler {
  @JvmField val mFirstText: TextView
  @JvmField val mSecondText: TextView
  @JvmField val mDisputeText: TextView
  @JvmField val mCancelText: TextView
  @JvmField val mRideStatusText: TextView
  @JvmField val mItemLayout: LinearLayout
  @JvmField val mProfileImage: ImageView
  @JvmField val mVehicleImage: ImageView
  /**
   * Each listener calls back into handleClick() with the id given in init: 1 for the row, 2 for
   * the dispute text and 3 for the cancel text.
   */
  @JvmField val mCancelRideListener: ClickListener
  @JvmField val mItemClickListener: ClickListener
  @JvmField val mDisputeListener: ClickListener
  // Bits 0..14 track the observable fields, 0x8000 the view model, 0x10000 a full rebind;
  // higher bits hold the branch results computed while binding.
  @JvmField var mDirtyFlags: Long = -1L

  /**
   * mapBindings() walks the inflated view tree into an array of 27 slots. Tagged bound views go
   * into slots 0–15, and the plain id views listed in VIEWS_WITH_IDS go into slots 16–26.
   */
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 27, null, RideItemBinding.Companion.VIEWS_WITH_IDS))
  init {
    // Clearing the tags removes the binding markers that mapBindings() used to find these views,
    // so those markers don't stay on the views.
    this.mDriverNameText.setTag(null)
    this.mTripDetailText.setTag(null)
    val layout = os[0] as RelativeLayout
    layout.setTag(null)
    this.mFirstText = os[10] as TextView
    this.mFirstText.setTag(null)
    this.mSecondText = os[11] as TextView
    this.mSecondText.setTag(null)
    this.mDisputeText = os[14] as TextView
    this.mDisputeText.setTag(null)
    this.mCancelText = os[15] as TextView
    this.mCancelText.setTag(null)
    this.mRideStatusText = os[2] as TextView
    this.mRideStatusText.setTag(null)
    this.mItemLayout = os[4] as LinearLayout
    this.mItemLayout.setTag(null)
    this.mProfileImage = os[5] as ImageView
    this.mProfileImage.setTag(null)
    this.mVehicleImage = os[9] as ImageView
    this.mVehicleImage.setTag(null)
    this.mPickAddressText.setTag(null)
    this.mRatingText.setTag(null)
    this.mStartTimeText.setTag(null)
    this.mStartDateText.setTag(null)
    this.mRequestNumberText.setTag(null)
    // Links the root view to this binding, so the binding can be found again from the row view.
    setRootTag(view)
    this.mCancelRideListener = ClickListener(this, 3)
    this.mItemClickListener = ClickListener(this, 1)
    this.mDisputeListener = ClickListener(this, 2)
    // Replaces the initial -1 dirty value with the full-rebind bit and schedules the first
    // executeBindings(). Until that pass runs, no view shows model data.
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    // The snapshot and clear use the same lock as the markDirtyBit helpers and setViewModel(). A
    // change that arrives during binding therefore sets a new bit for the next pass instead of
    // being lost.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0L
    }
    val currentRequestModel = this.viewModel
    var profileImageUrl: String? = null
    var cancelRideText: String? = null
    var rideStatus: String? = null
    var driverName: String? = null
    var requestNumber: String? = null
    var hideActions = false
    var tripDetail: String? = null
    var disputeText: String? = null
    var firstText: String? = null
    var startTime: String? = null
    var secondText: String? = null
    var startDate: String? = null
    var rating: String? = null
    var pickAddress: String? = null
    var vehicleImageUrl: String? = null
    // 0x1ffff covers bits 0–16, so nothing in this block runs unless a field, the model or a full
    // rebind is pending.
    if (dirtyFlags and 0x1ffffL != 0L) {
      // rideStatus and the translation texts are plain properties, not observables. They refresh
      // only when the model is replaced (0x8000) or on a full rebind (0x10000), and they stay null
      // when the model or its translationModel is null.
      if (dirtyFlags and 0x18000L != 0L) {
        var translationModel: TranslationModel? = null
        if (currentRequestModel != null) {
          rideStatus = currentRequestModel.rideStatus
          translationModel = currentRequestModel.translationModel
        }
        if (translationModel != null) {
          cancelRideText = translationModel.txt_cancel_ride
          disputeText = translationModel.txt_dispute
        }
      }
      if (dirtyFlags and 0x18001L != 0L) {
        val profileImageField = currentRequestModel?.profileImage
        // Each observable block ORs its own bit with 0x18000, so a new model or a full rebind
        // reads it again. updateRegistration() then points the listener for that local id at the
        // current field, including when the model is null and the field is null.
        updateRegistration(0, profileImageField)
        profileImageUrl = profileImageField?.get() as String?
      }
      if (dirtyFlags and 0x18002L != 0L) {
        val secondTextField = currentRequestModel?.secondText
        updateRegistration(1, secondTextField)
        secondText = secondTextField?.get() as String?
      }
      if (dirtyFlags and 0x18008L != 0L) {
        val startDateField = currentRequestModel?.startDate
        updateRegistration(3, startDateField)
        startDate = startDateField?.get() as String?
      }
      if (dirtyFlags and 0x18010L != 0L) {
        val tripDetailField = currentRequestModel?.tripDetail
        updateRegistration(4, tripDetailField)
        tripDetail = tripDetailField?.get() as String?
      }
      if (dirtyFlags and 0x18040L != 0L) {
        val pickAddressField = currentRequestModel?.pickAddress
        updateRegistration(6, pickAddressField)
        pickAddress = pickAddressField?.get() as String?
      }
      if (dirtyFlags and 0x18080L != 0L) {
        val startTimeField = currentRequestModel?.startTime
        updateRegistration(7, startTimeField)
        startTime = startTimeField?.get() as String?
      }
      if (dirtyFlags and 0x18100L != 0L) {
        val firstTextField = currentRequestModel?.firstText
        updateRegistration(8, firstTextField)
        firstText = firstTextField?.get() as String?
      }
      if (dirtyFlags and 0x18200L != 0L) {
        val driverNameField = currentRequestModel?.driverName
        updateRegistration(9, driverNameField)
        driverName = driverNameField?.get() as String?
      }
      if (dirtyFlags and 0x18400L != 0L) {
        val ratingField = currentRequestModel?.rating
        updateRegistration(10, ratingField)
        rating = ratingField?.get() as String?
      }
      if (dirtyFlags and 0x18800L != 0L) {
        val vehicleImageField = currentRequestModel?.vehicleImage
        updateRegistration(11, vehicleImageField)
        vehicleImageUrl = vehicleImageField?.get() as String?
      }
      // 0x1b024 is rebind, model, completed (0x1000), hideActions (0x2000), cancelEnabled (0x20)
      // and disputeEnabled (0x4). hideActions is read again whenever anything either visibility
      // depends on changes, because every later branch needs its value.
      if (dirtyFlags and 0x1b024L != 0L) {
        val hideActionsField = currentRequestModel?.hideActions
        updateRegistration(13, hideActionsField)
        hideActions = hideActionsField?.get() ?: false
        // The branch taken is recorded as extra bits in the local copy only. 0x400000 or 0x200000
        // marks the dispute path as hidden or not hidden, and 0x10000000 or 0x8000000 does the
        // same for the cancel path.
        if (dirtyFlags and 0x1b004L != 0L) {
          if (hideActions) {
            dirtyFlags = dirtyFlags or 0x400000L
          } else {
            dirtyFlags = dirtyFlags or 0x200000L
          }
        }
        if (dirtyFlags and 0x1b020L != 0L) {
          if (hideActions) {
            dirtyFlags = dirtyFlags or 0x10000000L
          } else {
            dirtyFlags = dirtyFlags or 0x8000000L
          }
        }
      }
      if (dirtyFlags and 0x1c000L != 0L) {
        val requestNumberField = currentRequestModel?.requestNumber
        updateRegistration(14, requestNumberField)
        requestNumber = requestNumberField?.get() as String?
      }
    }
    var disputeEnabled = false
    var cancelEnabled = false
    // disputeEnabled and cancelEnabled are read and registered only for a path where hideActions
    // was false. When hideActions is true, their value cannot change the outcome.
    if (dirtyFlags and 0x8200000L != 0L) {
      val disputeEnabledFlag = dirtyFlags and 0x200000L
      if (disputeEnabledFlag != 0L) {
        val disputeEnabledField = currentRequestModel?.disputeEnabled
        updateRegistration(2, disputeEnabledField)
        disputeEnabled = disputeEnabledField?.get() ?: false
        if (disputeEnabledFlag != 0L) {
          // 0x40000 records that dispute is enabled and 0x20000 that it is disabled. Only 0x40000
          // leads on to the completed check below.
          if (disputeEnabled) {
            dirtyFlags = dirtyFlags or 0x40000L
          } else {
            dirtyFlags = dirtyFlags or 0x20000L
          }
        }
      }
      val cancelEnabledFlag = dirtyFlags and 0x8000000L
      if (cancelEnabledFlag != 0L) {
        val cancelEnabledField = currentRequestModel?.cancelEnabled
        updateRegistration(5, cancelEnabledField)
        cancelEnabled = cancelEnabledField?.get() ?: false
        if (cancelEnabledFlag != 0L) {
          // 0x1000000 records that cancel is enabled and 0x800000 that it is disabled. As with
          // dispute, only the enabled bit leads on to reading completed.
          if (cancelEnabled) {
            dirtyFlags = dirtyFlags or 0x1000000L
          } else {
            dirtyFlags = dirtyFlags or 0x800000L
          }
        }
      }
    }
    var cancelVisibility = 0
    var disputeVisibility = 0
    // completed is read and registered only when at least one action passed both earlier checks,
    // that is, it was not hidden and it was enabled.
    if (dirtyFlags and 0x1040000L != 0L) {
      val completedField = currentRequestModel?.completed
      updateRegistration(12, completedField)
      val completed = completedField?.get() ?: false
      if (dirtyFlags and 0x1000000L != 0L) {
        dirtyFlags = dirtyFlags or (if (completed) 0x100000L else 0x80000L)
      }
      if (dirtyFlags and 0x40000L != 0L) {
        dirtyFlags = dirtyFlags or (if (completed) 0x4000000L else 0x2000000L)
      }
      // 8 is View.GONE and 0 is View.VISIBLE. An enabled cancel is hidden on a completed ride, and
      // an enabled dispute is hidden on a ride that is not completed.
      cancelVisibility = if (dirtyFlags and 0x1000000L != 0L && completed) 8 else 0
      disputeVisibility = if (dirtyFlags and 0x40000L != 0L && !completed) 8 else 0
    }
    // Dispute is shown only when enabled and completed, cancel only when enabled and not completed;
    // hidden actions override both.
    if (dirtyFlags and 0x200000L != 0L) {
      // On a path that was not hidden, a disabled dispute forces GONE, while an enabled one keeps
      // the result of the completed check.
      if (!disputeEnabled) {
        disputeVisibility = 8
      }
    } else {
      // On a hidden path the value is reset to 0 here, and the hideActions check further down then
      // sets it to GONE.
      disputeVisibility = 0
    }
    if (dirtyFlags and 0x8000000L != 0L) {
      if (!cancelEnabled) {
        cancelVisibility = 8
      }
    } else {
      cancelVisibility = 0
    }
    // Example, a full rebind with hideActions false, both actions enabled and completed false:
    // this adds bits 0x200000, 0x8000000, 0x40000 and 0x1000000. disputeVisibility ends as 8 and
    // cancelVisibility as 0, so only the cancel text shows. With hideActions true, both paths end
    // as 8.
    val disputeVisibilityFlags = dirtyFlags and 0x1b004L
    if (disputeVisibilityFlags != 0L) {
      if (hideActions) {
        disputeVisibility = 8
      }
    } else {
      disputeVisibility = 0
    }
    val cancelVisibilityFlags = dirtyFlags and 0x1b020L
    // The same masks also decide further down whether setVisibility() is called at all, so a
    // change to an unrelated field leaves both visibilities as they were.
    val cancelButtonVisibility = if (cancelVisibilityFlags != 0L) (if (hideActions) 8 else cancelVisibility) else 0
    if (dirtyFlags and 0x18200L != 0L) {
      // Each text is set only when its own field bit, the model bit or the full-rebind bit was in
      // the snapshot. A null model or null field passes null to the adapter.
      BindingAdapters.setText(this.mDriverNameText, driverName)
    }
    if (dirtyFlags and 0x18010L != 0L) {
      BindingAdapters.setText(this.mTripDetailText, tripDetail)
    }
    if (dirtyFlags and 0x18100L != 0L) {
      BindingAdapters.setText(this.mFirstText, firstText)
    }
    if (dirtyFlags and 0x18002L != 0L) {
      BindingAdapters.setText(this.mSecondText, secondText)
    }
    // The listeners are fixed objects that read this.viewModel when they fire, so they are
    // attached once on a full rebind and replacing the model does not reattach them.
    if (dirtyFlags and 0x10000L != 0L) {
      this.mDisputeText.setOnClickListener(this.mDisputeListener)
      this.mCancelText.setOnClickListener(this.mCancelRideListener)
      this.mItemLayout.setOnClickListener(this.mItemClickListener)
    }
    if (dirtyFlags and 0x18000L != 0L) {
      BindingAdapters.setText(this.mDisputeText, disputeText)
      BindingAdapters.setText(this.mCancelText, cancelRideText)
      BindingAdapters.setText(this.mRideStatusText, rideStatus)
    }
    if (disputeVisibilityFlags != 0L) {
      this.mDisputeText.setVisibility(disputeVisibility)
    }
    if (cancelVisibilityFlags != 0L) {
      this.mCancelText.setVisibility(cancelButtonVisibility)
    }
    if (dirtyFlags and 0x18001L != 0L) {
      val imageView = this.mProfileImage
      // Glide shows simple_profile_bg while loading and ic_history_profile_dummy if the load
      // fails. The vehicle image below is loaded with neither, using the URL from the vehicleImage
      // field.
      com.bumptech.glide.Glide.with(imageView.getContext()).load(profileImageUrl).apply(com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.simple_profile_bg).error(R.drawable.ic_history_profile_dummy)).into(imageView)
    }
    if (dirtyFlags and 0x18800L != 0L) {
      val imageView2 = this.mVehicleImage
      com.bumptech.glide.Glide.with(imageView2.getContext()).load(vehicleImageUrl).into(imageView2)
    }
    if (dirtyFlags and 0x18040L != 0L) {
      BindingAdapters.setText(this.mPickAddressText, pickAddress)
    }
    if (dirtyFlags and 0x18400L != 0L) {
      BindingAdapters.setText(this.mRatingText, rating)
    }
    if (dirtyFlags and 0x18080L != 0L) {
      BindingAdapters.setText(this.mStartTimeText, startTime)
    }
    if (dirtyFlags and 0x18008L != 0L) {
      BindingAdapters.setText(this.mStartDateText, startDate)
    }
    if (dirtyFlags and 0x1c000L != 0L) {
      BindingAdapters.setText(this.mRequestNumberText, requestNumber)
    }
  }

  /**
   * Any set bit counts as pending work, including the initial -1 value and the full-rebind bit.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return this.mDirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 65536 is 0x10000, the full-rebind bit. Every mask in executeBindings() includes it, so any other pending
      // bits are covered and can be overwritten.
      this.mDirtyFlags = 65536L
    }
    requestRebind()
  }

  /**
   * localFieldId n maps to bit 1 shl n, matching the index passed to updateRegistration() with each field in executeBindings().
   * For example, 11 (vehicleImage) sets 0x800 and 14 (requestNumber) sets 0x4000. Only fieldId 0
   * marks the field dirty; any other id returns false.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return this.markDirtyBit1(fieldId)
      1 -> return this.markDirtyBit2(fieldId)
      2 -> return this.markDirtyBit4(fieldId)
      3 -> return this.markDirtyBit8(fieldId)
      4 -> return this.markDirtyBit16(fieldId)
      5 -> return this.markDirtyBit32(fieldId)
      6 -> return this.markDirtyBit64(fieldId)
      7 -> return this.markDirtyBit128(fieldId)
      8 -> return this.markDirtyBit256(fieldId)
      9 -> return this.markDirtyBit512(fieldId)
      10 -> return this.markDirtyBit1024(fieldId)
      11 -> return this.markDirtyBit2048(fieldId)
      12 -> return this.markDirtyBit4096(fieldId)
      13 -> return this.markDirtyBit8192(fieldId)
      // Case 14 repeats inline the same test-and-set the helpers do, for bit 0x4000.
      14 -> {
        var changed = false
        if (fieldId == 0) {
          synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4000L
            changed = true
          }
        }
        return changed
      }
      else -> return false
    }
  }

  /**
   * The helpers are named after the bit value they set, not the field index; for example,
   * markDirtyBit4096 serves localFieldId 12 (completed). Setting the bit under the lock pairs with
   * the snapshot-and-clear in executeBindings().
   */
  fun markDirtyBit1(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 1L
        return true
      }
    }
    return false
  }

  fun markDirtyBit2(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 2L
        return true
      }
    }
    return false
  }

  fun markDirtyBit4(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 4L
        return true
      }
    }
    return false
  }

  fun markDirtyBit8(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 8L
        return true
      }
    }
    return false
  }

  fun markDirtyBit16(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 0x10L
        return true
      }
    }
    return false
  }

  fun markDirtyBit32(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 0x20L
        return true
      }
    }
    return false
  }

  fun markDirtyBit64(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 0x40L
        return true
      }
    }
    return false
  }

  fun markDirtyBit128(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 0x80L
        return true
      }
    }
    return false
  }

  fun markDirtyBit256(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 0x100L
        return true
      }
    }
    return false
  }

  fun markDirtyBit512(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 0x200L
        return true
      }
    }
    return false
  }

  fun markDirtyBit1024(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 0x400L
        return true
      }
    }
    return false
  }

  fun markDirtyBit2048(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 0x800L
        return true
      }
    }
    return false
  }

  fun markDirtyBit4096(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 0x1000L
        return true
      }
    }
    return false
  }

  fun markDirtyBit8192(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 0x2000L
        return true
      }
    }
    return false
  }

  /**
   * Only variable id 1 is accepted, and its value is cast to RequestViewModel, which throws
   * ClassCastException for any other non-null type. Any other id returns false and changes
   * nothing.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (1 == variableId) {
      setViewModel(variable as RequestViewModel?)
    } else {
      return false
    }
    return true
  }

  /**
   * The field is assigned before the 0x8000 bit is set. Every field mask in executeBindings()
   * includes 0x8000, so the scheduled pass reads every property of the new model again and moves
   * all registrations to it.
   */
  override fun setViewModel(viewModel: RequestViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 32768L
    }
    notifyChange()
    requestRebind()
  }

  override fun handleClick(type: Int, view: View?) {
    var ridebottomSheetDialogtxtCancelRidecancelLogTxtlogOutButton: MaterialButton? = null
    when (type) {
      // Row tap: needs a model with a non-null helper, because of the !! on helper. When the
      // helper's frag is a RideHistoryCallback, the model's data is passed to onRideSelected().
      1 -> {
        val requestList = this.viewModel
        if (requestList != null) {
          val requestHelper = requestList.helper!!
          val completedts = requestList.data
          val fragment = requestHelper.frag
          if (fragment is RideHistoryCallback) {
            (fragment as CompletedHistoryList).onRideSelected(completedts)
          }
        }
      }
      2 -> {
      }
      3 -> {
        val currentRequestModel = this.viewModel
        if (currentRequestModel != null) {
          val context = currentRequestModel.context
          // Cancel tap: opens a bottom sheet built from the logout_dialog layout and relabels it
          // with cancel-ride translations. The title and confirm button get txt_cancel_ride, the
          // description gets txt_cancel_desc and the other button gets close; each view is touched
          // only if it was found.
          val ridebottomSheetDialog = Ve(context, R.style.AppBottomSheetDialogTheme)
          ridebottomSheetDialog.setContentView(R.layout.logout_dialog)
          ridebottomSheetDialog.show()
          val txtlogTitle: TextView? = ridebottomSheetDialog.findViewById(R.id.log_title)
          val txtdescLog: TextView? = ridebottomSheetDialog.findViewById(R.id.desc_log)
          val cancelLogTxt: MaterialButton? = ridebottomSheetDialog.findViewById(R.id.cancel_log)
          ridebottomSheetDialogtxtCancelRidecancelLogTxtlogOutButton = ridebottomSheetDialog.findViewById(R.id.logOut_button)
          val model = currentRequestModel.translationModel
          if (txtlogTitle != null) {
            txtlogTitle.setText(model?.txt_cancel_ride)
          }
          if (txtdescLog != null) {
            txtdescLog.setText(model?.txt_cancel_desc)
          }
          if (cancelLogTxt != null) {
            cancelLogTxt.setText(model?.close)
          }
          if (ridebottomSheetDialogtxtCancelRidecancelLogTxtlogOutButton != null) {
            ridebottomSheetDialogtxtCancelRidecancelLogTxtlogOutButton.setText(model?.txt_cancel_ride)
          }
          if (ridebottomSheetDialogtxtCancelRidecancelLogTxtlogOutButton != null) {
            // The confirm button gets ClickHandler3 with id 4, the model and the dialog. The close
            // button gets a DialogDismissListener bound to the same dialog.
            ridebottomSheetDialogtxtCancelRidecancelLogTxtlogOutButton.setOnClickListener(ClickHandler3(4, currentRequestModel, ridebottomSheetDialog))
          }
          if (cancelLogTxt != null) {
            cancelLogTxt.setOnClickListener(DialogDismissListener(ridebottomSheetDialog, 1))
          }
          // setCancelable(false) stops the back key and outside touches from cancelling the sheet,
          // so its buttons and the key listener set below handle the user's input.
          ridebottomSheetDialog.setCancelable(false)
          ridebottomSheetDialog.show()
          ridebottomSheetDialog.setOnKeyListener(DialogKeyListener(ridebottomSheetDialog, 1))
        }
      }
      else -> {
      }
    }
  }

  companion object {
    /**
     * Maps the ids of views without binding expressions to their slots 16–26 in the mapBindings()
     * array, after the sixteen bound views in slots 0–15. The 27 passed to mapBindings() is the
     * total of both groups.
     */
    @JvmField val VIEWS_WITH_IDS: SparseIntArray
    init {
      VIEWS_WITH_IDS = SparseIntArray()
      VIEWS_WITH_IDS.put(R.id.dateTime, 16)
      VIEWS_WITH_IDS.put(R.id.header_item, 17)
      VIEWS_WITH_IDS.put(R.id.driver_profile_pic, 18)
      VIEWS_WITH_IDS.put(R.id.ll_search_top, 19)
      VIEWS_WITH_IDS.put(R.id.pickup_layout, 20)
      VIEWS_WITH_IDS.put(R.id.pick_up_dot, 21)
      VIEWS_WITH_IDS.put(R.id.divider_layout, 22)
      VIEWS_WITH_IDS.put(R.id.strightLine, 23)
      VIEWS_WITH_IDS.put(R.id.horizontalLine, 24)
      VIEWS_WITH_IDS.put(R.id.drop_layout2, 25)
      VIEWS_WITH_IDS.put(R.id.drop_dot2, 26)
    }
  }
}
