package com.weldaria.maker.repositories.remote.dto

/**
 * One list filter; encodeQueryMap turns it into the query parameter filter[field][condition]=value.
 */
data class FilterDto(
    val field: String,
    val condition: String = "eq",
    val value: String
)
