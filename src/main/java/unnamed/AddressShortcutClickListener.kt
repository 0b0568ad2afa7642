/*
 * Handles a tap on an address shortcut. For shortcutKind 0 or 1 it sets the map view model's
 * shortcutLabel to Home or Work and hides the address field. For any other value it clears the
 * label and shows the field so an address can be typed. The shared selectedFlag ends false for a
 * fixed shortcut and true for free entry.
 */
package unnamed

import android.view.View
import android.widget.EditText
import com.aldania.client.drawer.mapfragment.MapFragment
import kotlin.jvm.internal.Ref

class AddressShortcutClickListener(
    private val fragment: MapFragment,
    private val addressField: EditText?,
    private val selectedFlag: Ref.BooleanRef,
    private val shortcutKind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (shortcutKind) {
            0 -> {
                val mapViewModel = fragment.getMapViewModel()
                mapViewModel.shortcutLabel = "Home"
                addressField?.setVisibility(View.GONE)
                // selectedFlag is a Ref, so this write is seen by the code that created the
                // listener and holds the same Ref.
                selectedFlag.element = false
            }
            1 -> {
                val mapViewModel = fragment.getMapViewModel()
                mapViewModel.shortcutLabel = "Work"
                addressField?.setVisibility(View.GONE)
                selectedFlag.element = false
            }
            else -> {
                val mapViewModel = fragment.getMapViewModel()
                mapViewModel.shortcutLabel = ""
                addressField?.setVisibility(View.VISIBLE)
                selectedFlag.element = true
            }
        }
    }
}
