/*
 * Hosts two tabs, complaints and suggestions, in the q2 pager backed by HistoryPagerAdapter, with
 * TabLayoutMediator labelling them on p2. The view model is obtained lazily from ViewModelProvider
 * with navigator as its factory, and onViewCreated registers the fragment as its navigator. The n2
 * button either toggles the filter or requests active or expired items, depending on its current
 * label. The whole view tree is disabled while a tap is handled. Back presses hide the keyboard
 * and then show a wait toast while loading, or pop the back stack, finishing the activity when
 * nothing was popped.
 */
package com.aldania.client.drawer.complaint.history.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.ComplaintsHistoryBinding
import unnamed.ComplaintsHistoryViewModel
import unnamed.HistoryPagerAdapter
import unnamed.Navigator
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class ComplaintsListHistory :
    BaseFragment<ComplaintsHistoryBinding, ComplaintsHistoryViewModel>(),
    Navigator {


    lateinit var binding: ComplaintsHistoryBinding
    lateinit var navigator: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    val vmProviderFactory get() = navigator
    /**
     * Position i of the pager takes tabTitles[i], so the order of the additions below fixes the
     * labels: index 0 is complaints and index 1 is suggestions.
     */
    val tabTitles = ArrayList<String>()

    override fun getLayoutId() = R.layout.fragment_complaints_list_history


    /**
     * The custom JVM name keeps this getter from clashing with the getViewModel override.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel: ComplaintsHistoryViewModel by lazy {
        // Needs navigator to be set before the first access.
        ViewModelProvider(this, navigator).get(
            ComplaintsHistoryViewModel::class.java
        )
    }

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Runs before the loading check, so the keyboard closes even when the back
                    // press is refused.
                    hideKeyboard(requireActivity())
                    if (viewModel.loading.value == true) {
                        Toast.makeText(
                            activity,
                            viewModel.translationModel.txtWait,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //Handle For Back Button Click
                        if (!findNavController().popBackStack()) {
                            requireActivity().finish()
                        }
                    }


                }
            }
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        viewModel.setNavigator(this)
        binding.n2.setOnClickListener {
            enableDisableView(view, false)
            hideKeyboard(requireActivity())
        }


        binding.m2.setOnClickListener {
            enableDisableView(view, false)
            if (viewModel.loading.value == true) {
                Toast.makeText(
                    activity,
                    viewModel.translationModel.txtWait,
                    Toast.LENGTH_SHORT
                ).show()
                // On the refused path the tree is enabled again after the toast, so the screen
                // stays usable.
                enableDisableView(view, true)
            } else {

                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }
        }

        // Replaces the listener set above
        binding.n2.setOnClickListener {
            enableDisableView(view, false)
            hideKeyboard(requireActivity())
            // Compared without regard to case with the translated filter label: the text "FILTER"
            // matches the label "Filter" and calls toggleFilter; any other text calls
            // getActiveOrExpired.
            if (binding.n2.text.toString()
                    .equals(viewModel.translationModel.txt_filter, true)
            ) {
                viewModel.toggleFilter()
            } else {
                viewModel.getActiveOrExpired()
            }
            // Enabled again as soon as the view model call returns, so the tree is disabled only
            // while that call runs on this thread.
            enableDisableView(view, true)
        }

        // Falls back to English titles when the translation gives null.
        tabTitles.add(viewModel.translationModel.complaints ?: "Complaints")
        tabTitles.add(viewModel.translationModel.txt_suggestion ?: "Suggestion")

        // The adapter is given the child fragment manager and the fragment's own lifecycle.
        binding.q2.adapter =
            HistoryPagerAdapter(
                childFragmentManager,
                lifecycle
            )


        val onConfigureTab =
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabTitles[position]
            }

        // attach() creates one tab per adapter page and calls onConfigureTab for each position. If
        // the adapter reports more pages than tabTitles holds, the lookup throws
        // IndexOutOfBoundsException.
        TabLayoutMediator(binding.p2, binding.q2, onConfigureTab).attach()



    }

    /** Turns taps on the whole screen off while a tap is handled, and on again. */
    private fun enableDisableView(view: View, enabled: Boolean) {
        // The enabled state is set on this view first, then passed down.
        view.isEnabled = enabled
        if (view is ViewGroup) {
            // Recurses depth first, so every descendant gets the same state; a view that is not a
            // ViewGroup ends the recursion.
            for (i in 0 until view.childCount) enableDisableView(view.getChildAt(i), enabled)
        }
    }
}
