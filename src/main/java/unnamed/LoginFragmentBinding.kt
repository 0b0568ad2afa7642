/*
 * Binds a phone-number login screen to a CountryLocationPresenter. setVariable, onFieldChange and
 * invalidateAll record changes as bits in mDirtyFlags. executeBindings then takes and clears those
 * bits and refreshes only the view groups whose bits are set. Listeners are attached only on the
 * full-refresh bit. Clicks reach onClick by callback position: one opens the country picker, and
 * the other validates the number and then either navigates to OTP entry or shows a message.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.TranslationModel
import com.aldania.client.dialogs.countrylist.CountryListDialog
import com.aldania.client.loginOrSignup.login.LoginFragment
import kotlin.Pair

/**
 * The slots come from mapBindings. Slots 2, 7, 3 and 4 go to the superclass, slots 0 and 1 are
 * handled in init, and slots 5 to 7 are the ids listed in sViewsWithIds.
 */
class LoginFragmentBinding private constructor(view: View, o: Array<Any?>) :
    CounterState(null, view, o[2] as EditText?, o[7] as TextView?, o[3] as EditText?,
        o[4] as MaterialButton?), BindingClickHandler {
    val mCallback1: WrapperAdapter
    val mCallback2: ClickHandler2
    /**
     * Built with positions 1 and 2, which are the two cases onClick handles; executeBindings
     * attaches them to the country code view and the send button.
     */
    val mCallback3: ClickListener
    val mCallback4: ClickListener
    // Dirty bits: 1 phone, 2 country code, 4 presenter, 8 all views
    var mDirtyFlags: Long
    /**
     * Slot 1 of the bindings; shows the translated prompt to enter a phone number.
     */
    val textView: TextView

    /**
     * Maps eight binding slots from the root view, using sViewsWithIds to place the views that
     * carry no expressions.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds)) {}

    override fun executeBindings() {
        var phoneValue: String? = null
        var txtEnterPhoneForVerification: String? = null
        var txtSndotp: String? = null
        var hintPhPhone: String? = null
        var countryCodeValue: String? = null
        val presenter: CountryLocationPresenter?
        var translationResponse: TranslationModel? = null
        var dirtyFlags: Long = 0
        // The flags are read and cleared under one lock. A bit set during this pass therefore
        // stays set and triggers the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        presenter = viewModel
        val dirtyFlags0 = dirtyFlags and 0xfL
        if (dirtyFlags0 != 0L) {
            // Mask 12 is presenter plus full refresh, because the translation strings change only
            // with the presenter. For example, setVariable sets 4, and 4 and 12 is 4, so the texts
            // are reread.
            if (dirtyFlags and 12L != 0L) {
                if (presenter != null) {
                    translationResponse = presenter.translationModel
                }
                if (translationResponse != null) {
                    txtEnterPhoneForVerification = translationResponse.getTxt_enter_phone_for_verification()
                    txtSndotp = translationResponse.getTxt_send_otp()
                    hintPhPhone = translationResponse.getHint_phone_number()
                }
            }
            if (dirtyFlags and 13L != 0L) {
                val phone: ObservableValue? = if (presenter != null) presenter.phone else null
                // Re-subscribes slot 0 to the current phone observable, so later changes to it
                // reach onFieldChange with position 0.
                updateRegistration(0, phone)

                if (phone != null) {
                    phoneValue = phone.value as String?
                }
            }
            if (dirtyFlags and 14L != 0L) {
                val countryCode: ObservableValue? = if (presenter != null) presenter.countryCode else null
                // Same for the country code in slot 1, which onFieldChange maps to bit 2.
                updateRegistration(1, countryCode)

                if (countryCode != null) {
                    countryCodeValue = countryCode.value as String?
                }
            }
        }
        // Only the full-refresh bit attaches listeners, so phone or country changes do not re-add
        // them on every pass.
        if (dirtyFlags and 8L != 0L) {
            this.countryCodeView.setOnClickListener(this.mCallback3)
            BindingAdapters.setTextWatcher(this.countryCodeView, null, this.mCallback1)
            BindingAdapters.setTextWatcher(this.phoneEditText, null, this.mCallback2)
            this.sendOtpButton.setOnClickListener(this.mCallback4)
        }
        if (dirtyFlags and 14L != 0L) {
            BindingAdapters.setText(this.countryCodeView, countryCodeValue)
        }
        if (dirtyFlags and 12L != 0L) {
            BindingAdapters.setText(this.textView, txtEnterPhoneForVerification)
            this.phoneEditText.hint = hintPhPhone
            BindingAdapters.setText(this.sendOtpButton, txtSndotp)
        }
        if (dirtyFlags and 13L != 0L) {
            BindingAdapters.setText(this.phoneEditText, phoneValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces all bits with 8. Since 8 and 12, 8 and 13 and 8 and 14 are all nonzero, the next
     * pass refreshes every group and attaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Slot 0 (phone) goes to markDirty, and slot 1 (country code) sets bit 2 for field id 0. Any
     * other slot or field returns false, meaning nothing was marked.
     */
    override fun onFieldChange(position: Int, any: Any?, fieldId: Int): Boolean {
        if (position != 0) {
            return if (position != 1) {
                false
            } else {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                    return true
                }
            }
        }
        return this.markDirty(fieldId)
    }

    override fun onClick(position: Int, obj: View?) {
        when (position) {
            1 -> {
                val presenter = viewModel
                if (presenter != null) {
                    // The navigator must be a LoginFragment; its activity's fragment manager hosts
                    // the dialog.
                    val fragment: Fragment = presenter.navigator as LoginFragment
                    CountryListDialog().show(fragment.requireActivity().supportFragmentManager, "CountryListDialog")
                return
                } else {
                return
                }
            }
            2 -> {
                val presenter2 = viewModel
                if (presenter2 != null) {
                    val phone = presenter2.phone
                    // A null or empty phone text skips validation and shows the cannot-be-empty
                    // message.
                    val phoneText = phone!!.value as CharSequence?
                    if (phoneText != null && phoneText.length != 0) {
                        val countryCode = presenter2.countryCode
                        // For any code but +91, a number shorter than 10 characters shows a
                        // message; a longer one moves to OTP entry.
                        if (presenter2.country?.id != null && !(countryCode!!.value as String?).equals("+91", ignoreCase = false)) {
                            if ((phone.value!! as String).length < 10) {
                                (presenter2.navigator as BaseFragment<*, *>).showMessage(presenter2.translationModel.getTxt_enter_complete_ph(), presenter2.translationModel)
                            } else {
                                // Passes the number, code and country id to the OTP destination.
                                // For example, code +44 with 1234567890 (10 characters) arrives
                                // here, while 12345 shows the incomplete-number message.
                                val bundle = bundleOf(Pair("phone_number", phone.value!! as String), Pair("country_code", countryCode.value!! as String), Pair("country_code_id", presenter2.country?.id!!))
                                NavHostFragment.findNavController(presenter2.navigator as LoginFragment).navigate(R.id.toOtp, bundle, null)
                            }
                            return
                        } else if (presenter2.country?.id != null && (countryCode!!.value as String?).equals("+91", ignoreCase = false)) {
                            // For +91 exactly ten characters are accepted: 9876543210 navigates,
                            // while nine or eleven characters show the incomplete-number message.
                            if ((phone.value!! as String).length == 10) {
                                val navigator = presenter2.navigator
                                // The country id is known to be set here.
                                val bundle = bundleOf(Pair("phone_number", phone.value!! as String), Pair("country_code", countryCode.value!! as String), Pair("country_code_id", presenter2.country?.id!!))
                                NavHostFragment.findNavController(navigator as LoginFragment).navigate(R.id.toOtp, bundle, null)
                            } else {
                                (presenter2.navigator as BaseFragment<*, *>).showMessage(presenter2.translationModel.getTxt_enter_complete_ph(), presenter2.translationModel)
                            }
                            return
                        } else if (presenter2.country?.id == null) {
                            (presenter2.navigator as BaseFragment<*, *>).showMessage("County code not selected", presenter2.translationModel)
                            return
                        } else {
                            return
                        }
                    } else {
                        (presenter2.navigator as BaseFragment<*, *>).showMessage(presenter2.translationModel.getTxt_phone_cannot_be_empty(), presenter2.translationModel)
                        return
                    }
                } else {
                    return
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only variable id 1 is accepted. The presenter is stored and bit 4 is set, and observers are
     * notified before the rebind is requested.
     */
    override fun setVariable(position: Int, o: Any?): Boolean {
        if (1 != position) {
            return false
        }
        viewModel = o as CountryLocationPresenter?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyChange()
        requestRebind()
        return true
    }

    /**
     * Field id 0 of the phone observable sets bit 1; any other id is ignored.
     */
    fun markDirty(position: Int): Boolean {
        if (position == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * These views have no expressions and get fixed slots 5 to 7, so mapBindings can place
         * them in the array.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.scroll_registration, 5)
            sViewsWithIds.put(R.id.LinearForgot, 6)
            sViewsWithIds.put(R.id.privacy_txt, 7)
        }
    }

    init {
        // All bits stay set until invalidateAll at the end of init replaces them with 8.
        mDirtyFlags = -1
        this.countryCodeView.setTag(null)
        (o[0] as RelativeLayout).setTag(null)
        this.textView = o[1] as TextView
        this.textView.setTag(null)
        this.phoneEditText.setTag(null)
        this.sendOtpButton.setTag(null)
        setRootTag(view)
        // Callbacks are created before invalidateAll, so the full-refresh pass it schedules has
        // them to attach.
        mCallback1 = WrapperAdapter(this, 0)
        mCallback2 = ClickHandler2(this, 25)
        mCallback3 = ClickListener(this, 1)
        mCallback4 = ClickListener(this, 2)
        invalidateAll()
    }
}
