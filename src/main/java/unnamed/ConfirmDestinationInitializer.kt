package unnamed

import androidx.lifecycle.ViewModelProvider
import com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment

/** Gets the confirm destination screen's view model from the factory injected into the screen. */
class ConfirmDestinationInitializer(private val fragment: ConfirmDestinationFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = ViewModelProvider(fragment, fragment.navigator)[DestinationViewModel::class.java]
}
