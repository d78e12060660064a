/*
 * Immutable team record that also derives a logo URL and a name chosen by format; the logo falls
 * back from image to shield to shield URL.
 */
package app.common.model

import app.content.model.Image
import app.football.squad.NameFormat
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.palette.Palette
import app.venue.Venue

data class TeamCommon(
    val id: String,
    val name: String,
    val shortName: String,
    val nickname: String,
    val displayName: String,
    val street: String,
    val postalCode: String,
    val venue: Venue,
    val foundationDate: String,
    val shield: String,
    val slug: String,
    val shieldUrl: String?,
    val image: Image,
    val teamMaster: String?,
    val mainTeam: Boolean?,
    val gender: GenderCommon,
    val headerImage: Image,
    val streakGame: List<String>,
    val stats: List<TeamStatsCommon>,
    val webPageUrl: String,
    val facebookUrl: String,
    val twitterUrl: String,
    val instagramUrl: String,
    val venueAreaId: String,
    val venueName: String,
    val colorAccent: String,
    val palette: Palette?,
    val ownTeam: Boolean,
    val isClickable: Boolean,
    val wscTags: List<String>,
    val city: String,
    val ticketsURL: String,
    val storeUrl: String,
    val about: String?
) {

    /**
     * Renaming the JVM getter avoids a clash with the getLogoUrl method, which would otherwise
     * share the same signature.
     */
    @get:JvmName("logoUrlValue")
    val logoUrl: String get() = getLogoUrl()

    val ticketsUrl: String get() = ticketsURL

    /**
     * Example: an empty resolved image, an empty shield and a null shieldUrl yield an empty
     * string, never null.
     */
    fun getLogoUrl(): String = image.resolveImageUrlForSize(WallpaperSize.SMALL).ifEmpty { shield.ifEmpty { shieldUrl ?: "" } }

    /**
     * Adding a NameFormat value breaks this exhaustive when until a branch is added.
     */
    fun getNameFor(length: NameFormat): String = when (length) {
        NameFormat.SHORT -> shortName
        NameFormat.REGULAR -> nickname
        NameFormat.LONG -> name
        NameFormat.ACRONYM -> displayName
    }
}
