/*
 * Sealed holder for a player image URL; the two variants differ only by type.
 */
package rugby.player.image

sealed interface PlayerImage {
    val url: String

    data class PlayerUrlImage(override val url: String) : PlayerImage
    data class PlayerUrlImageFixedLight(override val url: String) : PlayerImage
}
