/*
 * A floating navigation destination that records the class name of the dialog it shows, taken from
 * the android:name attribute on XML inflation; equality and hashing add that name to the base
 * destination's.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.FloatingWindow as FloatingDestination
import androidx.navigation.NavDestination as Destination
import androidx.navigation.Navigator
import androidx.navigation.fragment.R.styleable as NavStyleables

class DialogDestination(navigator: Navigator<out NavDestination>) : Destination(navigator), FloatingDestination {

    var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is DialogDestination) return false
        return super.equals(other) && name == other.name
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Uses the usual 31-multiplier combination, in which a null name adds 0, so the hash stays
        // consistent with equals.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        val a = context.resources.obtainAttributes(attrs, NavStyleables.DialogFragmentNavigator)
        val className = a.getString(NavStyleables.DialogFragmentNavigator_android_name)
        // If the attribute is missing, any name already set is kept.
        if (className != null) {
            name = className
        }
        // The typed array is recycled once the name has been read.
        a.recycle()
    }
}
