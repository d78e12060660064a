/*
 * Renders a team-detail header: a full-bleed background, chosen by layout variant, behind a
 * centered column with the logo, the name and link actions. FootballTeamDetailHeaderDrawer owns
 * the outer Box. On every layout pass it measures the Box's position in the root and tells the
 * caller only when the header moves from visible to hidden or back. VARIANT_A paints a radial glow
 * in a team color picked by luminance, plus DisplayContentHeader's faded, stacked copies of the
 * name drawn by DisplayTextBg; every other variant shows the large header image, or the logo when
 * that image is missing, under a dark overlay. DisplayContentHeader draws the foreground and
 * passes each tapped URL to openLink, so navigation stays with the caller.
 */
package app.teamdetail

import androidx.compose.foundation.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.d_2
import androidx.compose.foundation.e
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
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
import java.util.Locale

/**
 * Lays out the foreground top to bottom: logo, title, an optional website link, an optional
 * tickets/store button row, optional social icons and a 48dp bottom spacer. Each optional block is
 * emitted only when its URL is non-empty, so a team with no URLs shows just the logo and name.
 */
@Composable
fun DisplayContentHeader(teamInfo: TeamCommon, openLink: (String) -> Unit) {
    Column(modifier = Modifier.padding(top = 56.dp), horizontalAlignment = Alignment.CenterHorizontally) {

        ImageLoader.loadGifImage(
            teamInfo.logoUrl,
            Modifier.size(96.dp),
            ContentScale.Fit,
            PlaceholderUtils.getPlaceholderShieldByTheme()
        )
        // Prefers the long name and uses the regular name only when the long one is empty;
        // DisplayTextBg uses the same rule.
        val titleName = teamInfo.getNameFor(NameFormat.LONG).ifEmpty {
            teamInfo.getNameFor(NameFormat.REGULAR)
        }
        Text(text = titleName, modifier = Modifier.padding(top = 12.dp), color = Color.White, textAlign = TextAlign.Center, style = AppTheme.typography.bodyLarge)

        // The whole row is the tap target, so the label and the trailing icon both open the
        // website.
        if (teamInfo.webPageUrl.isNotEmpty()) {
            Row( modifier = Modifier.clickable {
                openLink(teamInfo.webPageUrl)
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(text = stringResource(R.string.rugby_teamdetail_visit_website), color =  Color.White, style = AppTheme.typography.labelLarge, )
                Icon (painter = painterResource(IconResourceUtils.getIconResourceId("open_in_new", AppTheme.newsVariant.iconSet)), contentDescription = "open in new", modifier = Modifier.size(16.dp).padding(start = 4.dp), tint = Color.White)
            }

        }

        val ticketsUrl = teamInfo.ticketsUrl
        val storeUrl = teamInfo.storeUrl
        // The row and its 38dp top padding appear only if at least one of the two URLs is set;
        // with just a tickets URL, the row holds a single button.
        if (ticketsUrl.isNotEmpty() || storeUrl.isNotEmpty()) {
            Row( modifier = Modifier.padding(top = 38.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                if (ticketsUrl.isNotEmpty()) {
                    // The palette's primary color becomes the button fill; when the palette or its
                    // primary entry is null, the expression on the right of the elvis is used
                    // instead.
                    val primaryColorLoc = teamInfo.palette?.primary?.let { parseHexColor(it) }
                        ?: Color(b_2.a(currentComposer, 0).toULong())
                    // This is null when the palette or primary is null, and the call below then
                    // passes an empty string; an empty primary is replaced by the value from e.c.
                    val primaryTextColor = teamInfo.palette?.primary?.ifEmpty { e.c(currentComposer, 0) }
                    ActionButton(
                        onClick = { openLink(teamInfo.ticketsUrl) },
                        modifier = Modifier.height(40.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = primaryColorLoc,
                            contentColor = Color(d_2.b(currentComposer, 0, "TEXT_STRONG", primaryTextColor ?: "").toULong())
                        )
                    ) {
                        Text(stringResource(R.string.rugby_teamdetail_tickets))
                    }
                }
                // Uses the same color logic as the tickets button, repeated so the store button
                // matches it when it is shown alone.
                if (storeUrl.isNotEmpty()) {
                    val primaryColorLoc = teamInfo.palette?.primary?.let { parseHexColor(it) }
                        ?: Color(b_2.a(currentComposer, 0).toULong())
                    val primaryTextColor = teamInfo.palette?.primary?.ifEmpty { e.c(currentComposer, 0) }
                    ActionButton(
                        onClick = { openLink(teamInfo.storeUrl) },
                        modifier = Modifier.height(40.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = primaryColorLoc,
                            contentColor = Color(d_2.b(currentComposer, 0, "TEXT_STRONG", primaryTextColor ?: "").toULong())
                        )
                    ) {
                        Text(stringResource(R.string.rugby_teamdetail_visit_shop))
                    }
                }
            }
        }

        val instagramUrl = teamInfo.instagramUrl
        val facebookUrl = teamInfo.facebookUrl
        val twitterUrl = teamInfo.twitterUrl
        // Each social icon is added on its own, so spacedBy(24.dp) spaces only the icons that are
        // present.
        if (instagramUrl.isNotEmpty() || facebookUrl.isNotEmpty() || twitterUrl.isNotEmpty()) {
            Row( modifier = Modifier.padding(top = 28.dp), horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.Top) {
                if (instagramUrl.isNotEmpty()) {
                    Icon(painter = painterResource(IconResourceUtils.getIconResourceId("instagram", AppTheme.newsVariant.iconSet)), contentDescription = "instagram", modifier = Modifier.size(24.dp).clickable { openLink(teamInfo.instagramUrl) }, tint = Color.White)
                }
                if (facebookUrl.isNotEmpty()) {
                    Icon(painter = painterResource(IconResourceUtils.getIconResourceId("facebook", AppTheme.newsVariant.iconSet)), contentDescription = "facebook", modifier = Modifier.size(24.dp).clickable { openLink(teamInfo.facebookUrl) }, tint = Color.White)
                }
                if (twitterUrl.isNotEmpty()) {
                    Icon(painter = painterResource(IconResourceUtils.getIconResourceId("x", AppTheme.newsVariant.iconSet)), contentDescription = "x", modifier = Modifier.size(24.dp).clickable { openLink(teamInfo.twitterUrl) }, tint = Color.White)
                }
            }
        }
        // Adds space under the last visible block, so the header keeps a bottom margin whichever
        // optional rows were skipped.
        Spacer(Modifier.height(48.dp))
    }
}

/**
 * Draws the uppercased team name three times in a column. The second and third copies are pulled
 * up by 60dp and 120dp, so the 94sp lines overlap. Each copy fades from its tint to transparent
 * vertically; later copies are drawn on top with higher alpha (0.05, 0.12, 0.25) and an earlier
 * gradient start (65, 50, 40 px).
 */
@Composable
fun DisplayTextBg(teamInfo: TeamCommon, color: Color) {
    // Locale.ROOT keeps the uppercase result the same on every device locale, for example no
    // Turkish dotted/dotless i mapping.
    val shortName = teamInfo.getNameFor(NameFormat.LONG).ifEmpty {
        teamInfo.getNameFor(NameFormat.REGULAR)
    }.uppercase(Locale.ROOT)
    Column(horizontalAlignment = Alignment.Start) {
        // Unbounded wrapContentWidth lets a long name run past the parent's width instead of
        // wrapping, with maxLines = 1 keeping it on one line.
        Row( modifier = Modifier.wrapContentWidth(unbounded = true), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = shortName,
                style = TextStyle(
                    brush = Brush.verticalGradient(
                        colors = listOf(color.copy(alpha = 0.05f) , Color.Transparent, Color.Transparent),
                        startY = 65f
                    ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 94.sp,
                    lineHeight = 94.sp
                ),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }

        // The -60dp offset moves only where this copy is drawn, not its layout slot, so the
        // Column's measured height stays three full lines.
        Row( modifier = Modifier
            .wrapContentWidth(unbounded = true)
            .offset(y = (-60).dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = shortName,
                style = TextStyle(
                    brush = Brush.verticalGradient(
                        colors = listOf(color.copy(alpha = 0.12f) , Color.Transparent, Color.Transparent),
                        startY = 50f
                    ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 94.sp,
                    lineHeight = 94.sp
                ),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        Row( modifier = Modifier
            .wrapContentWidth(unbounded = true)
            .offset(y = (-120).dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = shortName,
                style = TextStyle(
                    brush = Brush.verticalGradient(
                        colors = listOf(color.copy(alpha = 0.25f) , Color.Transparent, Color.Transparent),
                        startY = 40f
                    ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 94.sp,
                    lineHeight = 94.sp
                ),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

/**
 * Header composable that reports visibility changes through the optional onHeaderHiddenChanged and
 * forwards link taps to openLink.
 */
@Composable
fun FootballTeamDetailHeaderDrawer(
    teamInfo: TeamCommon,
    headerVariant: TeamLayoutVariant,
    modifier: Modifier = Modifier,
    onHeaderHiddenChanged: ((Boolean) -> Unit)? = null,
    openLink: (String) -> Unit
) {
    // These hold the last measured top and height in root pixels, plus the last hidden state that
    // was reported.
    var headerTopY by remember { mutableStateOf(0f) }
    var headerHeight by remember { mutableStateOf(0f) }
    var headerHidden by remember { mutableStateOf(false) }

    // IntrinsicSize.Max sizes the Box from its children's intrinsic heights, so the fillMaxSize
    // and matchParentSize backgrounds match the content column's height.
    Box( modifier = modifier
        .height(IntrinsicSize.Max)
        .onGloballyPositioned { coordinates ->
            val topInRoot = coordinates.localToRoot(Offset.Zero).y
            headerTopY = topInRoot
            val heightPx = coordinates.size.height.toFloat()
            headerHeight = heightPx
            // The header counts as hidden once its bottom edge is above the root
            val isHiddenNow = headerTopY + headerHeight < 0f
            // The callback fires only when the state flips. Example: top -300 and height 280 give
            // a bottom of -20, so the header is hidden; a later top of -250 gives +30, so it is
            // visible again, with one call for each change.
            if (isHiddenNow != headerHidden) {
                headerHidden = isHiddenNow
                onHeaderHiddenChanged?.invoke(isHiddenNow)
            }
        }, contentAlignment = Alignment.TopStart) {
        // Any variant other than VARIANT_A takes the image branch below.
        if (headerVariant == TeamLayoutVariant.VARIANT_A) {
            val primaryConst = AppTheme.colors.primary
            Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
                val primaryColorLoc = teamInfo.palette?.primary?.let { parseHexColor(it) } ?: primaryConst
                val secondaryColorLoc = teamInfo.palette?.secondary?.let { parseHexColor(it) } ?: primaryConst
                val tertiaryColorLoc = teamInfo.palette?.tertiary?.let { parseHexColor(it) } ?: primaryConst
                // Example: a luminance of 0.2 keeps the primary color, 0.1 uses the secondary, and
                // 0.03 uses the tertiary. Each missing palette entry has already fallen back to
                // the theme primary.
                val luminanceAtPrimaryColor = ColorUtils.calculateLuminance(primaryColorLoc.toArgb())
                val colorForHeader = remember { mutableStateOf(primaryConst) }
                // Dark primary colors fall back to the secondary color, very dark ones to the tertiary color
                colorForHeader.value =
                    if(luminanceAtPrimaryColor>=0.15) primaryColorLoc else  if(luminanceAtPrimaryColor>=0.05) secondaryColorLoc else tertiaryColorLoc
                // This stays IntSize.Zero until the first onSizeChanged, so the first frame
                // centers the gradient at (0, 0); the size update then triggers a recomposition
                // with the real center.
                var canvasSize by remember { mutableStateOf(IntSize.Zero) }
                // The center is placed horizontally mid-width and at 35% of the height; for
                // 1080x900 px that is (540, 315). The fixed 550px radius ends in black, matching
                // the Box's own black background outside the glow.
                val bgBrush = Brush.radialGradient(
                    colors = listOf(
                        colorForHeader.value.copy(alpha = 0.6f),
                        colorForHeader.value.copy(alpha = 0.3f),
                        Color.Black
                    ),
                    center = Offset((canvasSize.width / 2).toFloat(), canvasSize.height * 0.35f),
                    radius = 550f
                )
                // The gradient Box fills the parent and reports the size used for the gradient
                // center above.
                Box(modifier = Modifier.matchParentSize().onSizeChanged { canvasSize = it }.background(bgBrush))
                // This is drawn after the gradient, so the faded name text sits above the glow but
                // below the content Column.
                DisplayTextBg(teamInfo, colorForHeader.value)
            }
        } else {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.TopStart){
                // Content scale, padding and alpha all depend on whether this resolved URL is
                // empty. A header image fills the area with Crop at full opacity; the logo
                // fallback uses Fit, a 32dp inset and 0.3 alpha.
                val headerImageUrlLogo = resolveImageUrlForSize(teamInfo.headerImage, WallpaperSize.LARGE)
                val finalUrlLoc = headerImageUrlLogo.ifEmpty { teamInfo.logoUrl }
                val contentScaleLoc  = if (headerImageUrlLogo.isNotEmpty()) ContentScale.Crop else ContentScale.Fit
                ImageLoader.ImageGifLoader(finalUrlLoc, modifier = Modifier.matchParentSize().padding(if (headerImageUrlLogo.isNotEmpty()) 0.dp else 32.dp), contentScaleLoc,
                    placeholder = PlaceholderUtils.getPlaceholderMatchBiColor(), alpha = if (headerImageUrlLogo.isNotEmpty()) 1f else .3f)
                // The overlay at 80% alpha covers the image so the white foreground text stays
                // readable.
                Box(modifier = Modifier.matchParentSize().background(Color(0xFF131516).copy(alpha = 0.8f)))
            }
        }
        // This is composed last in the Box, so it draws above either background; its content also
        // sets the header's height.
        Column(modifier = Modifier
            .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
            .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DisplayContentHeader(teamInfo, openLink)
        }
    }
}
