package unnamed

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Holds a value together with the kind that tells what the value is for (6: a synchronous activity
 * result). As the inverse side of a two-way text binding, value is the binding whose text is
 * copied back into its view model: kind 12 a place prediction row's address, kind 24 a favourite
 * row's drop address. As the tracker of an extended FAB's running animator, value is that animator.
 */
class DynamicHolder(var value: Any?, val kind: Int) : InverseBindingListener {
    override fun onChange() {
        when (kind) {
            12 -> {
                val binding = value as PlacePredictionItemBinding
                binding.viewModel?.address?.set(TextViewBindingAdapter.getTextString(binding.addressText))
            }
            24 -> {
                val binding = value as FavouritePlaceItemBinding
                binding.viewModel?.dropModel?.set(TextViewBindingAdapter.getTextString(binding.subtitleView))
            }
        }
    }
}
