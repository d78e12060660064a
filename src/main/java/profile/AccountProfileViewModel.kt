package profile

import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.async.Async
import app.authentication.dsp.CountriesDataSource
import app.authentication.dsp.GetCountriesSuspendLambda
import app.content.model.AccountSettings
import app.content.model.Language
import app.content.model.UserSession
import app.domain.usecases.GetAppLanguagesUseCase
import app.login.LoginManager
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.usecases.LogoutUseCase
import fan.GetAccountUseCase
import fan.UpdateAccountUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CountryList
import java.io.File

/**
 * The signed-in fan's profile: shown on the profile screens, edited on the edit screen, signed out
 * of and deleted from the account screen.
 */
class AccountProfileViewModel(
    val language: Language,
    val userSession: UserSession,
    private val getAccountUseCase: GetAccountUseCase,
    private val updateAccountUseCase: UpdateAccountUseCase,
    private val logoutUseCase: LogoutUseCase,
    val loginManager: LoginManager,
    private val getAppLanguagesUseCase: GetAppLanguagesUseCase,
    val storage: AnalyticsTracker,
    val context: Context,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /** One call's progress and its outcome; a success holding null before the call ran. */
    data class State<T>(val isLoading: Boolean = false, val result: Async<AppError, T?> = Async.Success(null))

    val session: UserSession get() = userSession

    val accountSettings = mutableStateOf(userSession.accountSettings)
    val currentUser: AccountSettings? get() = accountSettings.value
    val userProfile: AccountSettings? get() = accountSettings.value

    val uiState = mutableStateOf(State<Unit>())
    val logoutState = mutableStateOf(State<Unit>())
    /** The account deletion. */
    val state = mutableStateOf(State<Unit>())
    val deleteAccountState get() = state
    val countriesState = mutableStateOf(State<CountryList>())
    val patchUserState = mutableStateOf(State<AccountSettings>())
    val updateState get() = patchUserState
    val avatarState = mutableStateOf(State<AccountSettings>())
    val saveState get() = avatarState

    val isLogoutLoading = MutableStateFlow(false)
    val isDeleteLoading = MutableStateFlow(false)
    val isDeleting = MutableStateFlow(false)

    val showLogoutDialog = mutableStateOf(false)
    val showDeleteDialog = mutableStateOf(false)
    val showLogoutRetry = mutableStateOf(false)
    val showEmptyTextError = mutableStateOf(false)
    val showEmptyPasswordError = mutableStateOf(false)
    val showFirstAttemptError = mutableStateOf(false)
    val deleteFailed = mutableStateOf(false)
    val hasSessionError = mutableStateOf(false)
    val rememberMe = mutableStateOf(loginManager.isLoggedIn && loginManager.api.isRemembered())
    val biometricEnabled = mutableStateOf(loginManager.isLoggedIn && loginManager.api.isBiometricEnabled())
    val subtitle = mutableStateOf("")

    /** The login flow in use, and the fan kept on this device (UpdateFanAvatar stores the avatar on it). */
    val loginProvider: LoginManager get() = loginManager
    val userStore get() = profileRepository.fanLocalDataSource

    /** The fan as the profile pages show it; setting it also keeps it in the session. */
    inner class FanCache {
        var fan: AccountSettings?
            get() = accountSettings.value
            set(value) {
                accountSettings.value = value
                userSession.accountSettings = value
            }
    }
    val fanCache = FanCache()

    /** A session the services no longer accept (a parse error on the fan's profile) is signed out. */
    fun handleSessionError() {
        viewModelScope.launch {
            if (logoutUseCase() is Async.Success) {
                userSession.accountDetails = null
                userSession.accountSettings = null
                accountSettings.value = null
            }
        }
    }

    init {
        viewModelScope.launch { loadCountries() }
    }

    /**
     * The fan [read] from the sign-in service, or the same fan's edit saved in the session: the services take no
     * profile edit, so UpdateAccountUseCase keeps it there.
     */
    fun withSavedEdit(read: AccountSettings?): AccountSettings? = userSession.accountSettings?.takeIf { it.id == read?.id } ?: read

    /** Reloads the profile from the sign-in service into [accountSettings]. */
    suspend fun getUserInfo() {
        when (val result = getAccountUseCase()) {
            is Async.Success -> accountSettings.value = withSavedEdit(result.value)
            is Async.Failure -> if (result.error is AppError.ParseError) hasSessionError.value = true
        }
    }

    /** On entering the profile page the fan's profile is read again ([context] is the page's). */
    suspend fun enteredChampionsReaction(context: Context) = getUserInfo()

    suspend fun loadCountries() {
        countriesState.value = State(isLoading = true)
        val result = GetCountriesSuspendLambda(CountriesDataSource(profileRepository), COUNTRIES_URL).invoke(viewModelScope)
        countriesState.value = State(result = result)
    }

    fun patchFanMeUser(country: String, name: String, surname: String, newsletter: Boolean, language: String) {
        val user = currentUser ?: return
        patchUserState.value = State(isLoading = true)
        val result = updateAccountUseCase(user.copy(country = country, name = name, surname = surname, dataProtect = newsletter, language = language))
        if (result is Async.Success) accountSettings.value = result.value
        patchUserState.value = State(result = result)
    }

    /** Keeps the picked picture as a JPEG in the app's files and makes it the profile's avatar. */
    fun postFanMeAvatar(bitmap: Bitmap) {
        val user = currentUser ?: return
        viewModelScope.launch {
            avatarState.value = State(isLoading = true)
            val result = try {
                val file = withContext(Dispatchers.IO) {
                    File(context.filesDir, "avatar.jpeg").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) } }
                }
                updateAccountUseCase(user.copy(avatar = Uri.fromFile(file).toString()))
            } catch (e: Throwable) {
                Async.Failure(ErrorMapper.toAppError(e))
            }
            if (result is Async.Success) accountSettings.value = result.value
            avatarState.value = State(result = result)
        }
    }

    fun clearError() {
        patchUserState.value = State()
        avatarState.value = State()
    }

    fun logout(navController: NavController) {
        viewModelScope.launch {
            isLogoutLoading.value = true
            logoutState.value = State(isLoading = true)
            val result = logoutUseCase()
            if (result is Async.Success) {
                userSession.accountDetails = null
                userSession.accountSettings = null
                accountSettings.value = null
                showLogoutDialog.value = false
            }
            logoutState.value = State(result = result)
            isLogoutLoading.value = false
        }
    }

    fun onDeleteClicked() {
        showDeleteDialog.value = true
    }

    fun onCancelDelete() {
        showDeleteDialog.value = false
        isDeleting.value = false
    }

    fun onConfirmDeleteAccount() {
        viewModelScope.launch { delete() }
    }

    fun deleteAccount(navController: NavController) {
        viewModelScope.launch { delete() }
    }

    /** Deletes the fan on the sign-in service; a refusal leaves the account as it was. */
    private suspend fun delete() {
        isDeleting.value = true
        isDeleteLoading.value = true
        state.value = State(isLoading = true)
        val result: Async<AppError, Unit> = try {
            profileRepository.deleteFanMe(userSession.user.id.orEmpty())
            Async.Success(Unit)
        } catch (e: Throwable) {
            Async.Failure(ErrorMapper.toAppError(e))
        }
        if (result is Async.Success) {
            userSession.accountDetails = null
            userSession.accountSettings = null
            accountSettings.value = null
            showDeleteDialog.value = false
        }
        state.value = State(result = result)
        isDeleteLoading.value = false
        isDeleting.value = false
    }

    companion object {
        const val COUNTRIES_URL = "makerapp/msmaster/api/app/v1/countries"
    }
}
