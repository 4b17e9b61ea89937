// Stand-in of the Channel messenger SDK (outside code, not served): the pages of the full-screen popup: one media view per previewable.
package io.channel.plugin.android.feature.popup.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.view.video.PopupMediaView

class FullScreenPopUpListAdapter(private val onClick: () -> Unit) :
    RecyclerView.Adapter<FullScreenPopUpListAdapter.Holder>() {

    class Holder(val view: PopupMediaView) : RecyclerView.ViewHolder(view)

    private var messageId: String? = null
    private val items = mutableListOf<Previewable>()
    private var volumeOn = false
    private var position = 0

    fun setPreviewables(messageId: String?, previewables: List<File>) {
        this.messageId = messageId
        items.clear()
        items.addAll(previewables)
        notifyDataSetChanged()
    }

    fun setWebPage(messageId: String?, webPage: WebPage) {
        this.messageId = messageId
        items.clear()
        items.add(webPage)
        notifyDataSetChanged()
    }

    fun clear() {
        messageId = null
        items.clear()
        notifyDataSetChanged()
    }

    /** The sound of the current page. */
    fun changeVolume(on: Boolean) {
        volumeOn = on
        notifyItemChanged(position)
    }

    fun changePosition(position: Int) {
        this.position = position
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        PopupMediaView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.bind(messageId, items[position], !(volumeOn && position == this.position),
            position == this.position, false, onClick)
    }
}
