/*
 * Holds four nullable integer counts, one per reaction kind; a key missing from the JSON leaves
 * its count null, not zero.
 */
package com.weldaria.maker.repositories.remote.dto.reactions

import com.squareup.moshi.Json

data class ReactionsDto(
    @Json(name = "celebration")
    val celebration: Int?,
    @Json(name = "surprise")
    val surprise: Int?,
    @Json(name = "sad")
    val sad: Int?,
    @Json(name = "champions")
    val champions: Int?
)
