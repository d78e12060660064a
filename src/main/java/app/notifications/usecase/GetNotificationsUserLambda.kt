/*
 * Loads the notification list from the repository and keeps the items that UiTextHelper's filter
 * returns. Each kept item is stamped with an enabled flag and the read flag, then the list is
 * wrapped as success. Any throwable is logged and mapped to an error instead.
 */
package app.notifications.usecase

import app.repository.AppError
import app.format.logMessage
import app.logging.AppLogger
import app.notifications.NotificationItem
import app.repository.ErrorMapper
import app.async.Async
import app.async.exhaustive
import app.mapping.UiTextHelper

/** Lambda wrapper handling notification list retrieval. */
class GetNotificationsUserLambda(
    private val useCase: GetNotificationsUserUseCase,
    private val flags: Map<String, Boolean>,
    private val defaultEnabled: Boolean,
    private val markRead: Boolean,
) {
    /** Execute the use case and return the enriched list. */
    suspend operator fun invoke(): Async<AppError, List<NotificationItem>> {
        val result: Async<AppError, List<NotificationItem>> =
            try {
                Async.Success(
                    with(UiTextHelper) { useCase.api.getNotifications().filterVisibleNotifications() }.onEach { item ->
                        item.enabled = flags[item.id] ?: defaultEnabled
                        item.markRead = markRead
                    },
                )
            } catch (e: Throwable) {
                AppLogger.d(e)
                Async.Error(ErrorMapper.fromThrowable(e))
            }
        when (result) {
            is Async.Success -> result.data
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
