/*
 * Renders one row of a league classification table with Compose. ClassificationItemDrawer passes
 * its item to ClassificationTable, which lays out a Row of weighted cells: the qualification
 * colour strip, the position with a movement arrow, the team shield, the short team name and a
 * trailing ClassificationTableCell. Cell colours come from LocalClassificationColor. The row whose
 * team id equals teamId gets the highlighted background and text colours. A tap reports the team's
 * id, short name and colorAccent to onClick.
 */
package ui.classification

import classification.ClassificationItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.football.squad.NameFormat
import app.format.parseHexColor
import app.theme.AppTheme
import app.theme.MakerTheme
import app.theme.classification.LocalClassificationColor
import games.ClassificationTeam

/**
 * Thin entry point that forwards every argument unchanged, with height becoming the row height
 * used by each cell.
 */
@Composable
fun ClassificationItemDrawer(
    item: ClassificationItem,
    height: Dp,
    teamId: String,
    onClick: ((String, String, String) -> Unit)? = null,
    highlighted: Boolean = false
) {
    ClassificationTable(item, height, teamId, onClick, highlighted)
}

/**
 * The highlighted flag only shifts width between the name cell and the trailing cell; the
 * highlight colours depend instead on whether item.team.id matches teamId.
 */
@Composable
fun ClassificationTable(item: ClassificationItem, rowHeight: Dp, teamId: String, onClick: ( (teamId: String, teamName: String, teamUrl: String) -> Unit)?, highlighted: Boolean, ) {
    val colors = LocalClassificationColor.current

    // A null highlightedBackground or background falls back to Color.Transparent in the modifier
    // below.
    val backgroundColor = if ( item.team.id == teamId) colors.highlightedBackground
    else colors.background

    // The whole row is clickable even when onClick is null or the team is not clickable, and in
    // those cases a tap does nothing. The callback receives id, shortName and colorAccent in that
    // order.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor ?: Color.Transparent)
            .clickable { onClick?.let { if ( item.team.isClickable ) { it( item.team.id, item.team.shortName, item.team.colorAccent)}}},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights are relative: with highlighted false they sum to 2.62, so the 0.02 strip takes
        // under 1% of the width and the 1.3 name cell about 49.6%.
        TableCellColorClassificationLeague(
            modifier = Modifier
                .weight(0.02F)
                .height(rowHeight),
            item = item
        )
        TableCellPosition(
            modifier = Modifier
                .weight(0.30F)
                .padding(start = 4.dp),
            text = item.position.toString(),
            rowHeight = rowHeight,
            item = item,
            teamId = teamId)
        TableCellIcon(
            team = item.team,
            modifier = Modifier
                .padding(horizontal = MakerTheme.spacings.size10)
                .weight(0.5F)
                .height(rowHeight),
        )
        // With highlighted true the weights sum to 2.52, so the name gets 1 of 2.52, about 39.7%,
        // and the trailing cell 0.7, about 27.8%.
        TableCell(
            modifier = Modifier
                .weight(if (highlighted) 1F else 1.3F)
                .height(rowHeight),
            text = item.team.shortName,
            item = item,
            teamId = teamId,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart,
        )

        // The row height is passed as a raw Float of dp, not as a Dp.
        ClassificationTableCell(item, rowHeight.value, modifier = Modifier.weight(if (highlighted) 0.7F else  0.5F), teamId)
    }
}

/**
 * The Box fills the height given by the caller, so alignment positions the text vertically within
 * the row. Text is cut to one line with an ellipsis.
 */
@Composable
fun TableCell(text: String, style: TextStyle = MakerTheme.typography.body10, modifier: Modifier, item: ClassificationItem, teamId: String, textAlign: TextAlign = TextAlign.Center, alignment: Alignment = Alignment.Center) {
    val colors = LocalClassificationColor.current

    // A null colour falls back to Color.Unspecified, which leaves the colour to the text style or
    // the surrounding defaults.
    val textColor = if (item.team.id == teamId ) colors.highlightedText
    else colors.text

    Box(
        modifier = modifier.fillMaxHeight(),
        contentAlignment = alignment,
        propagateMinConstraints = false
    ) {
        Text(
            text = text,
            color = textColor ?: Color.Unspecified,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style

        )
    }
}

@Composable
fun TableCellColorClassificationLeague(modifier: Modifier, item: ClassificationItem) {
    // When parseHexColor yields null for qualify.color, the strip is drawn transparent.
    Box( modifier = modifier
        .background(color = parseHexColor(item.qualify.color) ?: Color.Transparent),)
}

@Composable
fun TableCellIcon( team: ClassificationTeam, modifier: Modifier = Modifier) {
    // The placeholder is chosen for the current theme and passed to the image loader together with
    // the shield URL.
    val placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()

    // The 8dp padding above and below keeps the shield shorter than the row height.
    ImageLoader.loadGifImage(
        url = team.shield,
        modifier = modifier
            .padding(top = 8.dp, bottom = 8.dp),
        contentScale = ContentScale.Fit,
        placeholder = placeholder
    )

}

@Composable
fun TableCellPosition(text: String, modifier: Modifier, rowHeight: Dp, item: ClassificationItem, teamId: String) {
    // The column is split into three weighted slots of 0.3, 0.4 and 0.3. With a 50dp row, that
    // gives 15dp for the up arrow, 20dp for the number and 15dp for the down arrow.
    Column(
        modifier = modifier.height(rowHeight).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Freccia sopra (solo se previousPosition > position)

        val position = item.position
        val previousPosition = item.previousPosition


        // A smaller position number is a better rank, so previousPosition 5 and position 3 shows
        // the positive-tinted up arrow.
        if ( previousPosition > position) {
            // ContentScale.None draws the icon at its own size without scaling it to its slot.
            Image(
                painter = painterResource(
                    IconResourceUtils.getIconResourceId("arrow_drop_up", AppTheme.icons.variant)
                ),
                contentDescription = "up ranking",
                modifier = Modifier.weight(0.3F),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(color = AppTheme.colors.positive.color)
            )
        } else {
            // Placeholder per mantenere l'allineamento
            Box(modifier = Modifier.weight(0.3F))
        }

        val colors = LocalClassificationColor.current

        val textColor = if (item.team.id == teamId ) colors.highlightedText
        else colors.text

        val textStyle = AppTheme.typography.body10

        // Every branch yields the same fillMaxWidth and 0.4 weight, so the number always stays in
        // the middle slot whatever the movement.
        Text(
            text = text,
            modifier = if (previousPosition < position) {
                Modifier
                    .fillMaxWidth()
                    .weight(0.4F)
            } else if (previousPosition > position) {
                Modifier
                    .fillMaxWidth()
                    .weight(0.4F)
            } else {
                Modifier
                    .fillMaxWidth()
                    .weight(0.4F)
            },
            color = textColor ?: Color.Unspecified,
            textAlign = TextAlign.Center,
            style = textStyle
        )

        // Freccia sotto (solo se previousPosition < position)
        if (previousPosition < position) {
            // Position 7 after previous 4 means the team dropped, so this negative-tinted arrow
            // fills the bottom slot. Equal positions get empty placeholders in both arrow slots.
            Image(
                painter = painterResource(
                    IconResourceUtils.getIconResourceId("arrow_drop_down", AppTheme.icons.variant)
                ),
                contentDescription = "down ranking",
                modifier = Modifier
                    .weight(0.3F),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(color = AppTheme.colors.negative.color)
            )
        } else {
            // Placeholder per mantenere l'allineamento
            Box(modifier = Modifier.weight(0.3F))
        }
    }
}
