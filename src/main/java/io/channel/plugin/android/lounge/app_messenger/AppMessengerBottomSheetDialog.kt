/*
 * Builds a bottom sheet dialog that lists contacts for the app messenger integration. Its init
 * does all the setup: it inflates the layout and adds it as the dialog's content. It then gives
 * the click listener and the contacts to the integration view and makes the dialog's button cancel
 * the dialog.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetAppMessengerBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

internal class AppMessengerBottomSheetDialog(
    context: Context,
    listener: OnIntegrationClickListener?,
    items: List<Contact>?
) : BaseBottomSheetDialog(context) {

    private val binding = ChDialogBottomSheetAppMessengerBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root)

        binding.chViewDialogAppMessengerIntegration.apply {
            setItemClickListener(listener)
            // A null contact list is shown as an empty one.
            setAppMessengers(items ?: emptyList())
        }

        binding.chButtonDialogAppMessenger.setOnClickListener {
            cancel()
        }
    }
}
