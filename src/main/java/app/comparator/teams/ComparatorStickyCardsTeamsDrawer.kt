/*
 * Renders a two-team header strip: a full-width card between two thin neutral dividers, holding
 * one half per team side by side. Each half shows the team's name and shield image, underlined by
 * a thicker bar in that team's color from the colors pair. When a color string can't be parsed,
 * the bar uses the theme's match-card color instead. The halves mirror each other: the left reads
 * name then shield, the right reads shield then name, so both shields sit next to the center gap.
 */
package app.comparator.teams

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.football.squad.Team
import app.format.parseHexColor
import app.theme.AppTheme
import unnamed.ContentColor
import app.ui.components.DividerColors
import data.format.displayName

/**
 * Either team may be null; then its name is blank and an empty string goes to the image loader,
 * while the layout keeps its full shape. colors.first belongs to team1 and colors.second to team2.
 */
@Composable
fun ComparatorStickyCardsTeamsDrawer(
    team1: Team?,
    team2: Team?,
    colors: Pair<String, String>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = DividerColors.color(),
            thickness = 1.dp
        )
        // Bottom padding is zero so the colored underlines rest directly on the closing divider
        // instead of floating above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.card.background)
                .padding(
                    start = AppTheme.dimens.medium,
                    top = AppTheme.dimens.medium,
                    end = AppTheme.dimens.medium,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both halves take weight 1f, so they split the width left after the medium spacer
                // equally, however long each name is.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.padding(
                            top = AppTheme.dimens.tiny,
                            start = AppTheme.dimens.small,
                            end = AppTheme.dimens.micro,
                            bottom = AppTheme.dimens.small
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1f lets the name use all the room the fixed-size shield leaves.
                        // Names longer than two lines end in an ellipsis rather than pushing the
                        // shield out of the row.
                        Text(
                            modifier = Modifier
                                .weight(1f),
                            color = ContentColor.color(),
                            text = team1?.displayName ?: "",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.body,
                            textAlign = TextAlign.Start
                        )
                        Spacer(modifier = Modifier.width(AppTheme.dimens.micro))
                        // The shortDisplayName of team1 is passed as the image url. The
                        // placeholder is a shield picked by the current theme.
                        ImageLoader.loadGifImage(
                            url = team1?.shortDisplayName ?: "",
                            modifier = Modifier.size(AppTheme.dimens.imageSize),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                        )
                    }
                    // When parseHexColor returns null for colors.first, the bar falls back to
                    // AppTheme.colors.matchCard.primary. It is 2dp, twice the outer dividers, so
                    // it reads as the team's color mark.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = parseHexColor(
                            colors.first
                        ) ?: AppTheme.colors.matchCard.primary,
                        thickness = 2.dp
                    )
                }
                // This gap keeps the two underlines apart so the team colors don't merge into one
                // continuous bar.
                Spacer(modifier = Modifier.width(AppTheme.dimens.medium))
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.padding(
                            top = AppTheme.dimens.tiny,
                            start = AppTheme.dimens.small,
                            end = AppTheme.dimens.micro,
                            bottom = AppTheme.dimens.small
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The shield comes first here so the right half mirrors the left, with
                        // both shields nearest the center.
                        ImageLoader.loadGifImage(
                            url = team2?.shortDisplayName ?: "",
                            modifier = Modifier.size(AppTheme.dimens.imageSize),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                        )
                        Spacer(modifier = Modifier.width(AppTheme.dimens.micro))
                        // TextAlign.End pushes team2's name toward the outer right edge, mirroring
                        // the Start alignment of team1's name.
                        Text(
                            modifier = Modifier
                                .weight(1f),
                            color = ContentColor.color(),
                            text = team2?.displayName ?: "",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.body,
                            textAlign = TextAlign.End
                        )
                    }
                    // This uses the same fallback rule as team1, but with colors.second and
                    // AppTheme.colors.matchCard.secondary.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = parseHexColor(
                            colors.second
                        ) ?: AppTheme.colors.matchCard.secondary,
                        thickness = 2.dp
                    )
                }
            }
        }
        // This closing 1dp divider matches the top one, framing the card between two neutral
        // lines.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = DividerColors.color(),
            thickness = 1.dp
        )
    }
}
