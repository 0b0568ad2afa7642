/*
 * Shows a list of outstations in a full-screen dialog with a transparent background. The dialog
 * cannot be dismissed by touching outside it. onViewCreated raises the presenter's loading flag
 * and sends getOutstationList with the presenter's headers. The response goes to the presenter's
 * own callback, so the result is handled in the presenter. The adapter starts with empty filtered
 * and original lists and keeps a reference back to this dialog fragment. Back presses pop the
 * parent back stack while it has entries, and otherwise go on to the next handler.
 */
package com.aldania.client.drawer.outStation.listOutStation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseDialog
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import retrofit2.Callback
import unnamed.Navigator
import unnamed.ObservableString
import unnamed.OutStationListAdapter
import unnamed.OutStationListBindingBase
import unnamed.OutStationListCallback
import unnamed.ViewModelFactoryProvider
import unnamed.ActivityComponent
import java.util.ArrayList

class OutStationListFragment : BaseDialog<OutStationListBindingBase,OutStationListCallback>(),Navigator {

    lateinit var binding : OutStationListBindingBase
    lateinit var adapter: OutStationListAdapter
    /**
     * Must be assigned before the lazy view model below is first read.
     */
    lateinit var  helper: ViewModelFactoryProvider
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null

    init {
        ObservableString()
        ObservableString("")
    }

    /**
     * Created on first access from helper and cached for the life of the fragment.
     */
    private val outStationListViewModel : OutStationListCallback by lazy {
        ViewModelProvider(this, helper)[OutStationListCallback::class.java]
    }

    override fun showMessage(message: String?, request: TranslationModel?) {

    }

    override fun getLayoutId(): Int { return R.layout.outstation_list_fragment }
    override fun getViewModel(): OutStationListCallback = outStationListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = activity ?:return
        callback.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Pops the parent fragment manager while its back stack has entries; otherwise the
                // callback disables itself so the re-dispatched press does not come back here.
                if(parentFragmentManager.backStackEntryCount > 0){
                    parentFragmentManager.popBackStack()
                }else{
                    isEnabled = false
                    callback.onBackPressedDispatcher.onBackPressed()
                }
            }
        })

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        outStationListViewModel.setNavigator(this)
        // The loading flag is raised before the request is enqueued.
        outStationListViewModel.loading.set(true)
        val resultBody = outStationListViewModel.headers
        // Retrofit's enqueue returns at once and later delivers the result, on Android through the
        // main thread. So this method finishes, adapter included, before the callback runs.
        outStationListViewModel.mConnect.getOutstationList(resultBody)
            .enqueue(outStationListViewModel.callback as Callback<BaseResponse>)
        dialog.let {
            if (it!!.window != null){
                // The transparent drawable and the MATCH_PARENT layout make the dialog window
                // cover the whole screen without a frame.
                it.window!!.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity() as Context, R.color.clr_trans))
                it.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            }
        }
        dialog!!.setCanceledOnTouchOutside(false)
       // The adapter is built only when a context is present. It starts with empty filtered and
       // original lists and holds this fragment.
       adapter = (if (context != null){
            val viewHolders: MutableList<Any> = ArrayList()
            OutStationListAdapter().apply {
                this.filteredList = java.util.ArrayList()
                this.fragment = this@OutStationListFragment
                this.originalList = java.util.ArrayList()
            }
        }else{
            null
        })!!
        // A vertical linear layout with the default item animator.
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        val itemAnimator = DefaultItemAnimator()
        binding.recyclerView.itemAnimator = itemAnimator
        binding.recyclerView.adapter = adapter

        binding.backButton.setOnClickListener{
            parentFragmentManager.popBackStack()
        }
    }

}
