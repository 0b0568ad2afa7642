/*
 * Shows a confirmation popup that an outside tap cannot dismiss, with its alert text and yes/no
 * labels taken from the companion translationModel. onCreate registers a back-press callback tied
 * to this fragment's lifecycle. onViewCreated then styles the window, fills in the texts and wires
 * both buttons to DialogClickListener instances that differ only by index, 0 for cancel and 1 for
 * ok.
 */
package com.aldania.client.dialogs.alertDialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import unnamed.BackPressedCallback
import unnamed.DialogClickListener

class AlertDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because this fragment is the lifecycle owner, the callback is active only while the
        // fragment is started and is removed when it is destroyed; if no activity is attached yet,
        // nothing is registered.
        activity?.onBackPressedDispatcher
            ?.addCallback(this, BackPressedCallback(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.custom_popup_alert, container, false)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    activity as Context,
                    android.R.color.transparent
                )
            )
            // The popup takes the full width, and its height fits the content over the transparent
            // window.
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog!!.setCanceledOnTouchOutside(false)

        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val cancelBtn = view.findViewById<View>(R.id.cancel_btn_id) as Button
        val okBtn = view.findViewById<View>(R.id.ok_btn_id) as Button
        val alert = view.findViewById<View>(R.id.alert) as TextView
        val subAlert = view.findViewById<View>(R.id.subAlert) as TextView
        // When translationModel is null, all four views are left with empty text.
        alert.text = translationModel?.txtAlert
        subAlert.text = translationModel?.txtAreyouSure
        okBtn.text = translationModel?.text_yes
        cancelBtn.text = translationModel?.text_no

        cancelBtn.setOnClickListener(DialogClickListener(this, 0))
        okBtn.setOnClickListener(DialogClickListener(this, 1))

    }

    companion object {
        var translationModel: TranslationModel? = null
        var alertTitle: String? = null
    }
}
