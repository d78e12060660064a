package com.weldaria.maker.repositories.remote.dto.shop

import com.squareup.moshi.Json as k_2

/**
 * total and data are independent nullable fields, and nothing here ties total to the size of data.
 */
open class ShopDtoList(
    @k_2(name = "total")
    val total: Int?,

    @k_2(name = "data")
    val data: List<ShopDto>?
)
