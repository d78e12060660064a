/*
 * Holds the repository used to associate guest and fan accounts.
 */
package app.notifications.usecase

import app.repository.NotificationSettingsRepository

class PostAssociateGuestFanUseCase(
    val api: NotificationSettingsRepository,
)
