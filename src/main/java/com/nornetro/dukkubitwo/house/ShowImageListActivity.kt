/*
 * Shows a vertical, scrollable list of images whose paths arrive in the "pathes" string-list
 * extra, scrolled toward the "position" extra. onCreate reads both extras and finishes at once
 * when the list is missing or empty. Otherwise it wires a RecyclerView to the inner adapter, which
 * loads each path with Glide. Tapping an image opens ShowImageActivity with the same list and the
 * tapped index. However the activity finishes, it returns RESULT_OK with the current position in a
 * "position" extra.
 */
package com.nornetro.dukkubitwo.house

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.nornetro.dukkubitwo.NornetroAppBaseActivity
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG

class ShowImageListActivity : NornetroAppBaseActivity() {

    /**
     * Null when the launching intent has no "pathes" extra; onCreate then finishes without
     * building the list.
     */
    private var image_pathes: ArrayList<String>? = null
    /**
     * Start index read from the intent, reduced modulo the list size in onCreate, and the value
     * finish() sends back.
     */
    private var position: Int = 0

    /**
     * Runs for the back control and for the early exits on a missing or empty list, so every exit
     * reports RESULT_OK.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("position", position)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out)

        setContentView(R.layout.activity_show_imagelist)
        MDEBUG.d("ShowImageListActivity")
        if (intent != null) {
            image_pathes = getIntent().getStringArrayListExtra("pathes")
            position = getIntent().getIntExtra("position", 0)
        }

        if (image_pathes == null) finish() else {
            if (image_pathes!!.size <= 0) {
                finish()
                return
            }
            // Position 0 stays 0; otherwise it maps to position % size, e.g. 7 with 5 images
            // gives 2, and 4 with 3 images gives 1.
            if (image_pathes!!.size > 0 && position > 0) position = position % image_pathes!!.size

            findViewById<RecyclerView>(R.id.list).setLayoutManager(LinearLayoutManager(this))
            findViewById<RecyclerView>(R.id.list).setAdapter(ImageListAdapter(image_pathes))
            // Scrolls with animation toward the start index rather than jumping there.
            findViewById<RecyclerView>(R.id.list).smoothScrollToPosition(position)
        }

        findViewById<FrameLayout>(R.id.back).setOnClickListener { finish() }
    }

    inner class ImageListAdapter(private val image_pathes: ArrayList<String>?) :
            RecyclerView.Adapter<ImageListAdapter.ImageInfoHolder>() {

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return image_pathes?.size ?: 0
        }

        override fun onBindViewHolder(holder: ImageInfoHolder, position: Int) {
            // The size check keeps an out-of-range position from indexing the list; in that case
            // nothing is loaded into the row.
            if (image_pathes != null && image_pathes.size > position) {

                holder.cover!!.let {
                    Glide.with(holder.cover!!.context)
                            .load(image_pathes[position])
                            .into(it)

                    // Captures this bind's position, so the viewer opened with request code 0 gets
                    // the whole list and the index of the tapped row.
                    holder.cover!!.setOnClickListener {
                        val intent = Intent(this@ShowImageListActivity, ShowImageActivity::class.java)
                        intent.putExtra("pathes", image_pathes)
                        intent.putExtra("position", position)
                        startActivityForResult(intent, 0)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageInfoHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.imagelist_item, parent, false)
            return ImageInfoHolder(view)
        }

        inner class ImageInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var cover: ImageView?

            init {
                // The cast throws if the view with the cover id is not an ImageView.
                cover = itemView.findViewById<View>(R.id.cover) as ImageView
            }
        }
    }
}
