/*
 * Abstract popup that shows one chat message and its link buttons. show() first calls reset(),
 * stores the message's chat id, fills the author row, adds the buttons, then runs the subclass
 * hooks in a fixed order (onShow, handleOnSetFileRow, handleOnSetContentLayout), may sound an
 * alarm, and becomes visible. A click on the main view passes the stored chat id to the listener
 * and hides the popup. The close button and the link buttons also clear the store's popup message
 * and report the close. reset() is shared by show() and hide() and lets subclasses clear their own
 * content through onClear().
 */
package io.channel.plugin.android.view.popup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.enumerate.ButtonColor
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.model.rest.Button
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.selector.ProfileSelector
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.util.AlarmCenter
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.TimeUtils
import com.dordavel.channel.plugin.android.util.UriUtils
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener
import com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.view.popup.viewbinding.BasePopupViewBinding
import java.util.Comparator
import java.util.Locale

abstract class BasePopupView<T: ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<T>(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Width over height picks the label: 500x1000 gives 0.5 and "1:1", 2000x1000 gives 2.0 and
         * "16:9", and 800x600 gives 1.33 and "800:600". A null size or a height of zero or less
         * falls back to "1:1".
         */
        @Suppress("unused")
        @JvmStatic
        fun getRatio(width: Int?, height: Int?): String {
            if (width != null && height != null) {
                if (height > 0) {
                    val ratio = width.toFloat() / height.toFloat()

                    if (ratio < 1.0F) {
                        return "1:1"
                    }

                    if (ratio > 1.7777777777777777F) {
                        return "16:9"
                    }

                    return String.format(Locale.ENGLISH, "%d:%d", width, height)
                }
            }

            return "1:1"
        }

        // Videos are ordered before other files; images and videos keep their relative order
        val fileComparator: Comparator<File> = Comparator { first, second ->
            when {
                (first?.isImage() == true && second?.isImage() == true) || (first?.isVideo() == true && second?.isVideo() == true) -> 0
                // A null file counts as neither an image nor a video, so it moves behind a video
                // and otherwise compares equal.
                first?.isVideo() == true -> -1
                second?.isVideo() == true -> 1
                else -> 0
            }
        }

    }

    /**
     * Set by show() and cleared by reset(). While it is null, a click on the popup only hides it
     * and does not reach the listener.
     */
    private var chatId: String? = null

    abstract val popupBinding: BasePopupViewBinding

    /**
     * When this is null, a click on the popup just hides it.
     */
    abstract val onPopupClickListener: OnPopupClickListener?
    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * Must run before the popup can react to clicks, because the listeners are attached only here.
     */
    open fun init() {
        popupBinding.mainView.setOnClickListener {
           onPopupClick()
        }
        popupBinding.buttonClose.setOnClickListener {
            closePopup()
        }
    }

    private fun setLinkButtons(linkButtons: List<Button>, marketing: Marketing) {
        // The row is hidden when the message has no buttons, so no empty space is left.
        popupBinding.layoutLinkButtons.visibility = if (linkButtons.isNotEmpty()) View.VISIBLE else View.GONE

        linkButtons.forEach { button ->
            val item = PopupLinkButtonView(context)
            item.text = button.title
            item.setPopupButtonColor(ButtonColor.fromString(button.colorVariant))
            item.setOnClickListener {
                button.url?.let {
                    if (UriUtils.isMailToUri(it)) {
                        // Drops the first seven characters, the length of the mailto: scheme, so
                        // only the address is passed on.
                        Executor.openEmail(item.context, it.substring(7))
                    } else if (UriUtils.isTelUri(it)) {
                        // Drops the four-character tel: scheme and keeps the number.
                        Executor.openCall(item.context, it.substring(4))
                    } else {
                        Executor.executeLinkAction(item.context, it, LinkType.URL)
                    }
                }

                // The click event is sent even when the button has no url. The popup then closes
                // in the same way as with the close button.
                MarketingAction.sendClickEvent(marketing, button.url)
                closePopup()
            }
            // Each button gets weight 1, so all buttons share the layout's space evenly.
            popupBinding.layoutLinkButtons.addView(
                item,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )

        }
    }

    private fun setProfile(message: Message) {
        val author = ProfileSelector.getProfile(message.personType, message.personId)

        val binding = popupBinding
        binding.avatarView.set(author)
        // Falls back to a placeholder name when no profile is found for the sender.
        binding.textPopupName.text = author?.name ?: ResUtils.getUnknown()
        binding.textPopupTime.text = TimeUtils.getTime(message.createdAt)

        handleOnSetProfile(message)
    }

    abstract fun handleOnSetProfile(message: Message)
    abstract fun handleOnSetFileRow(message: Message)
    abstract fun handleOnSetContentLayout(message: Message)

    abstract fun onShow(message: Message)
    abstract fun onClear()

    fun show(message: Message) {
        // setLinkButtons only adds views, so without this reset buttons from the previous message
        // would pile up.
        reset()

        chatId = message.chatId
        setProfile(message)
        setLinkButtons(message.buttons ?: emptyList(), message.marketing)
        onShow(message)
        handleOnSetFileRow(message)
        handleOnSetContentLayout(message)

        // The alarm depends on a saved preference. The popup is shown either way.
        if (PrefSupervisor.isEnabledPopupAlarm(context)) {
            AlarmCenter.alarm(context)
        }

        visibility = VISIBLE
    }

    fun onPopupClick() {
        chatId?.let {
            onPopupClickListener?.onPopupClick(it)
        }
        // The listener gets the chat id before the popup hides, because hide() clears chatId.
        hide()
    }

    protected fun closePopup() {
        // Unlike hide() alone, this also clears the store's current popup message and reports the
        // close.
        PopupStore.get().popupMessage.set(null)
        UserAction.closePopUp()
        hide()
    }

    fun hide() {
        reset()
        visibility = GONE
    }

    fun reset() {
        chatId = null
        popupBinding.layoutLinkButtons.removeAllViews()
        // Runs after the shared state is cleared, so subclasses can drop their own content.
        onClear()
    }
}
