/*
 * Moshi record for a pass holder's personal data. The twelve fields from name to email have no
 * default. The nine fields from documentNumber on default to null, so data without the detailed
 * address, document number or iban still decodes.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/**
 * The address appears twice here: once as one address string with postalCode and city, and once
 * split into street, streetType, streetNumber, floor, floorStair, locality and zip. Nothing here
 * keeps the two forms in step.
 */
data class RalriVelPersonalDataDto(
    @Json(name = "name") val name: String?,
    @Json(name = "surname") val surname: String?,
    @Json(name = "secondSurname") val secondSurname: String?,
    @Json(name = "birthDate") val birthDate: String?,
    @Json(name = "nationality") val nationality: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "province") val province: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "documentNumber") val documentNumber: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "streetType") val streetType: String? = null,
    @Json(name = "streetNumber") val streetNumber: String? = null,
    @Json(name = "floor") val floor: String? = null,
    @Json(name = "floorStair") val floorStair: String? = null,
    @Json(name = "locality") val locality: String? = null,
    @Json(name = "zip") val zip: String? = null,
    @Json(name = "iban") val iban: String? = null
)
