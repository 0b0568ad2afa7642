/*
 * Shows the about screen. The view model is created lazily through ViewModelFactoryLambda, the
 * binding is taken from BaseFragment in onViewCreated, and the fragment then registers itself as
 * the view model's navigator. The system back press and the n2 view follow the same rule: while
 * the loading flag is true a wait toast is shown; otherwise the back stack is popped, and the
 * activity finishes if nothing was popped. onViewCreated also fills appVersion with the translated
 * label and a fixed version suffix.
 */
package com.aldania.client.drawer.aboutUs

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.AboutUsBinding
import unnamed.AboutUsViewModel
import unnamed.Navigator
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda
import unnamed.ActivityComponent

class AboutUsFrag : BaseFragment<AboutUsBinding, AboutUsViewModel>(), Navigator {
    lateinit var binding: AboutUsBinding
    /** The injected view-model factory. */
    @JvmField var navigator: UseCaseStateHolder? = null
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    /**
     * Non-null view of navigator; it throws if read before injection has set the field.
     */
    val viewModelFactory: UseCaseStateHolder
        get() = navigator!!

    private val viewModelLazy = lazy(ViewModelFactoryLambda(this, 0))
    val viewModel: AboutUsViewModel
        /**
         * The cast needs the lazy value to be an AboutUsViewModel. The custom JVM name keeps this
         * getter from clashing with the getViewModel override.
         */
        @JvmName("aboutUsViewModel") get() = viewModelLazy.value as AboutUsViewModel

    override fun getLayoutId(): Int = R.layout.about_us_fragment

    override fun getViewModel(): AboutUsViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started, and it is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Comparing with true treats a null loading value as not loading.
                    if (viewModel.loading.value == true) {
                        Toast.makeText(
                            activity,
                            " ${viewModel.translationModel.txtWait}",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        //Handle For Back Button Click

                        if (!findNavController().popBackStack()) {
                            // Reached only when popBackStack found no entry to pop, so leaving
                            // this screen means closing the activity.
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

        viewModel.setNavigator(this)

        binding.n2.setOnClickListener {
            if (viewModel.loading.value == true) {
                Toast.makeText(
                    activity,
                    viewModel.translationModel.txtWait,
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                if (!findNavController().popBackStack()) {
                    activity!!.finish()
                }
            }
        }

        // For example, a label "Version" gives "Version v4.0.12".
        viewModel.appVersion.value =
            viewModel.translationModel.txt_app_version + " v4.0.12"
    }

}
