/*
 * Describes a sponsor with three logo images and country include and exclude lists; every field is
 * nullable.
 */
package app.content.model

import java.io.Serializable

data class Sponsor(
    val id: String?,
    val name: String?,
    val url: String?,
    val image: Image?,
    val imageBlack: Image?,
    val imageWhite: Image?,
    val includedCountries: List<String>?,
    val excludedCountries: List<String>?,
    val logoImageType: ContentType2?,
) : Serializable
