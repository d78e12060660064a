/*
 * Renders one team's entry in a horizontal standings row as a square card that is 40% of the
 * screen width. HorizontalStandingsItemWithoutContainer resolves a background color from the
 * team's hex accent, derives a contrasting text color from it, and compares the item's id with the
 * given teamId. When the ids match, DisplayMyTeam draws an elevated, filled card using those
 * colors. Otherwise DisplayOtherTeam draws the same layout in a plain Box with no fill, colored by
 * the caller's color or the classification text color. Both report taps by passing the item's own
 * team id to onClickTeam.
 */
package app.standings.horizontal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.format.colorToHexString
import app.format.parseHexColor
import app.theme.AppTheme
import app.ui.components.CustomCard
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import app.theme.classification.ClassificationColorLocal
import java.util.Locale

/**
 * Draws the highlighted card for the current team, filled with containerColor and elevated, with
 * every label in textColor.
 */
@Composable
fun DisplayMyTeam(
    itemTeamId: String,
    itemTeamName: String,
    itemPosition: String,
    itemTeamImage: String,
    itemPoints: String,
    containerColor: Color,
    textColor: Color,
    width: Dp,
    onClickTeam: (String) -> Unit,
) {
    val cardColors = CardDefaults.cardColors(
        containerColor = containerColor
    )

    val brand = Theme.objectStyle
    val cardShape = RoundedCornerShape(brand.corners.radius)

    // width followed by aspectRatio(1f) makes the height equal the width, so a 144dp width gives a
    // 144x144dp square. Because clickable comes last, the whole square is the tap target.
    val modifier = Modifier
        .width(width)
        .aspectRatio(1f)
        .clickable { onClickTeam(itemTeamId) }

    CustomCard(
        modifier = modifier,
        colors = cardColors,
        shape = cardShape,
        elevated = true
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(AppTheme.dimens.padding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buildString {
                        append(itemPosition)
                        // Appends the ordinal mark to the raw position string, so "3" becomes
                        // "3º"; no number formatting is applied.
                        append('º')
                    },
                    color = textColor,
                    style = AppTheme.typography.position
                )

                // The theme's shield placeholder stands in while the image at itemTeamImage loads
                // or fails; ContentScale.Fit keeps the whole crest inside the fixed square.
                ImageLoader.loadGifImage(
                    url = itemTeamImage,
                    modifier = Modifier.size(AppTheme.dimens.imageSize),
                    contentScale = ContentScale.Fit,
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                )
            }

            // fillMaxHeight together with a Bottom arrangement pushes the name and points to the
            // bottom of the space left below the header row.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxHeight()
            ) {
                // A single line with an ellipsis stops a long team name from wrapping and pushing
                // the points line out of the fixed-size square.
                Text(
                    text = itemTeamName,
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.teamName
                )
                // Locale.ROOT makes the uppercased points label the same on every device locale;
                // with points "12", the text is "12" followed by a space and the uppercased label.
                Text(
                    text = "$itemPoints ${stringResource(R.string.pts_table).uppercase(Locale.ROOT)}",
                    color = textColor,
                    style = AppTheme.typography.points
                )
            }
        }
    }
}

/**
 * Draws a non-highlighted entry with the same layout as DisplayMyTeam, but inside a Box with no
 * background or elevation.
 */
@Composable
fun DisplayOtherTeam(
    itemTeamId: String,
    itemTeamName: String,
    itemTeamColorAccent: String,
    itemPosition: String,
    itemTeamImage: String,
    itemPoints: String,
    width: Dp,
    color: Color? = null,
    onClickTeam: (String) -> Unit
) {
    // An explicit color takes precedence; otherwise the classification text color is used, and the
    // !! throws if that local provides a null text color.
    val textColor = color ?: ClassificationColorLocal.current.text!!

    val modifier = Modifier
        .width(width)
        .aspectRatio(1f)
        .clickable { onClickTeam(itemTeamId) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(AppTheme.dimens.padding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${itemPosition}º",
                    color = textColor,
                    style = AppTheme.typography.position
                )

                ImageLoader.loadGifImage(
                    url = itemTeamImage,
                    modifier = Modifier.size(AppTheme.dimens.imageSize),
                    contentScale = ContentScale.Fit,
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                )
            }
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxHeight()
            ) {
                Text(
                    text = itemTeamName,
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.teamName
                )
                Text(
                    text = "$itemPoints ${stringResource(R.string.pts_table).uppercase(Locale.ROOT)}",
                    color = textColor,
                    style = AppTheme.typography.points
                )
            }
        }
    }
}

@Composable
fun HorizontalStandingsItemWithoutContainer(
    itemTeamId: String,
    itemTeamName: String,
    itemTeamColorAccent: String,
    itemPosition: String,
    itemTeamImage: String,
    itemPoints: String,
    teamId: String,
    color: Color? = null,
    onClickTeam: (String) -> Unit,
) {
    // Each card takes 40% of the screen width.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // On a 360dp-wide screen this gives 144dp, and the square modifiers reuse it as the height.
    val cardWidth = screenWidth * 0.4f

    // An empty accent falls back to the classification background, which throws via !! if null. A
    // non-empty accent that parseHexColor cannot read (returns null for) falls back to the theme
    // palette accent instead.
    val containerColor = if (itemTeamColorAccent.isNotEmpty()) {
        parseHexColor(itemTeamColorAccent) ?: Theme.colors.palette.accent
    } else {
        ClassificationColorLocal.current.background!!
    }

    val isMyTeam = itemTeamId == teamId
    // The resolved color is turned into a hex string because the contrast helper takes the
    // background as a hex string, not as a Color.
    val backgroundHex = colorToHexString(containerColor)
    // The computed text color is passed only to DisplayMyTeam, so it affects only the highlighted
    // card.
    val textColor = ColorContrast.chooseContrastTextColor(
        lightColor = ClassificationColorLocal.current.text!!,
        baseTextColor = "TEXT_STRONG",
        bgColor = backgroundHex
    )

    // A plain string comparison: exactly one item matches when teamId equals one of the rendered
    // item ids, and none match if it equals no item id.
    if (isMyTeam) {
        DisplayMyTeam(
            itemTeamId,
            itemTeamName,
            itemPosition,
            itemTeamImage,
            itemPoints,
            containerColor,
            textColor,
            cardWidth,
            onClickTeam
        )
    } else {
        // The resolved containerColor and textColor are not passed here, so this card's colors
        // come only from color or the classification text color.
        DisplayOtherTeam(
            itemTeamId,
            itemTeamName,
            itemTeamColorAccent,
            itemPosition,
            itemTeamImage,
            itemPoints,
            cardWidth,
            color,
            onClickTeam
        )
    }
}
