/*
 * Passes each email unsubscribe value it receives straight to the settings view, reaching the view
 * through the init callback's presenter.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.rx.functions.Action1

internal class SettingsPresenterUnsubscribeEmailBinder(private val parent: SettingsPresenterInitCallback): Action1<Boolean> {
    override fun call(unsubscribeEmail: Boolean) {
        parent.presenter.view.onUnsubscribeEmailChanged(unsubscribeEmail)
    }
}
