package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutPagerListener implements OnPagerChangeListener {
   public final TabLayout tabLayout;

   public TabLayoutPagerListener(TabLayout tabLayout) {
      this.tabLayout = tabLayout;
   }

   @Override
   public final void onPagerChanged(ViewPager pager) {
      TabLayout tabLayout = this.tabLayout;
      // Acts only when the changed pager is the same instance as the tab layout's view pager; any
      // other pager is ignored.
      if(LibraryMembers.INSTANCE.get(tabLayout, "viewPager") == pager) {
         LibraryMembers.INSTANCE.call(tabLayout, "populateFromPagerAdapter");
      }

   }
}
