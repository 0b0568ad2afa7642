/*
 * Shows a full-width dialog with a subtitle, a description and two buttons, all taken from one
 * layout. onCreateView inflates the layout, and onViewCreated finds the four views, clears their
 * text and wires both buttons. onStart resizes the window once the dialog exists. Both buttons use
 * one listener class and differ only by the integer passed with the fragment.
 */
package com.aldania.client.dialogs.notification_disclosure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aldania.client.R
import unnamed.DisclosureClickListener

class NotificationPermissionDisclosure : DialogFragment() {

    lateinit var subtitle: TextView
    lateinit var desc: TextView
    lateinit var imin: Button
    lateinit var skip: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_notification_disclosure, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only from onStart on, so the width is set here: full screen
        // width, and height wrapped to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside the dialog no longer dismiss it.
        isCancelable = false

        subtitle = view.findViewById(R.id.subtitle)
        desc = view.findViewById(R.id.desc)
        imin = view.findViewById(R.id.imin)
        skip = view.findViewById(R.id.skip)

        // All four texts start empty, and nothing in this class fills them.
        subtitle.text = null
        desc.text = null
        imin.text = null
        skip.text = null

        // The listener gets 0 for the imin button and 1 for the skip button, so swapping the
        // numbers swaps what each click means.
        imin.setOnClickListener(DisclosureClickListener(this, 0))
        skip.setOnClickListener(DisclosureClickListener(this, 1))
    }
}
