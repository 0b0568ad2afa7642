/*
 * Shows the FAQ screen: once the view exists it binds the layout, registers itself as the view
 * model's navigator and asks the view model to load the FAQ. Both the back button and system back
 * close the whole activity rather than popping this fragment.
 */
package com.aldania.client.drawer.faq

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.FaqBinding
import unnamed.FaqViewModel
import unnamed.Navigator
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class FaqFragment : BaseFragment<FaqBinding, FaqViewModel>(),
    Navigator {

    lateinit var _binding: FaqBinding

    lateinit var navigator: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    /**
     * Returns the same factory held in navigator, so it must be injected before this getter is
     * read.
     */
    val viewModelFactory get() = navigator

    override fun getLayoutId() = R.layout.fragment_faq

    @get:JvmName("viewModelProperty")
    private val viewModel: FaqViewModel by lazy {
        // The lazy view model is first built on first access, which needs the lateinit navigator
        // already injected or access throws.
        ViewModelProvider(this, navigator).get(FaqViewModel::class.java)
    }

    override fun getViewModel(): FaqViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start, so system back always finishes the activity while this fragment
        // is at least created.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = getBinding()

        // The navigator is registered before getFaq so that callbacks raised by the load can reach
        // this fragment.
        viewModel.setNavigator(this)

        _binding.backButton.setOnClickListener {
            requireActivity().finish()
        }

        viewModel.translationModel.text_faq
        viewModel.getFaq()

    }
}
