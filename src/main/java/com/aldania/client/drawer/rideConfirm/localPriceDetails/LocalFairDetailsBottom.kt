/*
 * Shows one agency's fare breakdown in a bottom sheet bound to LocalFairPriceViewModel. The three
 * lateinit companion fields must be set before the sheet's view is created, because reading an
 * unset one throws UninitializedPropertyAccessException. As companion fields, they sit outside the
 * fragment's arguments and keep whichever values were set last.
 */
package com.aldania.client.drawer.rideConfirm.localPriceDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.TypesModel
import unnamed.BottomSheetShowPriceBinding
import unnamed.BindingInflater
import unnamed.LocalFairPriceViewModel
import unnamed.LocalFairViewModelFactory

/**
 * Bottom sheet with the fare breakdown of one agency's price on the ride confirm screen. Its data
 * comes from the companion fields, which the agency row sets before adding the sheet.
 */
class LocalFairDetailsBottom : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetShowPriceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The false flag keeps the inflated layout unattached, and the fragment returns its root
        // as the view.
        binding = BindingInflater.inflate(inflater, R.layout.bottom_sheet_show_price, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = LocalFairViewModelFactory(
            requireActivity().application,
            translationModel,
            agencyPriceDetail,
            typesModel,
            this
        )
        // The factory carries the companion data into the view model; ViewModelProvider keeps one
        // instance per sheet, so the factory runs only on the first request.
        val viewModel = ViewModelProvider(this, factory)[LocalFairPriceViewModel::class.java]
        // Without a lifecycle owner, the binding does not observe LiveData used in the layout, and
        // the views would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }

    /**
     * The style the sheet's dialog is built with.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    companion object {
        lateinit var translationModel: TranslationModel
        lateinit var agencyPriceDetail: TypesModel.AgentPriceDetail
        lateinit var typesModel: TypesModel
    }
}
