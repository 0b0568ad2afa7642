/*
 * Lists the suggestion categories from the view model in a recycler whose adapter starts empty.
 * Each time the view is created, the fragment wires the back button and attaches the adapter. It
 * then empties the view model's suggestions list and fetches it again, if the network is up.
 */
package com.aldania.client.drawer.suggestion

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.ItemAdapter
import unnamed.Navigator
import unnamed.SuggestionFragmentBinding
import unnamed.SuggestionPresenter
import unnamed.UseCaseStateHolder

/**
 * Sends a suggestion: the rider picks a category from `suggestions/list`, writes the text and
 * submits (`complaints/add`, through the binding's submit button).
 */
class SuggestionFragment : BaseFragment<SuggestionFragmentBinding, SuggestionPresenter>(), Navigator {

    /**
     * Holds the view-model factory; vmProviderFactory just returns it.
     */
    lateinit var navigator: UseCaseStateHolder
    val vmProviderFactory get() = navigator
    var adapter: ItemAdapter? = null

    @get:JvmName("viewModelProperty")
    private val viewModel by lazy {
        // Reads navigator, so it must be set before the first use of viewModel, else lateinit
        // throws UninitializedPropertyAccessException.
        ViewModelProvider(this, navigator).get(SuggestionPresenter::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_suggestion

    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        viewModel.setNavigator(this)
        binding.backImg.setOnClickListener {
            // popBackStack returns false with an empty back stack, and then the activity is
            // finished.
            if (!findNavController().popBackStack()) requireActivity().finish()
        }
        val listAdapter = ItemAdapter(ArrayList<Any>(), this, 2)
        adapter = listAdapter
        binding.listRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.listRecycler.itemAnimator = DefaultItemAnimator()
        binding.listRecycler.adapter = listAdapter
        // The view model outlives the view, so its list is emptied before the new fetch; without
        // network it stays empty.
        viewModel.suggestions.clear()
        if (isNetworkAvailable()) viewModel.getSuggestions() else showNoNetworkMessage()
    }
}
