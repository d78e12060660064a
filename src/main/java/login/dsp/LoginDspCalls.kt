package login.dsp

import app.async.Async
import app.authentication.dsp.FanMeUserDataSource
import app.authentication.dsp.GetFanMeUserSuspendLambda
import app.content.model.AccountDetails
import app.content.model.AccountSettings
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.GetTokenUserCoroutine as ExchangeCodeForToken
import app.repository.ProfileRepository
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.coroutineScope

/** The signed-in fan's profile from the DSP service (GET fans/{id}). */
internal suspend fun getFanMeUser(source: FanMeUserDataSource, userId: String): Async<AppError, AccountSettings> =
    coroutineScope { GetFanMeUserSuspendLambda(source, userId).invoke(this) }

/**
 * Exchanges the login page's code for the fan's tokens (stored by the repository) and gives the
 * signed-in account they belong to; any error comes back as a Failure.
 */
internal suspend fun getTokenUser(repository: ProfileRepository, code: String): Async<AppError, AccountDetails?> = try {
    ExchangeCodeForToken(repository, code)()
    Async.Success(repository.authLocalDataSource.load()?.let { l_2.B(it) })
} catch (t: Throwable) {
    AppLogger.d(t)
    Async.Failure(ErrorMapper.toAppError(t))
}

/** Links the device's guest to the fan who signed in on it; any error comes back as a Failure. */
internal suspend fun postAssociateGuestFan(repository: ProfileRepository, guestId: String, fanId: String): Async<AppError, Unit> = try {
    repository.convertFanToProspect(fanId, guestId)
    Async.Success(Unit)
} catch (t: Throwable) {
    AppLogger.d(t)
    Async.Failure(ErrorMapper.toAppError(t))
}

/** An account is signed in once its session holds an access token. */
internal val AccountDetails.isLoggedIn: Boolean get() = accessToken.isNotEmpty()

/** Clears the login error shown in the snackbar. */
class ResetErrorAction(private val viewModel: LoginScreenDspViewModel) : () -> Unit {
    override fun invoke() = viewModel.resetError()
}
