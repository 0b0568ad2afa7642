package unnamed

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The inverse side of a two-way text binding: copies a bound field's text back into its view
 * model. Kind 4: the suggestion text; 10: the address editor's pickup address.
 */
class BindingChangeListener(@JvmField val target: Any?, @JvmField val kind: Int) : InverseBindingListener {
    override fun onChange() {
        when (kind) {
            4 -> {
                val binding = target as SuggestionFragmentBinding
                binding.viewModel?.answer?.set(TextViewBindingAdapter.getTextString(binding.mboundView3))
            }
            10 -> {
                val binding = target as PickupAddressBinding
                binding.viewModel?.pickupText?.set(TextViewBindingAdapter.getTextString(binding.pickupAddress))
            }
        }
    }
}
