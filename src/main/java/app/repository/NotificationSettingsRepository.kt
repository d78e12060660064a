package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsNotificationsApi
import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto
import config.RepositoryConfig
import retrofit2.HttpException
import retrofit2.Response

/**
 * The push preferences: the notification topics, each user's on/off switches, the device's topic
 * subscriptions and the guest-to-fan link. Every call throws HttpException on an error answer.
 */
class NotificationSettingsRepository(
    config: RepositoryConfig,
    private val api: MsNotificationsApi,
) : AnalyticsBridge(config) {

    suspend fun getNotifications(): List<NotificationsDto> = body(api.getNotifications(getAppId()))

    suspend fun getNotificationsForUser(userId: String, language: String): Map<String, Boolean> =
        body(api.getNotificationsForUser(userId, language, getAppId()))

    /** Stores the user's switches and answers with all of them as now stored. */
    suspend fun postNotificationsForUser(id: String, langKey: String, langTag: String, body: Map<String, Boolean>): Map<String, Boolean> =
        body(api.postNotificationsForUser(id, langKey, langTag, getAppId(), body))

    suspend fun putNotificationsEnabled(topic: String, subscriptionKey: String, enabled: Boolean) {
        body(api.putNotificationsEnabled(topic, subscriptionKey, mapOf("enabled" to enabled)))
    }

    suspend fun associateGuestFan(guestId: String, fanId: String) {
        body(api.associateGuestFan(guestId, getAppId(), mapOf("fanId" to fanId)))
    }

    private fun <T> body(response: Response<T>): T {
        if (response.isSuccessful) response.body()?.let { return it }
        throw HttpException(response)
    }
}
