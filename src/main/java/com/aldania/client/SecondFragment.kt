package com.aldania.client

import com.aldania.client.base.BaseFragment
import unnamed.FragmentSecondBinding
import unnamed.SecondViewModel
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda2

/** A test fragment of the injector: a label and a button on layout fragment_second. */
class SecondFragment : BaseFragment<FragmentSecondBinding, SecondViewModel>() {

    lateinit var vmProvider: UseCaseStateHolder

    private val viewModelLazy = lazy(ViewModelFactoryLambda2(this, 16))

    override fun getLayoutId(): Int = R.layout.fragment_second

    override fun getViewModel(): SecondViewModel = viewModelLazy.value as SecondViewModel
}
