/*
 * Inflates one page per URL in data, adds it to the container and returns the view itself as the
 * page key. Glide decodes each URL as a Bitmap into a custom target. Images at least as wide as
 * they are tall are shown whole, and taller ones are cut by makeCroppedBitmap first.
 */
package com.nornetro.dukkubitwo.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG

class PagerIndicatorAdapter(var data: List<String>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = container.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.emptyroom_pager_item, container, false)

        val target = object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                // Width equal to height counts as wide, so only strictly taller images are
                // cropped.
                if (resource.width >= resource.height) {
                    view.findViewById<ImageView>(R.id.iv_content).setImageBitmap(resource)
                } else {
                    val croppedBitmap = makeCroppedBitmap(resource)
                    view.findViewById<ImageView>(R.id.iv_content).setImageBitmap(croppedBitmap)
                }
            }
        }
        MDEBUG.d("position : ${data[position]}")
        val options = RequestOptions()
            .dontAnimate()

        Glide.with(container.context)
            .asBitmap()
            .load(data[position])
            .apply(options)
            .into(target)

        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {

        // This works because instantiateItem returns the inflated view as the key.
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is the view, so it can be removed directly.
        container.removeView(obj as View)
    }

    private fun makeCroppedBitmap(bitmap: Bitmap): Bitmap {
        try {
            // Cuts off the top 30%. E.g. 1000x2000 keeps a 1000x1000 square from y=600, while
            // 1000x1200 keeps 1000x840 from y=360.
            if (bitmap.height - (bitmap.height * 0.3).toInt() >= bitmap.width) {
                return Bitmap.createBitmap(bitmap, 0, (bitmap.height * 0.3).toInt(), bitmap.width, bitmap.width)
            } else {
                return Bitmap.createBitmap(bitmap, 0, (bitmap.height * 0.3).toInt(), bitmap.width, bitmap.height - (bitmap.height * 0.3).toInt())
            }
        } catch (e: Exception) {
            // Any failure falls back to the full bitmap area.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height)
        }
    }
}
