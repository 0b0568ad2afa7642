package unnamed

import androidx.databinding.InverseBindingListener

/** The inverse side of the add-SOS sheet's name field: copies the typed text into contactName. */
class TextWatcherAdapter(val binding: AddSosBindingImpl, val kind: Int) : InverseBindingListener {
    override fun onChange() {
        binding.mModel?.contactName?.set(binding.etEnterName.text?.toString())
    }
}
