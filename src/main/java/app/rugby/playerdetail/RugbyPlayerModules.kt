/*
 * Renders one module of the rugby player detail screen, choosing the UI by the module's type. The
 * header module stacks the header card, player details, social links and an optional shirt button.
 * The related-content module shows items only when loading succeeded with a non-null response. The
 * bio module appears only when there is text. The stats module draws the stats map passed in.
 * Module types that are not listed render nothing.
 */
package app.rugby.playerdetail

import app.domain.grid.ModuleType
import app.async.Async as Result
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.domain.grid.Module
import player.model.Player2
import app.theme.AppTheme as Theme
import player.detail.PlayerBioDrawer
import player.detail.PlayerDetailContentDrawer
import player.detail.PlayerDetailSocialNetworksDrawer as PlayerSocialNetworksDrawer
import player.detail.PlayerDetailTShirtButtonDrawer as TShirtButtonDrawer
import relatedcontent.ui.RelatedContentModule
import relatedcontent.model.RelatedContentResponse
import rugby.playerdetail.ui.RugbyPlayerDetailHeaderDrawer
import rugby.playerdetail.ui.RugbyPlayerDetailStatsDrawer

@Composable
fun ShowRugbyPlayerModules(
    module: Module,
    rugbyPlayer: Player2,
    competitionId: String,
    teamBrandingName: String?,
    subtitle: String?,
    showNotificationDrawer: ((Boolean) -> Unit)? = null,
    primaryColor: Color,
    secondaryColor: Color,
    cardDesign: CardDesign?,
    stats: Map<String, Map<String, String>>,
    relatedContent: RugbyPlayerDetailViewModel.UiRelatedContentState,
    onClickRelatedContent: (String, String) -> Unit
) {
    when (module.moduleType) {
        ModuleType.MODULE_RUGBY_PLAYER_HEADER -> {
            run {
                RugbyPlayerDetailHeaderDrawer(
                    rugbyPlayer,
                    competitionId,
                    teamBrandingName,
                    subtitle,
                    showNotificationDrawer,
                    primaryColor,
                    secondaryColor,
                    cardDesign
                )
            }
            PlayerDetailContentDrawer(rugbyPlayer.playerDetail)
            // Social icons take their color from the theme rather than from the team colors passed
            // in.
            val conditionalHeader = Theme.colors.socialNetworks.iconColor
            PlayerSocialNetworksDrawer(
                rugbyPlayer.socialNetworks,
                conditionalHeader
            )
            // The shirt button is shown only when the player has a store link.
            rugbyPlayer.storeLink?.let {
                TShirtButtonDrawer(
                    storeUrl = it,
                    color = primaryColor,
                    showImage = cardDesign == CardDesign.A
                )
            }
        }

        ModuleType.MODULE_RELATED_RUGBY_PLAYER -> {
            // A Failure, or a Success holding null, renders no related content.
            when (val data = relatedContent.relatedContent) {
                is Result.Success<*> -> {
                    (data.value as RelatedContentResponse?)?.let {
                        RelatedContentModule(
                            relatedContent = it.items,
                            onClickRelatedContent = onClickRelatedContent
                        )
                    }
                }

                is Result.Failure -> data.value
            }
        }

        ModuleType.MODULE_RUGBY_PLAYER_BIO -> {
            val bio = rugbyPlayer.description
            val highlights = rugbyPlayer.career
            // A null value counts as empty. For example, a null description with a non-empty
            // career still shows the drawer, with only the footer filled.
            if ((bio?.isNotEmpty() == true) || (highlights?.isNotEmpty() == true)) {
                PlayerBioDrawer(
                    imageUrl = teamBrandingName,
                    name = rugbyPlayer.name,
                    bio = bio,
                    footer = highlights,
                    color = secondaryColor
                )
            }
        }

        ModuleType.MODULE_RUGBY_PLAYER_STATS -> {
            // The stats map is drawn as given.
            RugbyPlayerDetailStatsDrawer(stats)
        }

        else -> {
        }
    }
}
