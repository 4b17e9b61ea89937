/*
 * Shows a list of talk posts plus an optional trailing "more" button in a RecyclerView. Each post
 * row shows a nickname, an HTML-rendered message, a thumbnail row of photos, a hidden pager over
 * the same photos, and nested replies. Callers append posts with add or addList and then call
 * addBtnMore, which puts a sentinel DanjiTalk at the end. removeBtnMore drops whatever entry is
 * last, so it should only run while the button is last. Tapping a thumbnail swaps the thumbnail
 * row for the pager at that photo, and tapping the button runs onClick.
 */
package com.nornetro.dukkubitwo.adapter.asil.danji

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.Utils.UtilsClass
import com.nornetro.dukkubitwo.adapter.ImageRVAdapter
import com.nornetro.dukkubitwo.adapter.ImageVPAdapter
import com.nornetro.dukkubitwo.model.asil.talk.DanjiTalk
import com.nornetro.dukkubitwo.model.asil.talk.DanjiTalkReply

class AsilDanjiTalkRVAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * getItemViewType returns each DanjiTalk's own viewType, so posts must carry 0 to get the
         * post layout; onCreateViewHolder turns any other value into a button row.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_MORE = 1
    }

    /**
     * Runs every time the "more" button row is tapped; the default does nothing.
     */
    var onClick: () -> Unit = {}
    private val list = ArrayList<DanjiTalk>()

    init {
        // Ids come from getItemId, which returns the position, so an id names a slot rather than a
        // particular post.
        setHasStableIds(true)
    }

    fun add(item: DanjiTalk) {
        list.add(item)
        notifyItemInserted(list.lastIndex)
    }

    fun addBtnMore() {
        // The sentinel entry has only a view type, and onBindViewHolder hands it to
        // ViewHolderMore, which never reads its fields.
        list.add(DanjiTalk(VIEW_TYPE_MORE))
        notifyItemInserted(list.lastIndex)
    }

    fun addList(items: List<DanjiTalk>) {
        val start = list.size
        list.addAll(items)
        // The range starts at the old size: with 3 entries and 2 new items, positions 3 and 4 are
        // reported.
        notifyItemRangeInserted(start, items.size)
    }

    fun clear() {
        // The size is captured first because list.size is 0 after clear().
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = list[position].viewType

    override fun getItemId(position: Int) = position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only position 0 gets isFirst, which gives just the top row its extra top margin.
        if (holder is ViewHolderItem) holder.bindView(list[position], position == 0)
        else if (holder is ViewHolderMore) holder.bindView { onClick() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            VIEW_TYPE_ITEM -> {
                val view = inflater.inflate(R.layout.item_asil_danji_talk, parent, false)
                ViewHolderItem(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_btn_more, parent, false)
                ViewHolderMore(view)
            }
        }

        return holder
    }

    fun removeBtnMore() {
        list.removeAt(list.lastIndex)
        // After removal, list.size equals the removed index: with 5 entries the button sits at 4,
        // and the new size 4 is the position reported.
        notifyItemRemoved(list.size)
    }

    inner class ViewHolderMore(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llBtnMore: LinearLayout = itemView.findViewById(R.id.llBtnMore)

        fun bindView(listener: View.OnClickListener) {
            llBtnMore.setOnClickListener(listener)
        }
    }

    inner class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvNickname: TextView = itemView.findViewById(R.id.tvNickname)
        private val tvMessage: TextView = itemView.findViewById(R.id.tvMessage)
        private val rvImageList = itemView.findViewById<RecyclerView>(R.id.rvImageList)
        private val clViewPager = itemView.findViewById<ConstraintLayout>(R.id.clViewPager)
        private val vpImageList = itemView.findViewById<ViewPager2>(R.id.vpImageList)
        /**
         * Shows the 1-based current page and the photo count, both formatted through
         * format_asil_danji_indicator.
         */
        internal val tvIndicator = itemView.findViewById<TextView>(R.id.tvIndicator)
        private val rvReplies = itemView.findViewById<RecyclerView>(R.id.rvReplies)
        /**
         * Kept so a rebound, recycled holder can unregister its previous callback; otherwise
         * callbacks would pile up and write stale totals.
         */
        private var pageCallback: ViewPager2.OnPageChangeCallback? = null

        /**
         * A null input becomes an empty string; API 24+ uses HtmlCompat in legacy mode, and older
         * versions use the deprecated Html.fromHtml.
         */
        private fun getSpannedTextView(str: String?): Spanned {
            val htmlStr: String = str ?: ""
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlCompat.fromHtml(htmlStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(htmlStr)
            }
            return result
        }

        internal fun onClickToViewPager(position: Int) {
            MDEBUG.d("AsilDanjiTalkAdapter.onClickToViewPager : $position")
            rvImageList.visibility = View.GONE
            clViewPager.visibility = View.VISIBLE
            // Setting the page is posted to the view's queue so it runs after the visibility
            // change rather than during this call.
            vpImageList.post { vpImageList.currentItem = position }
        }

        private fun setImageList(list: List<String>?) {
            if (list.isNullOrEmpty()) rvImageList.visibility = View.GONE
            else {
                rvImageList.visibility = View.VISIBLE
                val adapter = ImageRVAdapter(rvImageList.context)
                // Thumbnail and pager adapters are fed the same photo list, so a thumbnail index
                // is also the matching pager page.
                adapter.onClick = ::onClickToViewPager
                adapter.addList(list)
                rvImageList.adapter = adapter
            }
        }

        private fun setReplies(list: List<DanjiTalkReply>?) {
            if (list.isNullOrEmpty()) rvReplies.visibility = View.GONE
            else {
                rvReplies.visibility = View.VISIBLE
                // A fresh reply adapter is built on every bind because AsilReplyRVAdapter takes
                // its list only at construction.
                val adapter = AsilReplyRVAdapter(list)
                rvReplies.adapter = adapter
            }
        }

        private fun setViewPager(list: List<String>?) {
            // Reset on every bind so a recycled holder that had switched to the pager starts again
            // in thumbnail mode.
            clViewPager.visibility = View.GONE
            // offscreenPageLimit 을 1로 하면 좌우 1개씩은 미리 로딩해 둔다.
            vpImageList.offscreenPageLimit = 1
            val imageVPAdapter = ImageVPAdapter(vpImageList.context)
            if (list != null) imageVPAdapter.addList(list)
            vpImageList.adapter = imageVPAdapter
            //          Indicator 는 몇번째 사진 인지 확인한다.
            val size = list?.size
            // Starts at page 1: with 3 photos the indicator is formatted with 1 and 3.
            val str = vpImageList.resources.getString(R.string.format_asil_danji_indicator, 1, size)
            tvIndicator.text = str
            pageCallback?.let { vpImageList.unregisterOnPageChangeCallback(it) }
            val callback = object :
                ViewPager2.OnPageChangeCallback() {
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // ViewPager2 positions are 0-based, so page index 2 is shown as 3.
                    val nextIndex = position + 1
                    val str = vpImageList.resources.getString(
                        R.string.format_asil_danji_indicator,
                        nextIndex,
                        list?.size
                    )
                    tvIndicator.text = str
                }
            }
            vpImageList.registerOnPageChangeCallback(callback)
            pageCallback = callback
        }

        fun bindView(item: DanjiTalk, isFirst: Boolean) {
            MDEBUG.d("AsilDanjiTalkRVAdapter.bindView : $item")
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Non-first rows are set to 0 explicitly because a recycled holder may still carry the
            // 8dp margin from position 0.
            val dp = if (isFirst) 8F else 0F // 첫 번째 아이템에만 상단 여백 8dp
            val convertDpToPixel = UtilsClass.convertDpToPixel(dp, itemView.context)
            layoutParams.topMargin = convertDpToPixel.toInt()
            itemView.layoutParams = layoutParams
            tvNickname.text = item.nickname
            // A null memo sets null text, clearing any message left from a previous bind.
            tvMessage.text = item.memo?.let { getSpannedTextView(it) }
            setImageList(item.photo)
            // Both the thumbnail row and the pager get the same photo list; the pager stays hidden
            // until a thumbnail is tapped.
            setViewPager(item.photo)
            setReplies(item.replies)
        }
    }
}
