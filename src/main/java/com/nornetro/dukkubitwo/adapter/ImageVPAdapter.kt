/*
 * Handles its list the same way as ImageRVAdapter, but each row inflates item_viewpager_photo and
 * only loads its URL with Glide, center-cropped without animation. There is no click callback and
 * no stable ids.
 */
package com.nornetro.dukkubitwo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG

class ImageVPAdapter(context: Context) : RecyclerView.Adapter<ImageVPAdapter.ViewHolder>() {
    private val list = ArrayList<String>()
    private val requestManager = Glide.with(context)

    fun add(item: String) {
        list.add(item)
        notifyItemInserted(list.size - 1)
    }

    fun addList(list: List<String>) {
        val beforeSize = this.list.size
        this.list.addAll(list)
        // list.size refers to the parameter, the count of appended items, not the new total.
        notifyItemRangeInserted(beforeSize, list.size)
    }

    fun clear() {
        val size = list.size
        list.clear()
        // Removal must be notified with the size taken before clearing, since it is zero
        // afterwards.
        notifyItemRangeRemoved(0, size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_viewpager_photo, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView = itemView.findViewById<ImageView>(R.id.imageView)

        fun bindView(item: String) {

            // Uses the same URL rewrite as ImageRVAdapter: the last '.' must be at index 1 or
            // later, and the character just before it is removed; e.g. 'x/p2.png' loads 'x/p.png'.
            val path = item.substring(0, item.lastIndexOf('.') - 1)
            val suffix = item.substring(item.lastIndexOf('.'))
            MDEBUG.d("url-path : $path")
            MDEBUG.d("url-suffix : $suffix")
            requestManager.load("$path$suffix").apply(RequestOptions().dontAnimate().centerCrop()).into(imageView)
        }
    }
}
