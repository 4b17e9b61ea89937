/*
 * Receives the paired success result of a languages call and a profile schema call for the
 * settings presenter. It splits the pair and registers three binders with UserSelector, each bound
 * to the presenter and each forwarding a user field to the view. The schemas go to the view
 * directly.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.selector.UserSelector

import io.channel.plugin.android.model.response.ProfileSchemaResponse

internal class SettingsPresenterInitCallback(val presenter: SettingsPresenter): ApiCaller.SuccessFunction<Pair<List<Language>, ProfileSchemaResponse>> {
    override fun call(pair: Pair<List<Language>, ProfileSchemaResponse>) {
        val languages = pair.first
        val profileSchemas = pair.second

        UserSelector.bindUser(SettingsPresenterUserBinder(this, languages)).bind(presenter)
        UserSelector.bindUnsubscribeTexting(SettingsPresenterUnsubscribeTextingBinder(this)).bind(presenter)
        UserSelector.bindUnsubscribeEmail(SettingsPresenterUnsubscribeEmailBinder(this)).bind(presenter)
        // A null schema list reaches the view as an empty list.
        presenter.view.setFollowUpSchemas(profileSchemas.profileSchemas ?: emptyList())
    }
}
