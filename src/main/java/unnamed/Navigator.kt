package unnamed

import com.aldania.client.connection.TranslationModel

/** A screen that a view model reports to. */
interface Navigator {
    fun showMessage(message: String?, model: TranslationModel?)
}
