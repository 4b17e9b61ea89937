/* Stand-in of the Draveza SDK's view pager info (outside code): a pager, its page names, its activity. */
package io.draveza.service.main.event;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerInfo {
    private final ViewPager viewPager;
    private final String[] pageNames;
    private int scrollState;

    public ViewPagerInfo(ViewPager viewPager, String[] pageNames) {
        this.viewPager = viewPager;
        this.pageNames = pageNames;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public String[] getPageNames() {
        return pageNames;
    }

    /** The canonical class name of the pager's activity, as EventRecorder looks it up. */
    public String getActivityName() {
        return viewPager.getContext().getClass().getCanonicalName();
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }
}
