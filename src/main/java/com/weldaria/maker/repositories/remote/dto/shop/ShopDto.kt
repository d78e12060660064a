package com.weldaria.maker.repositories.remote.dto.shop

import com.weldaria.maker.repositories.remote.dto.ImageDto

import com.squareup.moshi.Json as k_2

/**
 * All fields are nullable. price and oldPrice are Float, so they carry no fixed decimal precision.
 */
open class ShopDto(
    @k_2(name = "id")
    val id: String?,

    @k_2(name = "name")
    val name: String?,

    @k_2(name = "url")
    val url: String?,

    @k_2(name = "image")
    val image: ImageDto?,

    @k_2(name = "price")
    val price: Float?,

    @k_2(name = "oldPrice")
    val oldPrice: Float?
)
