/*
 * Holds a club's profile: names, address, venue, images, social links, colours and flags. Two
 * derived values read from these fields: an image URL chosen by falling back through several
 * sources, and one name picked by the requested NameFormat. The companion object builds
 * placeholder teams whose strings are all blank and whose nullable extras are null; these are for
 * when no real team data is at hand.
 */
package app.football.squad

import app.content.model.Image
import app.content.model.Thumbnails
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.palette.Palette
import playerdetail.Gender
import stats.PlayerStatsDto2
import app.venue.Venue

data class Team(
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
    val gender: Gender,
    val headerImage: Image,
    val streakGame: List<String>,
    val stats: List<PlayerStatsDto2>,
    val webPageUrl: String,
    val facebookUrl: String,
    val twitterUrl: String,
    val instagramUrl: String,
    val venueAreaId: String,
    val venueName: String,
    val colorAccent: String,
    val ownTeam: Boolean,
    val isClickable: Boolean,
    val wscTags: List<String>,
    val palette: Palette?,
    val city: String?,
    val ticketsURL: String?,
    val storeUrl: String?,
    val about: String?,
) {
    /**
     * Returns the preferred small shield image URL.
     * Prefers the [WallpaperSize.SMALL] URL of [image], then falls back to
     * [shield] and finally [shieldUrl].
     */
    @get:JvmName("shortDisplayNameValue")
    val shortDisplayName: String
        get() {
            // Tries the SMALL image size first; each following line runs only while the result so
            // far is an empty string. For example, if the image gives "" and shield is "s.png",
            // "s.png" is returned and shieldUrl is never read.
            var url: String = resolveImageUrlForSize(image, WallpaperSize.SMALL)
            if (url.isEmpty()) url = shield
            // A null shieldUrl becomes "", so the getter never returns null, though it can return
            // an empty string.
            if (url.isEmpty()) url = shieldUrl ?: ""
            return url
        }

    /** The same URL as [shortDisplayName], in the getter form most callers use. */
    fun getShortDisplayName(): String = shortDisplayName

    /**
     * Maps each NameFormat to one stored field. The when has no else branch, so every new
     * NameFormat constant needs its own arm here.
     */
    fun getNameFor(length: NameFormat): String = when (length) {
        // ACRONYM is served by displayName, and REGULAR below by nickname, not by fields named
        // after them.
        NameFormat.ACRONYM -> displayName
        NameFormat.SHORT   -> shortName
        NameFormat.REGULAR -> nickname
        NameFormat.LONG    -> name
    }

    /**
     * Named TeamFactory, so Kotlin callers can write Team.createEmpty() or
     * Team.TeamFactory.createEmpty().
     */
    companion object TeamFactory {
        /**
         * Every String field is "", every list is empty, both Booleans are false, and mainTeam,
         * palette, city, ticketsURL, storeUrl and about are null. shieldUrl and teamMaster get ""
         * even though they are nullable.
         */
        fun createEmpty(): Team = Team(
            id = "",
            name = "",
            shortName = "",
            nickname = "",
            displayName = "",
            street = "",
            postalCode = "",
            venue = Venue("", "", ""),
            foundationDate = "",
            shield = "",
            slug = "",
            shieldUrl = "",
            image = Image("", "", "", "", Thumbnails("", "")),
            teamMaster = "",
            mainTeam = null,
            gender = Gender("", "", ""),
            headerImage = Image("", "", "", "", Thumbnails("", "")),
            streakGame = emptyList(),
            stats = emptyList(),
            webPageUrl = "",
            facebookUrl = "",
            twitterUrl = "",
            instagramUrl = "",
            venueAreaId = "",
            venueName = "",
            colorAccent = "",
            ownTeam = false,
            isClickable = false,
            wscTags = emptyList(),
            palette = null,
            city = null,
            ticketsURL = null,
            storeUrl = null,
            about = null,
        )

        /**
         * Creates a team representing "All Clubs".
         *
         * @param name Used for every name field of the team.
         * @return A [Team] instance representing "All Clubs" with the given name.
         */
        fun createAllClubs(name: String): Team = Team(
            id = "AllClubsId",
            name = name,
            shortName = name,
            nickname = name,
            displayName = name,
            street = "",
            postalCode = "",
            venue = Venue("", "", ""),
            foundationDate = "",
            shield = "",
            slug = "all-clubs",
            shieldUrl = "",
            image = Image("", "", "", "", Thumbnails("", "")),
            teamMaster = "",
            mainTeam = null,
            gender = Gender("", "", ""),
            headerImage = Image("", "", "", "", Thumbnails("", "")),
            streakGame = emptyList(),
            stats = emptyList(),
            webPageUrl = "",
            facebookUrl = "",
            twitterUrl = "",
            instagramUrl = "",
            venueAreaId = "",
            venueName = "",
            colorAccent = "",
            ownTeam = false,
            isClickable = false,
            wscTags = emptyList(),
            palette = null,
            city = null,
            ticketsURL = null,
            storeUrl = null,
            about = null,
        )
    }
}
