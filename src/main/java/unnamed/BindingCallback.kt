package unnamed

import androidx.databinding.InverseBindingListener

/**
 * The inverse side of a two-way text binding: kind 4 copies the wallet's amount field back into
 * the view model's amount.
 */
class BindingCallback(val binding: RentalWalletBinding, val kind: Int) : InverseBindingListener {
    override fun onChange() {
        val text = binding.amountInput.text?.toString()
        binding.viewModel?.amount?.value = text
    }
}
