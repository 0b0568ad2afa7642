/*
 * Both outcomes go to the screen that viewModel's navigator returns, which must be a
 * RentalRideConfirmFragment or the cast throws. Every message is an AppUtils dialog that uses the
 * view model's translations.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.RequestData
import com.aldania.client.dialogs.tripWaitingBottomSheet.TripWaitingBottomSheet
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to a rental booking (request/create). A ride now waits for its driver in
 * TripWaitingBottomSheet; a later ride is confirmed with a message, then the map is shown. Either
 * way isBooking is cleared, so the agency's book button works again.
 */
class BookRideCallback(val viewModel: FragmentPresenter) : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // The flag is cleared before the isAdded check, so it resets even when the screen has
        // already gone.
        viewModel.isBooking = false
        val fragment = viewModel.getNavigator() as RentalRideConfirmFragment
        // A detached fragment gets no dialog, since requireActivity would throw.
        if (!fragment.isAdded) return
        val body = response.body()
        // A null success counts as failure. The dialog prefers the body's message, then the
        // message parsed from the error body.
        if (!response.isSuccessful || body == null || body.success != true) {
            val error = response.errorBody()?.let { AppUtils.parseErrorResponse(it, response.code()) }
            AppUtils.showMessageDialog(fragment.requireActivity(), body?.message ?: error?.message, viewModel.translationModel)
            return
        }
        if (viewModel.isRideNow.get()) {
            val converter = JsonConverter()
            // body.data is round-tripped through JSON to get a typed RequestData; with no data
            // nothing is shown.
            val data = converter.fromJson(RequestData::class.java, converter.toJson(body.data)).data ?: return
            val manager = fragment.childFragmentManager
            // This check keeps a second waiting sheet from being added if one is already shown.
            if (manager.findFragmentByTag("TripWaitingBottomSheet") != null) return
            // The sheet reads these static fields, so they must be set before it is added.
            TripWaitingBottomSheet.mTranslationModel = viewModel.translationModel
            TripWaitingBottomSheet.requestData = data
            TripWaitingBottomSheet.sharedState = fragment
            // Allowing state loss keeps the commit from throwing after the activity has saved its
            // state.
            manager.beginTransaction().add(TripWaitingBottomSheet(), "TripWaitingBottomSheet").commitAllowingStateLoss()
        } else {
            AppUtils.showMessageDialog(
                fragment.requireActivity(),
                "Your ride is scheduled successfully on " + viewModel._rideDateLabel,
                viewModel.translationModel
            ) { fragment.navigateToMap() }
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        viewModel.isBooking = false
        val fragment = viewModel.getNavigator() as RentalRideConfirmFragment
        if (fragment.isAdded) {
            AppUtils.showMessageDialog(fragment.requireActivity(), viewModel.translationModel.txtTryAgainMessage, viewModel.translationModel)
        }
    }
}
