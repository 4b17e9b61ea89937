/*
 * Shows a list of image URLs. add, addList and clear change the backing list and notify only the
 * changed range. Each bound row loads its URL with Glide from the constructor's Context and
 * reports clicks to onClick with its position.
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
import com.nornetro.dukkubitwo.Utils.UtilsClass

class ImageRVAdapter(context: Context) : RecyclerView.Adapter<ImageRVAdapter.ViewHolder>() {
    private val list = ArrayList<String>()
    private val requestManager = Glide.with(context)
    /**
     * Defaults to a no-op, so clicks do nothing until a caller assigns it.
     */
    var onClick : (position: Int) -> Unit = {}


    init {
        setHasStableIds(true)
    }

    fun add(item: String) {
        list.add(item)
        notifyItemInserted(list.size - 1)
    }

    fun addList(list: List<String>) {
        val beforeSize = this.list.size
        this.list.addAll(list)
        // The parameter shadows the field, so list.size here is the number of added items; e.g. 3
        // appended to 5 notifies positions 5 to 7.
        notifyItemRangeInserted(beforeSize, list.size)
    }

    fun clear() {
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Ids equal positions, so an id follows the index, not the URL.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The lambda becomes a View.OnClickListener that captures the position at bind time.
        holder.bindView(list[position], position){onClick(position)}
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView = itemView.findViewById<ImageView>(R.id.imageView)

        fun bindView(item: String, position: Int, listener : View.OnClickListener) {

            // The first row gets a 16dp left margin and every later row none; all rows get 8dp on
            // the right.
            if (position == 0) {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = UtilsClass.convertDpToPixel(16F, itemView.context).toInt()
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = UtilsClass.convertDpToPixel(8F, itemView.context).toInt()
            } else {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = UtilsClass.convertDpToPixel(0F, itemView.context).toInt()
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = UtilsClass.convertDpToPixel(8F, itemView.context).toInt()
            }
            // 변경된 margin 적용
            itemView.layoutParams = itemView.layoutParams

            // Requires a '.' at index 1 or later. One character before the last dot is dropped;
            // e.g. 'a/b1.jpg' gives path 'a/b' and suffix '.jpg', so 'a/b.jpg' is loaded.
            val path = item.substring(0, item.lastIndexOf('.') - 1)
            val suffix = item.substring(item.lastIndexOf('.'))
            MDEBUG.d("url-path : $path")
            MDEBUG.d("url-suffix : $suffix")
            imageView.setOnClickListener(listener)
            requestManager.load("$path$suffix").apply(RequestOptions().dontAnimate().centerCrop()).into(imageView)
        }
    }
}
