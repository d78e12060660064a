/*
 * Draws one row of a league standings table with Compose: a thin stripe colored from a hex string,
 * a position column with optional up and down arrows, the team crest, the team name, and one cell
 * per entry in valuesCell. Each piece compares itemTeamId with teamId. When they match, it
 * switches to the highlighted background or text color from ClassificationColorLocal. The Row
 * divides its width by weight: 0.02 for the stripe, 0.3 for the position, 0.5 for the crest, 1.3
 * for the name and 0.5 for each value cell.
 */
package app.standings.ui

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
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.format.parseHexColor
import app.theme.AppTheme
import app.theme.AppTheme as Theme
import app.theme.classification.ClassificationColorLocal

@Composable
fun StandingsItemDrawer(
    height: Dp,
    itemTeamId: String,
    itemTeamName: String,
    itemCaptionColor: String,
    itemPosition: String,
    positionUp: Boolean,
    positionDown: Boolean,
    itemTeamImage: String,
    teamId: String,
    valuesCell: List<Pair<String, String>>,
    onClick: ((String) -> Unit)? = null
) {


    // The !! means ClassificationColorLocal must provide both background colors. If either is
    // null, composing the row throws a NullPointerException.
    val backgroundColor = if (itemTeamId == teamId)
        ClassificationColorLocal.current.highlightedBackground!!
    else
        ClassificationColorLocal.current.background!!


    // The row is clickable even when onClick is null. A tap then does nothing, because the call is
    // null-safe. The callback receives the row's own team id, not the selected teamId.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .clickable { onClick?.invoke(itemTeamId) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the stripe and the crest get an explicit height here. TableCellPosition, TableCell
        // and StandingsTableCell apply the height themselves.
        TableCellColorStandingsLeague(
            modifier = Modifier
                .weight(0.02f)
                .height(height),
            itemCaptionColor = itemCaptionColor,
        )

        TableCellPosition(
            text = itemPosition,
            modifier = Modifier
                .weight(0.3f)
                .padding(start = AppTheme.spacing.horizontal),
            height = height,
            itemTeamId = itemTeamId,
            teamId = teamId,
            positionUp = positionUp,
            positionDown = positionDown

        )
        TableCellIcon(
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.horizontal)
                .weight(0.5f)
                .height(height),
            itemTeamImage = itemTeamImage,
        )
        TableCell(
            text = itemTeamName,
            modifier = Modifier
                .weight(1.3f)
                .height(height),
            itemTeamId = itemTeamId,
            teamId = teamId,
            alignment = Alignment.CenterStart,
            textAlign = TextAlign.Start,
        )
        // StandingsTableCell emits its cells straight into this Row, so weight(0.5f) applies to
        // every value cell separately. For example, with two values the total weight is
        // 0.02+0.3+0.5+1.3+0.5×2 = 3.12, so the name gets about 1.3/3.12 ≈ 42% of the width.
        StandingsTableCell(
            modifier = Modifier
                .weight(0.5f),
            height = height,
            itemTeamId = itemTeamId,
            teamId = teamId,
            valuesCell = valuesCell
        )
    }
}


/**
 * Emits one TableCell per pair, in list order. An empty list emits nothing. The first item of each
 * pair is a key and only the second is shown. Every cell reuses the caller's modifier, so each one
 * carries the same weight.
 */
@Composable
fun StandingsTableCell(
    modifier: Modifier = Modifier,
    height: Dp,
    itemTeamId: String,
    teamId: String,
    valuesCell: List<Pair<String, String>>
) {


    valuesCell.forEach { item ->
        val value = item.second
        // Only the pair keyed exactly "points" gets the larger title50 style. Every other key uses
        // body10.
        val style = if (item.first == "points") Theme.typography.title50
        else Theme.typography.body10
        TableCell(
            text = value,
            style = style,
            modifier = modifier.height(height),
            itemTeamId = itemTeamId,
            teamId = teamId,
        )
    }
}

@Composable
fun TableCell(
    text: String,
    style: TextStyle = Theme.typography.body10,
    modifier: Modifier,
    itemTeamId: String,
    teamId: String,
    textAlign: TextAlign = TextAlign.Center,
    alignment: Alignment = Alignment.Center
) {
    // fillMaxHeight fills the height already set on the incoming modifier. The text is placed by
    // the chosen alignment: centered by default, or start-aligned for the team name.
    Box(
        modifier = modifier
            .fillMaxHeight(),
        contentAlignment = alignment
    ) {
        val textColor = if (itemTeamId == teamId)
            ClassificationColorLocal.current.highlightedText!!
        else
            ClassificationColorLocal.current.text!!
        // Text is forced onto a single line and cut with an ellipsis, so a long name never makes
        // the row taller.
        Text(
            text = text,
            color = textColor,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style
        )
    }
}

@Composable
fun TableCellColorStandingsLeague(
    modifier: Modifier,
    itemCaptionColor: String
) {
    // parseHexColor returns a nullable color here. A string it cannot parse leaves the stripe
    // transparent instead of failing.
    val color = itemCaptionColor.parseHexColor()

    Box(
        modifier = modifier.background(
            color ?: Color.Transparent
        )
    )
}

@Composable
fun TableCellIcon(
    modifier: Modifier = Modifier,
    itemTeamImage: String
) {
    // The vertical padding insets the crest inside the row height. ContentScale.Fit keeps the
    // image's aspect ratio inside that space. The themed shield placeholder is shown while the
    // image loads.
    ImageLoader.loadGifImage(
        url = itemTeamImage,
        modifier = modifier.padding(
            top = AppTheme.spacing.vertical,
            bottom = AppTheme.spacing.vertical
        ),
        contentScale = ContentScale.Fit,
        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
    )

}

@Composable
fun TableCellPosition(
    text: String,
    modifier: Modifier,
    height: Dp,
    itemTeamId: String,
    teamId: String,
    positionUp: Boolean,
    positionDown: Boolean
) {

    // The Column splits the fixed height into 0.3 / 0.4 / 0.3 slices for the up arrow, the number
    // and the down arrow.
    Column(
        modifier = modifier
            .height(height)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        if (positionUp) {
            // Looks up the drawable named "arrow_drop_up" and passes AppTheme.icons.variant as the
            // default value.
            val arrowUp =
                painterResource(
                    IconResourceUtils.getIconResourceId(
                        iconName = "arrow_drop_up",
                        defaultValue = AppTheme.icons.variant
                    )
                )

            // ContentScale.None draws the icon at its own size inside its slice. The tint colors
            // it with rankUp.
            Image(
                painter = arrowUp,
                contentDescription = "up ranking",
                modifier = Modifier
                    .weight(0.3f),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(AppTheme.colors.rankUp)
            )
        } else {
            // This empty weighted Box holds the arrow's slice when there is no arrow, so the
            // number stays in the middle slice whether or not arrows are shown.
            Box(modifier = Modifier.weight(0.3f))
        }


        // This repeats TableCell's highlight rule so the position text matches the rest of the
        // row.
        val textColor = if (itemTeamId == teamId)
            ClassificationColorLocal.current.highlightedText!!
        else
            ClassificationColorLocal.current.text!!

        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.4f),
            color = textColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body10
        )

        // positionUp and positionDown are checked independently. If both are true, both arrows are
        // drawn.
        if (positionDown) {
            val arrowDown =
                painterResource(
                    IconResourceUtils.getIconResourceId(
                        iconName = "arrow_drop_down",
                        defaultValue = AppTheme.icons.variant
                    )
                )
            Image(
                painter = arrowDown,
                contentDescription = "down ranking",
                modifier = Modifier
                    .weight(0.3f),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(AppTheme.colors.rankDown)
            )
        } else {
            // This empty Box keeps the bottom slice reserved, which keeps the layout symmetric.
            Box(modifier = Modifier.weight(0.3f))
        }

    }
}
