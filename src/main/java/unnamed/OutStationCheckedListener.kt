package unnamed

import android.widget.RadioGroup
import com.aldania.client.drawer.outStation.OutStationFrag

class OutStationCheckedListener(private val fragment: OutStationFrag) :
    RadioGroup.OnCheckedChangeListener {
    /**
     * Uses vehicleResponseEvent.active to choose the side. Clears that side's text, sets
     * optionChanged, and records whether the inactive side is selected.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if(fragment.getViewModel5().vehicleResponseEvent.active) {
            fragment.getViewModel5().activeText.set("")
            fragment.getViewModel5().optionChanged.set(true)
            fragment.getViewModel5().inactiveSelected.set(false)
        }
        else
        {
            fragment.getViewModel5().inactiveText.set("")
            fragment.getViewModel5().optionChanged.set(true)
            fragment.getViewModel5().inactiveSelected.set(true)
        }
    }
}
