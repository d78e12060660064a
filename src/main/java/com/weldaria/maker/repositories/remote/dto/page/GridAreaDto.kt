package com.weldaria.maker.repositories.remote.dto.page

import json.JsonName

/**
 * Modules may be null or absent, which is distinct from an empty list.
 */
data class GridAreaDto(
    @JsonName(name = "modules") val modules: List<ModuleDto>?
)
