/*
 * Displays a full-screen advertisement dialog that cannot be cancelled, with its image loaded by
 * Glide from the companion imageUrl, which is read when the view is created. Whether the close
 * icon appears depends on AppUtils.geocoderReady, and its clicks go to a ClickHandler built with
 * this fragment.
 */
package com.aldania.client.dialogs.advertisement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.aldania.client.R
import androidx.core.content.ContextCompat as ActivityStarter
import unnamed.AppUtils
import unnamed.ClickHandler

class AdvertisementDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.advertisement_dialog, container, false)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Window styling and the outside-tap rule are applied only while the fragment is added;
        // the transparent background and match-parent size let the layout fill the screen.
        if (isAdded) {
            if (dialog!!.window != null) {
                dialog!!.window!!.setBackgroundDrawable(
                    ActivityStarter.getDrawable(
                        requireActivity(),
                        R.color.clr_trans
                    )
                )
                dialog!!.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            dialog!!.setCanceledOnTouchOutside(false)
        }
        // Back presses cannot dismiss the dialog either, and this is applied whether or not the
        // fragment is added.
        dialog?.setCancelable(false)
        val iclose = view.findViewById<ImageView>(R.id.iclose)
        val advertiseImage = view.findViewById<ImageView>(R.id.advertise_image)
        advertiseImage.scaleType = ImageView.ScaleType.FIT_CENTER
        // Glide decodes the image center-cropped to 600 by 600 pixels before placing it in the
        // view.
        Glide.with(this)
            .load(imageUrl)
            .centerCrop()
            .override(600, 600)
            .into(advertiseImage)

        // The close icon is removed from the layout, not just made invisible, while geocoderReady
        // is false.
        if (!AppUtils.geocoderReady) {
            iclose.visibility = View.GONE
        } else {
            iclose.visibility = View.VISIBLE
        }

        iclose.setOnClickListener(ClickHandler(this, 2))

    }

    companion object {
        var imageUrl: String? = null
    }
}
