package com.aldania.client.drawer.myRides

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Gives the ride history host its view model, from the factory injected into it. */
class ViewModelFactory(private val fragment: HistoryListFragment) {
    fun <T : ViewModel> create(modelClass: Class<T>): T =
        ViewModelProvider(fragment, fragment.factory).get(modelClass)
}
