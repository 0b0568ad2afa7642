package unnamed

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import java.util.concurrent.Executor

/**
 * A handler that kind picks the role of; owner is what it acts for. As the delivery of network
 * answers (ContinuationWrapper), owner is the Executor that answers are handed over on. As the
 * inverse side of a two-way binding, owner is the binding whose view state is copied back into
 * its view model: kind 23 the promo code input, 25 the login phone number, 27 the OTP text, 28 the
 * outstation date check box (into isReady), 29 the profile first name.
 */
class ClickHandler2(@JvmField val owner: Any?, @JvmField val kind: Int) : InverseBindingListener {

    override fun onChange() {
        when (kind) {
            23 -> {
                val binding = owner as PromocodeBinding
                binding.presenter?.promoCodeInput?.set(TextViewBindingAdapter.getTextString(binding.promoCodeInput))
            }
            25 -> {
                val binding = owner as LoginFragmentBinding
                binding.viewModel?.phone?.set(TextViewBindingAdapter.getTextString(binding.phoneEditText))
            }
            27 -> {
                val binding = owner as FragmentOtpBinding
                binding.viewModel?.otpText?.set(TextViewBindingAdapter.getTextString(binding.otpInput))
            }
            28 -> {
                val binding = owner as OutStationBinding
                binding.viewModel?.isReady?.set(binding.dateCheckBox.isChecked)
            }
            29 -> {
                val binding = owner as ProfileFragmentBinding
                binding.viewModel?.firstName?.value = TextViewBindingAdapter.getTextString(binding.nameInput)
            }
        }
    }

    /**
     * Hands response's result to request on the owner's executor, then runs afterwards (when
     * given) there too.
     */
    fun postResponse(request: NetworkRequest, response: RequestResult, afterwards: Runnable?) {
        request.addMarker("post-response")
        (owner as Executor).execute {
            request.deliverResponse(response.result)
            afterwards?.run()
        }
    }
}
