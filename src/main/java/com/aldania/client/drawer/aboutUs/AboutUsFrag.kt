package com.aldania.client.drawer.aboutUs

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.AboutUsBinding
import unnamed.AboutUsViewModel
import unnamed.Navigator
import unnamed.UseCaseStateHolder

class AboutUsFrag : BaseFragment<AboutUsBinding, AboutUsViewModel>(), Navigator {
    lateinit var binding: AboutUsBinding
    lateinit var stateHolder: UseCaseStateHolder

    override val layoutId: Int
        get() = R.layout.about_us_fragment

    override val viewModel: AboutUsViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(AboutUsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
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
                            activity!!.finish()
                        }

                    }
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = viewDataBinding as AboutUsBinding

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

        viewModel.appVersion.value =
            viewModel.translationModel.txt_app_version + " v4.0.12"
    }

}
