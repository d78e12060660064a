/*
 * Describes one metadata link from a source to a target. It may name a target entity and that
 * entity's id, and it carries any extra metadata attached to the link.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class MetadataDto(
    @Json(name = "id") val id: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "target") val target: String?,
    @Json(name = "targetEntity") val targetEntity: String?,
    @Json(name = "targetEntityId") val targetEntityId: String?,
    @Json(name = "extraMetadata") val extraMetadata: ExtraMetadataDto?
)
