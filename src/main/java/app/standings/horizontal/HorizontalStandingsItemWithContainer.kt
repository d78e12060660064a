/*
 * Draws one team of a horizontal standings strip as a square, tappable card. Its colours come from
 * the classification colour local and switch to the highlighted pair for the team being shown. The
 * position and crest sit in a top row, and the short name and points are pushed to the bottom of
 * the card.
 */
package app.standings.horizontal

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.AppTheme
import app.theme.classification.ClassificationColorLocal
import app.ui.components.CustomCard
import com.weldaria.maker.common.R
import java.util.Locale

/** The carded entry of the horizontal standings (the C styles): every team gets a card. */
object HorizontalStandingsItemWithContainer {

    /**
     * One team's square card: position and crest on top, short name and points below. The card
     * of [entityId] (the team being shown) takes the highlighted colours. [teamName] is the team
     * id that a tap hands to [itemClick].
     */
    @Composable
    fun HorizontalStandingsItemContent(
        teamName: String,
        teamShortName: String,
        rank: String,
        teamLogo: String,
        points: String,
        entityId: String,
        itemClick: (String) -> Unit,
    ) {
        // Both the normal and the highlighted colour pairs come from ClassificationColorLocal, so
        // a provider higher in the tree decides the palette.
        val colors = ClassificationColorLocal.current
        // Highlighting needs teamName and entityId to be exactly the same string.
        val highlighted = teamName == entityId
        // The chosen colour must be non-null: !! throws a NullPointerException when the local
        // leaves it unset.
        val containerColor = (if (highlighted) colors.highlightedBackground else colors.background)!!
        val textColor = (if (highlighted) colors.highlightedText else colors.text)!!
        // Each card takes 40% of the screen width, like the cards without a container.
        val width = (LocalConfiguration.current.screenWidthDp * 0.4f).dp
        // width followed by aspectRatio(1f) makes the height equal the width. A tap hands
        // teamName, not the short name, to itemClick.
        CustomCard(
            modifier = Modifier.width(width).aspectRatio(1f).clickable { itemClick(teamName) },
            colors = CardDefaults.cardColors(containerColor = containerColor),
            shape = RoundedCornerShape(AppTheme.objectStyle.corners.radius),
        ) {
            Column(modifier = Modifier.padding(AppTheme.dimens.padding)) {
                // SpaceBetween puts the position at the start of the row and the crest at the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The ordinal mark is appended to the raw rank, so "3" becomes "3º".
                    Text(text = "${rank}º", color = textColor, style = AppTheme.typography.position)
                    ImageLoader.loadGifImage(
                        url = teamLogo,
                        modifier = Modifier.size(AppTheme.dimens.imageSize),
                        contentScale = ContentScale.Fit,
                        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                    )
                }
                // fillMaxHeight with Bottom arrangement pushes the name and points to the card's
                // lower edge, below the top row.
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    modifier = Modifier.fillMaxHeight(),
                ) {
                    // A long short name is cut to one line with an ellipsis, so the card keeps its
                    // square size.
                    Text(
                        text = teamShortName,
                        color = textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.teamName,
                    )
                    // Locale.ROOT keeps the uppercasing independent of the device language. For
                    // example, points "12" with a label of "pts" shows "12 PTS".
                    Text(
                        text = "$points ${stringResource(R.string.pts_table).uppercase(Locale.ROOT)}",
                        color = textColor,
                        style = AppTheme.typography.points,
                    )
                }
            }
        }
    }
}
