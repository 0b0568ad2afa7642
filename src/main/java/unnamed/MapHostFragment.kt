package unnamed

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap

/** A fragment that shows a map; [googleMap] is null until the map is ready. */
open class MapHostFragment : Fragment() {
    @JvmField
    var googleMap: GoogleMap? = null
}
