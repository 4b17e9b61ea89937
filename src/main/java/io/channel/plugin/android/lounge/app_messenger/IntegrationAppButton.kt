/*
 * Draws one contact as a tappable button with an icon and a title. Setting item picks one of two
 * image views by the contact's type, makes it visible and lets the contact draw its own icon into
 * it. The setter then shows the contact's title. A tap runs the contact's action with whatever
 * listener is set at that moment. When the button is detached, GlideManager is asked to clear the
 * messenger icon view.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger

import io.channel.plugin.android.base.view.BaseView

class IntegrationAppButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseView<ChPluginViewIntegrationAppButtonBinding>(context, attrs, defStyleAttr) {

    override fun initBinding() =
        ChPluginViewIntegrationAppButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var item: Contact? = null
        set(item) {
            field = item

            // With a null item both icon views keep their current state, and only the title below
            // is cleared.
            item?.let {
                // App messengers use their own icon view; other contacts use the generic one
                (if (item is AppMessenger) binding.chImageIntegrationMessengerApp else binding.chImageIntegrationAnotherApp).apply {
                    visibility = VISIBLE
                    item.setIcon(this)
                }
            }

            binding.chTextIntegrationAppName.text = item?.title
        }

    var listener: OnIntegrationClickListener? = null

    init {
        binding.root.setOnClickListener {
            // The item and listener are read when the tap happens, so assigning either later needs
            // no new click handler. Nothing runs while item is null.
            item?.doAction(listener)
        }
    }

    override fun onDetachedFromWindow() {
        // Only the messenger icon view is cleared here, and this happens before the superclass
        // detach runs.
        GlideManager.with(context).clear(binding.chImageIntegrationMessengerApp)
        super.onDetachedFromWindow()
    }

}
