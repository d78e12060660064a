package rugby.player.image

/**
 * Because it is sealed, a when over PlayerImage must handle both url variants.
 */
sealed interface PlayerImage {
    data class PlayerUrlImage(val url: String) : PlayerImage
    data class PlayerUrlImageFixedLight(val url: String) : PlayerImage
}
