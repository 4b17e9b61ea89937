/*
 * Glide target that sets a loaded drawable on the activity's static map ImageView and then shows
 * the MapCircleView overlay.
 */
package com.nornetro.dukkubitwo.house

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.views.MapCircleView

class ShareHouseDetailMapTarget internal constructor(private val activity: ShareHouseDetailActivity) :
        SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The cast throws ClassCastException if static_map is not an ImageView.
        val map = activity.findViewById<View>(R.id.static_map) as ImageView
        map.setImageDrawable(resource)
        // The overlay is made visible only after the image is in place.
        activity.findViewById<MapCircleView>(R.id.map_circle).visibility = View.VISIBLE
    }
}
