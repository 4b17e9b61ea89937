/*
 * Updates a page counter and re-centres an image pager that shows the list in repeated blocks of
 * list.size pages. onPageSelected stores the position that onPageScrollStateChanged reads once the
 * pager settles.
 */
package com.nornetro.dukkubitwo.house

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.nornetro.dukkubitwo.R

class OneRoomTelDetailImagePageListener internal constructor(
        private val list: ArrayList<String>,
        private val activity: OneRoomTelDetailActivity,
        private val pager: ViewPager
) : ViewPager.OnPageChangeListener {
    /**
     * Starts at list.size, the first page of the middle block.
     */
    internal var pos: Int = this.list.size

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        activity.findViewById<TextView>(R.id.text_img_now).text = (position % list.size + 1).toString()
        pos = position

    }

    // Jumps back into the middle copy of the images so the pager can scroll endlessly.
    override fun onPageScrollStateChanged(state: Int) {
        if (state == 0) {
            // With 4 images, position 2 jumps to 6 and position 9 jumps to 5, without animation.
            if (pos < list.size) {
                pager.setCurrentItem(pos + list.size, false)
            } else if (pos < list.size * 2) {
                return
            } else {
                pager.setCurrentItem(pos - list.size, false)
            }
        }
    }
}
