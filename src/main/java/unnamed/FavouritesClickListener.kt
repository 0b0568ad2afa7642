/*
 * Handles clicks on the favourite-address screen, choosing the effect from the action number given
 * at construction: 0 navigates up, 1 empties the address input and hides the clear control, and
 * any other value shows the prediction list.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.NavHostFragment as PostData
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites

class FavouritesClickListener(private val fragment: ProAddFavourites,private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                PostData.findNavController(fragment).navigateUp()
            }
            1 -> {

                fragment.getBinding().addressInput.setText("")
                fragment.getViewModel().clearVisible.set(false)
            }
            else -> {
                fragment.getViewModel().predictionsVisible.set(true)
            }
        }
    }
}
