/*
 * Body of getCategories: a nullable total and nullable entries.
 */
package com.weldaria.maker.repositories.remote.dto.category

import com.squareup.moshi.Json

data class CategoryDtoList(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<CategoryDto>?
)
