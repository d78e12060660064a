/*
 * Holds scaffold UI state for the maker app and runs checks that can navigate through
 * loginManager.loginFlow. Each public method launches its own coroutine in viewModelScope. The
 * coroutine reads a use case, the login manager or stored preferences, then writes a state holder
 * or calls a navigation method. isFirstTimeApp and loginUrl are read-only views of internal flows.
 */
package app.maker.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.content.model.Deeplink
import app.logging.AppLogger
import app.login.LoginManager
import app.preferences.DataStorePreferences
import app.repository.AppError
import app.deeplink.GetDeeplinkGeneratorUseCase
import app.usecases.GetIsLimitAddTrackEnabledChangeUseCase
import app.async.Async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.net.URL
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class MakerAppScaffoldViewModel @Inject constructor(
    private val getDeeplinkGeneratorUseCase: GetDeeplinkGeneratorUseCase,
    private val getIsLimitAddTrackEnabledChange: GetIsLimitAddTrackEnabledChangeUseCase,
    internal val dataStorePreferences: DataStorePreferences,
    internal val loginManager : LoginManager
) : ViewModel() {

    /**
     * Compose state, so screens that read it recompose when getDeeplinkGenerator replaces it.
     */
    internal val uiDeepLinkState = mutableStateOf(UiDeepLinkState())

    internal val mutableIsFirstTimeApp = MutableStateFlow(false)
    val isFirstTimeApp = mutableIsFirstTimeApp.asStateFlow()

    /**
     * Null means not yet decided; getLoginUrl sets it to false only when no session is found.
     */
    internal val mutableLoginUrl = MutableStateFlow<Boolean?>(null)
    val loginUrl = mutableLoginUrl.asStateFlow()

    init {
        AppLogger.i("USERVERSIONREMOTE: MakerAppScaffoldViewModel -> setIsFirstTimeApp")
        viewModelScope.launch {
            FirstTimeAppCoroutine(this@MakerAppScaffoldViewModel)()
        }
    }

    fun getDeeplinkGenerator(url: String) = viewModelScope.launch {
        uiDeepLinkState.value = UiDeepLinkState(getDeeplinkGeneratorUseCase.generateDeeplink(url))
    }

    /**
     * The flag is stored on loginManager whatever its value; registration opens only when the flag
     * changed, auto-login fails and the login flow is enabled.
     */
    fun checkIsLimitAdTrackingChanged(navController: NavController) = viewModelScope.launch {
        val enabledChanged = getIsLimitAddTrackEnabledChange()
        loginManager.adIdChanged = enabledChanged
        if (enabledChanged) {
            if (!loginManager.loginFlow.checkAutoLogin()) {
                if (loginManager.isLoginFlowEnabled()) {
                    loginManager.loginFlow.navigateToRegister(navController)
                }
            }
        }
    }

    fun getLoginUrl(navController: NavController) = viewModelScope.launch {
        if (loginManager.loginFlow.checkSession()) {
            loginManager.loginFlow.navigateToSplash(navController, false, false)
        } else {
            mutableLoginUrl.value = false
        }
    }

    /**
     * The ref is written inside the launched coroutine, so callers see the value only after that
     * coroutine runs. The stored flag is then reset, so a true value is read once.
     */
    fun getSettingsOpen(settingsOpenRef: Ref.BooleanRef) = viewModelScope.launch {
        val settingsOpen = dataStorePreferences.getBoolean("OPEN_SETTINGS")
        settingsOpenRef.element = settingsOpen ?: false
        dataStorePreferences.putBoolean("OPEN_SETTINGS", false)
    }

    companion object {
        /**
         * Rebuilds the URL from protocol, host, port and path, which drops the query and fragment;
         * a port of -1 stays absent. If parsing throws, the input is returned, or an empty string
         * for null.
         */
        internal fun stripQuery(original: String?): String {
            try {
                val url = URL(original)
                val noQuery = URL(url.protocol, url.host, url.port, url.path)
                return noQuery.toString()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return original ?: ""
        }
    }

    data class UiDeepLinkState(
        val url: Async<AppError, Deeplink?> = Async.Success(null)
    )
}
