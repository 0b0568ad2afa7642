/*
 * Shows a bottom sheet with two ride options, expanded when it opens. onCreateView stores the
 * binding, and onViewCreated relies on it, so the binding must exist before any listener is set.
 * Both options share RideSelectionClickListener and are told apart only by the index, 0 or 1,
 * passed with the fragment.
 */
package com.aldania.client.dialogs.rideSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldania.client.R
import unnamed.BindingInflater
import unnamed.RideSelectionBinding
import unnamed.RideSelectionClickListener

class RideSelectionDialog : BottomSheetDialogFragment() {

    /* ---------------- DATA BINDING ---------------- */
    lateinit var binding: RideSelectionBinding

    /* ---------------- ON CREATE VIEW ---------------- */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BindingInflater.inflate(
            inflater,
            R.layout.dialog_ride_selection,
            container,
            false
        )

        return binding.root
    }

    /* ---------------- ON VIEW CREATED ---------------- */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Expand bottom sheet fully
        (dialog as? BottomSheetDialog)
            ?.behavior
            ?.state = BottomSheetBehavior.STATE_EXPANDED

        // Ties binding updates to the view's lifecycle, so observers end when the view is
        // destroyed rather than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner

        // Index 0 marks the first option and 1 the second, so swapping them swaps what each click
        // means.
        binding.firstOption.setOnClickListener(
            RideSelectionClickListener(this, 0)
        )

        binding.secondOption.setOnClickListener(
            RideSelectionClickListener(this, 1)
        )
    }

    /* ---------------- THEME ---------------- */
    override fun getTheme() = R.style.AppBottomSheetDialogTheme
}
