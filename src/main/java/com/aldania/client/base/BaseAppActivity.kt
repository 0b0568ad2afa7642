/*
 * Gives data-bound screens a common base: onCreate sets the layout from getLayoutId, binds it and
 * hands the binding the view model from getViewModel. A connectivity broadcast receiver,
 * registered in onStart and onResume, calls checkConnection on each change, which shows or hides
 * one reused full-screen no-internet dialog. The dialog stays in noInternetDialog until onDestroy
 * clears it, so showNoInternetDialog builds it only on its first call after creation.
 */
package com.aldania.client.base

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import dagger.android.support.DaggerAppCompatActivity
import unnamed.AppUtils
import unnamed.BindingInflater
import unnamed.HandleStore

abstract class BaseAppActivity<T : ViewDataBinding, V : HandleStore> : DaggerAppCompatActivity() {
    lateinit var binding: T
    private var noInternetDialog: Dialog? = null
    /** Set by the first back press of a double-tap exit; a second press while set finishes. */
    var dialogShown = false

    /**
     * Every connectivity broadcast it gets while registered re-runs checkConnection; onStop
     * unregisters it.
     */
    val internetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkConnection()
        }
    }

    /**
     * Does nothing while the fragment manager's state is saved or a fragment tagged ShowMessage is
     * already present, so a message raised at those times is dropped, not queued.
     */
    fun showMessage(message: String?, model: TranslationModel?) {
        if (!supportFragmentManager.isStateSaved && supportFragmentManager.findFragmentByTag("ShowMessage") == null) {
            AppUtils.showMessageDialog(this, message, model)
        }
    }

    fun checkConnection() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (noInternetDialog != null && noInternetDialog!!.isShowing) {
                noInternetDialog!!.setCancelable(true)
                noInternetDialog!!.dismiss()

            }
        } else {
            showNoInternetDialog()
        }
    }

    fun showNoInternetDialog() {
        if (noInternetDialog != null) {
            if (!noInternetDialog!!.isShowing) {
                noInternetDialog!!.show()
            }
            return
        }

        // Reached only while no dialog is held; later calls take the branch above and just re-show
        // this instance, so its layout and listeners are set up once.
        noInternetDialog = Dialog(this)
        noInternetDialog!!.setContentView(R.layout.no_internet)
        noInternetDialog!!.findViewById<View>(R.id.btnNoInternet).setOnClickListener { startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }
        if (noInternetDialog!!.window != null) {
            // A ColorDrawable of 0 is fully transparent, so only the no_internet layout shows,
            // stretched to fill the screen by the attributes below.
            noInternetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
            val wmlp = WindowManager.LayoutParams()
            wmlp.copyFrom(noInternetDialog!!.window!!.attributes)
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wmlp.height = WindowManager.LayoutParams.MATCH_PARENT
            noInternetDialog!!.window!!.attributes = wmlp
        }
        noInternetDialog!!.show()
        noInternetDialog!!.setCanceledOnTouchOutside(false)
        // Returning true consumes every key, so the dialog is never cancelled the usual way; back
        // instead dismisses it and finishes the whole activity.
        noInternetDialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                noInternetDialog!!.dismiss()
                finish()
            }
            true
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): V


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        setContentView(layoutId)
        val decorView = window.decorView
        val rootView = decorView.findViewById<ViewGroup>(android.R.id.content)
        // The binding is taken from the views that setContentView has just placed under
        // android.R.id.content, at DEFAULT_INDEX.
        binding = BindingInflater.bindToAddedViews(rootView, DEFAULT_INDEX, layoutId)
        // The lifecycle owner lets LiveData bound in the layout follow this activity's lifecycle.
        binding.setLifecycleOwner(this)
        binding.setVariable(1, getViewModel())
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(internetReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        checkConnection()
    }

    final override fun onStart() {
        super.onStart()
        registerReceiver(internetReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        checkConnection()
    }

    public final override fun onStop() {
        super.onStop()
        unregisterReceiver(internetReceiver)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity;
        // clearing the field makes a later showNoInternetDialog build a fresh one.
        noInternetDialog?.dismiss()
        noInternetDialog = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** The tag that the app's token listener logs under. */
        const val code = "BaseAppActivity"
    }


}
