package app.comments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.AppTheme
import app.ui.components.CustomCard

/**
 * A goal on a card in the scoring team's colour [carBgColor]: the category ([categoryIcon],
 * [categoryText]) and minute, the score after the goal with both teams' acronyms, then the
 * scorer's picture ([playerUrl]) with [playerName] and [comment]. Nothing is drawn unless
 * [isVisible].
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
            SectionGeneralHeader(title = categoryText, time = textTime, icon = null)
            Icon(
                painter = painterResource(categoryIcon),
                contentDescription = null,
                tint = iconColor ?: LocalContentColor.current,
                modifier = Modifier.size(24.dp),
            )
            Spacer(Modifier.height(AppTheme.dimens.small))
            Text(
                text = "$hAcronym $textHScore - $textAScore $aAcronym",
                color = iconColor ?: LocalContentColor.current,
                style = AppTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(AppTheme.dimens.small))
            ImageLoader.loadGifImage(
                url = playerUrl,
                modifier = Modifier.size(52.dp).clip(RoundedCornerShape(percent = 100)),
                contentScale = ContentScale.Crop,
                placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                alignment = Alignment.TopCenter,
            )
            Text(text = playerName, color = LocalContentColor.current, style = AppTheme.typography.body)
            Text(text = comment, color = LocalContentColor.current, style = AppTheme.typography.body)
        }
    }
}
