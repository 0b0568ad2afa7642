package com.aldania.client.drawer.myRides.scheduled

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Gives the scheduled rides tab its view model, from the factory injected into it. */
class ViewModelFactory2(private val fragment: ScheduledHistoryFragment) {
    fun <T : ViewModel> create(modelClass: Class<T>): T =
        ViewModelProvider(fragment, fragment.factory).get(modelClass)
}
