package profile

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.async.Async
import app.content.model.AccountSettings
import app.content.model.UserSession
import app.domain.usecases.GetInterestsUseCase
import app.login.LoginManager
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FormFileSender
import app.repository.FormRepository
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

/**
 * The older profile page's view model: the fan's settings as the login flow serves them, the edit
 * of name, country and newsletter answer, the avatar upload and whether there are interests to
 * pick. The profile screens of this build use AccountProfileViewModel; nothing opens this one.
 */
class ProfileViewModel(
    val userSession: UserSession,
    val loginManager: LoginManager,
    /** The files service the avatar is uploaded to. */
    val authRepository: FormRepository,
    interests: GetInterestsUseCase,
) : ViewModel() {

    data class PatchState(val isLoading: Boolean = false, val result: Async<AppError, AccountSettings>? = null)
    data class AvatarState(val isLoading: Boolean = false, val result: Async<AppError, String?>? = null)

    /** The app's interests, none picked yet, for the signed-in fan. */
    inner class InterestsLookup(private val useCase: GetInterestsUseCase) {
        suspend fun execute(context: Context) = useCase.getInterests(context, emptyList(), userSession)
    }

    /** The store of the fan's settings: the session. */
    inner class SettingsManager {
        fun setAccountSettings(accountSettings: AccountSettings?) {
            userSession.accountSettings = accountSettings
        }
    }

    val getInterestsUseCase = InterestsLookup(interests)
    val settingsManager = SettingsManager()
    val accountSettings = mutableStateOf(userSession.accountSettings)
    val patchState = mutableStateOf(PatchState())
    val avatarState = mutableStateOf(AvatarState())
    val hasInterests = mutableStateOf(false)
    val parseErrorShown = mutableStateOf(false)
    /** Raised with a parse error (the session was not accepted): the page shows it once. */
    val showParseErrorState = mutableStateOf(false)

    fun showParseError() {
        showParseErrorState.value = true
    }

    /** Reads the fan again after an avatar upload, so the page shows the new picture. */
    suspend fun CoroutineScope.updateFanAvatar() {
        val result = loginManager.fanRepository.fetchSessionInfo()
        if (result is Async.Success) accountSettings.value = result.value
    }
}

/** Uploads the fan's avatar picture to the files service; the answer's url is the new avatar. */
internal suspend fun FormRepository.uploadAvatar(avatar: MultipartBody.Part): Async<AppError, String?> = try {
    Async.Success(FormFileSender(this, MultipartBody.Part.createFormData("key", "avatar"), avatar).send().url)
} catch (e: Throwable) {
    Async.Failure(ErrorMapper.toAppError(e))
}
