package unnamed

import androidx.fragment.app.Fragment

/**
 * One recent place row (item_recent_locations): the title shown, the drop point it stands for and
 * the holder of the list, which knows the fragment the list is on.
 */
class FavPlaceItem(@JvmField val holder: Holder, @JvmField val data: Drop) {
    @JvmField
    val title = ObservableString(data.dropAddress ?: "")

    /** What a recent place row needs of its list: the fragment it is shown on. */
    interface Holder {
        val fragment: Fragment
    }

    /** A drop point: its address and coordinates. */
    class Drop(
        @JvmField val dropAddress: String?,
        @JvmField val dropLat: Double?,
        @JvmField val dropLng: Double?
    )
}
