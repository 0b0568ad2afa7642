/*
 * Shows a full-screen discount dialog over a transparent background and fires a confetti burst
 * from a KonfettiView when its view is created. The dialog closes through the OK button or the
 * back button, while touches outside it are ignored. The confetti emitter runs for 100 ms from a
 * point centred horizontally and 30 percent down the view, using four fixed colours.
 */
package com.aldania.client.dialogs.discountDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.xml.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position.Relative as RelativePosition
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig

class DiscountDialog : DialogFragment() {

    /**
     * Inflate the layout and return
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.discount_dialog, container, false)
    }

    /**
     * To make overlay transparent, block outside touches and display confetti party
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isAdded) {
            // The window settings apply only while the fragment is added; the transparent drawable
            // and match-parent size let the dialog fill the screen with no visible frame.
            if (dialog!!.window != null) {
                dialog!!.window!!.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.color.clr_trans))
                dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
            // Outside taps no longer dismiss the dialog, leaving OK and back as the ways to close
            // it.
            dialog!!.setCanceledOnTouchOutside(false)
        }

        val animationView: KonfettiView = view.findViewById(R.id.animationView)
        val close: ImageView = view.findViewById(R.id.close)
        val txtDiscount: TextView = view.findViewById(R.id.flat_txt)
        val txtHeader: TextView = view.findViewById(R.id.headerTxt)
        // Nullable because findViewById returns null if the layout has no footerTxt view; the safe
        // call below then skips it.
        val txtFooter: TextView? = view.findViewById(R.id.footerTxt)
        val btnOk: MaterialButton = view.findViewById(R.id.okButton)

        val colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)

        // Emit for 100 ms
        val timeUnit = TimeUnit.MILLISECONDS
        val emitterConfig = EmitterConfig(Emitter(100L, timeUnit))
        // Converting 100 ms to milliseconds leaves 100, so the emitting time matches the Emitter
        // duration.
        emitterConfig.emittingTime = timeUnit.convert(100L, timeUnit)
        // The Long division runs first, so 100 / 100 = 1, and then 1 / 1000f gives 0.001 per
        // millisecond.
        emitterConfig.amountPerMs = emitterConfig.emittingTime / 100 / 1000f

        // Relative coordinates are fractions of the view: 0.5 is the horizontal centre and 0.3 is
        // 30 percent from the top.
        val party = Party(colors = colors, position = RelativePosition(0.5, 0.3), emitter = emitterConfig)

        val flatDiscount: Boolean? = null
        txtDiscount.text = if (flatDiscount == true) "null nullnull null" else "null null% null"
        txtHeader.text = null
        txtFooter?.text = null
        btnOk.text = null

        btnOk.setOnClickListener { dismiss() }
        // Starts the burst configured above; invalidate then requests a redraw so the burst
        // appears.
        animationView.start(party)
        animationView.invalidate()
    }

    /**
     * Enables the callback to handle the back press events
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        this.activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        })
    }
}
