package app.comments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.content.PlaceholderUtils
import app.teamscore.TeamScoreData
import app.theme.AppTheme
import app.ui.components.CustomCard

/**
 * A goal on a card in the scoring team's colour [carBgColor]: the minute and the score after the
 * goal between both teams' shields ([hAcronym], [aAcronym]), then the category ([categoryIcon],
 * [categoryText]) over the scorer's picture ([playerUrl]), the scorer ([comment]) and the comment
 * ([playerName]). Nothing is drawn unless [isVisible].
 */
@Composable
fun CommentGoalItem(
    modifier: Modifier = Modifier,
    textTime: String,
    textHScore: String,
    hAcronym: String,
    textAScore: String,
    aAcronym: String,
    playerUrl: String,
    playerName: String,
    comment: String,
    @DrawableRes categoryIcon: Int,
    categoryText: String,
    carBgColor: Color,
    iconColor: Color? = null,
    isVisible: Boolean,
) {
    if (!isVisible) return
    CustomCard(
        modifier = modifier.padding(AppTheme.dimens.cardPadding).fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = carBgColor),
        shape = RoundedCornerShape(AppTheme.shapes.card.cornerRadius),
        elevated = false,
    ) {
        Column(modifier = Modifier.padding(AppTheme.dimens.medium)) {
            // The teams' "acronyms" are their shields (Team.getShortDisplayName gives the logo URL).
            SectionScoreHeader(textTime, TeamScoreData(textHScore, hAcronym), TeamScoreData(textAScore, aAcronym), carBgColor)
            Spacer(Modifier.height(AppTheme.dimens.small))
            SectionScoreBody(
                icon = categoryIcon,
                title = categoryText,
                image = playerUrl,
                subtitle = comment,
                description = playerName,
                colorValue = carBgColor,
                placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                color = iconColor,
                showSubtitle = true,
            )
        }
    }
}
