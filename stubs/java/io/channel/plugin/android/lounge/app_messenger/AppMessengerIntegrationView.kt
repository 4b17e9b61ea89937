// Stand-in of the Channel messenger SDK (outside code, not served): the row of app messengers the channel can be reached in.
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact

class AppMessengerIntegrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: OnIntegrationClickListener? = null

    fun setItemClickListener(listener: OnIntegrationClickListener?) {
        this.listener = listener
    }

    fun setAppMessengers(items: List<Contact>) {
        removeAllViews()
        items.forEach { contact ->
            addView(IntegrationAppButton(context).also {
                it.item = contact
                it.listener = listener
            })
        }
    }
}
