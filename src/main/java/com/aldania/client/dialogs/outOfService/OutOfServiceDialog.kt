/*
 * Shows a bottom sheet that opens fully expanded, cannot be dismissed, and offers a single
 * change-location button. Its three texts are read from a TranslationModel held in the companion
 * object. That model must be assigned before the view is created, or the first read throws
 * UninitializedPropertyAccessException.
 */
package com.aldania.client.dialogs.outOfService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import unnamed.BindingInflater
import unnamed.ClickHandler
import unnamed.OutOfServiceLocationBinding

class OutOfServiceDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * One model is shared by every instance of the dialog, and it stays unset until something
         * outside this class assigns it.
         */
        lateinit var mTranslationModel: TranslationModel
    }

    lateinit var binding: OutOfServiceLocationBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BindingInflater.inflate(inflater, R.layout.dialog_out_of_service_location, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        isCancelable = false
        // Binding expressions follow the view's lifecycle, not the fragment's, so they stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.title.text = mTranslationModel.txt_currently_unavilable
        binding.desc.text = mTranslationModel.txt_be_with_you
        binding.changeLocationBtn.text = mTranslationModel.txt_change_pickup_location
        binding.changeLocationBtn.setOnClickListener(ClickHandler(this, 18))
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme
}
