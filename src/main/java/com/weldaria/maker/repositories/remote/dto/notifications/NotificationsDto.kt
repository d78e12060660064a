package com.weldaria.maker.repositories.remote.dto.notifications

import com.squareup.moshi.Json

/** A notification category and the notifications it holds, as the server sends them. */
data class NotificationsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "visibility") val visibility: String?,
    @Json(name = "notifications") val notifications: List<NotificationsDto>?
)
