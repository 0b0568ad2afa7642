/*
 * A no-argument function tied to one ComplaintFragment whose modelClass picks the result: 0
 * returns the fragment's argument Bundle, and any other value returns its ComplaintSubmitTask view
 * model.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider as ViewProviderIncludes
import com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment

class ComplaintFragmentLazy(val fragment: ComplaintFragment, val modelClass: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (modelClass) {
            0 -> {
                val fragment: Fragment = this.fragment
                // A fragment created without arguments makes this throw IllegalStateException
                // instead of returning null.
                val args: Bundle = fragment.getArguments() ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
                return args
            }
            else -> {
                val fragment = this.fragment
                return ViewProviderIncludes(fragment, fragment.vmProviderFactory).get(ComplaintSubmitTask::class.java)
            }
        }
    }
}
