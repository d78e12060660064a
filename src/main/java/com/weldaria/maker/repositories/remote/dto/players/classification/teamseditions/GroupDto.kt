/*
 * Moshi maps a group's JSON keys onto nullable fields, so keys that are missing decode to null.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions

import com.squareup.moshi.Json

data class GroupDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "letter") val letter: String?,
    @Json(name = "position") val position: Int?
) {
    companion object {
        /**
         * Each read builds a new instance, because get() runs on every access.
         */
        val emptyMock: GroupDto get() = GroupDto("", "", "", null)
        val mock: GroupDto get() = GroupDto("354c48b0-712d-4c1b-abb3-73623203d5c4", "Group A", "A", 1)
    }
}
