package unnamed

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import kotlinx.coroutines.CancellableContinuation

/**
 * The inverse side of a two-way text binding: copies a bound field's text back into its view
 * model. Kind 0: the login country code; 2: the profile e-mail; 3: the sign-up phone number;
 * 28: the ride-confirm change-address text. Kind 18 hears the outstation start date from the date
 * dialog (target: the OutstationFormPresenter): the sent form is kept as startDate, addressText shows uiTime.
 * Kind 11 hears the end of a suspend service method's call and resumes its continuation (target).
 */
class WrapperAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : InverseBindingListener, ErrorHandler,
    retrofit2.Callback<Any?> {
    override fun onChange() {
        when (kind) {
            0 -> {
                val binding = target as LoginFragmentBinding
                binding.viewModel?.countryCode?.set(TextViewBindingAdapter.getTextString(binding.countryCodeView))
            }
            2 -> {
                val binding = target as ProfileFragmentBinding
                binding.viewModel?.email?.value = TextViewBindingAdapter.getTextString(binding.emailInput)
            }
            3 -> {
                val binding = target as RegisterFragmentBinding
                binding.registerViewModel?.phone?.set(TextViewBindingAdapter.getTextString(binding.phoneEdit))
            }
            28 -> {
                val binding = target as RideConfirmChangeAddressBinding
                binding.viewModel?.addressText?.set(TextViewBindingAdapter.getTextString(binding.editText))
            }
        }
    }

    override fun onRideLaterSelected(rideLaterDate: String, date: String, time: String, uiTime: String) {
        if (kind == 18) {
            val viewModel = target as OutstationFormPresenter
            viewModel.addressText.set(uiTime)
            viewModel.startDate = rideLaterDate
        }
    }

    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        if (kind == 11) {
            @Suppress("UNCHECKED_CAST")
            ContinuationCallback(target as CancellableContinuation<Any?>).onResponse(call, response)
        }
    }

    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        if (kind == 11) {
            @Suppress("UNCHECKED_CAST")
            ContinuationCallback(target as CancellableContinuation<Any?>).onFailure(call, t)
        }
    }
}
