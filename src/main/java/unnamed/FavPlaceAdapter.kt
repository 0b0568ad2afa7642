/*
 * Binds one favourite place to a recycled row: it chooses the row icon from the favourite's title,
 * then builds a FavouriteBookingHandler carrying the address, title and a stop flag, and hands it
 * to the row binding as its view model.
 */
package unnamed

import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.FavPlace

class FavPlaceAdapter(
        val holder: FavouritePlaceItemBinding,
        val favPlaces: ArrayList<*>,
        val navigator: BaseFragment<*, *>,
        val isForStop: Int
) : BaseViewHolder(holder.root) {

    override fun bind(position: Int) {

        // The cast throws ClassCastException when the element at this position is not a
        // FavPlace.Favourite.
        val data = favPlaces[position] as FavPlace.Favourite

        val title = data.title
        // When the title is null, the default location icon is set so the reused view does not
        // keep its last icon.
        if (title != null) {
            when (title) {
                "Home" -> holder.iconView.setImageResource(R.drawable.ic_home_icon)

                "Work" -> holder.iconView.setImageResource(R.drawable.ic_address_work)

                else -> holder.iconView.setImageResource(R.drawable.ic_location_red)
            }
        } else {
            holder.iconView.setImageResource(R.drawable.ic_location_red)
        }

        val binder = FavouriteBookingHandler()
        binder.favourite = data
        binder.pickupModel = ObservableString(data.address)
        binder.dropModel = ObservableString(data.title)
        binder.navigator = this
        // Only an isForStop of exactly 1 marks the row as a stop; any other value gives false.
        binder.stopModel = ValueField(isForStop == 1)
        holder.viewModel = binder
        holder.executePendingBindings()
    }
}
