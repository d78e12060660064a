package games

import app.content.model.Image
import app.content.model.WallpaperSize
import app.football.squad.NameFormat
import app.format.resolveImageUrlForSize

/** A team as a standings row or a match of the calendar shows it. */
data class ClassificationTeam(
    val id: String,
    val teamMaster: String,
    val name: String,
    val shortName: String,
    val nickname: String,
    val displayName: String,
    val slug: String,
    val image: Image,
    val shield: String,
    val streakGame: List<String>,
    val ownTeam: Boolean,
    val webPageUrl: String,
    val facebookUrl: String,
    val twitterUrl: String,
    val instagramUrl: String,
    val colorAccent: String,
    val isClickable: Boolean
) {
    /**
     * The name of [format]'s length, as [RugbyTeamMatch][rugby.RugbyTeamMatch] picks it: REGULAR is the nickname,
     * ACRONYM the display name; null when the team has none, so that callers fall back to another length.
     */
    fun formatName(format: NameFormat): String? = when (format) {
        NameFormat.REGULAR -> nickname
        NameFormat.SHORT -> shortName
        NameFormat.LONG -> name
        NameFormat.ACRONYM -> displayName
    }.ifEmpty { null }

    fun name(format: NameFormat): String = formatName(format).orEmpty()

    fun displayName(format: NameFormat): String = formatName(format).orEmpty()

    fun getName(format: NameFormat): String? = formatName(format)

    /** The code a team's stats page is opened by: its slug. */
    val safeCode: String get() = slug

    /** Only clickable teams open their stats. */
    val hasStats: Boolean get() = isClickable

    /** The small image, or the shield when there is none. */
    fun logo(): String = resolveImageUrlForSize(image, WallpaperSize.SMALL).ifEmpty { shield }

    fun shieldUrl(): String = logo()

    fun logoUrl(): String = logo()

    fun imageUrl(): String = logo()

    /** The team's image, for callers that pick its size themselves. */
    val logoUrl: Image get() = image

    /** The team's image and the shield that stands for it when it has none, as the previous-games cell reads them. */
    val logo: Image get() = image
    val fallbackLogo: String get() = shield

    fun nameIn(format: NameFormat): String = formatName(format).orEmpty()
}
