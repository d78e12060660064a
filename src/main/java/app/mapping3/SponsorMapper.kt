/*
 * Turns sponsor DTOs into domain Sponsor models and groups a flat filtered list into one
 * SponsorsRow per category. Missing text fields become empty strings, missing country lists become
 * empty lists, and the logo type falls back to GENERIC. The grouping keeps the order in which each
 * category id first appears and drops sponsors that have no category or no category id.
 */
package app.mapping3

import app.content.model.ContentType2
import app.content.model.Sponsor
import app.content.model.SponsorsRow
import app.core.toCategoryModel
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListFilteredDto
import java.util.ArrayList

fun SponsorDto.toSponsor(type: String?): Sponsor {
    return Sponsor(
        id = id.orEmpty(),
        name = name.orEmpty(),
        url = url.orEmpty(),
        image = image?.let { s_2.l(it) },
        imageBlack = imageBlack?.let { s_2.l(it) },
        imageWhite = imageWhite?.let { s_2.l(it) },
        includedCountries = includedCountries ?: emptyList(),
        excludedCountries = excludedCountries ?: emptyList(),
        logoImageType = type?.let {
            // Matching ignores case, so "Monochrome" selects MONOCHROME; any other value, or a
            // null type, gives GENERIC.
            when (it.lowercase()) {
                ContentType2.GENERIC.name.lowercase() -> ContentType2.GENERIC
                ContentType2.MONOCHROME.name.lowercase() -> ContentType2.MONOCHROME
                else -> ContentType2.GENERIC
            }
        } ?: ContentType2.GENERIC
    )
}

fun SponsorsListFilteredDto.toSponsorsLists(): ArrayList<SponsorsRow> {
    var sponsorsRows = ArrayList<SponsorsRow>()
    val sponsors = data

    // Collect unique category IDs
    val categoryIds = sponsors.mapNotNull { it.category?.id }.toSet().toList()

    // Group sponsors by category
    categoryIds.forEach { categoryId ->
        val sponsorsGrouped = data.filter { it.category?.id == categoryId }
        // first() cannot fail here, because categoryId was collected from a sponsor in data, so
        // each group has at least one entry.
        val categoryItem = SponsorsListDto(
            category = sponsorsGrouped.first().category
                ?: CategoryDto(categoryId, "", ""),
            sponsors = sponsorsGrouped
        )

        val sponsorRow = SponsorsRow(
            category = categoryItem.category?.toCategoryModel(),
            sponsors = categoryItem.sponsors?.map { it.toSponsor(null) } ?: emptyList()
        )
        sponsorsRows.add(sponsorRow)
    }

    return sponsorsRows
}

/** The sponsor mappings in their static form. */
object SponsorMapper {
    @JvmStatic
    fun toSponsor(dto: SponsorDto, type: String?): Sponsor = dto.toSponsor(type)
}
