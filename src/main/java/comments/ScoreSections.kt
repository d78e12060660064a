/*
 * Draws the two parts of a score comment card in Compose. sectionScoreHeader puts the minute on
 * the left and both crests around the score on the right. sectionScoreBody lays out the type icon,
 * title and description beside a larger picture. Both take their text colours and styles from
 * AppTheme and load images through loadGifImage.
 */
package comments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.loadGifImage
import app.teamscore.TeamScoreData
import app.theme.AppTheme

/** A score comment's header: the minute, then each team's crest and score. */
@Composable
fun sectionScoreHeader(time: String, homeTeamScore: TeamScoreData, awayTeamScore: TeamScoreData, color: Color) {
    // SpaceBetween pushes the minute to the start of the full-width row and the score group to its
    // end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = time, color = AppTheme.colors.textPrimary, style = AppTheme.typography.text10m)
        // The crests and the score sit in their own row, so spacedBy(8.dp) spaces only them.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Crests are fitted into 24 dp squares, and Fit keeps each logo's aspect ratio.
            loadGifImage(homeTeamScore.teamLogo, Modifier.size(24.dp), ContentScale.Fit)
            // Joins the two scores with a dash: scores 2 and 1 give "2 - 1", with each score value
            // interpolated as it is.
            Text(text = "${homeTeamScore.score} - ${awayTeamScore.score}", color = AppTheme.colors.textPrimary, style = AppTheme.typography.number20)
            loadGifImage(awayTeamScore.teamLogo, Modifier.size(24.dp), ContentScale.Fit)
        }
    }
}

/**
 * A score comment's body: the type's [icon] and [title], the player's picture ([teamLogo], with
 * [placeholder] while it loads) and the [description]; [highlighted] titles it in the brand colour.
 */
@Composable
fun sectionScoreBody(
    @DrawableRes icon: Int,
    title: String,
    teamLogo: String,
    description: String,
    color: Color,
    @DrawableRes placeholder: Int,
    highlighted: Boolean,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Weight 1f gives this column the width left after the 48 dp picture, so long text wraps
        // instead of pushing the picture off the row.
        Column(modifier = Modifier.weight(1f)) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                // contentDescription is null, so accessibility services skip the icon.
                Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(16.dp))
                // When not highlighted, the title falls back to textPrimary, the same colour the
                // header uses.
                Text(
                    text = title,
                    color = if (highlighted) AppTheme.colors.brand().primary else AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body20b,
                )
            }
            // The description uses the secondary text colour, under the icon and title.
            Text(text = description, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body20)
        }
        // Crop fills the whole 48 dp square and cuts the edges off a picture that is not square.
        loadGifImage(teamLogo, Modifier.size(48.dp), ContentScale.Crop, placeholder)
    }
}
