/*
 * Shows a modal message dialog with a single OK button, configured entirely through static
 * companion fields that must be set before it is shown. The message comes from customMessage, then
 * from the translation model's retry text, then from a fixed English sentence, and the button
 * label falls back in the same way. Because these fields are static, values left from an earlier
 * showing apply to the next one unless they are cleared.
 */
package com.aldania.client.dialogs.defaultDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel

class DefaultDialog : DialogFragment() {

    companion object {
        var customMessage: String? = null
        /**
         * Called on OK before the dialog dismisses; when it is null, OK only closes the dialog.
         */
        var okCallback: (() -> Unit)? = null
        var translationModel: TranslationModel? = null
    }

    lateinit var okButton: MaterialButton

    /**
     * Initialize the layout and return
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.show_error_dialog, container, false)
    }

    /**
     * It makes the dialog occupy full width, but not full screen height
     */
    override fun onStart() {
        super.onStart()
        // Runs after the dialog has been created, so its window is available to resize here.
        dialog?.also { (it.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)) }
    }

    /**
     * Initialize the ui actions
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Dialog screen outside not cancelable
        isCancelable = false

        okButton = view.findViewById(R.id.ok_button)
        val message = view.findViewById<TextView>(R.id.insufficient_txt)

        message.text = customMessage
            ?: translationModel?.txtTryAgainMessage ?: "We are facing a technical issue. Please try again later."

        okButton.text = translationModel?.text_ok ?: "OK"

        // Cancelling is disabled above, so this button is the only way the shown code closes the
        // dialog.
        okButton.setOnClickListener {
            okCallback?.invoke()
            dismiss()
        }
    }
}
