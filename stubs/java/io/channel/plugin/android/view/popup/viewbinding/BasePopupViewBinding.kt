// Stand-in of the Channel messenger SDK (outside code, not served): the views every popup has, whatever its own binding.
package io.channel.plugin.android.view.popup.viewbinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout

class BasePopupViewBinding(
    val mainView: View,
    val buttonClose: View,
    val layoutLinkButtons: LinearLayout,
    val avatarView: AvatarLayout,
    val textPopupName: TextView,
    val textPopupTime: TextView
)
