package com.aldania.client.drawer.myRides.cancelled

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Gives the cancelled rides tab its view model, from the factory injected into it. */
class ViewModelFactory2(private val fragment: CancelledHistoryFragment) {
    fun <T : ViewModel> create(modelClass: Class<T>): T =
        ViewModelProvider(fragment, fragment.factory).get(modelClass)
}
