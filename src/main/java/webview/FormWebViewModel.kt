package webview

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.content.model.Language
import app.preferences.DataStorePreferences
import storage.SessionStore

/**
 * Backs the web view screens: the url and the encoded title come from the route's arguments
 * ("url", "title"); the url "login" opens the fan login page whose address the login config
 * stored under FAN_LOGIN_URL, and the code that page hands back is kept under CODE_TO_GET_TOKEN.
 */
class FormWebViewModel(
    savedStateHandle: SavedStateHandle,
    private val preferences: DataStorePreferences,
    val guestUserRepository: SessionStore,
    val locale: Language,
) : ViewModel() {

    val url: String = savedStateHandle.get<String>("url") ?: ""
    val encodedTitle: String = savedStateHandle.get<String>("title") ?: ""

    /** Nothing here loads before the page shows, so the top bar is drawn at once. */
    val isLoading: Boolean = false

    /** The fan login page's address, empty when none is stored. */
    suspend fun getLoginCode(): String = preferences.getString("FAN_LOGIN_URL") ?: ""

    suspend fun saveLoginCode(code: String) = preferences.save("CODE_TO_GET_TOKEN", code)

    /** Drops what the web views cached, so the next page loads fresh. */
    fun clearCache(context: Context) {
        context.deleteDatabase("webview.db")
        context.deleteDatabase("webviewCache.db")
    }

    /** Leaving the login page: its cached pages go. */
    fun onLoginRedirect(context: Context) = clearCache(context)
}
