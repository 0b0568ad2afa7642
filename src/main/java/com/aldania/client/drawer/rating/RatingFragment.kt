/*
 * Fills the rating screen from its arguments and leaves the rest to RatingViewModel. The trip in
 * REQUEST_DATA supplies the driver's name, photo, request number and request id. A REQUEST_ID
 * string is read too, but the trip's id is applied after it and so wins. The session's REQ_ID is
 * used only when both leave the id empty. Star and comment changes flow into the view model as the
 * user makes them, and loadQuestions runs last, once the id is settled.
 */
package com.aldania.client.drawer.rating

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.RequestData
import unnamed.RatingFeedbackBinding
import unnamed.RatingNavigator
import unnamed.RatingViewModel
import unnamed.Session
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda2

/**
 * Rates the driver after a completed trip: stars, a comment and the `invoice/question` questions.
 * Takes "REQUEST_DATA" (the trip) or "REQUEST_ID" in its arguments, else the session's REQ_ID.
 */
class RatingFragment : BaseFragment<RatingFeedbackBinding, RatingViewModel>(), RatingNavigator {

    lateinit var vmProviderFactory: UseCaseStateHolder

    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = lazy(ViewModelFactoryLambda2(this, 4) as () -> RatingViewModel)

    lateinit var binding: RatingFeedbackBinding

    override fun getLayoutId() = R.layout.fragment_rating

    override fun getViewModel(): RatingViewModel = viewModelLazy.value

    fun getBaseActivity(): FragmentActivity = getHostActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        val viewModel = getViewModel()
        viewModel.setNavigator(this)
        arguments?.let {
            // From Android 13 (TIRAMISU) the typed getSerializable is used; older versions need
            // the untyped call and a safe cast, which gives null for a value of another type.
            viewModel.data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("REQUEST_DATA", RequestData.Data::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("REQUEST_DATA") as? RequestData.Data
            }
            it.getString("REQUEST_ID")?.let { id -> viewModel.requestId = id }
        }
        viewModel.data?.let { trip ->
            trip.id?.let { viewModel.requestId = it.toString() }
            trip.driver?.let { driver ->
                viewModel.titleText.set(listOfNotNull(driver.firstname, driver.lastname).joinToString(" "))
                viewModel.feedback.set(driver.profilePic)
            }
            viewModel.subtitleText.set(trip.requestNumber)
        }
        // Works because requestId starts empty; the session fills it only when neither argument
        // supplied one.
        if (viewModel.requestId.isEmpty()) {
            viewModel.requestId = Session(requireContext()).getValue("REQ_ID") ?: ""
        }
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) viewModel.rating.value = rating
        }
        // findViewById gives null when the layout has no commentInput, and the ?. then skips the
        // listener.
        view.findViewById<EditText>(R.id.commentInput)?.doAfterTextChanged { viewModel.feedbackText = it?.toString() }
        // Runs last, after requestId has its final value.
        viewModel.loadQuestions()
    }
}
