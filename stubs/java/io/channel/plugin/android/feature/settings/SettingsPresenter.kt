// Stand-in of the Channel messenger SDK (outside code, not served): the messenger settings' presenter: loads the languages and profile fields
// of the channel, then follows the user (SettingsPresenterInitCallback).
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.base.AbstractPresenter
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.store.ChannelStore

internal class SettingsPresenter(view: SettingsContract.View) :
    AbstractPresenter<SettingsContract.View>(view), SettingsContract.Presenter {

    override fun init() {
        ChannelStore.get().channelState.get()?.let { init(it.id) }
    }

    override fun init(channelId: String) {
        view.onChangedLoadState(LoadState.LOADING)
        Api.getSettings(channelId)
            .onError { view.onChangedLoadState(LoadState.FAILED) }
            .onComplete { view.onChangedLoadState(LoadState.COMPLETE) }
            .call(SettingsPresenterInitCallback(this))
            .bind(this)
    }
}
