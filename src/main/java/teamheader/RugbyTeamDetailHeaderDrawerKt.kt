/*
 * Builds the header for a rugby team detail screen: a full-size backdrop chosen by HeaderVariant,
 * with a centered column of logo, name and link actions drawn over it. RugbyTeamDetailHeaderDrawer
 * is the entry point. It draws either a radial-gradient backdrop with ghosted team-name text
 * (DisplayTextBg) or a dimmed header wallpaper, then places DisplayContentHeader on top. Every
 * outbound link goes through the single openLink callback the caller supplies, so no navigation
 * happens here. The outer box also tracks its own position on screen and calls
 * onScrolledPastHeader only when the scrolled-past state flips.
 */
package teamheader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils

import app.common.model.TeamCommon
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.football.squad.NameFormat
import app.content.model.WallpaperSize
import app.format.parseHexColor
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.ui.components.ActionButton
import com.weldaria.maker.common.R

/**
 * Lays out the foreground column. Each optional block (website link, ticket and store buttons,
 * social icons) appears only when its URL is non-empty, so a team with no URLs shows just the
 * logo, the name and the bottom spacer.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun DisplayContentHeader(
    teamInfo: TeamCommon,
    openLink: (String) -> Unit
) {
    // The 56dp top padding keeps the logo clear of the header's top edge, and every child is
    // centered horizontally.
    Column(
        modifier = Modifier.padding(top = 56.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo has a fixed 96dp size, and ContentScale.Fit keeps the whole image inside that
        // square without cropping.
        ImageLoader.loadGifImage(
            url = teamInfo.getLogoUrl(),
            modifier = Modifier.size(96.dp),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )

        // The LONG name is preferred and REGULAR is used only when LONG is an empty string. For
        // example, LONG "" with REGULAR "Lions" shows "Lions", and if both are empty the text is
        // blank.
        val displayName = teamInfo.getNameFor(NameFormat.LONG)
        val safeDisplayName =
            displayName.ifEmpty {
                teamInfo.getNameFor(NameFormat.REGULAR)
            }
        Text(
            text = safeDisplayName,
            color = Color.White,
            style = AppTheme.typography.body,
            modifier = Modifier.padding(top = 12.dp)
        )

        if (teamInfo.webPageUrl.isNotEmpty()) {
            // The clickable sits on the whole row, so a tap on either the label or the icon opens
            // webPageUrl.
            Row(
                modifier =
                    Modifier.clickable {
                        openLink(teamInfo.webPageUrl)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.rugby_teamdetail_visit_website),
                    color = Color.White,
                    style = AppTheme.typography.label
                )
                // The icon is looked up by name in the current theme's icon set. Because size(16)
                // comes before padding(start = 4), the glyph gets about 12dp of width inside the
                // 16dp box.
                Icon(
                    painter =
                        painterResource(
                            id =
                                IconResourceUtils.getIconResourceId(
                                    "open_in_new",
                                    AppTheme.icons.iconSet
                                )
                        ),
                    contentDescription = "open in new",
                    modifier =
                        Modifier
                            .size(16.dp)
                            .padding(start = 4.dp),
                    tint = Color.White
                )
            }
        }

        // Both flags are computed once and reused, both for the row test and for each button
        // inside the row.
        val hasTickets = teamInfo.ticketsURL.isNotEmpty()
        val hasStore = teamInfo.storeUrl.isNotEmpty()

        // The row is left out entirely when neither URL exists, so its 38dp top padding leaves no
        // empty gap.
        if (hasTickets || hasStore) {
            Row(
                modifier = Modifier.padding(top = 38.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (hasTickets) {
                    // The container colour comes from the palette's primary hex. If the palette,
                    // the primary string or the parse result is null, the second expression is
                    // used instead, converted to a Color through toULong.
                    val containerColor =
                        teamInfo.palette?.primary?.parseHexColor()
                            ?: Color(androidx.compose.foundation.b_2.a(currentComposer, 0).toULong())
                    // backgroundHex is null when the palette or primary is null. An empty primary
                    // is replaced by the e.c result, and otherwise the raw primary string is kept.
                    // It is derived separately from containerColor and is passed to d_2.b with
                    // "TEXT_STRONG", or "" when null, to get the content colour.
                    val backgroundHex =
                        teamInfo.palette?.primary?.let {
                            if (it.isEmpty()) androidx.compose.foundation.e.c(currentComposer, 0) else it
                        }
                    val colors =
                        ButtonDefaults.buttonColors(
                            containerColor = containerColor,
                            contentColor =
                                Color(
                                    androidx.compose.foundation.d_2
                                        .b(currentComposer, 0, "TEXT_STRONG", backgroundHex ?: "")
                                        .toULong()
                                )
                        )
                    // The button has a fixed 40dp height, and a click hands ticketsURL to
                    // openLink.
                    ActionButton(
                        onClick = { openLink(teamInfo.ticketsURL) },
                        modifier = Modifier.height(40.dp),
                        colors = colors
                    ) {
                        Text(text = stringResource(R.string.rugby_teamdetail_get_tickets))
                    }
                }
                // The store button repeats the ticket button's colour logic line for line, so the
                // two always share container and content colours. Editing only one of the blocks
                // would make them differ.
                if (hasStore) {
                    val containerColor =
                        teamInfo.palette?.primary?.parseHexColor()
                            ?: Color(androidx.compose.foundation.b_2.a(currentComposer, 0).toULong())
                    val backgroundHex =
                        teamInfo.palette?.primary?.let {
                            if (it.isEmpty()) androidx.compose.foundation.e.c(currentComposer, 0) else it
                        }
                    val colors =
                        ButtonDefaults.buttonColors(
                            containerColor = containerColor,
                            contentColor =
                                Color(
                                    androidx.compose.foundation.d_2
                                        .b(currentComposer, 0, "TEXT_STRONG", backgroundHex ?: "")
                                        .toULong()
                                )
                        )
                    // Same 40dp height as the ticket button; a click passes storeUrl to openLink.
                    ActionButton(
                        onClick = { openLink(teamInfo.storeUrl) },
                        modifier = Modifier.height(40.dp),
                        colors = colors
                    ) {
                        Text(text = stringResource(R.string.rugby_teamdetail_visit_shop))
                    }
                }
            }
        }

        // Each social icon depends on its own non-empty URL, and the row appears when at least one
        // of the three exists.
        val hasInstagram = teamInfo.instagramUrl.isNotEmpty()
        val hasFacebook = teamInfo.facebookUrl.isNotEmpty()
        val hasTwitter = teamInfo.twitterUrl.isNotEmpty()
        if (hasInstagram || hasFacebook || hasTwitter) {
            // 28dp of top padding separates this row from the buttons, and there is 24dp between
            // icons. Any icon whose URL is empty leaves no slot behind.
            Row(
                modifier = Modifier.padding(top = 28.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The icons appear in a fixed order (Instagram, Facebook, then X), each 24dp
                // square and clickable only on its own bounds.
                if (hasInstagram) {
                    Icon(
                        painter =
                            painterResource(
                                id =
                                    IconResourceUtils.getIconResourceId(
                                        "instagram",
                                        AppTheme.icons.iconSet
                                    )
                            ),
                        contentDescription = "instagram",
                        modifier =
                            Modifier.size(24.dp).clickable {
                                openLink(teamInfo.instagramUrl)
                            },
                        tint = Color.White
                    )
                }
                if (hasFacebook) {
                    Icon(
                        painter =
                            painterResource(
                                id =
                                    IconResourceUtils.getIconResourceId(
                                        "facebook",
                                        AppTheme.icons.iconSet
                                    )
                            ),
                        contentDescription = "facebook",
                        modifier =
                            Modifier.size(24.dp).clickable {
                                openLink(teamInfo.facebookUrl)
                            },
                        tint = Color.White
                    )
                }
                // The "x" icon opens twitterUrl.
                if (hasTwitter) {
                    Icon(
                        painter =
                            painterResource(
                                id =
                                    IconResourceUtils.getIconResourceId(
                                        "x",
                                        AppTheme.icons.iconSet
                                    )
                            ),
                        contentDescription = "x",
                        modifier =
                            Modifier.size(24.dp).clickable {
                                openLink(teamInfo.twitterUrl)
                            },
                        tint = Color.White
                    )
                }
            }
        }

        // The 48dp spacer is always emitted, so the bottom gap stays the same whichever optional
        // blocks are shown.
        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * Draws the uppercased team name three times at 94sp bold, stacked with negative offsets so the
 * copies overlap. Each copy is filled with a vertical gradient from themeColor at a rising alpha
 * into transparency.
 */
@Composable
fun DisplayTextBg(
    teamInfo: TeamCommon,
    themeColor: Color
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.wrapContentWidth(unbounded = true),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The name falls back to REGULAR as in DisplayContentHeader, then is uppercased. The
            // same logic is repeated for each of the three copies.
            val displayName = teamInfo.getNameFor(NameFormat.LONG)
            val safeDisplayName =
                displayName.ifEmpty {
                    teamInfo.getNameFor(NameFormat.REGULAR)
                }.uppercase()
            // The three gradient stops are spread evenly, with the second and third both
            // transparent, so the tint fades out by the midpoint. startY is in pixels (65 here)
            // and the default end resolves to the text's height. With a text 250px tall, the 5%
            // tint runs from y=65 to about y=157, and Clamp keeps the first colour above y=65.
            Text(
                text = safeDisplayName,
                style =
                    TextStyle(
                        brush =
                            Brush.verticalGradient(
                                listOf(
                                    themeColor.copy(alpha = 0.05f),
                                    Color.Transparent,
                                    Color.Transparent
                                ),
                                startY = 60f + 5f
                            ),
                        fontSize = 94.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 94.sp
                    ),
                maxLines = 1,
                textAlign = TextAlign.Center
            )
        }

        // The offset moves this copy up 60dp only when it is drawn, while the Column still
        // reserves full height for it. As a result the copies overlap on screen but the Column's
        // measured height does not shrink.
        Row(
            modifier =
                Modifier
                    .wrapContentWidth(unbounded = true)
                    .offset(y = (-60).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val displayName = teamInfo.getNameFor(NameFormat.LONG)
            val safeDisplayName =
                displayName.ifEmpty {
                    teamInfo.getNameFor(NameFormat.REGULAR)
                }.uppercase()
            // The middle copy uses 12% alpha with its gradient starting at 50px, stronger and
            // earlier than the copy below it.
            Text(
                text = safeDisplayName,
                style =
                    TextStyle(
                        brush =
                            Brush.verticalGradient(
                                listOf(
                                    themeColor.copy(alpha = 0.12f),
                                    Color.Transparent,
                                    Color.Transparent
                                ),
                                startY = 50f
                            ),
                        fontSize = 94.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 94.sp
                    ),
                maxLines = 1,
                textAlign = TextAlign.Center
            )
        }

        // The top copy sits 120dp up and is the strongest, at 25% alpha with its gradient starting
        // at 40px. Each higher copy is more opaque and begins to fade from nearer its top.
        Row(
            modifier =
                Modifier
                    .wrapContentWidth(unbounded = true)
                    .offset(y = (-120).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val displayName = teamInfo.getNameFor(NameFormat.LONG)
            val safeDisplayName =
                displayName.ifEmpty {
                    teamInfo.getNameFor(NameFormat.REGULAR)
                }.uppercase()
            Text(
                text = safeDisplayName,
                style =
                    TextStyle(
                        brush =
                            Brush.verticalGradient(
                                listOf(
                                    themeColor.copy(alpha = 0.25f),
                                    Color.Transparent,
                                    Color.Transparent
                                ),
                                startY = 40f
                            ),
                        fontSize = 94.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 94.sp
                    ),
                maxLines = 1,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Composes the backdrop for the chosen variant and the content column inside one Box, and reports
 * scroll-past changes through onScrolledPastHeader.
 */
@Suppress("LongMethod")
@Composable
fun RugbyTeamDetailHeaderDrawer(
    teamInfo: TeamCommon,
    headerVariant: HeaderVariant,
    modifier: Modifier = Modifier,
    onScrolledPastHeader: ((Boolean) -> Unit)? = null,
    openLink: (String) -> Unit
) {
    // These states are written only from the positioning callback. isScrolledPast holds the last
    // reported value so the callback fires only when it changes.
    var boxTop by remember { mutableStateOf(0f) }
    var boxHeight by remember { mutableStateOf(0f) }
    var isScrolledPast by remember { mutableStateOf(false) }

    // IntrinsicSize.Max gives the Box the largest intrinsic height of its children, so the
    // fillMaxSize and matchParentSize backdrops stretch to the content column's height.
    Box(
        modifier =
            modifier
                .height(IntrinsicSize.Max)
                .onGloballyPositioned { coordinates: LayoutCoordinates ->
                    // Reports whether the header's bottom edge has moved above the root's top
                    boxTop = coordinates.localToRoot(Offset.Zero).y
                    // Here boxTop is the header's top edge in root coordinates, in pixels, and it
                    // turns negative once the header moves above the root.
                    boxHeight = coordinates.size.height.toFloat()
                    val boxBottom = boxTop + boxHeight
                    // For example, a top of -300 with a height of 250 gives a bottom of -50, which
                    // counts as scrolled past. A top of -200 gives 50, which does not.
                    val newState = boxBottom < 0f
                    // This comparison keeps the callback from firing on every layout pass. It is
                    // invoked only on a false-to-true or true-to-false transition.
                    if (newState != isScrolledPast) {
                        isScrolledPast = newState
                        onScrolledPastHeader?.invoke(newState)
                    }
                },
        contentAlignment = Alignment.TopStart
    ) {
        // VARIANT_A gets the gradient backdrop, and every other variant takes the wallpaper
        // branch.
        if (headerVariant == HeaderVariant.VARIANT_A) {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                contentAlignment = Alignment.Center
            ) {
                // The theme primary stands in for each palette entry that is missing or fails to
                // parse.
                val defaultColor = AppTheme.colors.primary

                val primaryColor =
                    teamInfo.palette
                        ?.primary
                        ?.parseHexColor() ?: defaultColor
                val secondaryColor =
                    teamInfo.palette
                        ?.secondary
                        ?.parseHexColor() ?: defaultColor
                val tertiaryColor =
                    teamInfo.palette
                        ?.tertiary
                        ?.parseHexColor() ?: defaultColor

                // Luminance, from 0 to 1, is measured on the team's primary colour only, or on the
                // theme primary when the team has none.
                val value =
                    ColorUtils.calculateLuminance(
                        teamInfo.palette
                            ?.primary
                            ?.parseHexColor()
                            ?.toArgb() ?: AppTheme.colors.primary.toArgb()
                    )
                // The state is remembered but reassigned on every composition, so it always
                // reflects the current palette. For example, luminance 0.10 picks the secondary
                // colour, 0.03 the tertiary, and exactly 0.15 the primary. The secondary and
                // tertiary colours are never checked for their own luminance.
                val selectedColor =
                    remember { mutableStateOf(defaultColor) }
                // Brighter primaries are used as they are; darker ones fall back to secondary, then tertiary
                selectedColor.value =
                    when {
                        value >= 0.15 -> primaryColor
                        value >= 0.05 -> secondaryColor
                        else -> tertiaryColor
                    }

                // boxSize starts at zero, so on the first frame the gradient center is (0, 0)
                // until onSizeChanged reports and recomposition moves it.
                var boxSize by remember { mutableStateOf(IntSize.Zero) }
                // The center is half the width and 35% of the height, so a 400x300px box gives
                // (200, 105). The 550px radius is fixed and does not scale with the box. The outer
                // stop is black, so the gradient blends into the black background.
                val brush =
                    Brush.radialGradient(
                        colors =
                            listOf(
                                selectedColor.value.copy(alpha = 0.6f),
                                selectedColor.value.copy(alpha = 0.3f),
                                Color.Black
                            ),
                        center =
                            Offset(
                                (boxSize.width / 2).toFloat(),
                                boxSize.height * 0.35f
                            ),
                        radius = 550f
                    )
                // onSizeChanged comes before background in the chain, so it reports the full
                // matchParentSize bounds that the brush is meant to fill.
                Box(
                    modifier =
                        Modifier
                            .matchParentSize()
                            .onSizeChanged { boxSize = it }
                            .background(brush)
                )
                // The ghosted name text is drawn after the gradient, so it sits above it in this
                // centered Box.
                DisplayTextBg(teamInfo, selectedColor.value)
            }
        } else {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                contentAlignment = Alignment.TopStart
            ) {
                // The large header image URL is resolved first, and an empty result means there is
                // no wallpaper.
                val largeWallpaper =
                    resolveImageUrlForSize(
                        image = teamInfo.headerImage,
                        size = WallpaperSize.LARGE
                    )

                // When no wallpaper URL resolves, the team logo is shown in its place.
                val imageUrl = largeWallpaper.ifEmpty { teamInfo.getLogoUrl() }

                // A wallpaper is drawn cropped edge to edge at full opacity. The logo fallback is
                // drawn with Fit, 32dp padding and alpha 0.3, so it shows as a faint mark behind
                // the content.
                ImageLoader.ImageGifLoader(
                    data = imageUrl,
                    contentScale = if (largeWallpaper.isNotEmpty()) ContentScale.Crop else ContentScale.Fit,
                    placeholder = PlaceholderUtils.getPlaceholderMatchBiColor(),
                    modifier =
                        Modifier
                            .matchParentSize()
                            .padding(all = if (largeWallpaper.isNotEmpty()) 0.dp else 32.dp),
                    alpha = if (largeWallpaper.isNotEmpty()) 1f else 0.3f
                )

                // This 80%-alpha overlay covers whichever image was drawn and dims it beneath the
                // white foreground text and icons.
                Box(
                    modifier =
                        Modifier
                            .matchParentSize()
                            .background(
                                Color(0xFF131516).copy(alpha = 0.8f)
                            )
                )
            }
        }

        // The column comes last in the outer Box, so it is drawn above either backdrop. It has 8dp
        // horizontal and 16dp bottom padding, and no top padding because DisplayContentHeader adds
        // its own.
        Column(
            modifier =
                Modifier
                    .padding(
                        start = 8.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 16.dp
                    )
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DisplayContentHeader(teamInfo, openLink)
        }
    }
}
