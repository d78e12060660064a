/*
 * Refreshes the signed-in fan by fetching session info through the view model's login manager. On
 * success it copies the avatar onto the stored user and caches the fan. On a parse failure it
 * flags and handles a session error. The async block is awaited at once, so the caller suspends
 * until all of this finishes.
 */
package profile

import app.repository.AppError
import app.async.Async as Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.updateFanAvatar(
    viewModel: AccountProfileViewModel
) {
    val fan = async {
        when (val result = viewModel.loginProvider.loginManager().fetchSessionInfo()) {
            is Result.Success -> {
                val fan = result.value
                // Store the fan's avatar on the locally saved user, if there is one
                viewModel.userStore.getAll()?.let { userWithFan ->
                    userWithFan.avatar = fan?.avatar ?: ""
                    // The update runs only when getAll returns a user, and a null fan stores an
                    // empty avatar.
                    viewModel.userStore.update(userWithFan)
                }
                viewModel.fanCache.fan = fan
            }
            is Result.Failure -> {
                when (result.error) {
                    is AppError.ParseError -> {
                        // The flag is set before handleSessionError runs, and failures of any
                        // other kind change nothing.
                        viewModel.hasSessionError.value = true
                        viewModel.handleSessionError()
                    }
                    else -> {
                    }
                }
            }
        }
    }
    fan.await()
}
