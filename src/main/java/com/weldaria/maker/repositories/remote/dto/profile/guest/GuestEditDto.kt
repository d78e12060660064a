/*
 * Moshi record for a guest profile edit: email, nickname, age and heightFeet, plus lists of
 * preferences to add and to remove. externalEntities is typed Any, so Moshi reads and writes it as
 * plain maps, lists and primitives.
 */
package com.weldaria.maker.repositories.remote.dto.profile.guest

import com.squareup.moshi.Json

data class GuestEditDto(
    @Json(name = "email") val email: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "addedPreferences") val addedPreferences: List<String>?,
    @Json(name = "removedPreference") val removedPreference: List<String>?,
    @Json(name = "age") val age: Int?,
    @Json(name = "heightFeet") val heightFeet: Int?,
    @Json(name = "externalEntities") val externalEntities: Any?
)
