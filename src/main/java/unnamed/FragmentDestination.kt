/*
 * Extends a navigation destination with a class name that is read from the android:name attribute
 * during inflation. That name also takes part in equality, hashing and the string form, so two
 * destinations that differ only in class name are not equal.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavDestination as k30
import androidx.navigation.Navigator
import androidx.navigation.fragment.R.styleable as NavStyleables

class FragmentDestination(fragmentNavigator: Navigator<out NavDestination>) :
    k30(fragmentNavigator) {
    private var _className: String? = null

    /**
     * The class name read from the `android:name` attribute.
     */
    var className: String?
        get() {
            return _className
        }
        set(className) {
            _className = className
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FragmentDestination) return false
        // Equal only when the base destination fields match and the class names match, null
        // included.
        return super.equals(other) && _className == other._className
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null name adds 0, which keeps hashCode consistent with equals when both names are
        // null.
        result = 31 * result + (_className?.hashCode() ?: 0)
        return result
    }

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        val a = context.resources.obtainAttributes(attrs, NavStyleables.FragmentNavigator)
        val className = a.getString(NavStyleables.FragmentNavigator_android_name)
        // A missing attribute leaves any name that was set earlier through the property.
        if (className != null) {
            this.className = className
        }
        // The typed array is recycled once the name is read, as Android requires for obtained
        // attributes.
        a.recycle()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(super.toString())
        sb.append(" class=")
        val className = this.className
        // A null name prints as "class=null".
        if (className == null) {
            sb.append("null")
        } else {
            sb.append(className)
        }
        return sb.toString()
    }
}
