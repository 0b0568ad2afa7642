package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry as StateRegistry

class SavedStateRestarter : BundleProvider {
    // 0: state of an activity, 1: class names to restore
    val kind: Int
    val target: Any

    /**
     * Starts with an empty name set; the registry keeps this object under the restarter key and
     * asks it for a bundle when saving.
     */
    constructor(registry: StateRegistry) {
        kind = 1
        target = LinkedHashSet<String>()
        // Register this object with the registry.
        // It will be called when needed to save your state.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this::getBundle)
    }

    constructor(activity: AppCompatActivity) {
        kind = 0
        target = activity
    }

    /**
     * Kind 0 yields an empty bundle; kind 1 stores the collected names under classes_to_restore.
     */
    override fun getBundle(): Bundle = when (kind) {
        0 -> {
            val bundle = Bundle()
            (target as AppCompatActivity).delegate
            bundle
        }
        else -> Bundle().apply {
            putStringArrayList(
                "classes_to_restore",
                ArrayList(target as LinkedHashSet<String>)
            )
        }
    }

}
