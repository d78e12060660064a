/*
 * Shows one score-animation entry of a match inside a full-width, padded, rounded card whose
 * container colour is cardColor. Every argument is passed unchanged to ScoreAnimationSection. The
 * section also gets a player placeholder image chosen for the current theme and isComment = true,
 * so the shared section is drawn in its comment form.
 */
package app.comment.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.content.PlaceholderUtils
import app.comments.ScoreAnimationSection
import app.theme.AppTheme
import app.ui.components.CustomCard

/**
 * cardColor serves twice, as the card background and as the section's cardColor, so both always
 * match. color is optional and stays null unless given.
 */
@Composable
fun CommentScoreAnimationDrawer(
    modifier: Modifier = Modifier,
    time: String,
    homeTeamScore: String,
    teamHomeLogo: String,
    awayTeamScore: String,
    awayHomeLogo: String,
    playerImage: String,
    content: String,
    playerName: String,
    @DrawableRes drawableRes: Int,
    title: String,
    cardColor: Color,
    color: Color? = null,
    animate: Boolean,
) {
    CustomCard(
        modifier = modifier
            .padding(
                horizontal = AppTheme.dimensions.horizontalPadding,
                vertical = AppTheme.dimensions.verticalPadding,
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        shape = RoundedCornerShape(AppTheme.shapes.corners.card),
        false,
    ) {
        // The placeholder comes from PlaceholderUtils each time this content runs, so the fallback
        // player picture follows the active theme.
        ScoreAnimationSection(
            cardColor = cardColor,
            time = time,
            homeTeamScore = homeTeamScore,
            awayTeamScore = awayTeamScore,
            teamHomeLogo = teamHomeLogo,
            awayHomeLogo = awayHomeLogo,
            title = title,
            content = content,
            playerImage = playerImage,
            playerName = playerName,
            drawableRes = drawableRes,
            color = color,
            placeholderImage = PlaceholderUtils.getPlaceholderPlayerByTheme(),
            animate = animate,
            isComment = true,
        )

    }
}
