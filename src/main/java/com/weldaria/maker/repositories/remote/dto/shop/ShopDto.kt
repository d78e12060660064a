/*
 * Maps one shop item from JSON through Moshi, with a nullable id, name, url, image and prices.
 */
package com.weldaria.maker.repositories.remote.dto.shop

import com.weldaria.maker.repositories.remote.dto.ImageDto

import com.squareup.moshi.Json

/**
 * Declared open so it can be subclassed. Both price and oldPrice are Float values.
 */
open class ShopDto(
    @Json(name = "id")
    val id: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "url")
    val url: String?,

    @Json(name = "image")
    val image: ImageDto?,

    @Json(name = "price")
    val price: Float?,

    @Json(name = "oldPrice")
    val oldPrice: Float?
)
