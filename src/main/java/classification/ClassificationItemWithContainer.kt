/*
 * Renders one standings entry as a square, clickable card showing position, team shield, short
 * team name and points. Colors come from the classification color composition local and switch to
 * the selected pair when the entry's team id equals the given teamId. A tap forwards the team's
 * id, short name and code to the callback, but only when the team is marked clickable.
 */
package classification

import classification.ClassificationItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.football.squad.NameFormat
import mapper.formatPoints
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard
import com.weldaria.maker.common.R
import app.theme.classification.ClassificationColorLocal

@Composable
fun ClassificationItemWithContainer(
    classificationItem: ClassificationItem,
    teamId: String,
    onClickTeamStatSingle: (String, String, String) -> Unit,
) {
    // The screen width in dp is scaled by 0.4, so a 360dp-wide screen gives a 144dp card, and the
    // aspectRatio below makes it 144dp tall too.
    val cardWidth: Dp = LocalConfiguration.current.screenWidthDp.dp.times(0.4F)
    // Highlighting rests on plain id equality, so only an entry whose team id matches teamId gets
    // the selected container color; a null color falls back to Color.Unspecified at the card.
    val containerColor = if(classificationItem.team.id == teamId) {
        ClassificationColorLocal.current.selectedContainerColor
    } else {
        ClassificationColorLocal.current.containerColor
    }
    // Content color uses the same id test, so the text switches together with the highlighted
    // background.
    val contentColor = if(classificationItem.team.id == teamId) {
        ClassificationColorLocal.current.selectedContentColor
    } else {
        ClassificationColorLocal.current.contentColor
    }
    // Width is set before aspectRatio, so the ratio derives the height from that width and the
    // card stays square.
    CustomCard(
        modifier = Modifier
            .width(cardWidth)
            .aspectRatio(1.0F)
            .clickable(
                onClick = {
                    if(classificationItem.team.isClickable) {
                        // The three strings are passed positionally as id, short-format name (an
                        // empty string when formatName yields null) and safeCode; non-clickable
                        // teams make the tap do nothing.
                        onClickTeamStatSingle(
                            classificationItem.team.id,
                            /* teamName = */ classificationItem.team.formatName(
                                format = NameFormat.SHORT,
                            ).orEmpty(),
                            /* teamCode = */ classificationItem.team.safeCode,
                        )
                    }
                },
            ),
        colors = CardDefaults.cardColors(
            containerColor = containerColor ?: Color.Unspecified,
        ),
        shape = MakerTheme.LocalBrandConfig.current.shape.cornerRadius().let { radius ->
            RoundedCornerShape(
                size = radius,
            )
        },
        content = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween across the full width pushes the position text to the start edge
                // and the shield to the end edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The position is followed by an ordinal sign, so position 3 renders as "3º".
                    Text(
                        text = "${classificationItem.position}º",
                        style = AppTheme.typography.teamNameStyle,
                        color = contentColor ?: Color.Unspecified,
                    )
                    // The shield is drawn in a fixed 48dp box and scaled with Fit, with a
                    // theme-dependent placeholder.
                    ImageLoader.loadGifImage(
                        url = classificationItem.team.shieldUrl(),
                        modifier = Modifier
                            .size(48.dp),
                        contentScale = ContentScale.Fit,
                        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                    )
                }
                // Filling the remaining height with Bottom arrangement anchors the name and points
                // to the bottom of the square card.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // One line with an ellipsis keeps long names from wrapping inside the narrow
                    // card.
                    Text(
                        text = classificationItem.team.formatName(
                            format = NameFormat.SHORT,
                        ).orEmpty(),
                        style = AppTheme.typography.shortNameStyle,
                        color = contentColor ?: Color.Unspecified,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Formatted points are joined by a space to the localized pts_table string.
                    Text(
                        text = "${classificationItem.points.formatPoints()} ${stringResource(id = R.string.pts_table)}",
                        style = AppTheme.typography.pointsStyle,
                        color = contentColor ?: Color.Unspecified,
                    )
                }
            }
        },
    )
}
