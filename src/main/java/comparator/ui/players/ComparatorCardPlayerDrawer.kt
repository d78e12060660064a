/*
 * Draws a tappable player card for the comparator: team badge, name, position, a player picture
 * with a faded lower edge, and footer rows for age, height and weight. ComparatorCardPlayerDrawer
 * reads everything from one DetailPlayer. It takes the badge, the position and the fallback
 * pictures from the player's first squad. Missing values become empty text or "--" instead of
 * failing. Each footer row is drawn by TextFooterLineDescription. A tap anywhere on the card calls
 * onRefreshClick.
 */
package comparator.ui.players

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.content.model.WallpaperSize as ImageSize
import com.weldaria.maker.common.R
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.AppTheme
import app.format.resolveImageUrlForSize
import app.mapping.UiTextHelper
import data.format.displayTitle
import playerdetail.DetailPlayer
import ads.ui.ThemeColors
import app.ui.components.DividerColors
import app.mapping3.DateUtils

/**
 * Dibuja la tarjeta de un jugador para la vista Comparator; al pulsarla se invoca [onRefreshClick].
 */
@Composable
fun ComparatorCardPlayerDrawer(
    modifier: Modifier = Modifier,
    player: DetailPlayer,
    backgroundColor: Color,
    onRefreshClick: () -> Unit,
) {
    // The title is resolved once per composition and reused by the name Text below.
    val playerName = player.displayTitle()

    // Modifier order matters here. backgroundColor is painted first, and the 5.dp bottom padding
    // then shrinks the area that the surface background covers. This leaves a 5.dp strip of
    // backgroundColor along the bottom edge. Shadow and clip share the same corner radius, so the
    // strip and surface both follow the rounded corners.
    Box(
        modifier = modifier
            .shadow(AppTheme.tokens.shadows.card(), RoundedCornerShape(AppTheme.tokens.shapes.cardRadius))
            .clip(RoundedCornerShape(AppTheme.tokens.shapes.cardRadius))
            .heightIn(min = 240.dp)
            .background(backgroundColor)
            .padding(bottom = 5.dp)
            .background(ThemeColors.surface())
            .clickable { onRefreshClick() },
        contentAlignment = Alignment.TopStart,
    ) {
        // Botón refrescar en esquina superior derecha
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.Medium),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no click handler of its own. A tap on it reaches the whole card's
            // clickable, which calls onRefreshClick.
            Icon(
                painter = painterResource(
                    id = IconResourceUtils.getIconResourceId("refresh", AppTheme.tokens.icons),
                ),
                contentDescription = "icon_refresh_player",
                modifier = Modifier.size(24.dp),
                tint = LocalContentColor.current,
            )
        }

        // This Column shares the Box with the icon Row, so both start at the top-left corner.
        // Where they overlap, the Column's content is drawn above the icon because it comes later.
        Column {
            // Encabezado (escudo del equipo, nombre, posición e imagen)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.spacing.ExtraSmall,
                        top = AppTheme.spacing.Medium,
                        end = AppTheme.spacing.ExtraSmall,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // If there is no squad or no team, the badge URL becomes an empty string instead
                // of null.
                val logoTeamUrl: String = player.squads.firstOrNull()?.team?.shortDisplayName.orEmpty()

                // The badge is fitted into a 32.dp square, so it is scaled without cropping.
                ImageLoader.loadGifImage(
                    url = logoTeamUrl,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Fit,
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                )

                Spacer(Modifier.height(AppTheme.spacing.Small))

                // Long names wrap to at most two lines before they are ellipsized.
                Text(
                    text = playerName,
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.title,
                )

                Spacer(Modifier.height(AppTheme.spacing.Medium))

                // Posición: abreviatura del rol, nombre del rol o nombre de la posición
                val positionText = try {
                    // The code takes the first non-empty value from the first squad's role short
                    // name, role name and position name. For example, a role with shortName "" and
                    // name "Defender" gives "Defender", which is shown as "DEFENDER". If there are
                    // no squads, or the chain throws any exception, the text is empty.
                    player.squads.getOrNull(0)?.role?.shortName.orEmpty()
                        .ifEmpty { player.squads.getOrNull(0)?.role?.name.orEmpty() }
                        .ifEmpty { player.squads.getOrNull(0)?.position?.name.orEmpty() }
                } catch (e: Exception) {
                    ""
                }

                // This line is limited to one line, so a long role name is cut with an ellipsis.
                Text(
                    text = positionText.uppercase(),
                    color = AppTheme.colors.text.secondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.overline,
                )

                // Imagen con degradado
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomEnd,
                ) {
                    // Image priority is the player's own image, then the first squad's image, both
                    // resized to SMALL. After that comes the first squad's raw imageMainUrl, which is
                    // not resized. With no squads the URL is empty and the loader shows the player
                    // placeholder.
                    val urlPlayer =
                        if (player.image.url.isNotEmpty()) {
                            resolveImageUrlForSize(player.image, ImageSize.SMALL)
                        } else {
                            val firstSquad = player.squads.firstOrNull()
                            // The null check on image allows the second condition to read url
                            // without a safe call. If a squad has an image with an empty url, the
                            // code falls through to imageMainUrl.
                            if (firstSquad?.image != null && firstSquad.image.url.isNotEmpty()) {
                                resolveImageUrlForSize(firstSquad.image, ImageSize.SMALL)
                            } else {
                                player.squads
                                    .firstOrNull()
                                    ?.imageMainUrl
                                    .orEmpty()
                            }
                        }

                    // The picture is a fixed 107 by 143 dp box with Crop scaling, so it fills the
                    // box and trims its edges. The box is anchored to the bottom-right corner, and
                    // the top padding adds space above the picture.
                    ImageLoader.loadGifImage(
                        url = urlPlayer,
                        modifier = Modifier
                            .padding(top = AppTheme.spacing.Large)
                            .width(107.dp)
                            .height(143.dp)
                            .aspectRatio(0.75f)
                            .align(Alignment.BottomEnd),
                        contentScale = ContentScale.Crop,
                        placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                    )

                    // Fade-out bottom
                    Box(
                        modifier = Modifier
                            .width(107.dp)
                            .height(143.dp)
                            .background(
                                Brush.verticalGradient(
                                    0.6f to Color.Transparent,
                                    1f to ThemeColors.surface(),
                                ),
                            ),
                    )
                }
            }

            // Pie con edad, altura y peso
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.spacing.Medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // DateUtils.calculateAge returns a string. A result of "0" or "" is replaced by
                // "--", so a missing birth date does not show as age zero.
                TextFooterLineDescription(
                    textId = R.string.age,
                    value = DateUtils.calculateAge(player.birthDate).takeIf { it != "0" && it != "" } ?: "--",
                )
                // Height is passed through UiTextHelper.formatPercent. A result of "0" or empty
                // becomes "--". Any other result gets the localized metres label after a space, so
                // a formatted value v is shown as "v" followed by that label.
                TextFooterLineDescription(
                    textId = R.string.height,
                    value = player.height
                        ?.let { with(UiTextHelper) { it.formatPercent() } }
                        ?.takeIf { it != "0" && it.isNotEmpty() }
                        ?.let { "$it ${stringResource(R.string.metres)}" }
                        ?: "--",
                )
                // This is the last row, so showDivider is false and no divider is drawn under the
                // footer.
                TextFooterLineDescription(
                    textId = R.string.weight,
                    value = player.weight
                        ?.let {
                            // Uses up to three decimals. A result of exactly
                            // "0" or empty shows as "--". Otherwise the kilograms label is
                            // appended.
                            with(UiTextHelper) {
                                it.formatNumberWithDecimals(
                                    decimalPlaces = 3,
                                )
                            }
                        }
                        ?.takeIf { it != "0" && it.isNotEmpty() }
                        ?.let { "$it ${stringResource(R.string.kilograms)}" }
                        ?: "--",
                    showDivider = false,
                )
            }
        }
    }
}

/**
 * Draws one footer row with a localized label on the left and a value on the right, plus an
 * optional divider below. The row has a fixed height of 19.dp, so labels and values are held to
 * one line each and ellipsized. The value Text has weight 1 and fills all the width the label
 * leaves. As a result, SpaceEvenly has no spare space to spread, and the value sits right-aligned
 * 8.dp after the label.
 */
@Composable
fun TextFooterLineDescription(
    @StringRes textId: Int,
    value: String,
    showDivider: Boolean = true,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(19.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = textId),
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label,
            )

            Text(
                text = value,
                modifier = Modifier.weight(weight = 1.0f, fill = true).fillMaxWidth().padding(start = 8.dp),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.value,
            )
        }

        // The divider's vertical padding adds the spacing between rows. Without a divider, the
        // rows would sit directly against each other.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.spacing.Small),
                thickness = 1.dp,
                color = DividerColors.default(),
            )
        }
    }
}
