package player.model

/** A player's own links; the detail page shows an icon for each one present. */
data class PlayerSocialLinks(
    val facebookUrl: String?,
    val xUrl: String?,
    val instagramUrl: String?,
    val snapchatUrl: String?,
    val linkUrl: String?,
)
