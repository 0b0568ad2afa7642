package com.aldania.client

import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import unnamed.ActivityComponent
import unnamed.Session
import unnamed.StorageHolder
import unnamed.UseCaseStateHolder

/** A test activity of the injector (variant 2): it only holds what the injection sets. */
class MainActivity : DaggerAppCompatActivity() {

    @JvmField
    var androidInjector: ActivityComponent? = null
    lateinit var viewModelFactory: UseCaseStateHolder
    val vmProviderFactory: UseCaseStateHolder
        get() = viewModelFactory

    /** Set by the injection to a fixed text. */
    @JvmField
    var injectedMessage: String? = null

    @JvmField
    var storageHolder: StorageHolder? = null

    /** The text that ClickHandler kind 14 shows. */
    val test: String?
        get() = injectedMessage

    val session: Session
        get() = storageHolder!!.storage

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> =
        (androidInjector as AndroidInjector<Any>?) ?: super.androidInjector()
}
