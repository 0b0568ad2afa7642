package unnamed

import androidx.databinding.InverseBindingListener

/** The inverse side of the add-SOS sheet's phone field: copies the typed number into phoneNumber. */
class PhoneTextWatcher(val binding: AddSosBindingImpl) : InverseBindingListener {
    override fun onChange() {
        binding.mModel?.phoneNumber?.set(binding.etPhonenumber.text?.toString())
    }
}
