/*
 * Shows the payment type bottom sheet, fully expanded as soon as its view is created. The binding
 * is only a local variable in onCreateView, so no view in the layout can be reached after that
 * call returns.
 */
package com.aldania.client.dialogs.paymentType

import android.app.Application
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
import unnamed.PaymentTypeBinding

class PaymentTypeDialog: BottomSheetDialogFragment() {
    private lateinit var mTranslationModel: TranslationModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is not stored, so only its root view outlives this call.
        val binding: PaymentTypeBinding = BindingInflater.inflate(inflater, R.layout.dialog_payment_type, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        val application: Application = requireActivity().application
        // mTranslationModel is never assigned, so it is read only once it has been initialized
        if (::mTranslationModel.isInitialized) mTranslationModel
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme
}
