/*
 * Describes one fan club directory entry. Only id, name, image, city and members have no default.
 * Enrollment, foundation year, address, province, country, postal code, phones, email, website,
 * social links, venue location and publishedAt default to null, so JSON that omits them still
 * builds an instance with those fields unset.
 */
package com.weldaria.maker.repositories.remote.dto.fan

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * Members is an Int count and foundationYear an Int. The urls, telephones and publishedAt stay raw
 * strings with no format check here.
 */
data class FanDirectoryDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "city") val city: String?,
    @Json(name = "members") val members: Int?,
    @Json(name = "isEnrolled") val isEnrolled: Boolean? = null,
    @Json(name = "foundationYear") val foundationYear: Int? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "province") val province: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
    @Json(name = "mainTelephone") val mainTelephone: String? = null,
    @Json(name = "secondaryTelephone") val secondaryTelephone: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "website") val website: String? = null,
    @Json(name = "facebookUrl") val facebookUrl: String? = null,
    @Json(name = "instagramUrl") val instagramUrl: String? = null,
    @Json(name = "twitterUrl") val twitterUrl: String? = null,
    @Json(name = "venueLocation") val venueLocation: String? = null,
    @Json(name = "publishedAt") val publishedAt: String? = null
)
