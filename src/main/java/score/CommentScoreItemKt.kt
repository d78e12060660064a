/*
 * Renders one rugby score comment as a card, choosing between an animated layout and a static
 * layout by the comment's score type. CommentScoreItem builds the card shell and dispatches on
 * comment.type: only MAIN_TRY goes to the animated ScoreAnimationSection, and every other type
 * goes to CommentStaticDefaultScoreSection. Both paths read the same comment fields (score time,
 * both team scores, description, image URL) and the same color. Both resolve an icon through
 * getIconResourceId from the type's icon plus a brand variant. The highlighted flag is passed
 * straight through to whichever section is drawn.
 */
package score

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.weldaria.maker.common.R

import app.rugby.events.RugbyComment

import app.comments.ScoreAnimationSection
import comments.sectionScoreBody
import comments.sectionScoreHeader

import app.content.PlaceholderUtils
import app.content.getIconResourceId

import app.theme.AppTheme
import app.theme.MakerTheme

import app.ui.components.CustomCard

@Composable
fun CommentScoreItem(
    modifier: Modifier = Modifier,
    comment: RugbyComment.ScoreComment,
    color: Color,
    highlighted: Boolean = false
) {
    // The card fills the available width and takes its container color from the color argument,
    // with the corner radius read from the current brand config's card style.
    CustomCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(color),
        shape = RoundedCornerShape(MakerTheme.LocalBrandConfig.current.cardStyle.cornerRadius()),
        false
    ) {
        when (comment.type) {
            // Only a main try gets the animated section, and its title is the fixed try string
            // rather than a per-type title.
            RugbyComment.ScoreComment.ScoreType.MAIN_TRY -> {
                // animate is always true here; the logos come from each team score, while imageUrl
                // and playerName come from the comment itself.
                ScoreAnimationSection(
                    color = color,
                    scoreTime = comment.scoreTime,
                    homeScore = comment.homeTeamScore.score,
                    awayScore = comment.awayTeamScore.score,
                    homeLogo = comment.homeTeamScore.teamLogo,
                    awayLogo = comment.awayTeamScore.teamLogo,
                    title = stringResource(R.string.rugby_try_title),
                    description = comment.description,
                    imageUrl = comment.image.url,
                    playerName = comment.playerName,
                    iconResId = getIconResourceId(icon = comment.type.getIcon(), newsVariant = MakerTheme.LocalBrandConfig.current.newsVariant),
                    placeholderResId = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme(),
                    animate = true,
                    highlighted = highlighted
                )
            }

            else -> {
                // The caller's modifier is not forwarded here, and highlighted is passed
                // explicitly, so the static section's own default of true never applies on this
                // path.
                CommentStaticDefaultScoreSection(
                    comment = comment,
                    color = color,
                    highlighted = highlighted
                )
            }
        }
    }
}

@Composable
fun CommentStaticDefaultScoreSection(
    modifier: Modifier = Modifier,
    comment: RugbyComment.ScoreComment,
    color: Color,
    highlighted: Boolean = true
) {
    // Horizontal padding is applied first, then top and bottom, so the header and body share the
    // same insets.
    Column(
        modifier = modifier
            .padding(horizontal = AppTheme.spacing.horizontal)
            .padding(
                top = AppTheme.spacing.top,
                bottom = AppTheme.spacing.bottom
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        sectionScoreHeader(
            time = comment.scoreTime,
            homeTeamScore = comment.homeTeamScore,
            awayTeamScore = comment.awayTeamScore,
            color = color
        )
        // Scoping to comment.type lets getIcon and getTitleResId resolve on the score type, so the
        // title and icon vary per type.
        with(receiver = comment.type) {
            // The icon variant here comes from AppTheme.brand.variant, whereas the animated path
            // reads newsVariant from the brand config.
            sectionScoreBody(
                icon = getIconResourceId(
                    icon = this.getIcon(),
                    newsVariant = AppTheme.brand.variant
                ),
                title = stringResource(
                    id = this.getTitleResId(),
                ),
                teamLogo = comment.image.url,
                description = comment.description,
                color = color,
                placeholder = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme(),
                highlighted = highlighted
            )
        }
    }
}
