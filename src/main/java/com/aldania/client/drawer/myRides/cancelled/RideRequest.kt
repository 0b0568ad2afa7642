package com.aldania.client.drawer.myRides.cancelled

import com.aldania.client.connection.responseModels.HistoryModel

/** A row of the cancelled rides list: one history entry (null stands for the loading footer). */
typealias RideRequest = HistoryModel.History?
