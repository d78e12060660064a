package rugby

import app.content.model.Image
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.football.squad.NameFormat as TeamNameType
import app.palette.Palette

data class RugbyTeamMatch(
	val id: String,
	val teamMaster: String,
	val name: String,
	val shortName: String,
	val nickname: String,
	val displayName: String,
	val slug: String,
	val image: Image,
	val shield: String,
	val shieldUrl: String,
	val streakGame: List<String>,
	val ownTeam: Boolean,
	val webPageUrl: String,
	val facebookUrl: String,
	val twitterUrl: String,
	val instagramUrl: String,
	val colorAccent: String,
	val palette: Palette?,
	val isClickable: Boolean

) {
	fun getNameForLength(length: TeamNameType): String {
		// No fallback, so an empty field comes back as an empty string. REGULAR maps to nickname
		// and ACRONYM to displayName.
		return when (length) {
			TeamNameType.REGULAR -> return nickname
			TeamNameType.SHORT -> return shortName
			TeamNameType.LONG -> return name
			TeamNameType.ACRONYM -> return displayName
		}
	}

	/** Returns the preferred nickname, with fallback chain: nickname → shortName → name → displayName */
	fun getPreferredNickname(): String {
		return nickname.ifEmpty { shortName }.ifEmpty { name }.ifEmpty { displayName }
	}

	/** The team's crest, as the comment items show it next to an event. */
	fun teamName(): String = getLogoUrl()

	/** The name a timeline shows: the display name. */
	fun displayName(): String = displayName

	/** [getLogoUrl], read as a property. */
	val logoUrl: String
		@JvmName("logoUrlValue") get() = getLogoUrl()

	/** [getPreferredNickname], read as a property. */
	val preferredNickname: String
		@JvmName("preferredNicknameValue") get() = getPreferredNickname()

	/** The team's logo URL ([getLogoUrl]), the form the comment feed reads it in. */
	fun getShortDisplayName(): String = getLogoUrl()

	fun getLogoUrl(): String {
		val url = resolveImageUrlForSize(image, WallpaperSize.SMALL)
		// Tries the small image, then shield, then shieldUrl. The result is empty only if all
		// three are empty.
		return url.ifEmpty { shield }.ifEmpty { shieldUrl }
	}
}
