/*
 * Holds the account screen's observable state: separate loading flags for deleting the account and
 * logging out, a shared loading flag, and user and credential-clearing results as Compose mutable
 * state. Two private boolean flows both start false. The constructor parameters are not declared
 * as properties, so no member of this class keeps them.
 */
package account.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.async.Async
import app.content.model.UserSession
import app.flow.FlowFactory
import app.repository.AppError
import app.content.model.AccountDetails as User
import app.usecases.DeleteAccountDranoLinUseCase
import app.usecases.LogoutUseCase
import app.usecases.SingleSignOutUseCase

class AccountViewModel(
    session: UserSession,
    logoutUseCase: LogoutUseCase,
    singleSignOutUserDranoLinUseCase: SingleSignOutUseCase,
    deleteAccountDranoLinUseCase: DeleteAccountDranoLinUseCase
) : ViewModel() {

    /**
     * By default the user is not loading and holds a successful null user, so the empty screen
     * reads as success rather than failure.
     */
    data class UiUserState(
        val loading: Boolean = false,
        val user: Async<AppError, User?> = Async.Success(null)
    )

    data class UiLoadingState(
        val loading: Boolean = false
    )

    /**
     * Starts as a successful null result, so no credential clearing is reported until a later
     * assignment replaces it.
     */
    data class UiClearCredentialsState(
        val clearCredentials: Async<AppError, Unit?> = Async.Success(null)
    )

    /**
     * The delete and logout flags are kept apart so each action can show its own progress.
     */
    val isDeleteAccountLoading = mutableStateOf<Boolean>(false)
    val isLogoutLoading = mutableStateOf<Boolean>(false)
    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())
    val userState = mutableStateOf(UiUserState())
    val loadingState = mutableStateOf(UiLoadingState())

    private val onLogoutState = FlowFactory.create<Boolean>(false)
    private val onDeleteAccount = FlowFactory.create<Boolean>(false)

}
