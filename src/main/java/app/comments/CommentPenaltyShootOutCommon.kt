/*
 * Renders one penalty shoot-out comment as a themed card, with a section header built from the
 * team logo and title above a constraint layout that holds the player's profile row. The bold flag
 * becomes two opposite font weights, one for the player name and one for the score pair, and
 * ProfileHeader receives both along with the home and away scores.
 */
package app.comments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.colors.cardBackgroundColor
import app.theme.AppTheme
import app.ui.components.CustomCard

@Composable
fun CommentPenaltyShootOutCommon(
    homeTeamScore: String, teamLogo: String, awayTeamScore: String,
    playerImage: String, content: String, playerName: String,
    @DrawableRes imageRes: Int, title: String,
    placeholderRes: Int, bold: Boolean
) {

    // Either the player name or the scores are shown bold, never both
    val highlightsPlayerName = if (bold) FontWeight.Bold else FontWeight.Normal
    // For example, bold = true gives Bold to the name and Normal to the scores, and bold = false
    // swaps them.
    val highlightsScoreOrMinute = if (bold) FontWeight.Normal else FontWeight.Bold

    // The card is padded on every side by the theme card padding, stretches to full width and
    // takes the theme card colour and corner radius.
    CustomCard(
        modifier = Modifier
            .padding(AppTheme.dimens.cardPadding)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
        shape = RoundedCornerShape(AppTheme.shapes.card.cornerRadius()),
        false,
    ) {

        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.cardPadding)
                .padding(top = AppTheme.dimens.topPadding, bottom = AppTheme.dimens.itemSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionGeneralHeader(
                time = "",
                icon = teamLogo,
                title = title,
            )

            // ProfileHeader gets this layout's scope as constraintScope, so it has to be called
            // inside this ConstraintLayout to place its parts.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // The value this call returns is invoked at once with (), and the empty callback
                // ignores layout changes.
                ProfileHeader(
                    constraintScope = this,
                    onLayoutChanged = {},
                    imageRes = imageRes,
                    imageUrl = playerImage,
                    placeholderRes = placeholderRes,

                    nameText = playerName,
                    detailText = content,
                    primaryWeight = highlightsPlayerName,

                    secondaryWeight = highlightsScoreOrMinute,
                    firstPart = homeTeamScore, secondPart = awayTeamScore
                )()
            }
        }
    }
}
