package app.repository

import com.squareup.moshi.Json

/** The upload service's answer: the stored file's key and its URL. */
data class FileServiceDto(
    @Json(name = "key") val key: String?,
    @Json(name = "url") val url: String?,
)
