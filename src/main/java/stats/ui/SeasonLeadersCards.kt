/*
 * Renders a row of up to three season-leader cards, for goals, assists and saves. A card appears
 * only when its state holder is non-null, its async result is a success and that success carries a
 * non-null player. SeasonLeadersCards decides which cards appear and passes each one a localized
 * label and a numeric value supplied by the caller. SeasonLeadersCard lays out the player's name,
 * image, label and value. Each visible card takes an equal share of the row width through
 * weight(1f), so one, two or three cards split the width evenly.
 */
package stats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.async.Async
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.ui.components.CustomCard
import com.weldaria.maker.common.R
import playerdetail.DetailPlayer

/**
 * Cards component for season leaders data.
 *
 * Shows one card per available leader, side by side:
 * - Goals: Shows goals value
 * - Assists: Shows assists value
 * - Saves: Shows saves value
 *
 * @param goals Goals leaders data (if available)
 * @param assists Assists leaders data (if available)
 * @param saves Saves leaders data (if available)
 * @param goalsValue Stat value shown on the goals card
 * @param assistsValue Stat value shown on the assists card
 * @param savesValue Stat value shown on the saves card
 */
@Composable
fun SeasonLeadersCards(
    goals: StatsViewModel.UiStateGoalsPlayers?,
    assists: StatsViewModel.UiStateAssistsPlayers?,
    saves: StatsViewModel.UiStateSavesPlayers?,
    goalsValue: Float,
    assistsValue: Float,
    savesValue: Float,
) {
    // The row fills the available width and height and packs its cards from the start with 8dp
    // gaps, aligning them to the top.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Top,
    ) {
        // A null goals holder skips the goals card entirely, and the remaining weighted cards grow
        // to share its width.
        if (goals != null) {
            // Only a success with a non-null value draws anything; the failure branch draws
            // nothing and leaves no empty slot in the row.
            when (val response = goals.detailPlayerGoals) {
                is Async.Success -> {
                    // The Column exists so that weight(1f) can be applied in RowScope; this is
                    // what gives each card its equal share of the width.
                    response.value?.let { players ->
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The displayed number comes from goalsValue, which the caller passes
                            // separately, not from the DetailPlayer itself.
                            SeasonLeadersCard(
                                playersData = players,
                                statText = stringResource(R.string.goals),
                                statValue = goalsValue
                            )
                        }
                    }
                }
                is Async.Failure -> Unit
            }
        }

        if (assists != null) {
            // This follows the same steps as the goals branch, so a failed or empty assists result
            // hides only this card.
            when (val response = assists.detailPlayerAssists) {
                is Async.Success -> {
                    response.value?.let { players ->
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                            horizontalAlignment = Alignment.Start
                        ) {
                            SeasonLeadersCard(
                                playersData = players,
                                statText = stringResource(R.string.assists),
                                statValue = assistsValue
                            )
                        }
                    }
                }
                is Async.Failure -> Unit
            }
        }

        if (saves != null) {
            // For saves the rules are the same as for the other two branches; with all three
            // present, each card gets one third of the width, less the two 8dp gaps.
            when (val response = saves.detailPlayerSaves) {
                is Async.Success -> {
                    response.value?.let { players ->
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                            horizontalAlignment = Alignment.Start
                        ) {
                            SeasonLeadersCard(
                                playersData = players,
                                statText = stringResource(R.string.saves),
                                statValue = savesValue
                            )
                        }
                    }
                }
                is Async.Failure -> Unit
            }
        }
    }
}

/**
 * Individual card for season leaders horizontal layout.
 * Shows the player's name above a card with the player's image, the stat label and the stat value.
 */
@Composable
fun SeasonLeadersCard(
    playersData: DetailPlayer,
    statText: String,
    statValue: Float,
) {
    // The nickname is shown when it is non-empty; otherwise the full name is used. For example, an
    // empty nickname with a non-empty name shows the name, and if both are empty the text line is
    // blank.
    val name = (playersData.nickname).ifEmpty {
        (playersData.name).ifEmpty {
            ""
        }
    }

    // The name is drawn above the card, outside it, on one line with an ellipsis, so a long name
    // cannot change the card's height.
    Box (contentAlignment = Alignment.TopStart) {
        Text(
            text = name,
            style = AppTheme.typography.title,
            color = AppTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.padding(bottom = 4.dp)
        )
    }
    // The corner radius comes from the theme's card shape, so cards follow theme changes.
    val shape = RoundedCornerShape(AppTheme.shapes.card.radius())
    CustomCard(
        modifier = Modifier,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface().primary,
        ),
        shape = shape,
        false,
    ) {
        // The card content is centered both ways and fills the card width, with 16dp of padding on
        // top and 8dp at the bottom.
        Column(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Player image
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .width(80.dp)
                    .height(80.dp),
                contentAlignment = Alignment.TopStart
            ) {
               // The player's own image is kept as the fallback for both branches below.
               val images = playersData.image
                // Prefer the first squad entry, fall back to the player's small image
                val loadOptimizedImage = if(playersData.squads.isNotEmpty()) {
                    // The first squad entry's image, sized small; an empty one falls back to the
                    // player's small image.
                    resolveImageUrlForSize(playersData.squads.first().image, WallpaperSize.SMALL).ifEmpty { resolveImageUrlForSize(images, WallpaperSize.SMALL) }
                } else {
                    // With no squads, the player's own image is used, sized small.
                    resolveImageUrlForSize(images, WallpaperSize.SMALL)
                }
                // FillBounds stretches the image to the 80dp box, which is clipped to a circle.
                // The placeholder is picked to match the current theme.
                ImageLoader.loadGifImage(
                    url = loadOptimizedImage,
                    modifier = Modifier,
                    contentScale = ContentScale.FillBounds,
                    placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                )
            }
            // A Spacer with only bottom padding adds 8dp of height. Together with the Column's 8dp
            // spacedBy gaps on each side, this leaves 24dp between the image and the label.
            Spacer(modifier = Modifier.padding(bottom = 8.dp))

            Text(
                text = statText,
                style = AppTheme.typography.title,
                color = AppTheme.colors.onSurface,
            )

            // The float is turned into text and everything from the first dot onward is cut off,
            // so the value is truncated rather than rounded: 12.9f gives "12.9" and then "12".
            Text(
                text = statValue.toString().substringBefore('.'),
                style = AppTheme.typography.subtitle,
                color = LocalContentColor.current,
            )
        }
    }
}
