/* Stand-in of the Draveza SDK's view pager wrapper (outside code). */
package io.draveza.service.main.event;

import androidx.viewpager.widget.ViewPager;

public class DravezaViewPagerInfo extends ViewPagerInfo {
    public DravezaViewPagerInfo(ViewPager viewPager, String[] targetActivity) {
        super(viewPager, targetActivity);
    }
}
