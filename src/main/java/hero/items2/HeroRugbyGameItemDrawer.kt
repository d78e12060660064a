/*
 * Draws a rugby match as a hero item by passing it to the rugby match header drawer, wrapped
 * differently for each hero variant. Every variant sends the same match and config, with no
 * action, a square aspect ratio, team abbreviations shown and no shadow on the header itself.
 * Venue clicks go to the stadium callback with the stadium id, and match clicks go to onClick.
 * Ticket clicks and the more-info overlay are given empty lambdas, so they do nothing here.
 */
package hero.items2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.Config as AppConfig
import app.content.model.HeroVariant
import app.theme.AppTheme
import app.ui.components.CustomCard
import rugby.RugbyMatch
import rugby.peltavio.header.RugbyMatchHeaderDrawer

/**
 * Rugby game hero item drawer
 */
@Composable
fun HeroRugbyGameItemDrawer(
    match: RugbyMatch,
    heroVariant: HeroVariant,
    config: AppConfig,
    onStadiumClick: (stadiumId: String) -> Unit,
    isDialogTicketingVisible: (Boolean) -> Unit,
    onClick: (RugbyMatch) -> Unit,
    accessibility: String
) {
    // Only variants A, B and C draw anything; any other variant falls to the empty else branch and
    // renders nothing.
    when (heroVariant) {
        // Single game
        HeroVariant.A -> {
            // The box fills all the space it is given, while the header inside keeps a 1:1 ratio,
            // so its size is set by the narrower side of that space.
            Box(modifier = Modifier.fillMaxSize()) {
                RugbyMatchHeaderDrawer.showMatchHeader(
                    match = match,
                    action = null,
                    config = config,
                    modifier = Modifier.aspectRatio( 1f),
                    hasShadow = false,
                    showAbbreviation = true,
                    hasToolTips = false,
                    showMoreInfoOverlay = {
                        // Nop;
                    },
                    onVenueClicked = onStadiumClick,
                    onTicketClicked = { teamId, competitionId -> },
                    onMatchClick = onClick,
                )
            }
        }


        // Single game, rounded corners, padding
        HeroVariant.B -> {
            // Variant B wraps the header in a card with a large rounded shape and a shadow on the
            // card rather than on the header. The theme spacing is applied on the start, top and
            // end sides but not at the bottom, so the card meets the bottom edge.
            CustomCard(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = AppTheme.dimensions.spacing,
                        top = AppTheme.dimensions.spacing,
                        end = AppTheme.dimensions.spacing,
                    ),
                shape = RoundedCornerShape(AppTheme.shapes.large),
                hasShadow = true,
            ) {
                // The header's own shadow stays off because the surrounding card already draws
                // one.
                RugbyMatchHeaderDrawer.showMatchHeader(
                    match = match,
                    action = null,
                    config = config,
                    modifier = Modifier.aspectRatio(1f),
                    hasShadow = false,
                    showAbbreviation = true,
                    hasToolTips = false,
                    showMoreInfoOverlay = {
                        // Nop;
                    },
                    onVenueClicked = onStadiumClick,
                    onTicketClicked = { teamId, competitionId -> },
                    onMatchClick = onClick
                )
            }
        }

        // Variant C uses the same full-size box as A; the only difference is that tooltips are
        // turned on in the header.
        HeroVariant.C -> {
            Box(modifier = Modifier.fillMaxSize()) {
                RugbyMatchHeaderDrawer.showMatchHeader(
                    match = match,
                    action = null,
                    config = config,
                    modifier = Modifier.aspectRatio(1f),
                    hasShadow = false,
                    showAbbreviation = true,
                    hasToolTips = true,
                    showMoreInfoOverlay = {
                        // Nop;
                    },
                    onVenueClicked = onStadiumClick,
                    onTicketClicked = { teamId, competitionId -> },
                    onMatchClick = onClick,
                )
            }
        }

        else -> {}
    }
}
