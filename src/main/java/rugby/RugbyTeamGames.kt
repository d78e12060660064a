/*
 * Models a team and derives a short name, a title and a logo URL by skipping empty fields.
 */
package rugby

import app.content.model.Image
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize

data class RugbyTeamGames(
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
	val colorAccent: String
) {
	/**
	 * Order: shortName, nickname, name, then displayName, which is returned even if empty.
	 */
	fun getPreferredShortName(): String {
		return shortName.ifEmpty {
			nickname.ifEmpty {
				name.ifEmpty {
					displayName
				}
			}
		}
	}

	/**
	 * Starts at displayName; for example, an empty displayName with shortName "ABC" yields "ABC".
	 */
	val title: String
		get() {
			return displayName.ifEmpty {
				shortName.ifEmpty {
					nickname.ifEmpty {
						name
					}
				}
			}
		}

	/**
	 * Uses shield when the SMALL image resolves to an empty URL.
	 */
	val logoUrl: String
		get() {
			val url = resolveImageUrlForSize(image, WallpaperSize.SMALL)
			return url.ifEmpty { shield }
		}
}
