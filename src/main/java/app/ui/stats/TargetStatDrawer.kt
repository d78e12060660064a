/*
 * Draws a two-sided stat panel, with a home half on the left and an away half on the right, each a
 * fixed-height card filled with its team color. Each half stacks a headline value and a label
 * value, then an inset card that holds the on-stat label and value in a separate row color. The
 * halves split the Row width equally through weight(1f), with a small spacer between them. Their
 * outer corners are rounded on opposite sides, so together they read as one card. Text colors are
 * picked per half from that half's background color and the current scheme's contrast mode.
 */
package app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.format.colorToHexString
import app.theme.AppTheme
import app.ui.components.CustomCard

/**
 * Every string is shown as passed. For each side, the off-stat value is the headline and its key
 * is the label, while the on-stat value becomes the inset row's label and the on-stat key becomes
 * its value.
 */
@Composable
fun TargetStatDrawer(modifier : Modifier = Modifier,
        offStatHomeValue: String,
        offStatAwayValue: String,
        offStatKeyHomeValue: String,
        onStatKeyHomeValue:String,
        offStatKeyAwayValue: String,
        onStatKeyAwayValue: String,
        onStatHomeValue: String,
        onStatAwayValue: String,
        homeColor: Color,
        homeRowColor: Color,
        awayColor: Color,
        awayRowColor: Color,) {

    // The caller's modifier applies only to this Row, and every inner card builds its own modifier
    // from scratch.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the start corners are rounded, so the home half's inner edge meets the spacer
        // square. The fixed 126.dp height must hold the headline, the label and the inset card,
        // which is 83.dp plus medium top padding.
        CustomCard(
            modifier = Modifier.weight(1f).height(126.dp),
            shape = RoundedCornerShape(
                topStart = AppTheme.shapes.card.cornerRadius(),
                bottomStart = AppTheme.shapes.card.cornerRadius()
            ),
            elevated = false
        ) {
            // Background comes before padding in the chain, so the home color also fills the
            // padded area.
            Column(
                modifier = Modifier
                    .background(homeColor)
                    .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text color is derived from the home color's hex string and the scheme's
                // contrast mode instead of being fixed, so it follows whatever team color is
                // passed. The label below uses the same arguments.
                Text(
                    text = offStatHomeValue, color = ColorContrast.chooseContrastTextColor(
                        lightColor = AppTheme.colors.scheme().contrastMode(),
                        baseTextColor = "TEXT_STRONG",
                        bgColor = homeColor.colorToHexString()
                    ),
                    style = AppTheme.typography.headline
                )
                Text(
                    text = offStatKeyHomeValue, color = ColorContrast.chooseContrastTextColor(
                        lightColor = AppTheme.colors.scheme().contrastMode(),
                        baseTextColor = "TEXT_STRONG",
                        bgColor = homeColor.colorToHexString()
                    ),
                    style = AppTheme.typography.label
                )
                // One shape serves both as the clip and as the card shape, so the row content is
                // cut at the same rounded top-start corner as the card outline.
                val cornerExtended = RoundedCornerShape(
                    topStart = AppTheme.shapes.card.cornerRadius()
                )

                // The 40.dp start padding indents the inset card, leaving a strip of home color
                // visible to its left.
                CustomCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 40.dp, top = AppTheme.spacing.medium)
                        .height(83.dp)
                        .clip(cornerExtended),
                    shape = cornerExtended,
                    elevated = false
                ) {
                    // TargetStatRow returns something invocable, and the trailing () runs it
                    // immediately inside the card's content.
                    TargetStatRow(
                        color = homeRowColor,
                        label = onStatHomeValue,
                        value = onStatKeyHomeValue
                    )()
                }
            }
        }
        Spacer(modifier = Modifier.width(AppTheme.spacing.small))
        // Mirrors the home card but rounds only the end corners, giving the panel its right-hand
        // outer edge.
        CustomCard(
            modifier = Modifier.weight(1f).height(126.dp),
            shape = RoundedCornerShape(
                topEnd = AppTheme.shapes.card.cornerRadius(),
                bottomEnd = AppTheme.shapes.card.cornerRadius()
            ),
            elevated = false
        ) {
            // Padding sits at the end rather than the start, mirroring the home column.
            Column(
                modifier = Modifier
                    .background(awayColor)
                    .padding(top = AppTheme.spacing.small, end = AppTheme.spacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxWidth gives the text the full column width so that TextAlign.End can
                // place it against the right edge. Without it the text would size to its content
                // and sit at the start.
                Text(
                    text = offStatAwayValue,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.headline,
                    textAlign = TextAlign.End,
                    color = ColorContrast.chooseContrastTextColor(
                        lightColor =AppTheme.colors.scheme().contrastMode(),
                        baseTextColor = "TEXT_STRONG",
                        bgColor = awayColor.colorToHexString()
                    )
                )
                Text(
                    text = offStatKeyAwayValue,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End, style = AppTheme.typography.label,
                    color = ColorContrast.chooseContrastTextColor(
                        lightColor = AppTheme.colors.scheme().contrastMode(),
                        baseTextColor = "TEXT_STRONG",
                        bgColor = awayColor.colorToHexString()
                    )
                )

                // Mirrors the home inset with the 40.dp gap on the end side. Here the rounded
                // shape is passed only as the card shape, with no clip modifier.
                CustomCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.spacing.medium, end = 40.dp)
                        .height(83.dp),
                    shape = RoundedCornerShape(topEnd = AppTheme.shapes.card.cornerRadius()),
                    elevated = false
                ) {
                    // Follows the home side's pattern through statRowContent, which takes the row
                    // color as backgroundColor. Its result is invoked at once.
                    statRowContent(
                        backgroundColor = awayRowColor,
                        label = onStatAwayValue,
                        value = onStatKeyAwayValue
                    )()
                }
            }
        }
    }
}
