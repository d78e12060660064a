/*
 * Holds the repository that the invoke extension writes settings through.
 */
package app.notifications.usecase

import app.repository.NotificationSettingsRepository

class PutNotificationsEnabledUseCase(
    val repository: NotificationSettingsRepository,
)
