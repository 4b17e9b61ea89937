/*
 * Defines the settings screen contract between its view and presenter. The view is told about the
 * load state, the user's language together with the available languages, the texting and email
 * unsubscribe flags, and the follow-up profile schemas. The presenter is started through init with
 * a channel id.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.model.rest.Language

import io.channel.plugin.android.base.contract.BaseActivityContract
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.model.api.ProfileSchema

internal interface SettingsContract {
    interface View: BaseActivityContract {
        fun onChangedLoadState(loadState: LoadState)
        fun onBindLanguageChange(userLanguage: String?, languages: List<Language>)
        fun onUnsubscribeTextingChanged(unsubscribeTexting: Boolean)
        fun onUnsubscribeEmailChanged(unsubscribeEmail: Boolean)
        fun setFollowUpSchemas(schemas: List<ProfileSchema>)
    }

    interface Presenter: BasePresenterContract {
        fun init(channelId: String)
    }
}
