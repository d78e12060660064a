/*
 * Saves the user's notification toggles. It marks the view model as loading and collects guest and
 * account identifiers from the session. It then maps each item id to its enabled flag and posts
 * the map on the IO dispatcher through PostNotificationsForUserSuspend. Finally it publishes the
 * result, clears loading and appends a log entry. All state it reads and writes lives on the
 * shared NotificationsViewModel.
 */
package app.onboarding.notifications

import androidx.compose.runtime.snapshots.SnapshotStateList
import analytics.AnalyticsTracker
import app.usecases.PostNotificationsForUserSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notifications.NotificationItem

internal class SaveNotificationsRoutine(
    private val viewModel: NotificationsViewModel,
    private val notifications: SnapshotStateList<NotificationItem>,
) {
    suspend operator fun invoke() {
        viewModel.loadingState.value = NotificationsViewModel.UiLoadingState(loading = true)

        val guestId: String?
        val fanId: String?
        val fcmToken: String?

        with(viewModel) {
            // Guests send only a guest id, which is an empty string when no local guest exists;
            // fanId and fcmToken stay null and reach the request as empty strings.
            if (session.user.isGuest) {
                guestId = getLocalGuestUseCase()?.guestUuid.orEmpty()
                fanId = null
                fcmToken = null
            } else {
                // The stored guest uuid when not blank; may be null.
                guestId = session.guestUser?.uuid?.takeIf { it.isNotBlank() }
                // The login API is asked for a user id only when the account id is non-empty;
                // otherwise fanId is null.
                fanId = session.accountDetails?.id?.takeIf { it.isNotEmpty() }?.let { loginManager.loginApi().getUserId() }
                fcmToken = dataStorePreferences.getString("fcm_token")
            }
        }

        val notificationsMap = mutableMapOf<String, Boolean?>()
        notifications.forEach { notificationItem ->
            if (notificationItem.id != viewModel.userGroup) {
                notificationsMap[notificationItem.id] = notificationItem.enabled
            }
        }

        val postNotificationsForUserUseCase = viewModel.postNotificationsForUserUseCase
        val responseState = withContext(Dispatchers.IO) {
            PostNotificationsForUserSuspend(
                useCase = postNotificationsForUserUseCase,
                guestUserId = guestId.orEmpty(),
                paramLangKey = fanId.orEmpty(),
                paramLangTag = fcmToken.orEmpty(),
                list = notificationsMap.mapValues { it.value ?: false }
            ).invoke()
        }

        // Save state is set before loading is cleared, so observers already have the result when
        // loading ends.
        viewModel.saveState.value = NotificationsViewModel.UiSaveNotificationsState(save = responseState)
        viewModel.loadingState.value = NotificationsViewModel.UiLoadingState(loading = false)

        val log = """
                ------------- SEND NOTIFICATIONS ----------------
                guestId: ${viewModel.session.guestUser?.uuid}
                fanId: ${viewModel.session.accountDetails?.id?.takeIf { it.isNotEmpty() }?.let { viewModel.loginManager.loginApi().getUserId() }}
                notificationList: ${notificationsMap}
                ------------------------------------------------
            """.trimIndent()

        // Nothing is logged when the view model has no context.
        viewModel.context?.let { AnalyticsTracker.appendLog(it, viewModel.session.guestUser?.uuid.orEmpty(), log) }

    }

}
