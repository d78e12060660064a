package rugby.player.image

/**
 * Because it is sealed, a when over PlayerImage must handle both url variants.
 */
sealed interface PlayerImage {
    data class PickRugbyPlayerUrlImage(val url: String) : PlayerImage
    data class PickRugbyPlayerUrlImageFixedLight(val url: String) : PlayerImage
}
