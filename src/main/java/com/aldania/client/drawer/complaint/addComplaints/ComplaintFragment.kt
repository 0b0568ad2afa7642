/*
 * Loads complaints or suggestions for one request into a list. The view model comes from
 * ViewModelProvider with navigator as its factory, so it is kept per fragment across configuration
 * changes. onViewCreated copies the navigation arguments into it, attaches an empty ItemAdapter to
 * the o2 RecyclerView and then starts getComplaints for mode 1 or getSuggestions for any other
 * mode. Back navigation, from the system or from the m2 view, is refused with a wait toast while
 * loading is true; otherwise it pops the back stack, or finishes the activity when nothing was
 * popped.
 */
package com.aldania.client.drawer.complaint.addComplaints

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.ComplaintBinding
import unnamed.ComplaintFragmentArgs
import unnamed.ComplaintSubmitTask
import unnamed.ItemAdapter
import unnamed.Navigator
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class ComplaintFragment : BaseFragment<ComplaintBinding, ComplaintSubmitTask>(), Navigator {

    /**
     * Built on first access, so navigator must already be set; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private val complaintViewModel: ComplaintSubmitTask by lazy {
        ViewModelProvider(
            this,
            navigator
        ).get(ComplaintSubmitTask::class.java)
    }
    lateinit var binding: ComplaintBinding
    lateinit var navigator: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    val vmProviderFactory get() = navigator
    /**
     * Read from the fragment's arguments on first use; if the arguments are missing, reading mode
     * or requestId throws.
     */
    private val complaintsArgs: ComplaintFragmentArgs by navArgs()
    private lateinit var adapter: ItemAdapter
    /**
     * Returns null until onViewCreated has created the adapter, so callers can check before they
     * use it.
     */
    val complaintsAdapter: ItemAdapter? get() = if (::adapter.isInitialized) adapter else null


    override fun getLayoutId() = R.layout.fragment_complaint

    override fun getViewModel() = complaintViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A null loading value counts as not loading, so back navigation goes ahead.
                    if (complaintViewModel.loading.value == true) {
                        Toast.makeText(
                            activity,
                            " ${complaintViewModel.translationModel.txtWait}",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        if (!findNavController().popBackStack()) {
                            // Reached only when popBackStack had no entry to pop.
                            activity!!.finish()
                        }
                    }
                }
            }
        )

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        complaintViewModel.setNavigator(this)

        binding.m2.setOnClickListener {
            if (complaintViewModel.loading.value == true) {
                Toast.makeText(
                    activity,
                    complaintViewModel.translationModel.txtWait,
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                if (!findNavController().popBackStack()) {
                    activity!!.finish()
                }
            }
        }

        // Set before the load call at the end of this method, so that request sees the current
        // arguments.
        complaintViewModel.mode = complaintsArgs.mode
        complaintViewModel.message = complaintsArgs.requestId

        val layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Created again on each onViewCreated, so a recreated view gets a new, empty adapter
        // rather than the earlier one.
        adapter = ItemAdapter(
            arrayListOf<Any>(),
            this,
            0
        )
        val itemAnimator = DefaultItemAnimator()
        binding.o2.layoutManager = layoutManager
        binding.o2.itemAnimator = itemAnimator
        binding.o2.adapter = adapter


        // Only mode 1 loads complaints; any other value, for example 0 or 2, loads suggestions.
        if (complaintViewModel.mode == 1) {
            complaintViewModel.getComplaints()
        } else {
            complaintViewModel.getSuggestions()
        }
    }

}
