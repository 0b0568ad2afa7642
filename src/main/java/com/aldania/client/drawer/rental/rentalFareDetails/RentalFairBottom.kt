package com.aldania.client.drawer.rental.rentalFareDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.rentalPackageModel.PackageDetail
import unnamed.BindingInflater
import unnamed.BottomsheetRentalFairBinding
import unnamed.Navigator
import unnamed.RentalPackageViewModel
import unnamed.RentalPackageViewModelFactory

/**
 * Bottom sheet showing a rental package fare. Its data comes from the companion fields, not from
 * arguments.
 */
class RentalFairBottom : BottomSheetDialogFragment(), Navigator {

    private lateinit var binding: BottomsheetRentalFairBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned view itself.
        binding = BindingInflater.inflate<BottomsheetRentalFairBinding>(
            inflater,
            R.layout.bottomsheet_rental_fair,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet the framework restores in a new process finds the companion fields unset, and
        // closes.
        if (!isReady()) return dismiss()
        val application = requireActivity().application
        val factory = RentalPackageViewModelFactory(
            application,
            mTranslationModel,
            amount,
            pack,
            details,
            extraDistanceCost,
            extraTimeCost
        )
        val viewModel =
            ViewModelProvider(this, factory)[RentalPackageViewModel::class.java]

        // With the view lifecycle as owner, LiveData bindings update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * All of these must be assigned before the sheet reaches onViewCreated; a sheet that finds one
     * unset closes. They are shared by every instance and are not kept in saved state.
     */
    companion object {
        lateinit var mTranslationModel: TranslationModel
        lateinit var amount: String
        lateinit var pack: String
        lateinit var details: PackageDetail
        lateinit var extraDistanceCost: String
        lateinit var extraTimeCost: String

        /** Its one caller sets all six together, so one of them tells for all. */
        fun isReady() = ::mTranslationModel.isInitialized
    }

    /**
     * Messages are ignored here.
     */
    override fun showMessage(message: String?, translationModel: TranslationModel?) {

    }


}
