/*
 * Holds a shop reply's total count and its list of ShopDto entries.
 */
package com.weldaria.maker.repositories.remote.dto.shop

import com.squareup.moshi.Json

open class ShopDtoList(
    @Json(name = "total")
    val total: Int?,

    @Json(name = "data")
    val data: List<ShopDto>?
)
