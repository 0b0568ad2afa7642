/*
 * Base for data-bound fragments: onAttach keeps the host activity, onCreateView inflates the
 * layout from getLayoutId, and onViewCreated sets the fragment as lifecycle owner and hands the
 * binding the view model from getViewModel. Helpers that reach the activity, such as showMessage
 * and isNetworkAvailable, need onAttach to have run, since mActivity is lateinit. The companion
 * holds stateless helpers for rounding, permission checks and hiding the keyboard.
 */
package com.aldania.client.base

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.aldania.client.connection.TranslationModel
import com.aldania.client.dialogs.camerax.CameraXDialog
import dagger.android.support.DaggerFragment
import unnamed.BaseRequestPresenter
import unnamed.StringUtils
import unnamed.AppUtils
import unnamed.BindingInflater
import androidx.core.content.ContextCompat
import unnamed.HandleStore

abstract class BaseFragment<T : ViewDataBinding, V : HandleStore> : DaggerFragment() {
    /**
     * Set in onCreateView; reading it through getBinding earlier throws because the property is
     * lateinit.
     */
    lateinit var mbinding: T
    lateinit var mActivity: FragmentActivity

    fun showMessage(message: String?, model: TranslationModel?) {
        // Same guard as the activity's showMessage: skipped after state is saved or while a
        // fragment tagged ShowMessage is present.
        if (!getHostActivity().supportFragmentManager.isStateSaved && getHostActivity().supportFragmentManager.findFragmentByTag("ShowMessage") == null) {
            AppUtils.showMessageDialog(getHostActivity(), message, model)
        }
    }

    fun getHostActivity(): FragmentActivity {
        return mActivity
    }

    fun getBinding(): T {
        return mbinding
    }

    fun isNetworkAvailable(): Boolean {
        return AppUtils.isNetworkAvailable(getHostActivity());
    }

    fun showNoNetworkMessage() {
        AppUtils.showMessageDialog(activity, "Network Unavailable, Connect to internet!");
    }

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): V?
    fun showCameraXDialog() {
        val fragmentTransaction: FragmentTransaction = childFragmentManager
            .beginTransaction()
        // Container id 0 adds the dialog under its tag without placing it in any view container;
        // commitAllowingStateLoss lets the call go through even after state is saved, in which
        // case the addition is not kept in saved state.
        fragmentTransaction.add(0, CameraXDialog(), "CameraXDialog")
        fragmentTransaction.commitAllowingStateLoss()
    }
    companion object {
        /** As BaseRequestPresenter.roundDecimal, for the invoices. */
        fun roundDecimal(decimalDigits: Int, value: Double): Double = BaseRequestPresenter.roundDecimal(decimalDigits, value)

        /** value rounded to decimalDigits digits, written with that many digits: roundToString(2, 4.5) gives "4.50". */
        fun roundToString(decimalDigits: Int, value: Double): String = StringUtils.formatDecimal(decimalDigits, value)

        /**
         * For an empty array all returns true without calling the lambda, so a null context only
         * throws at context!! when at least one permission is checked; hasPermissions(ctx,
         * arrayOf(CAMERA)) is true only if CAMERA is granted.
         */
        fun hasPermissions(context: Context?, permissions: Array<String>): Boolean = permissions.all {
            ContextCompat.checkSelfPermission(context!!, it) == PackageManager.PERMISSION_GRANTED
        }
        fun hideKeyboard(activity: FragmentActivity) {
            val imm: InputMethodManager = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = activity.getCurrentFocus()
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null)
        {
            view = View(activity)
        }
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not a FragmentActivity makes this cast throw.
        this.mActivity = context as FragmentActivity
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false; the fragment manager adds the returned root to container.
        mbinding = BindingInflater.inflate(inflater, getLayoutId(), container, false)
        return getBinding().getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().setLifecycleOwner(this)
        getBinding().setVariable(1, getViewModel())
    }
}
