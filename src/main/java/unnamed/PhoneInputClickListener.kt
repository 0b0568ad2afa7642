/*
 * Handles the confirm click on a rider dialog and records who the ride is for in the shared
 * EmojiCompatCallbackHolder fields. If the holder's isMyself flag is set, it clears the stored
 * name, phone and country code, sets the presenter's userName to "Myself" and dismisses the
 * dialog. Otherwise it checks the inputs one at a time. Each failed check shows a toast and leaves
 * the dialog open. Only when every check passes are the three texts stored and the name copied
 * into tab.userName before the dialog is dismissed.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.EditText

class PhoneInputClickListener(
    val nameInput: EditText?,
    val context: Context, val countryCodeInput: EditText?,
    val phoneInput: EditText?,

    val tab: VehicleTypesPresenter) : View.OnClickListener {

    override fun onClick(v: View?) {
        val ctx = context
        val tab = tab
        if(EmojiCompatCallbackHolder.isMyself) {
            tab.userName.value="Myself"
            EmojiCompatCallbackHolder.userName=""
            EmojiCompatCallbackHolder.phoneNumber=""
            EmojiCompatCallbackHolder.countryCode=""
            tab.riderDialog?.dismiss()
        }else {
            // A null field skips its emptiness check instead of failing it.
            if (nameInput != null && nameInput.getText()?.length == 0) {
                AppUtils.showToast(ctx, "Enter name")
                return
            }
            if (countryCodeInput != null && countryCodeInput.getText()?.length == 0) {
                AppUtils.showToast(ctx, "Enter Country code")
                return
            }
            if (phoneInput != null && phoneInput.getText()?.length == 0) {
                AppUtils.showToast(ctx, "Enter phone")
                return
            }

            // This reads the presenter's countryCode value rather than the input field, and throws
            // if that value is null. The else-if chain shows at most one toast.
            if (tab.countryCode.value!!.length == 0) {
                AppUtils.showToast(ctx, "Enter Country code")
            } else if (phoneInput != null && phoneInput.text.length < 10) {
                AppUtils.showToast(ctx, "Invalid phone contact number")
            } else if (countryCodeInput?.text.toString().equals("+")) {
                AppUtils.showToast(ctx, "Invalid country code")
            } else if (countryCodeInput?.text.toString().equals("+0") || countryCodeInput?.text.toString()
                    .equals("+00") || countryCodeInput?.text.toString().equals("+000")
            ) {
                AppUtils.showToast(ctx, tab.getTranslationModel().txt_zero_country_code)
            } else {
                EmojiCompatCallbackHolder.userName = nameInput?.text.toString()
                EmojiCompatCallbackHolder.countryCode = countryCodeInput?.text.toString()
                EmojiCompatCallbackHolder.phoneNumber = phoneInput?.text.toString()

                tab.userName.value = EmojiCompatCallbackHolder.userName
                tab.riderDialog?.dismiss()
            }
        }
    }
}
