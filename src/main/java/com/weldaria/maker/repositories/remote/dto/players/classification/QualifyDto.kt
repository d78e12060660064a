/*
 * Models a qualification entry that Moshi decodes, with a blank placeholder in its companion.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.squareup.moshi.Json

data class QualifyDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "type") val type: String?,
) {
    companion object {
        /**
         * This is rebuilt on each access, and every field is a blank string rather than null.
         */
        val emptyMock get() = QualifyDto(
            id = "",
            name = "",
            color = "",
            type = ""
        )
    }
}
