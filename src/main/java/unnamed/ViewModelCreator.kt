package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

/** Makes the view model of a class. */
interface ViewModelCreator {
    fun create(modelClass: Class<*>): HandleStore
    fun create(modelClass: Class<*>, extras: CreationExtras): HandleStore
}
