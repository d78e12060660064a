/*
 * Describes a lineup player and works out which name to show from its name fields.
 */
package rugby

import app.content.model.Image

data class RugbyLineupPlayer (
    val id: String,
    val playerMaster: String,
    val name: String,
    val firstName: String?,
    val lastName: String?,
    val nickname: String,
    val preferredFoot: RugbyPreferredFoot,
    val imageMainUrl: String?,
    val slug: String,
    val image: Image,
    val age: Int?,
    val position: RugbyPosition?,
    val isClickable: Boolean
){
    /**
     * Returns the nickname unless it has zero characters, else the full name; a nickname made only
     * of spaces still counts as set and is returned.
     */
    fun displayName(): String {
        return if (this.nickname.count() == 0) {
            this.name
        } else this.nickname
    }

    /** The player's picture: the main image URL, else the image's small size. */
    val imageUrl: String get() = imageMainUrl?.takeIf { it.isNotEmpty() } ?: app.format.resolveImageUrlForSize(image, app.content.model.WallpaperSize.SMALL)
}
