/*
 * Holds an id, a name and a type string, and EventsDataDto uses it for both its type and its
 * qualificationType fields.
 */
package com.weldaria.maker.repositories.remote.dto.players.events

import com.squareup.moshi.Json as JsonName

data class EventsTypeDto (
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "type")
    val type: String?
)
