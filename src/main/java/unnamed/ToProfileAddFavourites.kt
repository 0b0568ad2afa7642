package unnamed

import android.os.Bundle
import com.aldania.client.R

data class ToProfileAddFavourites(
    val title: String
) : NavArgs2 {
    override fun getActionId(): Int = R.id.to_profile_add_favourites

    /**
     * Stores the single title argument under the key "title".
     */
    override fun toBundle(): Bundle = Bundle().also {
        it.putString("title", this.title)
    }
}
