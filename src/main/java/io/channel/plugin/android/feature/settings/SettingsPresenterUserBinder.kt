/*
 * Sends the user's language, together with a language list, to the settings view each time a user
 * value arrives.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.rx.functions.Action1

/**
 * The languages are fixed when the binder is built, so every later user update is shown against
 * that same list.
 */
internal class SettingsPresenterUserBinder(
    private val parent: SettingsPresenterInitCallback,
    private val languages: List<Language>
): Action1<User> {
    override fun call(user: User) {
        parent.presenter.view.onBindLanguageChange(user.language, languages)
    }
}
