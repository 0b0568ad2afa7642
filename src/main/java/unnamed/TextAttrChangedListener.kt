package unnamed

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The inverse side of a two-way text binding: kind 2 copies the change-address search box into
 * the view model's addressText.
 */
class TextAttrChangedListener(@JvmField val target: Any?, @JvmField val kind: Int) : InverseBindingListener {
    override fun onChange() {
        when (kind) {
            2 -> {
                val binding = target as PickupLayoutBinding
                binding.mViewModel?.addressText?.set(TextViewBindingAdapter.getTextString(binding.searchEditText))
            }
        }
    }
}
