package com.aldania.client.drawer.myRides.scheduled

import com.aldania.client.connection.responseModels.HistoryModel

/** A row of the scheduled rides list: one history entry (null stands for the loading footer). */
typealias CardPojo = HistoryModel.History?
