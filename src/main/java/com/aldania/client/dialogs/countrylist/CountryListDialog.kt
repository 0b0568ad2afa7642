/*
 * Lists the countries stored in the session and filters them as the user types in footerView. The
 * adapter is attached as that field's text watcher. A local broadcast receiver, registered in
 * onCreate and removed in onDestroy, mirrors a "no item found" flag into the view model and hides
 * the keyboard when the flag is true. onViewCreated reads the session data, builds the adapter and
 * layout manager, and wires them into the binding.
 */
package com.aldania.client.dialogs.countrylist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.aldania.client.R
import com.aldania.client.base.BaseDialog
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.AvailableCountryAndKLang

import unnamed.ApplyPromoCallback
import unnamed.CountryListAdapter
import unnamed.CountryListBinding
import unnamed.Navigator
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class CountryListDialog : BaseDialog<CountryListBinding, ApplyPromoCallback>(), Navigator {

    // Hides the keyboard and updates the empty state when the filter finds no country
    private val noItemVisibilityReceiver = object : BroadcastReceiver() {

        // Example: an intent whose extra is true hides the keyboard and sets noItemFound to true;
        // an intent with no extra reads as false and clears the flag.
        override fun onReceive(context: Context, intent: Intent) {
            val isVisible = intent.getBooleanExtra("RECEIVE_NO_ITEM_FOUND", false)
            if (isVisible) {
                // The receiver lives from onCreate to onDestroy, so it can fire while no view
                // exists; the null check covers that.
                view?.let {
                    hideKeyboard(it)
                }
            }
            // Reaching the lazy view model here creates it if no earlier call has.
            countryListViewModel.noItemFound.set(isVisible)
        }
    }

    lateinit var viewModelFactory: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null

    private val countryListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ApplyPromoCallback::class.java]
    }
    lateinit var binding: CountryListBinding
    lateinit var data: AvailableCountryAndKLang
    var adapter: CountryListAdapter? = null
    var layoutManager: LinearLayoutManager? = null


    /**
     * Empty, so translation changes do not affect this list.
     */
    override fun onTranslationUpdated(key: String?, value: TranslationModel?) {
    }

    override fun getLayoutId(): Int = R.layout.dialog_country_list

    override fun getViewModel(): ApplyPromoCallback = countryListViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so it must stay paired with the
        // unregister in onDestroy.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(noItemVisibilityReceiver, IntentFilter("RECEIVE_NO_ITEM_FOUND"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(noItemVisibilityReceiver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding() as CountryListBinding
        countryListViewModel.navigator = this
        configureDialogWindow()
        // Both this call and data.country below throw NullPointerException when the session holds
        // no country data.
        data = countryListViewModel.session.getCountriesWithLanguage()!!
        layoutManager = LinearLayoutManager(activity)
        adapter = CountryListAdapter(
            requireActivity(),
            data.country!!,
            this
        )
        with(binding) {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // The adapter also acts as the text watcher, so each edit in footerView reaches it
            // directly.
            footerView.addTextChangedListener(adapter)
        }
    }

}
