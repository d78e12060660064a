/*
 * Exposes a notification settings repository for PostNotificationsForUserSuspend to call.
 */
package app.usecases

import app.repository.NotificationSettingsRepository

class NotificationsUseCaseHolder(
    val repository: NotificationSettingsRepository,
)
