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
import app.theme.AppTheme
import app.ui.colors.cardBackgroundColor
import app.ui.components.CustomCard

/**
 * A card (yellow, red…) shown to a player: a header with the [time], the card's [title] and the
 * team's logo ([content]), then the player's picture with the card's [categoryIcon] and name.
 */
@Composable
fun CommentCardItem(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes categoryIcon: Int,
    playerImage: @Composable () -> Unit,
    time: String,
    content: String?,
    playerName: String,
) {
    CustomCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
        shape = RoundedCornerShape(AppTheme.shapes.card.cornerRadius),
        elevated = false,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.small)
                .padding(top = AppTheme.dimens.medium, bottom = AppTheme.dimens.large)
        ) {
            SectionGeneralHeader(title = title, time = time, icon = content)
            Spacer(Modifier.height(AppTheme.dimens.small))
            SectionSubstitutionPlayer(playerImage = categoryIcon, playerName = playerName, imageContent = playerImage)
        }
    }
}

/**
 * The card in the form the rugby comments call it: [title] is the minute, [subtitle] the team,
 * [heading] the card's name and [name] the player's.
 */
@Composable
fun CommentCardItem(
    @DrawableRes icon: Int,
    image: @Composable () -> Unit,
    title: String,
    subtitle: String,
    heading: String,
    name: String,
) = CommentCardItem(
    title = heading,
    categoryIcon = icon,
    playerImage = image,
    time = title,
    content = subtitle,
    playerName = name,
)
