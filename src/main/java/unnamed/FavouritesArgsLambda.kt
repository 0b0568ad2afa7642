/*
 * A zero-argument function over a ProAddFavourites fragment. Kind 0 returns the fragment's
 * arguments Bundle and throws IllegalStateException when there are none. Any other kind returns
 * the fragment's ProAddFavouritesPresenter.
 */
package unnamed

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FavouritesArgsLambda(val favourites: ProAddFavourites, val kind: Int) : Lambda<Any?>(0),
    Function0<Any?> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val args = favourites.arguments as Bundle?
                if (args == null) {
                    throw IllegalStateException("Fragment " + favourites + " has null arguments")
                }
                return args
            }

            else -> {
                val factory = favourites.viewModelFactory
                // The provider is scoped to the fragment and built with its viewModelFactory, so
                // repeated calls return the same presenter while the fragment's store lives.
                return ViewModelProvider(favourites, factory)
                    .get(ProAddFavouritesPresenter::class.java) as ProAddFavouritesPresenter

            }
        }
    }
}
