/*
 * Draws a player profile header: a tinted background, team logo, shirt number, name, surname,
 * position, a large photo and a bottom panel holding three stat cards. All pieces sit in one
 * ConstraintLayout. The logo and name hang from a top guideline, the text stacks below them, and
 * the photo sits under the text. The background fills the space down to the stat panel, which is
 * pinned to the bottom. While the layout is placed, the header tracks its position relative to the
 * root and tells the caller through `onVisibilityChanged` whether its bottom edge has moved above
 * the root's top. `PlayerDetailStatBoxDrawer` draws each card; missing values show "0" and missing
 * labels fall back to string resources.
 */
package player.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.format.parseHexColor
import app.theme.AppTheme
import app.ui.components.AppText
import app.ui.components.CustomCard
import ads.ui.ThemeColors
import com.weldaria.maker.common.R

/**
 * Nullable stat strings become "0", and a null `statColor` becomes the theme accent. When
 * `hexColor` parses to null or is absent, the number is drawn white. With a null
 * `onVisibilityChanged`, the position is still tracked but nothing is reported.
 */
@Composable
fun PlayerDetailHeaderDrawerA(
    name: String,
    surname: String,
    position: String,
    number: String? = null,
    photoUrl: String?,
    teamLogoUrl: String?,
    matches: String?,
    points: String?,
    tries: String?,
    tint: Color?,
    onVisibilityChanged: ((Boolean) -> Unit)? = null,
    statColor: Color?,
    matchesLabel: String? = null,
    pointsLabel: String? = null,
    triesLabel: String? = null,
    placeholder: Int,
    hexColor: String? = null
) {
    // Top of the header in root coordinates, rewritten on every global positioning pass.
    var composableTopOffsetY by remember { mutableStateOf(0f) }
    // Measured pixel height, used with the top offset to locate the bottom edge.
    var composableHeight by remember { mutableStateOf(0f) }
    // Remembered flag that turns the per-layout check into edge-triggered calls. It is true after
    // `true` has been reported and false after `false`, so a repeated position never invokes the
    // callback twice.
    var isHeaderVisible by remember { mutableStateOf(false) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // Maps the local origin to root coordinates; y goes negative once the header is
                // scrolled above the root's top.
                val offset = it.localToRoot(Offset.Zero)
                composableTopOffsetY = offset.y
                composableHeight = it.size.height.toFloat()
                // Reports a change only when the header's bottom edge crosses the top of the root
                val isVisible = (composableTopOffsetY + composableHeight) >= 0
                // Example: top -300 and height 250 give -50, which is not visible. With the flag
                // false, it becomes true and `true` is sent. A later pass with top -100 gives 150
                // ≥ 0, so the flag resets and `false` is sent.
                if (isVisible) {
                    if (isHeaderVisible) {
                        isHeaderVisible = false
                        onVisibilityChanged?.invoke(false)
                    }
                } else {
                    if (!isHeaderVisible) {
                        isHeaderVisible = true
                        onVisibilityChanged?.invoke(true)
                    }
                }

            }
    ) {
        // Shared top line for the logo and the name, so both start at the same theme spacing from
        // the top.
        val guideTop = createGuidelineFromTop(AppTheme.spacing.headerTop)
        // Nine references, one per child below; each `constrainAs` must use a distinct one.
        val (
            idPlayerName,
            idPlayerPosition,
            idPlayerImage,
            idRow,
            idLogo,
            idPlayerSurname,
            idStatBoxes,
            idBackground,
            idPlayerNumber
        ) = createRefs()

        // Background image
        Image(
            painter = painterResource(R.drawable.gradient_horizontal_lines),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            alignment = Alignment.BottomEnd,
            colorFilter = tint?.let { ColorFilter.tint(it) },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .constrainAs(idBackground) {
                    top.linkTo(parent.top)
                    // Ends at the stat panel's top, so the background covers everything above the
                    // 105dp panel but not the panel itself.
                    bottom.linkTo(idStatBoxes.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Height follows the top and bottom links; the black background shows through
                    // wherever the cropped, tinted image leaves gaps.
                    height = Dimension.fillToConstraints
                }
        )

        // Logo of team
        ImageLoader.loadGifImage(
            url = teamLogoUrl ?: "",
            modifier = Modifier
                .size(60.dp)
                .constrainAs(idLogo) {
                    top.linkTo(guideTop)
                    start.linkTo(parent.start, 24.dp)
                },
            contentScale = ContentScale.Inside,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            alignment = Alignment.TopCenter
        )

        // Player number
        Text(
            text = (number ?: "").uppercase(),
            color = hexColor?.parseHexColor() ?: Color.White,
            style = AppTheme.typography.title,
            textAlign = TextAlign.End,
            modifier = Modifier.constrainAs(idPlayerNumber) {
                // Sits just under the name at the right edge, on the same line as the surname,
                // which can run into it.
                top.linkTo(idPlayerName.bottom)
                end.linkTo(parent.end, 12.dp)
            }
        )

        // Player name
        Text(
            text = name.uppercase(),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.name,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.constrainAs(idPlayerName) {
                top.linkTo(guideTop)
                start.linkTo(idLogo.end, 8.dp)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                // A Gone name collapses to its top at the guideline, so the surname and number,
                // which link to its bottom, move up to the guideline.
                visibility = if (name.isNotEmpty()) Visibility.Visible else Visibility.Gone
            }
        )

        // Surname spans from the logo to 8dp before the end. `zIndex(1f)` draws it above the
        // number and other default-layer siblings where they overlap.
        Text(
            text = surname.uppercase(),
            color = AppTheme.colors.accent.primary,
            style = AppTheme.typography.surname,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .zIndex(1f)
                .constrainAs(idPlayerSurname) {
                    top.linkTo(idPlayerName.bottom)
                    start.linkTo(idLogo.end, 8.dp)
                    end.linkTo(parent.end, 8.dp)
                    width = Dimension.fillToConstraints
                }
        )

        // Player position
        Text(
            text = position.uppercase(),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.position,
            textAlign = TextAlign.Start,
            modifier = Modifier.constrainAs(idPlayerPosition) {
                top.linkTo(idPlayerSurname.bottom, 4.dp)
                start.linkTo(idLogo.end, 8.dp)
            }
        )

        // Player photo
        ImageLoader.loadGifImage(
            url = photoUrl ?: "",
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .aspectRatio(1f)
                .constrainAs(idPlayerImage) {
                    // Photo is a square 80% of the header width, centred by linking both sides to
                    // the parent, and placed directly below the position text.
                    top.linkTo(idPlayerPosition.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                },
            contentScale = ContentScale.Fit,
            placeholder = placeholder,
            alignment = Alignment.Center,

            )

        // Stat panel background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(105.dp)
                .background(AppTheme.colors.panel)
                .constrainAs(idStatBoxes) {
                    // Panel is pinned to the bottom, which fixes where the background ends and
                    // where the stat row is anchored.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
        )

        // `IntrinsicSize.Max` makes the row as tall as its tallest card; each card uses
        // `fillMaxHeight`, so all three come out the same height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .constrainAs(idRow) {
                    // Row bottom sits 34dp above the panel's bottom, so the cards rise from inside
                    // the 105dp panel and can extend above it.
                    bottom.linkTo(idStatBoxes.bottom, 34.dp)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Cards are spread with `SpaceAround`, in the order matches, points, tries.
            PlayerDetailStatBoxDrawer(
                matchesLabel ?: stringResource(R.string.matches),
                matches ?: "0",
                statColor ?: AppTheme.colors.accent.primary,

                )
            PlayerDetailStatBoxDrawer(
                pointsLabel ?: stringResource(R.string.points),
                points ?: "0",
                statColor ?: AppTheme.colors.accent.primary,
            )
            PlayerDetailStatBoxDrawer(
                triesLabel ?: stringResource(R.string.rugby_tries),
                tries ?: "0",
                statColor ?: AppTheme.colors.accent.primary
            )
        }
    }
}

/**
 * Draws one stat card: an uppercase title above a coloured value, at most 120dp wide, filling the
 * height the parent row gives it.
 */
@Composable
fun PlayerDetailStatBoxDrawer(
    title: String,
    stat: String,
    color: Color
) {
    // `fillMaxHeight` only gets a definite size when the parent constrains height, as the
    // intrinsic-height row above does.
    CustomCard(
        Modifier
            .widthIn(max = 120.dp)
            .fillMaxHeight()
            .padding(AppTheme.spacing.small),
        CardDefaults.cardColors(ThemeColors.surface),
        RoundedCornerShape(AppTheme.shapes.medium.radius),
        true
    ) {
        // Bottom arrangement plus the weighted title keeps the value on the card's bottom edge.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(AppTheme.spacing.extraSmall),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // `weight(1f)` gives the title all space left after the value. A title that wraps to
            // two lines therefore does not push the value out of line with the other cards of
            // equal height.
            AppText(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                text = title.uppercase(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.label,
                color = AppTheme.colors.text.primary
            )

            // Value is shown as given, without uppercasing, in the caller's colour.
            Text(
                text = stat,
                color = color,
                style = AppTheme.typography.value,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
