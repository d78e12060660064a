/*
 * Renders a football match as the hero item, choosing a container layout from the hero variant.
 * Every branch delegates the drawing to HeaderDrawer with the match, its filter and the app
 * config. The stadium, ticketing-dialog, broadcaster and match click callbacks are forwarded
 * unchanged. The favourite and event listeners get empty lambdas, so those interactions do nothing
 * in the hero. Variants A and C put a 480 dp header in a full-size box anchored top-start. Variant
 * B fills an elevated, rounded card instead.
 */
package hero.items2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.Config as AppConfig
import app.content.model.HeroVariant
import app.domain.match.MatchDetail
import app.theme.AppTheme
import app.ui.components.CustomCard
import app.ui.gamedetail.HeaderDrawer

@Composable
fun HeroFootballGameItemDrawer(
    match: MatchDetail,
    heroVariant:HeroVariant,
    config: AppConfig,
    onStadiumClick: (String) -> Unit,
    isDialogTicketingVisible: (Boolean) -> Unit,
    onClick: (MatchDetail) -> Unit,
    accessibility: String
    ,  onBroadcasterClick: (String) -> Unit
) {
    when (heroVariant) {
        HeroVariant.A -> {
            // The box fills the available space, but the header inside is capped at 480 dp, so any
            // extra room stays empty below it.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The false and true are passed positionally, in the same slots that variant B
                // fills by name as showTimeLive and isCompetitionTitleVisible.
                HeaderDrawer(
                    match,
                    match.filter,
                    config,
                    false,
                    true,
                    modifier = Modifier
                        .height(480.dp),
                    onFavoriteClick = {},
                    onClick = onClick,
                    onStadiumClickListener = onStadiumClick,
                    isDialogTicketingVisible = isDialogTicketingVisible,
                    onEventClickListener = { _, _ ->
                    },
                    onBroadcasterClick = onBroadcasterClick
                )
            }
        }

        HeroVariant.B -> {
            // Padding is applied on the start, top and end only, so the card reaches the bottom
            // edge. Its corner radius comes from the theme's shape radius.
            CustomCard(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = AppTheme.spacing.medium,
                        top = AppTheme.spacing.medium,
                        end = AppTheme.spacing.medium
                    ),
                shape = RoundedCornerShape(AppTheme.shapes.radius.toDp()),
                elevated = true
            ) {

                // This is the only branch that passes heroVariant to HeaderDrawer. Here the header
                // fills the card rather than using a fixed height.
                HeaderDrawer(
                    match,
                    match.filter,
                    config,
                    showTimeLive = false,
                    isCompetitionTitleVisible = true,
                    modifier = Modifier
                        .fillMaxSize(),
                    onFavoriteClick = {},
                    onClick = onClick,
                    onStadiumClickListener = onStadiumClick,
                    isDialogTicketingVisible = isDialogTicketingVisible,
                    onEventClickListener = { _, _ ->
                    },
                    heroVariant = heroVariant,onBroadcasterClick = onBroadcasterClick
                )
            }

        }

        HeroVariant.C -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // This call matches variant A except for a third positional true after the two
                // flags.
                HeaderDrawer(
                    match,
                    match.filter,
                    config,
                    false,
                    true,
                    true,

                    modifier = Modifier
                        .height(480.dp),
                    onFavoriteClick = {},
                    onClick = onClick,
                    onStadiumClickListener = onStadiumClick,
                    isDialogTicketingVisible = isDialogTicketingVisible,
                    onEventClickListener = { _, _ ->
                    },
                    onBroadcasterClick = onBroadcasterClick
                                )
            }


        }
    }

}
