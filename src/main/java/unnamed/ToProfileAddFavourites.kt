/*
 * Navigates to to_profile_add_favourites and passes title as the string argument named "title".
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections as NavArgs2
import com.aldania.client.R

data class ToProfileAddFavourites(
    val title: String
) : NavArgs2 {
    override val actionId: Int
        get() = R.id.to_profile_add_favourites

    override val arguments: Bundle
        get() = Bundle().also {
        it.putString("title", this.title)
    }
}
