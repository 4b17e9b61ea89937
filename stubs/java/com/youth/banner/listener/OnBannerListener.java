/* Stand-in of the youth banner library (not served): a tap on a banner page. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
