package unnamed

import android.view.View
import androidx.core.view.ViewPropertyAnimatorCompat
import java.util.WeakHashMap

/** View helpers' shared state: the property animator made for each view, kept only while the view lives. */
object ViewSupport {
    @JvmField
    val propertyAnimators = WeakHashMap<View, ViewPropertyAnimatorCompat>()
}
