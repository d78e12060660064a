package app.login.druid

import app.async.Async
import kotlinx.coroutines.CoroutineScope

/** The account pages' addresses are stored: the sign-in is complete. */
class UrlsLoadedLambda(private val viewModel: LoginScreenDruidViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.loginManager.isLoggedIn = true
        viewModel.logoutState.value = LoginScreenDruidViewModel.RequestState(result = Async.Success(Unit))
    }
}
