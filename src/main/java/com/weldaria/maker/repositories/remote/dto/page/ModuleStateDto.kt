/*
 * Holds a module's states; only the empty state is defined.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class ModuleStateDto(
    @Json(name = "empty") val empty: ModuleEmptyStateDto?
)
