package unnamed

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import com.aldania.client.connection.BaseResponse
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A listener whose kind picks its role. As the inverse side of a two-way binding, target is the
 * binding: kind 0 copies the complaint text into the view model's answer, kind 2 copies the
 * outstation destination check box into isLoading. Kind 16 is the answer to an outstation booking
 * (request/create), target the OutstationRidePresenter: the booking flag and loading are cleared,
 * then the answer's message (or the failure) is shown.
 */
class ApiCallback(@JvmField val target: Any?, @JvmField val kind: Int) : InverseBindingListener,
    Callback<BaseResponse> {

    override fun onChange() {
        when (kind) {
            0 -> {
                val binding = target as ComplaintFormBinding
                binding.mViewModel?.answer?.set(TextViewBindingAdapter.getTextString(binding.edtComplaint))
            }
            2 -> {
                val binding = target as OutStationBinding
                binding.viewModel?.isLoading?.set(binding.destinationCheckBox.isChecked)
            }
        }
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val presenter = target as OutstationRidePresenter
        presenter.isFetching = false
        presenter.loading.set(false)
        val fragment = presenter.navigator as OutstationRideConfirm
        if (!fragment.isAdded) return
        val body = response.body()
        if (!response.isSuccessful || body == null || body.success != true) {
            val error = response.errorBody()?.let { AppUtils.parseErrorResponse(it, response.code()) }
            AppUtils.showMessageDialog(fragment.requireActivity(), body?.message ?: error?.message, presenter.translationModel)
            return
        }
        AppUtils.showMessageDialog(fragment.requireActivity(), body.message, presenter.translationModel)
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        val presenter = target as OutstationRidePresenter
        presenter.isFetching = false
        presenter.loading.set(false)
        val fragment = presenter.navigator as OutstationRideConfirm
        if (fragment.isAdded) {
            AppUtils.showMessageDialog(fragment.requireActivity(), presenter.translationModel.txtTryAgainMessage, presenter.translationModel)
        }
    }
}
