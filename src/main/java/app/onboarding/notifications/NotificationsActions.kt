package app.onboarding.notifications

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationItem
import app.notifications.NotificationVisibility
import kotlinx.coroutines.launch
import marketing.MarketingCloud

/** The notifications screen's actions: reload after a failure, fill the switches, save them. */
internal fun retryNotificationsForUser(
    viewModel: NotificationsViewModel,
    notificationsEnabled: Boolean,
    pushNotificationsState: MutableState<Boolean>,
) = viewModel.getNotificationsForUser(notificationsEnabled, pushNotificationsState.value)

internal fun reloadNotifications(
    viewModel: NotificationsViewModel,
    notificationsEnabled: Boolean,
    pushNotificationsState: MutableState<Boolean>,
) = viewModel.getNotificationsForUser(notificationsEnabled, pushNotificationsState.value)

/**
 * Lists the loaded topics under one leading switch of the user's group, which stands for push
 * delivery as a whole and follows the device's push permission.
 */
internal fun syncNotificationSwitches(
    flowNotifications: SnapshotStateList<NotificationItem>,
    viewModel: NotificationsViewModel,
    marketingCloud: MarketingCloud,
    context: Context,
    pushNotifications: String,
    receiveNotifications: String,
    notifications: List<NotificationItem>,
) {
    val pushEnabled = marketingCloud.isPushEnabled(context)
    flowNotifications.clear()
    flowNotifications.add(
        NotificationItem(
            viewModel.userGroup, viewModel.userGroup, pushNotifications, receiveNotifications,
            NotificationVisibility.VISIBLE, pushEnabled, pushEnabled
        )
    )
    flowNotifications.addAll(notifications)
}

internal fun saveNotifications(
    flowNotifications: SnapshotStateList<NotificationItem>,
    navigateToMainScreen: () -> Unit,
    viewModel: NotificationsViewModel,
) {
    viewModel.viewModelScope.launch { SaveNotificationsRoutine(viewModel, flowNotifications)() }
}
