/*
 * Base for data-bound dialog fragments reached through the navigation graph: onCreateView inflates
 * the layout from getLayoutId with the fragment as lifecycle owner, and onViewCreated then hands
 * the binding the view model from getViewModel. The host activity is kept in onCreate for the
 * keyboard and window helpers, and navigateBack or navigateBackWithResult close the dialog by
 * popping the navigation back stack.
 */
package com.aldania.client.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import dagger.android.support.DaggerDialogFragment
import unnamed.BindingInflater
import androidx.core.content.ContextCompat
import unnamed.Navigator
import unnamed.TranslationListener

abstract class BaseDialog<T : ViewDataBinding, V> : DaggerDialogFragment(), Navigator, TranslationListener {
    private var binding: T? = null
    private var activity: FragmentActivity? = null
    override fun showMessage(message: String?, model: TranslationModel?) {

    }

    /** Leaves the dialog through the navigation graph. */
    fun navigateBack() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    }

    /** Leaves the dialog and hands result to the screen below, in its back stack entry's saved state. */
    fun navigateBackWithResult(result: Pair<String, Any?>) {
        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
        // The value must be stored before popping, while the screen below is still the previous
        // entry; with no previous entry the safe calls drop the result but the pop still happens,
        // e.g. navigateBackWithResult(CHOOSE_IMAGE_PRESS to value).
        navController.previousBackStackEntry?.savedStateHandle?.set(result.first, result.second)
        navController.popBackStack()
    }

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): V

    fun getBinding(): T {
        return binding as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activity = getActivity()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BindingInflater.inflate(inflater, getLayoutId(), container, false)
        (binding as ViewDataBinding).setLifecycleOwner(this)
        return (binding as ViewDataBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding is set by the time the view model is handed over.
        super.onViewCreated(view, savedInstanceState)
        (binding as ViewDataBinding).setVariable(1, getViewModel())
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Uses dialog!!, so it throws if called before the fragment has created its dialog; the window
     * becomes transparent and full-screen and outside taps no longer close it.
     */
    fun configureDialogWindow() {
        if (dialog!!.window != null) {
            dialog!!.window!!.also {
                it.setBackgroundDrawable(ContextCompat.getDrawable(activity as Context, R.color.clr_trans))
            }
            dialog!!.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog!!.setCanceledOnTouchOutside(false)
    }

    companion object {
        /** The key under which a cropped image goes back to the screen that opened the crop dialog. */
        const val CHOOSE_IMAGE_PRESS = "choose_image_press"
    }
}
