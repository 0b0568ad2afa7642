package unnamed

import android.widget.RadioGroup
import com.aldania.client.drawer.outStation.OutStationFrag

class OutStationCheckedListener(private val fragment: OutStationFrag) :
    RadioGroup.OnCheckedChangeListener {
    /**
     * Uses isLoading (one way) to choose the side. One way clears the end date and hides its row;
     * a round trip clears the start date and shows the end date row. Either shows the start date
     * row (isPickupSet).
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if(fragment.getViewModel5().isLoading.get()) {
            fragment.getViewModel5().estimateState.set("")
            fragment.getViewModel5().isPickupSet.set(true)
            fragment.getViewModel5().isDropSet.set(false)
        }
        else
        {
            fragment.getViewModel5().addressText.set("")
            fragment.getViewModel5().isPickupSet.set(true)
            fragment.getViewModel5().isDropSet.set(true)
        }
    }
}
