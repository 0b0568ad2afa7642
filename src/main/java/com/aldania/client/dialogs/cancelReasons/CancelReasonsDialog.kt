/*
 * Shows cancel reasons in a vertical RecyclerView. In onViewCreated the dialog sets itself as the
 * view model's navigator and configures its window. It then builds the adapter from its own
 * reasons list, the view model's session and apiService, and itself as listener. Translation
 * messages are ignored.
 */
package com.aldania.client.dialogs.cancelReasons

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.aldania.client.R
import com.aldania.client.base.BaseDialog
import com.aldania.client.connection.TranslationModel

import unnamed.BaseItemViewBinding
import unnamed.CancelReasonsAdapter
import unnamed.CancelReasonsViewModel
import unnamed.UseCaseStateHolder
import com.aldania.client.connection.responseModels.CancelReason.Reason
import unnamed.Navigator as TranslationListener
import unnamed.ActivityComponent

class CancelReasonsDialog : BaseDialog<BaseItemViewBinding, CancelReasonsViewModel>(),
    TranslationListener {

    lateinit var viewModelFactory: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    /**
     * Reads the lateinit factory, so it throws if read before injection.
     */
    val vmProviderFactory: UseCaseStateHolder get() = viewModelFactory

    private val cancelReasonsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CancelReasonsViewModel::class.java]
    }
    lateinit var binding: BaseItemViewBinding
    /**
     * Owned by the dialog and handed to each new adapter; it starts empty.
     */
    private val reasons = arrayListOf<Reason>()
    var adapter: CancelReasonsAdapter? = null

    /**
     * Left empty, so translation updates have no effect on this dialog.
     */
    override fun showMessage(key: String?, value: TranslationModel?) {
    }

    override fun getLayoutId(): Int = R.layout.dialog_cancel_reasons

    override fun getViewModel(): CancelReasonsViewModel = cancelReasonsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the base class created a different binding type.
        binding = getBinding() as BaseItemViewBinding
        cancelReasonsViewModel.navigator = this
        configureDialogWindow()
        // A new adapter is built every time the view is created, replacing any earlier one.
        adapter = CancelReasonsAdapter(
            reasons,
            cancelReasonsViewModel.session,
            cancelReasonsViewModel.apiService,
            this
        )
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = adapter
        }
    }

}
