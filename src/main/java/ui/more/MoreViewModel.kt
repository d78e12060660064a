/*
 * Holds the More screen's state for social networks, sponsors, languages, a nullable flag and
 * credential clearing, all in Compose state so the UI recomposes when they change. On creation it
 * launches separate fetches in viewModelScope, so they are cancelled when the view model is
 * cleared. Each fetch helper receives the view model itself as its only argument. fetch saves a
 * chosen language and then applies it to a context.
 */
package ui.more

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.content.model.Language
import app.content.model.SocialNetwork
import app.content.model.SponsorsRow
import app.content.model.UserSession
import app.navigation2.NavBarItem
import app.repository.AppError
import app.usecases.LogoutUseCase
import app.domain.usecases.GetAppLanguagesUseCase
import app.domain.usecases.GetSocialNetworksUseCase
import app.domain.usecases.SaveUserLanguageUseCase
import app.usecases.GetSponsorsByFormatUseCase
import app.fan.GetLocalFanUseCase
import app.preferences.DataStorePreferences
import app.async.Async
import app.blaze.maker.LanguageViewModel

class MoreViewModel(
    val session: UserSession,
    internal val language: Language,
    private val dataStorePreferences: DataStorePreferences,
    val moreItems: MutableList<NavBarItem>,
    private val getLocalFanUseCase: GetLocalFanUseCase,
    internal val getSocialNetworksUseCase: GetSocialNetworksUseCase,
    logoutUseCase: LogoutUseCase,
    internal val languagesUseCase: GetAppLanguagesUseCase,
    private val saveUserLanguageUseCase: SaveUserLanguageUseCase,
    internal val getSponsorsByFormatUseCase: GetSponsorsByFormatUseCase
) : ViewModel() {
    /**
     * Only this class can replace the holder, yet anyone with the reference can still write the
     * holder's value through MutableState.
     */
    var uiState = mutableStateOf(UiState())
        private set

    /**
     * Delegated with by, so reads return the current UiClearCredentialsState and only this class
     * can assign a new one.
     */
    var clearCredentialsState by mutableStateOf(UiClearCredentialsState())
        private set

    /**
     * These public MutableState holders let any caller read or replace their values.
     */
    val sponsorsState = mutableStateOf(UiStateSponsors())
    val languagesState = mutableStateOf(UiStateLanguages())

    /** The language picked in the languages sheet, starting at the app's current one. */
    val languageState = mutableStateOf(Async.Success(language))

    /**
     * This is a three-way state: null until something sets it, then true or false, and
     * FailureCallbackAdapter writes false when a task fails. Only this module can write it, while
     * flag gives others read-only access.
     */
    internal val flagState = mutableStateOf<Boolean?>(null)
    val flag: Boolean? get() = flagState.value

    /**
     * The fetches run concurrently in viewModelScope, so the order in which they finish is not
     * fixed.
     */
    init {
        viewModelScope.launch { SocialNetworksFetch(this@MoreViewModel).run() }
        val sponsors = session.appConfig.sponsorsConfig
        // Sponsors are fetched only when the config is active and at least one nested collection
        // has an entry; for example, two empty groups flatten to an empty list and skip the fetch.
        if (sponsors.active && sponsors.collection.flatMap { it.collection }.isNotEmpty()) {
            viewModelScope.launch { SponsorsFetch(this@MoreViewModel).run() }
        }
        viewModelScope.launch { LanguagesFetch(this@MoreViewModel).run() }
    }

    /**
     * Saves [languageApp] as the user's language and applies it to [context]; the caller has
     * cleared the menu items, which are then filled again in that language.
     */
    suspend fun fetch(languageApp: Language, context: Context) {
        // The language code is saved first, and fetch suspends until saving returns before the
        // language is applied to the context.
        saveUserLanguageUseCase(languageApp.code)
        LanguageViewModel(languageApp).applyLanguage(context)
    }

    // True when the configured supported versions include "2.21.2".
    fun isVersionSupported(): Boolean =
        session.appConfig.logSystemVisibleVersion.firstOrNull { it == "2.21.2" } != null

    /**
     * Each state class starts with loading false and Async.Success holding null, so the UI sees
     * success with no data before any result is written.
     */
    data class UiState(
        val loading: Boolean = false,
        val socialNetworks: Async<AppError, List<SocialNetwork>> = Async.Success(null)
    )

    data class UiClearCredentialsState(
        val clearCredentials: Async<AppError, Unit> = Async.Success(null)
    )

    data class UiStateSponsors(
        val loading: Boolean = false,
        val sponsors: Async<AppError, List<SponsorsRow>> = Async.Success(null)
    )

    data class UiStateLanguages(
        val loading: Boolean = false,
        val languages: Async<AppError, List<Language>> = Async.Success(null)
    )
}
