/*
 * Returns the local guest's language, or fallbackLanguage when the guest or its language is null.
 */
package app.login

import app.usecases.GetLocalGuestUseCase

internal suspend fun selectedLanguage(source: GetLocalGuestUseCase, fallbackLanguage: String): String {
    return source.invoke()?.language ?: fallbackLanguage
}
