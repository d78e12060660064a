/*
 * Retrofit declarations for push preferences. Every call passes the subscription-key as sk. A
 * user's switches travel as an untyped map from string keys to Boolean, which
 * postNotificationsForUser sends and getNotificationsForUser returns.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The push preferences service: the notification topics, each user's switches, the device's topic
 * subscriptions and the link from a guest to the fan it became.
 */
interface MsNotificationsApi {
    /**
     * Returns the list of available topics; it takes no user id.
     */
    @GET("makerapp/msnotifications/api/app/v1/notifications")
    suspend fun getNotifications(
        @Query("subscription-key") sk: String
    ): Response<List<NotificationsDto>>

    /**
     * The response maps each key to the user's on or off state.
     */
    @GET("makerapp/msnotifications/api/app/v1/users/{userId}/notifications")
    suspend fun getNotificationsForUser(
        @Path("userId") userId: String,
        @Query("language") language: String,
        @Query("subscription-key") sk: String
    ): Response<Map<String, Boolean>>

    /**
     * Sends the whole switch map along with both language and locale queries, and gets the stored
     * map back.
     */
    @POST("makerapp/msnotifications/api/app/v1/users/{userId}/notifications")
    suspend fun postNotificationsForUser(
        @Path("userId") userId: String,
        @Query("language") language: String,
        @Query("locale") locale: String,
        @Query("subscription-key") sk: String,
        @Body body: Map<String, Boolean>
    ): Response<Map<String, Boolean>>

    /**
     * The response is Map<String, Any>, so callers must cast the values themselves.
     */
    @PUT("makerapp/msnotifications/api/app/v1/topics/{topic}")
    suspend fun putNotificationsEnabled(
        @Path("topic") topic: String,
        @Query("subscription-key") sk: String,
        @Body body: Map<String, Boolean>
    ): Response<Map<String, Any>>

    /**
     * The guest id goes in the path, and the link details go in a string-to-string body.
     */
    @POST("makerapp/msnotifications/api/app/v1/users/{guestId}/fan")
    suspend fun associateGuestFan(
        @Path("guestId") guestId: String,
        @Query("subscription-key") sk: String,
        @Body body: Map<String, String>
    ): Response<Map<String, Any>>
}
