package player.detail

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.theme.AppTheme
import player.model.PlayerSocialLinks

/**
 * Header A in the form the football player page calls it: [name], shirt number [dorsal] and
 * [position]; the photo [teamColors] (an image address) and the team's shield [teamShieldURL];
 * matches [match] and the two extra stats with their labels. [onClick] hears when the header
 * leaves or re-enters the screen. [height] is taken for the callers' form; they pass none.
 */
@Composable
fun PlayerDetailHeaderDrawerA(
    @DrawableRes placeholderImage: Int,
    height: String,
    name: String,
    dorsal: String,
    position: String?,
    teamColors: String?,
    teamShieldURL: String?,
    match: String?,
    extra1: String?,
    extra2: String?,
    fontColor: Color?,
    onClick: ((Boolean) -> Unit)?,
    borderColor: Color?,
    textMatch: String?,
    textExtra1: String?,
    textExtra2: String?,
    textColor: String?,
) = PlayerDetailHeaderDrawerA(
    name = name,
    surname = "",
    position = position.orEmpty(),
    number = dorsal,
    photoUrl = teamColors,
    teamLogoUrl = teamShieldURL,
    matches = match,
    points = extra1,
    tries = extra2,
    tint = fontColor,
    onVisibilityChanged = onClick,
    statColor = borderColor,
    matchesLabel = textMatch,
    pointsLabel = textExtra1,
    triesLabel = textExtra2,
    placeholder = placeholderImage,
    hexColor = textColor,
)

/**
 * Header B in the form the football player page calls it: the photo [teamColors] (an image
 * address) cut by [radiusColorsCircle], the shield [teamShieldURL], [name], [position] and the
 * shirt number [dorsal] in the colour [textColor] (hex). [onClick] hears when the header leaves or
 * re-enters the screen. [height] is taken for the callers' form; they pass none.
 */
@Composable
fun PlayerDetailHeaderDrawer(
    height: String,
    name: String,
    dorsal: String,
    teamColors: String?,
    teamShieldURL: String?,
    fontColor: Color?,
    radiusColorsCircle: Shape,
    position: String?,
    textColor: String?,
    @DrawableRes placeholderImage: Int,
    onClick: ((Boolean) -> Unit)?,
) = PlayerDetailHeaderDrawerB(
    name = name,
    surname = "",
    subtitle = position,
    imageUrl = teamColors,
    flagUrl = teamShieldURL,
    tint = fontColor,
    imageShape = radiusColorsCircle,
    caption = dorsal,
    captionColorHex = textColor,
    placeholderRes = placeholderImage,
    onVisibilityChanged = onClick,
)

/** The player's social network links ([PlayerDetailSocialNetworksDrawer]) in the colour [tint]. */
@Composable
fun PlayerSocialNetworksDrawer(links: PlayerSocialLinks?, tint: Color) =
    PlayerDetailSocialNetworksDrawer(links, tint)

/**
 * The shop button of the player's shirt ([PlayerDetailTShirtButtonDrawer]) opening [link], in
 * [accentColor]; with [showMarginShop] it keeps a gap above it.
 */
@Composable
fun TShirtButtonDrawer(link: String, accentColor: Color?, showMarginShop: Boolean) {
    Column(
        modifier = if (showMarginShop) Modifier.padding(top = AppTheme.spacing.vertical) else Modifier
    ) {
        PlayerDetailTShirtButtonDrawer(storeUrl = link, color = accentColor, showImage = true)
    }
}
