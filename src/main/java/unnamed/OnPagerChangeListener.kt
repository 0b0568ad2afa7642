package unnamed

import androidx.viewpager.widget.ViewPager

/** Told when the pager it watches changes. */
interface OnPagerChangeListener {
    fun onPagerChanged(pager: ViewPager)
}
