/*
 * Data binding for the registration form: name, email and phone fields, a profile image picker, a
 * sign-up button and an included progress overlay, all driven by a RegisterViewModel. Observable
 * changes arrive through onFieldChange, which maps each registered observable to one bit in
 * dirtyFlags. setVariable adds 0x100 for a new view model, and invalidateAll resets the flags to
 * 0x200 for everything. executeBindings takes and clears those bits under the lock, reads only the
 * properties whose bits are set, then pushes text, hints, visibility and listeners to the views.
 * Typing and image taps come back through onTextChanged and onClick.
 */
package unnamed

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.loginOrSignup.register.RegisterFragment

/**
 * The view array comes from mapBindings with 14 slots. Slots 7, 10, 4, 2 and 12 go to the base
 * class, and the remaining views are taken in the init block below.
 */
class RegisterFragmentBinding private constructor(view: View, os: Array<Any?>) :
    RegisterBindingBase(
        null,
        view,
        os[7] as EditText,
        os[10] as EditText,
        os[4] as EditText,
        os[2] as ImageView,
        os[12] as ProgressDialogBinding
    ),
    AfterTextChangedListener, BindingClickHandler {
    /**
     * The number given to each watcher or listener is the id that comes back into onTextChanged or
     * onClick. For text, 5 is name, 3 is phone and 4 is email; among clicks, only id 2 opens the
     * picker.
     */
    val onNameChangedSamTypeKSuspendFunction
            : SearchTextWatcher =
        SearchTextWatcher(this, 5)
    val onImageClickSamTypeKSuspendFunction1
            : ClickListener =
        ClickListener(this, 1)
    val onRootClickSamTypeKSuspendFunction2
            : ClickListener =
        ClickListener(this, 2)
    val onPhoneChangedSamTypeKSuspendFunction
            : SearchTextWatcher =
        SearchTextWatcher(this, 3)
    val onEmailChangedSamTypeKSuspendFunction
            : SearchTextWatcher =
        SearchTextWatcher(this, 4)
    /**
     * Created lazily in executeBindings the first time a view model is bound, then reused with
     * only its target replaced on later rebinds.
     */
    var signUpHandler: ClickDelegate? = null
    val emailFocusListener: LocationRequestListener
            = LocationRequestListener(this, 3)
    val nameFocusListener: CallbackAdapter
            = CallbackAdapter(this, 0)
    val phoneFocusListener: WrapperAdapter
            = WrapperAdapter(this, 3)

    // 0x200 requests a full rebind, the lower bits mark single changed observables
    var dirtyFlags: Long = -1L
    val imageContainer: RelativeLayout
    val addPersonalInfoText: TextView
    val signUpButton: MaterialButton
    val nameLabel: TextView
    val emailLabel: TextView
    val emailDivider: View
    val referralTitle: TextView
    val referralDivider: View

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, sIncludes, sViewsWithIds))

    /**
     * Bits: 0x1 included progress, 0x2 processing, 0x4 nameFilled, 0x8 email, 0x10 emailFilled,
     * 0x20 phoneFilled, 0x40 name, 0x80 phone. Each onChange method sets its bit only for field id
     * 0 and returns true so a rebind is scheduled; any other field id is ignored and returns
     * false.
     */
    fun onChangeViewModelNameField(weSensitiveTo: Int): Boolean {
        if (weSensitiveTo == 0) {
            synchronized(this) {
                dirtyFlags =
                    dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelNameFilled(weSensitiveTo: Int): Boolean {
        if (weSensitiveTo == 0) {
            synchronized(this) {
                dirtyFlags =
                    dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeIncludedProgress(weSensitiveTo: Int): Boolean {
        if (weSensitiveTo == 0) {
            synchronized(this) {
                dirtyFlags =
                    dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelEmailField(weSensitiveTo: Int): Boolean {
        if (weSensitiveTo == 0) {
            synchronized(this) {
                dirtyFlags =
                    dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelEmailFilled(weSensitiveTo: Int): Boolean {
        if (weSensitiveTo == 0) {
            synchronized(this) {
                dirtyFlags =
                    dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelPhoneField(weSensitiveTo: Int): Boolean {
        if (weSensitiveTo == 0) {
            synchronized(this) {
                dirtyFlags =
                    dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelProcessing(weSensitiveTo: Int): Boolean {
        if (weSensitiveTo == 0) {
            synchronized(this) {
                dirtyFlags =
                    dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = registerViewModel
        var referralTitleVisibility = 0
        var phoneText: String? = null
        var emailText: String? = null
        var signUpListener: ClickDelegate? = null
        var txtSignUp: String? = null
        var textEmailPlain: String? = null
        var txtName: String? = null
        var emailLabelVisibility = 0
        var emailDividerVisibility = 0
        var textTitleReferralCode: String? = null
        var nameText: String? = null
        var txtAddPersonalInfo: String? = null
        var nameLabelVisibility = 0
        var referralDividerVisibility = 0
        var progressVisibility = 0
        // 0x3fe covers every bit from 0x2 to 0x200, so only a change to the included progress
        // alone (0x1) skips the reads. Each block tests its own bit together with 0x300, so a new
        // view model or a full rebind re-reads every property.
        if ((dirtyFlags and 0x3feL) != 0L) {
            if ((dirtyFlags and 0x302L) != 0L) {
                val processing = viewModel?.processing
                // Registering under local id 1 makes later changes to processing come back as
                // onFieldChange case 1; the other registrations below follow the same id-to-case
                // pattern.
                updateLiveDataRegistration(1, processing)
                val showProgress = ViewDataBinding.safeUnbox(processing?.get() as Boolean?)
                // The high bits set here, and in the similar lines below, only record which branch
                // was taken; every later check uses a mask of 0x3ff or less, so they change
                // nothing.
                dirtyFlags = dirtyFlags or (if (showProgress) 131072L else 65536L)
                // 0 is View.VISIBLE and 8 is View.GONE. A processing value of true shows the
                // progress layout; false or null (safeUnbox gives false) hides it.
                progressVisibility = if (showProgress) 0 else 8
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                val nameFilled = viewModel?.nameFilled
                updateRegistration(2, nameFilled)
                val filled = nameFilled?.value ?: false
                dirtyFlags = dirtyFlags or (if (filled) 40960L else 20480L)
                // For example, nameFilled true shows nameLabel (0) and hides referralDivider (8);
                // false or null does the reverse.
                nameLabelVisibility = if (filled) 0 else 8
                referralDividerVisibility = if (filled) 8 else 0
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                val emailField = viewModel?.email
                updateRegistration(3, emailField)
                emailText = emailField?.value as String?
            }
            if ((dirtyFlags and 0x300L) != 0L) {
                var model: TranslationModel? = null
                if (viewModel != null) {
                    model = viewModel.translationModel
                    // The same delegate is reused and only its target changes, so the button's
                    // listener object stays the same across view-model swaps.
                    signUpListener = signUpHandler
                    if (signUpListener == null) {
                        signUpListener = ClickDelegate(6)
                        signUpHandler = signUpListener
                    }
                    signUpListener.target = viewModel
                }
                // Without a view model, or with a null translation model, every text stays null
                // and the views below are given null text and hints.
                if (model != null) {
                    txtSignUp = model.getTxt_sign_up()
                    textEmailPlain = model.getText_email_plain()
                    textTitleReferralCode = model.getText_title_Referralcode()
                    txtAddPersonalInfo = model.getTxt_add_personal_info()
                    txtName = model.getTxt_name()
                }
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                val emailFilled = viewModel?.emailFilled
                updateRegistration(4, emailFilled)
                val filled = emailFilled?.value ?: false
                dirtyFlags = dirtyFlags or (if (filled) 2621440L else 1310720L)
                emailLabelVisibility = if (filled) 0 else 8
                emailDividerVisibility = if (filled) 8 else 0
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                val phoneFilled = viewModel?.phoneFilled
                updateRegistration(5, phoneFilled)
                val filled = phoneFilled?.value ?: false
                dirtyFlags = dirtyFlags or (if (filled) 2048L else 1024L)
                // The referral title stays visible (0) when phone is filled and becomes gone (8)
                // when it is not.
                if (!filled) {
                    referralTitleVisibility = 8
                }
            }
            if ((dirtyFlags and 0x340L) != 0L) {
                val nameField = viewModel?.name
                updateRegistration(6, nameField)
                nameText = nameField?.value as String?
            }
            if ((dirtyFlags and 0x380L) != 0L) {
                val phoneField = viewModel?.phone
                updateRegistration(7, phoneField)
                phoneText = phoneField?.value as String?
            }
        }
        // Hints, labels and the sign-up listener are applied only for a new view model or a full
        // rebind. Ordinary field edits therefore never re-read the translation texts.
        if ((dirtyFlags and 0x300L) != 0L) {
            emailEdit.setHint(textEmailPlain)
            phoneEdit.setHint(txtName)
            TextBindings.setText(addPersonalInfoText, txtAddPersonalInfo)
            TextBindings.setText(signUpButton, txtSignUp)
            signUpButton.setOnClickListener(signUpListener)
            TextBindings.setText(referralTitle, txtName)
            TextBindings.setText(emailLabel, textEmailPlain)
            TextBindings.setText(nameLabel, textTitleReferralCode)
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            TextBindings.setText(emailEdit, emailText)
        }
        // Watchers and click listeners are attached only on a full rebind. invalidateAll in init
        // guarantees one, so they are set on the first pass.
        if ((dirtyFlags and 0x200L) != 0L) {
            TextBindings.setTextWatcher(emailEdit, onEmailChangedSamTypeKSuspendFunction, emailFocusListener)
            TextBindings.setTextWatcher(nameEdit, onNameChangedSamTypeKSuspendFunction, nameFocusListener)
            TextBindings.setTextWatcher(phoneEdit, onPhoneChangedSamTypeKSuspendFunction, phoneFocusListener)
            imageContainer.setOnClickListener(onImageClickSamTypeKSuspendFunction1)
            imageButton.setOnClickListener(onRootClickSamTypeKSuspendFunction2)
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            TextBindings.setText(nameEdit, nameText)
        }
        if ((dirtyFlags and 0x380L) != 0L) {
            TextBindings.setText(phoneEdit, phoneText)
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            referralTitle.setVisibility(referralTitleVisibility)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            emailLabel.setVisibility(emailLabelVisibility)
            emailDivider.setVisibility(emailDividerVisibility)
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            nameLabel.setVisibility(nameLabelVisibility)
            referralDivider.setVisibility(referralDividerVisibility)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            includedProgress.rootLayout.setVisibility(progressVisibility)
        }
        // The included progress binding is flushed on every pass, whatever the flags, so its
        // pending changes land together with this binding's.
        includedProgress.executePendingBindings()
    }

    /**
     * True when this binding has unapplied bits or the included progress binding does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return if (includedProgress.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * This assigns rather than ORs, so only 0x200 remains. Every block's mask contains 0x200, so
     * the next pass is a full rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 512
        }
        includedProgress.invalidateAll()
        requestRebind()
    }

    /**
     * The local field ids match the updateRegistration calls in executeBindings. The casts only
     * check types, and case 7 sets the phone bit 0x80 inline with the same field-id-0 rule as the
     * other cases.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                `object` as ProgressDialogBinding?
                onChangeIncludedProgress(fieldId)
            }
            1 -> {
                `object` as LiveValue?
                onChangeViewModelProcessing(fieldId)
            }
            2 -> {
                `object` as ObservableBoolean?
                onChangeViewModelNameFilled(fieldId)
            }
            3 -> {
                `object` as ObservableString?
                onChangeViewModelEmailField(fieldId)
            }
            4 -> {
                `object` as ObservableBoolean?
                onChangeViewModelEmailFilled(fieldId)
            }
            5 -> {
                `object` as ObservableBoolean?
                onChangeViewModelPhoneField(fieldId)
            }
            6 -> {
                `object` as ObservableString?
                onChangeViewModelNameField(fieldId)
            }
            7 -> {
                `object` as ObservableString?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags =
                            dirtyFlags or 0x80L
                        changed = true
                    }
                }
                changed
            }
            else -> false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedProgress.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 1, the view model, is accepted. It marks 0x100 and requests a rebind; other
     * ids return false and change nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if (1 == variableId) {
            registerViewModel = variable as RegisterViewModel?
            synchronized(this) {
                dirtyFlags =
                    dirtyFlags or 0x100L
            }
            notifyChange()
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    companion object {
        /**
         * 14 matches the slot count given to mapBindings. The include declared at slot 0 places
         * the progress_dialog layout's binding in slot 12.
         */
        private val sIncludes: IncludedLayouts = IncludedLayouts(14)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                0, arrayOf(
                    "progress_dialog"
                ), intArrayOf(
                    12
                ), intArrayOf(
                    R.layout.progress_dialog
                )
            )
            sViewsWithIds = SparseIntArray()
            // The scroll view is looked up by id into slot 13 but has no field; init only checks
            // its type.
            sViewsWithIds.put(R.id.reg_scroll, 13)
        }
    }

    init {
        os[13] as ScrollView?
        imageContainer = os[0] as RelativeLayout
        addPersonalInfoText = os[1] as TextView
        signUpButton = os[11] as MaterialButton
        referralTitle = os[3] as TextView
        emailLabel = os[5] as TextView
        emailDivider = os[6] as View
        nameLabel = os[8] as TextView
        referralDivider = os[9] as View
        // Tags are cleared after mapping, so these views no longer carry the tags mapBindings used
        // to find them.
        emailEdit.setTag(null)
        nameEdit.setTag(null)
        phoneEdit.setTag(null)
        imageContainer.setTag(null)
        addPersonalInfoText.setTag(null)
        signUpButton.setTag(null)
        referralTitle.setTag(null)
        emailLabel.setTag(null)
        emailDivider.setTag(null)
        nameLabel.setTag(null)
        referralDivider.setTag(null)
        imageButton.setTag(null)
        // Attaching the included binding as contained ties its lifecycle and rebinds to this one
        // before the first invalidate.
        val includedProgress = this.includedProgress
        if (includedProgress != null) {
            setContainedBinding(includedProgress)
        }
        setRootTag(view)
        // Ends construction with a full rebind request, so the first executeBindings attaches
        // listeners and reads every property.
        invalidateAll()
    }

    /**
     * Whitespace-only text counts as empty: "  " marks the field as not filled, while " a" marks
     * it filled. Nothing happens when no view model is bound.
     */
    override fun onTextChanged(id: Int, s: Editable) {
        val astring = s.toString()
        val exists = astring.trim().isNotEmpty()
        val vm: RegisterViewModel = registerViewModel ?: return
        when (id) {
            3 -> vm.phoneFilled.set(exists)
            4 -> vm.emailFilled.set(exists)
            5 -> vm.nameFilled.set(exists)
            else -> return
        }
    }

    /**
     * The chooser's two items are camera and gallery, with English fallbacks when the translation
     * returns null. The navigator must be a RegisterFragment, or the cast throws. The picked index
     * goes to DialogItemListener together with the fragment and id 2.
     */
    override fun onClick(id: Int, view: View) {
        if (id == 2) {
            val viewModel = registerViewModel ?: return
            val path =
                (viewModel.getNavigator() as RegisterFragment).getViewModel().translationModel.getText_camera() ?: "Camera"
            val gallery =
                (viewModel.getNavigator() as RegisterFragment).getViewModel().translationModel.getText_galary() ?: "Gallery"
            val imagePickerList = arrayOf(path, gallery)
            val binding = AlertDialog.Builder((viewModel.getNavigator() as RegisterFragment).requireContext())
            binding.setTitle((viewModel.getNavigator() as RegisterFragment).getViewModel().translationModel.getTxt_Choose())
            binding.setCancelable(true)
            binding.setItems(imagePickerList as Array<CharSequence>, DialogItemListener(viewModel.getNavigator() as RegisterFragment, 2))
            binding.create().show()
        }
    }
}
