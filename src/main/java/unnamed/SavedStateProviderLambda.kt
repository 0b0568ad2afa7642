package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry

/**
 * Supplies the state a navigation host saves, picked by kind: 2 the state of the NavController
 * receiver (empty when it has none), any other kind the graph id of the NavHostFragment receiver
 * (empty when it is 0). The receiver must have the type its kind casts to.
 */
class SavedStateProviderLambda(private val receiver: Any, private val kind: Int) :
    SavedStateRegistry.SavedStateProvider {

    override fun saveState(): Bundle {
        when (kind) {
            2 -> {
                val navController = receiver as NavController
                return navController.saveState() ?: Bundle.EMPTY
            }
            else -> {
                val fragment = receiver as NavHostFragment
                val graphId = LibraryMembers.get(fragment, "graphId") as Int
                if (graphId == 0) {
                    return Bundle.EMPTY
                }
                val bundle = Bundle()
                bundle.putInt(NavHostFragment.KEY_GRAPH_ID, graphId)
                return bundle
            }
        }
    }
}
