package profile

import app.async.Async
import app.content.model.AccountSettings

/**
 * The signed-in fan's profile as the active login flow reads it again (its session call), with the
 * edit saved in the session; when that fails the profile shown so far stays.
 */
suspend fun AccountDrawerSectionGroup(viewModel: AccountProfileViewModel): AccountSettings? =
    when (val result = viewModel.loginManager.api.fetchSessionInfo()) {
        is Async.Success -> viewModel.withSavedEdit(result.value) ?: viewModel.accountSettings.value
        is Async.Failure -> viewModel.accountSettings.value
    }
