/*
 * Keeps one ViewModelStore per string key in insertion order; onCleared clears every store before
 * emptying the map, and toString lists the keys.
 */
package unnamed

import androidx.lifecycle.ViewModelStore as ViewModelEntry

class NavControllerViewModel : BaseViewModel() {
    val viewModelStores = LinkedHashMap<String, ViewModelEntry>()

    companion object {
        @JvmField
        val factory: ViewModelFactory =
            ViewModelFactory(18)
    }

    override fun onCleared() {
        val values = viewModelStores.values
        val iterator = values.iterator()
        while (iterator.hasNext()) {
            iterator.next().clear()
        }
        viewModelStores.clear()
    }

    /**
     * Produces, for example, NavControllerViewModel{1b6d3586} ViewModelStores (a, b), with the
     * identity hash in hex and the keys in insertion order.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavControllerViewModel{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("} ViewModelStores (")
        val it = viewModelStores.keys.iterator()
        while (it.hasNext()) {
            sb.append(it.next())
            if (it.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }
}
