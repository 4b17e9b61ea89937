// Stand-in of the Channel messenger SDK (outside code, not served): a popup's media: the picture of an image, a video or a web page (Glide).
// Playing video is a player engine that is not rebuilt: a video shows its picture.
package io.channel.plugin.android.view.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Previewable

class PopupMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val image = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var messageId: String? = null
        private set
    var muted = true

    fun bind(messageId: String?, media: Previewable, muted: Boolean, autoPlay: Boolean,
             centerCrop: Boolean, onClick: () -> Unit) {
        this.messageId = messageId
        this.muted = muted
        image.scaleType = if (centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        GlideManager.with(context).load(media.previewUrl).into(image)
        setOnClickListener { onClick() }
        visibility = VISIBLE
    }

    fun reset() {
        messageId = null
        GlideManager.with(context).clear(image)
        setOnClickListener(null)
        visibility = GONE
    }
}
