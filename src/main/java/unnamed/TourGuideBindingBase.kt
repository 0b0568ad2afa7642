package unnamed

import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The views and variable of layout fragment_tour_guide: two page indicators, the pager and its tabs. */
abstract class TourGuideBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val firstIndicator: CardView,
    @JvmField val pager: ViewPager2,
    @JvmField val secondIndicator: CardView,
    @JvmField val tabLay: TabLayout
) : ViewDataBinding(bindingComponent, root, 1) {
    @JvmField
    var tourViewModel: TourGuideViewModel? = null
}
