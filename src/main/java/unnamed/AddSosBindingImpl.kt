/*
 * Binds a form for adding an emergency contact to an AddSosViewModel: four labels come from its
 * TranslationModel, two EditTexts show its contactName and phoneNumber observables, and a button
 * submits. mDirtyFlags records what changed: bit 1 is the phone number, 2 the contact name, 4 a
 * new model and 8 a full rebind. executeBindings takes and clears those bits under the lock, then
 * pushes only the affected values to the views. onFieldChange and setModel only set bits.
 * onViewClick checks the two fields and either shows a toast or broadcasts the contact and
 * dismisses the sheet.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ViewDataBinding

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aldania.client.connection.TranslationModel

class AddSosBindingImpl(
    root: View
) : ViewDataBinding(null as Any?, root, 2), BindingClickHandler {
    /**
     * Starting at -1 marks every bit dirty. invalidateAll in init then replaces this with 8, which
     * still selects every branch of executeBindings.
     */
    var mDirtyFlags: Long = -1
    var mModel: AddSosViewModel? = null
    val mboundView1: TextView
    val etEnterName: EditText
    val etPhonenumber: EditText
    val mboundView2: TextView
    val mboundView4: TextView
    val mboundView6: AppCompatButton
    val mAndroidxDatabindingViewDataBindingSafeUnboxTxtPhoneNumberEmpty = TextWatcherAdapter(this, 7)
    val mAndroidxDatabindingViewDataBindingSafeUnboxTxtContactNameEmpty = PhoneTextWatcher(this)
    val mCallback16: ClickListener

    init {
        // Seven slots: index 0 is the root LinearLayout and indices 1 to 6 are the bound children
        // cast below.
        val mapBindings = ViewDataBinding.mapBindings(null, root, 7, null, null)
        this.mboundView1 = mapBindings[1] as TextView
        this.etEnterName = mapBindings[3] as EditText
        this.etPhonenumber = mapBindings[5] as EditText
        this.mboundView2 = mapBindings[2] as TextView
        this.mboundView4 = mapBindings[4] as TextView
        this.mboundView6 = mapBindings[6] as AppCompatButton
        this.mDirtyFlags = -1
        this.mboundView1.tag = null
        (mapBindings[0] as LinearLayout).tag = null
        this.etEnterName.tag = null
        this.etPhonenumber.tag = null
        this.mboundView2.tag = null
        this.mboundView4.tag = null
        this.mboundView6.tag = null
        setRootTag(root)
        mCallback16 = ClickListener(this, 1)
        // Sets the flags to 8 and schedules the first executeBindings.
        invalidateAll()
    }


    /**
     * Reached for observable id 0, phoneNumber. Only property id 0 sets bit 1; any other id
     * returns false, so no rebind follows.
     */
    fun onChangePhoneNumber(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
            return true
        }
    }

    override fun executeBindings() {
        var strB: String? = null
        var strB2: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var string5: String? = null
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        val j: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val addSosViewModel = this.mModel
        // The masks combine the bits. 0xd is phone, model or full; 0xc is model or full; 0xe is
        // name, model or full. For example, j = 1 after a phone edit passes only 0xd, because 1
        // and 0xc is 0 and 1 and 0xe is 0. Only etPhonenumber is then refreshed.
        if (j and 0xfL != 0L) {
            if (j and 0xdL != 0L) {
                var dValue: ObservableString? = null
                if (addSosViewModel != null) {
                    dValue = addSosViewModel.phoneNumber
                }
                // Registering under id 0 routes phoneNumber changes back into onFieldChange with i
                // = 0. If the model is null, a null is registered.
                updateRegistration(0, dValue)
                if (dValue != null) {
                    strB = dValue.get()
                }
            }
            if (j and 0xcL != 0L) {
                var map: TranslationModel? = null
                if (addSosViewModel != null) {
                    map = addSosViewModel.translationModel
                }
                if (map != null) {
                    string2 = map.txt_add_emergency
                    string3 = map.name
                    string4 = map.hint_phone_number
                    string5 = map.text_submit
                }
            }
            if (j and 0xeL != 0L) {
                var dValue2: ObservableString? = null
                if (addSosViewModel != null) {
                    dValue2 = addSosViewModel.contactName
                }
                // contactName is registered under id 1, which onFieldChange maps to bit 2.
                updateRegistration(1, dValue2)
                if (dValue2 != null) {
                    strB2 = dValue2.get()
                }
            }
        }
        if (j and 0xcL != 0L) {
            BindingAdapters.setText(this.mboundView1, string2)
            BindingAdapters.setText(this.mboundView2, string3)
            BindingAdapters.setText(this.mboundView4, string4)
            BindingAdapters.setText(this.mboundView6, string5)
        }
        if (j and 0xeL != 0L) {
            BindingAdapters.setText(this.etEnterName, strB2)
        }
        // Bit 8 alone is set only by invalidateAll(), so watchers and the click listener are attached once per
        // full rebind.
        if (j and 8L != 0L) {
            BindingAdapters.setOnClickListener(this.etEnterName, null, this.mAndroidxDatabindingViewDataBindingSafeUnboxTxtPhoneNumberEmpty)
            BindingAdapters.setOnClickListener(this.etPhonenumber, null, this.mAndroidxDatabindingViewDataBindingSafeUnboxTxtContactNameEmpty)
            this.mboundView6.setOnClickListener(this.mCallback16)
        }
        if (j and 0xdL != 0L) {
            BindingAdapters.setText(this.etPhonenumber, strB)
        }
    }

    /**
     * True while any bit is still set, including the initial 8 before the first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment, not or, because bit 8 alone already passes every mask in
            // executeBindings and also reattaches the listeners.
            this.mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * i is the observable id registered through updateRegistration(); i2 is the property id, and only 0 counts as a
     * change.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        // Id 0 is handed to onChangePhoneNumber. Id 1 sets bit 2 only for property 0. Any other id
        // returns false.
        if (i != 0) {
            if (i != 1) {
                return false
            }
            var changed = false
            if (i2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                    changed = true
                }
            }
            return changed
        }
        return onChangePhoneNumber(i2)
    }

    /**
     * Variable id 1 is the model. Any other id is refused with false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        var d: Boolean = true
        if (1 == i) {
            setModel(obj as AddSosViewModel?)
        } else {
            d = false
        }
        return d
    }

    /**
     * Bit 4 refreshes all texts through masks 0xd, 0xc and 0xe, but not the watchers or the click
     * listener, which need bit 8.
     */
    fun setModel(model: AddSosViewModel?) {
        this.mModel = model
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        notifyChange()
        requestRebind()
    }

    override fun onViewClick(i: Int, view: View?) {
        val addSosViewModel = this.mModel
        if (addSosViewModel != null) {
            // Both contactName and phoneNumber must hold non-null strings here, because of the !!
            // calls.
            val length = (addSosViewModel.contactName.get()!! as CharSequence).length
            val translationModel: TranslationModel = addSosViewModel.translationModel
            // The name is checked first, so when both fields are empty only the contact-name
            // prompt is shown. If the chosen translation is null, str becomes "" and the broadcast
            // path runs.
            val str = (if (length == 0) {
                translationModel.txt_enter_contact_name
            } else if ((addSosViewModel.phoneNumber.get()!! as CharSequence).length == 0) {
                translationModel.txt_enter_contact_number
            } else {
                null
            }) ?: ""
            val navigator = addSosViewModel.bottomSheet!!
            if (str.length > 0) {
                // If the sheet is not attached, the toast receives a null activity.
                DialogCloser.showToastLong(if (navigator.isAdded) navigator.requireActivity() else null, str)
            } else {
                val intent = Intent("SEND_SOS_CONTACT")
                // The extras are read from the sheet's own model rather than from addSosViewModel.
                intent.putExtra("firstname", navigator.model.contactName.get())
                intent.putExtra("phone_number", navigator.model.phoneNumber.get())
                LocalBroadcastManager.getInstance(navigator.requireContext()).sendBroadcast(intent)
                navigator.dismiss()
            }
        }
    }
}
