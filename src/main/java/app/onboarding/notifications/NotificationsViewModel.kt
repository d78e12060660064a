/*
 * Loads a user's notification settings for an onboarding screen and exposes them as Compose state.
 * getNotificationsForUser works out an id and a user type from the session and fetches the user's
 * notification map on the IO dispatcher. On success it feeds that map into a second IO fetch,
 * whose item list goes into notificationsState; a failure goes into notificationsForUserState
 * instead. loadingState turns true when a load starts and false again on each path that finishes.
 * The companion helper flips enabled flags on items in place.
 */
package app.onboarding.notifications

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.usecases.GetUserIdUseCase
import app.content.model.UserSession
import app.flow.asReadOnly
import app.usecases.GetLocalGuestUseCase
import app.notifications.NotificationItem
import app.notifications.usecase.GetNotificationsForUserLambda
import app.notifications.usecase.GetNotificationsForUserUseCase
import app.notifications.usecase.GetNotificationsUserLambda
import app.notifications.usecase.GetNotificationsUserUseCase
import app.notifications.usecase.PutNotificationsEnabledUseCase
import app.preferences.DataStorePreferences
import app.repository.AppError
import app.async.Async as Result
import app.usecases.NotificationsUseCaseHolder
import app.login.LoginManager
import app.content.model.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsViewModel(
    internal val session: UserSession,
    private val getNotificationsUserUseCase: GetNotificationsUserUseCase,
    private val getNotificationsForUserUseCase: GetNotificationsForUserUseCase,
    internal val postNotificationsForUserUseCase: NotificationsUseCaseHolder,
    putNotificationsEnabledUseCase: PutNotificationsEnabledUseCase,
    internal val getLocalGuestUseCase: GetLocalGuestUseCase,
    val dataStorePreferences: DataStorePreferences,
    private val getUserIDUseCase: GetUserIdUseCase,
    internal val loginManager: LoginManager,
    savedStateHandle: SavedStateHandle,
    internal val tracker: AnalyticsTracker?,
    internal val context: Context?
) : ViewModel() {

    val userGroup = "general"

    /**
     * Each holder is given a new data class instance rather than being changed in place, so
     * setting value is what lets Compose readers see the update.
     */
    val loadingState = mutableStateOf(UiLoadingState(false))
    val notificationsState = mutableStateOf(UiNotificationsState())
    val notificationsForUserState = mutableStateOf(UiNotificationsForUserState())
    val saveState = mutableStateOf(UiSaveNotificationsState())

    /**
     * Starts false until the screen sets it; readers use the read-only enabledStateFlow.
     */
    val enabledFlow = MutableStateFlow(false)
    val enabledStateFlow: StateFlow<Boolean> = enabledFlow.asReadOnly()

    init {
        viewModelScope.launch {
            // Starts ShowNotificationsFirstTimeRoutine with this ViewModel as soon as it is built,
            // inside viewModelScope, so the work is cancelled when the ViewModel is cleared.
            viewModelScope.launch { ShowNotificationsFirstTimeRoutine(this@NotificationsViewModel)() }
        }
    }

    data class UiLoadingState(val loading: Boolean = false)

    data class UiNotificationsState constructor(
        val loading: Boolean = false,
        val notifications: Result<AppError, List<NotificationItem>> = Result.Success(null)
    )

    data class UiNotificationsForUserState constructor(
        val loading: Boolean = false,
        val notifications: Result<AppError, Map<String, Boolean>> = Result.Success(null)
    )

    data class UiSaveNotificationsState constructor(
        val save: Result<AppError, Map<String, Boolean>> = Result.Success(null)
    )

    /**
     * Returns at once and does its work in viewModelScope; callers read the outcome from
     * loadingState, notificationsState and notificationsForUserState. Both flags are only passed
     * on to the second fetch.
     */
    fun getNotificationsForUser(checkLocalPreferences: Boolean, firstTime: Boolean) {
        viewModelScope.launch {
            loadingState.value = UiLoadingState(true)
            // Guests always query as GUEST; signed-in users as FAN when they have a fan id
            val nonEnterpriseUserId: String?
            val userType: UserType
            if (!session.user.isGuest) {
                nonEnterpriseUserId = getUserIDUseCase()
                // A non-guest whose session.user.id is null is still sent as GUEST, paired with
                // the id from getUserIDUseCase.
                userType = session.user.id?.run { UserType.FAN } ?: run { UserType.GUEST }
            } else {
                nonEnterpriseUserId = getLocalGuestUseCase()?.guestUuid
                userType = UserType.GUEST
            }
            // A missing id becomes an empty string, so the request is still made rather than
            // skipped.
            val userId = nonEnterpriseUserId.orEmpty()
            val userTypeString = userType.value.lowercase()

            // Only the fetch runs on Dispatchers.IO; the also block runs after withContext
            // returns, back on viewModelScope's dispatcher, where the Compose states are written.
            withContext(Dispatchers.IO) {
                GetNotificationsForUserLambda(
                    getNotificationsForUserUseCase,
                    userId,
                    userTypeString
                )()
            }.also { result ->
                when (result) {
                    is Result.Success -> {
                        // A success with a null value only clears loading.
                        if (result.value == null) loadingState.value = UiLoadingState(false)
                        // The second fetch runs in its own coroutine, so loading stays true after
                        // this outer coroutine ends, until that inner one clears it.
                        result.value?.also { notificationsForUser ->
                            viewModelScope.launch {
                                // checkLocalPreferences goes in as markRead, and firstTime goes
                                // in as defaultEnabled.
                                val notifications = withContext(Dispatchers.IO) {
                                    GetNotificationsUserLambda(
                                        getNotificationsUserUseCase,
                                        notificationsForUser, markRead = checkLocalPreferences,
                                        defaultEnabled = firstTime
                                    )()
                                }
                                // Only this success path writes notificationsState;
                                // notificationsForUserState is not updated when the first fetch
                                // succeeds.
                                notificationsState.value = UiNotificationsState(
                                    loading = false,
                                    notifications = notifications
                                )
                                loadingState.value = UiLoadingState(false)
                            }
                        }
                    }
                    is Result.Failure -> {
                        val error = result.error
                        // The whole Failure result is stored, so the UI reads the AppError from
                        // notificationsForUserState.notifications.
                        loadingState.value = UiLoadingState(loading = false)
                        notificationsForUserState.value = UiNotificationsForUserState(
                            loading = false,
                            notifications = result
                        )
                    }
                }
            }
        }
    }

    companion object {
        // Sets the enabled flag in place on every item matching by label (fromAll) or by id
        fun updateNotificationSwitches(
            notificationsListList: SnapshotStateList<NotificationItem>,
            name: String,
            value: Boolean,
            fromAll: Boolean
        ) = run {
            // toList copies the list but not its items, so setting enabled here changes the same
            // NotificationItem objects held in notificationsListList, while the list's own entries
            // are never replaced.
            val notificationsListClone = notificationsListList.toList()
            notificationsListClone.listIterator().forEach {
                // With fromAll true, items match by label, so the name News sets every item
                // labelled News; otherwise only items whose id equals name change, and every
                // duplicate match gets the value.
                if (fromAll) {
                    if (it.label == name)
                        it.enabled = value
                } else {
                    if (!fromAll) {
                        if (it.id == name)
                            it.enabled = value
                    }
                }
            }
        }
    }
}
