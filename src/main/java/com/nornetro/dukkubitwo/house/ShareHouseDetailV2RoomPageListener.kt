/*
 * Shows a 1-based image number for one room while that room's pager scrolls.
 */
package com.nornetro.dukkubitwo.house

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.nornetro.dukkubitwo.model.ShareHouse

class ShareHouseDetailV2RoomPageListener(private val view: TextView, private val room: ShareHouse.Data.Room) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Runs on every scroll step, so the number follows the leftmost visible page; with 3
        // images, position 4 shows 2.
        view.text = (position % room.images.size + 1).toString()
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

}
