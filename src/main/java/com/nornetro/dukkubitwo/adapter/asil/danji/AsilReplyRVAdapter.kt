/*
 * Shows a fixed list of replies under one talk post, with each row showing a nickname and a
 * message converted from HTML. The list is passed in at construction and has no mutators, so
 * AsilDanjiTalkRVAdapter creates a new instance each time it binds a post. Stable ids are the row
 * positions, which stay consistent because the list does not change.
 */
package com.nornetro.dukkubitwo.adapter.asil.danji

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.model.asil.talk.DanjiTalkReply

class AsilReplyRVAdapter(
    private val list: List<DanjiTalkReply>
) : RecyclerView.Adapter<AsilReplyRVAdapter.ViewHolder>() {
    init {
        setHasStableIds(true)
    }

    override fun getItemCount() = list.size

    /**
     * Position-based ids are valid here only because the constructor list is never added to or
     * removed from.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_asil_danji_talk_reply, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val tvNickname = itemView.findViewById<TextView>(R.id.tvNickname)
        private val tvMessage = itemView.findViewById<TextView>(R.id.tvMessage)

        /**
         * A null input becomes an empty string; API 24+ parses with HtmlCompat in legacy mode, and
         * older versions use the deprecated Html.fromHtml.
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

        fun bindView(item: DanjiTalkReply) {
            tvNickname.text = item.nickname
            // A null memo sets null text, so a recycled row does not keep the previous reply's
            // message.
            tvMessage.text = item.memo?.let { getSpannedTextView(it) }
        }
    }
}
