/*
 * Draws a 72 dp team header that fades and slides in or out as the visible flag changes. While
 * shown, it layers a gradient strip under a row holding the team logo and name. The gradient takes
 * its tint from the team palette or the theme accent, and it is centred using the strip's measured
 * size, which the composable keeps in remembered state and refreshes from onSizeChanged.
 */
package teamdetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.common.model.TeamCommon
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.football.squad.NameFormat
import app.format.parseHexColor
import app.theme.AppTheme

/**
 * The caller-supplied modifier applies only to the outer Box, so size and position come from the
 * caller, while both inner layers are fixed at 72 dp tall.
 */
@Composable
fun StickyHeaderTeamDetail(
    team: TeamCommon,
    visible: Boolean,
    modifier: Modifier
) {
    Box(
        modifier = modifier, contentAlignment = Alignment.TopStart
    ) {
        // The enter and exit transitions each pair a fade with a vertical slide, so the header
        // moves in or out while its opacity changes.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + slideInVertically(),
            exit  = fadeOut() + slideOutVertically(),
        ) {
            // A missing palette or hex value falls back to the theme accent's primary color.
            val primaryColor = team.palette?.hex?.parseHexColor()
                ?: AppTheme.colors.accent().primary()

            // Holds the strip's measured pixel size; it starts at zero, so the first frame centres
            // the gradient at (0, 0) until onSizeChanged writes the real size and triggers
            // recomposition.
            var content by remember { mutableStateOf(IntSize.Zero) }

            // Example: a 361 by 72 px strip gives a centre of (180, 72), because integer division
            // drops the half pixel. That places the glow at the bottom middle, fading from 70 %
            // team color to black over a fixed 700 px radius.
            val radialBrush = Brush.radialGradient(
                colors = listOf(
                    primaryColor.copy(alpha = 0.7f),
                    Color.Black
                ),
                center = Offset(
                    x = (content.width / 2).toFloat(),
                    y = content.height * 1f,
                ),
                radius = 700f
            )

            // The solid black background is drawn first and the gradient on top of it, and both
            // are painted within the bounds measured by onSizeChanged.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .onSizeChanged { content = it }
                    .background(Color.Black)
                    .background(brush = radialBrush)
            )
            // This row is the second child of the animated content and matches the strip's width
            // and height, so the logo and name are laid over the gradient.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(Modifier.width(16.dp))
                ImageLoader.loadGifImage(
                    team.logoUrl,
                    Modifier.size(48.dp),
                    ContentScale.Fit,
                    PlaceholderUtils.getPlaceholderShieldByTheme(),
                )
                Spacer(Modifier.width(12.dp))
                // Uses the long team name and falls back to the regular name only when the long
                // one is empty.
                val headerName = team.getNameFor(NameFormat.LONG).ifEmpty {
                    team.getNameFor(NameFormat.REGULAR)
                }
                Text(
                    text = headerName,
                    color = AppTheme.colors.header().text(),
                    style = AppTheme.typography.body
                )
            }
        }
    }
}
