/*
 * Draws one clickable ranked row: a position label, a caller-supplied image slot, and a column
 * with a name above an uppercased points line. The full-parameter function does all the drawing.
 * The two shorter overloads only rename their arguments and forward them, leaving unset styles and
 * colours at the theme defaults. The rugby form passes its accent only to the position label's
 * colour.
 */
package app.ui.stats

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppTheme as Theme

/**
 * The three style and colour pairs style the ranking, name and points lines in turn. The name and
 * points colours default to the secondary text colour.
 */
@Composable
fun PlayerStatPositionRow(
    modifier: Modifier = Modifier,
    ranking: String,
    image: @Composable () -> Unit,
    name: String,
    points: String,
    style: TextStyle = Theme.typography.text20bUppercase,
    textColor: Color = Theme.colors.text().primary(),
    nameStyle: TextStyle = Theme.typography.body10b,
    nameColor: Color = Theme.colors.text().secondary(),
    pointsStyle: TextStyle = Theme.typography.text20bUppercase,
    pointsColor: Color = Theme.colors.text().secondary(),
    onPlayerClick: () -> Unit
) {
    // The caller's modifier comes first, so it wraps everything. Because clickable follows the 8
    // dp padding, the padding itself is not part of the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clickable { onPlayerClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = ranking,
            style = style,
            color = textColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        // No spacer follows the image slot, so any gap before the text must come from the slot's
        // own content.
        image()
        // Weight 1f gives this column all the width left after the ranking, spacer and image.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = name,
                style = nameStyle,
                color = nameColor
            )
            // Points are uppercased here whatever the style, so "12 pts" shows as "12 PTS".
            Text(
                text = points.uppercase(),
                style = pointsStyle,
                color = pointsColor
            )
        }
    }
}

/** The row in the form the top scorers card calls it. */
@Composable
fun PlayerStatPositionRow(
    modifier: Modifier = Modifier,
    position: String,
    leadingContent: @Composable () -> Unit,
    title: String,
    subtitle: String,
    positionStyle: TextStyle = Theme.typography.text20bUppercase,
    color: Color = Theme.colors.text().primary(),
    onClick: () -> Unit,
) = PlayerStatPositionRow(
    modifier = modifier,
    ranking = position,
    image = leadingContent,
    name = title,
    points = subtitle,
    style = positionStyle,
    textColor = color,
    onPlayerClick = onClick,
)

/** The row in the form the rugby team stats call it: [accent] colours the position number. */
@Composable
fun PlayerStatPositionRow(
    modifier: Modifier = Modifier,
    number: String,
    content: @Composable () -> Unit,
    name: String,
    subtitle: String,
    accent: Color,
    onClick: () -> Unit,
) = PlayerStatPositionRow(
    modifier = modifier,
    ranking = number,
    image = content,
    name = name,
    points = subtitle,
    textColor = accent,
    onPlayerClick = onClick,
)
