/*
 * Keeps the activity's view-count text and image pager position in step. Once the pager settles,
 * it jumps the pager into the middle block of repeated pages, using the pos recorded on selection.
 */
package com.nornetro.dukkubitwo.house

import androidx.viewpager.widget.ViewPager

class ShareHouseDetailV2ImagePageListener(
    private val list: ArrayList<String>,
    private val activity: ShareHouseDetailV2Activity
) : ViewPager.OnPageChangeListener {
    internal var pos: Int = list.size

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // If tvViewCount is null, the text is left alone and only pos is updated.
        activity.tvViewCount?.text = (position % list.size + 1).toString()
        pos = position

    }

    // Jumps back into the middle copy of the images so the pager can scroll endlessly.
    override fun onPageScrollStateChanged(state: Int) {
        if (state == 0) {
            if (pos < list.size) {
                // With 4 images, position 1 jumps to 5.
                activity.vpImagePager.setCurrentItem(pos + list.size, false)
            } else if (pos < list.size * 2) {
                return
            } else {
                activity.vpImagePager.setCurrentItem(pos - list.size, false)
            }
        }
    }
}
