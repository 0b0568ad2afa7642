package unnamed

import com.google.android.material.tabs.TabLayoutMediator

/** Another name the code gives Material's TabLayoutMediator. */
typealias TabMediator = TabLayoutMediator
