package com.aldania.client

import android.app.Application
import android.content.Context
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.loginOrSignup.LoginOrSignupActivity
import com.aldania.client.splash.SplashActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import unnamed.ActivityComponent
import unnamed.AppModule
import unnamed.ComponentBuilderFactory

/**
 * The app: holds the injector module and gives each activity its injector, a ComponentFactory of
 * that activity's variant, which in turn injects the activity's fragments and dialogs.
 */
class MyApplication : Application(), HasAndroidInjector {

    lateinit var module: AppModule

    private lateinit var injector: ActivityComponent

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        module = AppModule(this)
        val builder = ComponentBuilderFactory.newBuilder(4)
        builder.put(MainActivity::class.java, module.mainActivityFactory)
        builder.put(SplashActivity::class.java, module.splashActivityFactory)
        builder.put(DrawerActivity::class.java, module.drawerActivityFactory)
        builder.put(LoginOrSignupActivity::class.java, module.loginActivityFactory)
        injector = ActivityComponent(builder.build())
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    companion object {
        /** The application's context once it is created; null before. */
        @JvmStatic
        var appContext: Context? = null
    }
}
