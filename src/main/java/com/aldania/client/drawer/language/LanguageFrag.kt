/*
 * Lists the languages held in the session, marks the saved one and lets the user pick another.
 * onViewCreated reads the session data into the view model and builds an adapter that reports taps
 * back to this fragment. selectLang moves the tick to the tapped row and passes that row's code to
 * the view model. onTranslationsChanged recreates the activity, and setNavigator must run first so
 * the view model can reach this fragment.
 */
package com.aldania.client.drawer.language

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.Languages
import unnamed.BackPressedCallback
import unnamed.ClickHandler
import unnamed.LanguageAdapter
import unnamed.LanguageBinding
import unnamed.LanguageViewHolder
import unnamed.LanguageViewModel
import unnamed.Navigator
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda
import unnamed.ActivityComponent

class LanguageFrag : BaseFragment<LanguageBinding,LanguageViewModel>(), Navigator {
    override fun getLayoutId(): Int {
        return R.layout.fragment_languages
    }
    @JvmField var navigator: UseCaseStateHolder? = null
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    /**
     * Throws if read before navigator has been assigned.
     */
    val vmProviderFactory: UseCaseStateHolder
        get() = navigator!!
    /**
     * The view model is built on first access and cast to LanguageViewModel.
     */
    private val viewModelLazy = lazy(ViewModelFactoryLambda(this, 17))
    val languageViewModel: LanguageViewModel
        get() = viewModelLazy.value as LanguageViewModel
    lateinit var binding:LanguageBinding
    override fun getViewModel(): LanguageViewModel {
        return languageViewModel
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this,14))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         binding = getBinding()
        languageViewModel.setNavigator(this)
        val clickHandler = ClickHandler(this,13)
        binding.backButton.setOnClickListener(clickHandler)
        // Throws when the session has no such data; it is read again on each view creation.
        languageViewModel.data = languageViewModel.session.getCountriesWithLanguage()!!
        binding.languageRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        val languageList = languageViewModel.data.languages!!
        // With no saved code, the empty string is compared, which matches only an entry whose code
        // is empty.
        val currentLangCode = languageViewModel.session.getValue("CURRENT_LANGUAGE") ?: ""
        val languageAdapter = LanguageAdapter().apply {
            // last entry matching the saved language code, or -1 when none matches
            selectedPosition = languageList.indexOfLast { it.code == currentLangCode }
            languages = languageList
            listener = this@LanguageFrag
        }

        binding.languageRecyclerView.adapter = languageAdapter

    }

    /** A row was tapped: it gets the tick, and the texts of its language are asked for. */
    fun selectLang(position: Int, languages: List<Languages>, holder: LanguageViewHolder) {
        // A position of -1 would index outside the list, so it is ignored.
        if (position < 0) return
        val adapter = binding.languageRecyclerView.adapter as LanguageAdapter
        adapter.selectedPosition = position
        // A full refresh redraws both the old and the new ticked row.
        adapter.notifyDataSetChanged()
        // Throws if the chosen entry has a null code.
        languageViewModel.chooseLanguage(languages[position].code!!)
    }

    /** The new texts are in the session: the activity is recreated, so every screen reads them. */
    fun onTranslationsChanged(code: String) {
        binding.invalidateAll()
        activity?.recreate()
    }
}
