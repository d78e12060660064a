/*
 * Draws one section of a player detail screen, chosen by the module's type, from player, squad,
 * stats and theme data supplied by the caller. ShowPlayerModules branches on module.moduleType.
 * The header branch branches again on layoutVariant to pick one of two header drawers, then adds
 * detail content, social links, an optional shop button and optional stories and moments rows. Two
 * remembered flags live for as long as this call stays in the composition. Story and moment clicks
 * flip them, and the stats branch reads the moments flag as well. A module type with no branch
 * draws nothing.
 */
package playerdetail2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.blaze.maker.HorizontalMoments
import app.blaze.maker.HorizontalStories
import app.content.ColorContrast
import app.content.PlaceholderUtils
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.ModuleType
import app.domain.tabs.PlayerStatsUIModel
import app.football.squad.Player as Player2
import app.format.colorToHexString
import app.format.parseHexColor
import app.format.resolveImageUrlForSize
import app.content.model.WallpaperSize
import app.theme.AppTheme
import app.theme.MakerTheme
import components.header.moduleHeaderFooter
import com.weldaria.maker.common.R
import data.format.displayTitle
import playerdetail.DetailPlayer
import playerdetail.Track
import player.detail.PlayerBioDrawer
import player.detail.PlayerDetailContentDrawer
import player.detail.PlayerDetailHeaderDrawer
import player.detail.PlayerDetailHeaderDrawerA
import player.detail.PlayerSocialNetworksDrawer
import player.detail.TShirtButtonDrawer
import player.model.PlayerDetail
import player.model.PlayerSocialLinks
import related.RelatedContentItem
import relatedcontent.ui.RelatedContentModule
import topplayers.TopScorerItem

/**
 * Each null input hides only the part that needs it: a null stats skips the stats module and
 * leaves the header counts empty, a null relatedContent skips the related module, and a null
 * playerDetail skips the detail content under the header. The rest of the output comes only from
 * the parameters and the theme.
 */
@Composable
internal fun ShowPlayerModules(
    module: Module,
    player: DetailPlayer,
    squadPlayer: Player2?,
    stats: PlayerStatsUIModel?,
    squadShield: String,
    layoutVariant: PlayerLayoutVariant?,
    isGoalkeeper: Boolean = false,
    onHeaderClick: ((Boolean) -> Unit)? = null,
    playerDetail: PlayerDetail?,
    positionText: String?,
    shirtNumber: String?,
    shirtNumberColor: String,
    primaryColor: Color,
    accentColor: Color,
    socialLinks: PlayerSocialLinks?,
    onSetLanguage: () -> Unit,
    gridConfig: GridConfig?,
    relatedContent: List<RelatedContentItem>?,
    onClickRelatedContent: (id: String, title: String) -> Unit,
    topScorers: List<TopScorerItem>?,
    tracks: List<Track>?,
    teamName: String?,
    webSiteUrl: String,
    showMoreStories: Boolean,
    showMoreRelated: Boolean,
    onPlayerClick: (id: String) -> Unit,
) {
    // Starts true and is kept across recompositions by remember. Clicking a story flips it, and
    // moduleHeaderFooter then recomposes with the opposite showMoreDeprecated value for the
    // stories row.
    var showStoriesDeprecated = remember { mutableStateOf(true) }
    // Flipped by a moment click, and also passed as showMoreDeprecated to the stats module's
    // header. Toggling moments therefore changes that flag for both sections while they are in the
    // same composition.
    var showMomentsDeprecated = remember { mutableStateOf(true) }

    when (module.moduleType) {
        ModuleType.MODULE_PLAYER_HEADER -> {
            // An empty nickname falls back to the full name: nickname "" with name "Ana" gives
            // "Ana", and nickname "Nani" gives "Nani".
            val name = player.nickname.ifEmpty { player.name }
            val photo = player.image

            // A null or unhandled variant skips the header drawer. The detail content, social
            // links, shop button and stories that follow are still drawn.
            when (layoutVariant) {
                PlayerLayoutVariant.A -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null shirt number becomes "", so the drawer always gets a string.
                        val dorsal = shirtNumber.orEmpty()
                        val posLabel = positionText
                        // If squadPlayer or its imageMainUrl is null, the result is null and the
                        // fallbacks are not tried. A non-empty imageMainUrl is used as is. An
                        // empty one falls back to the squad image resolved at LARGE, and if that
                        // resolves to "", to the player's own photo at the same size.
                        val posBrush = squadPlayer?.imageMainUrl?.ifEmpty {
                            resolveImageUrlForSize(
                                baseUrl = squadPlayer.image,
                                targetSizePx = WallpaperSize.LARGE,
                            ).ifEmpty {
                                resolveImageUrlForSize(
                                    baseUrl = photo,
                                    targetSizePx = WallpaperSize.LARGE,
                                )
                            }
                        }
                        // Counts and labels follow the same isGoalkeeper flag, so they stay
                        // paired. A goalkeeper shows saves and clean sheets, anyone else shows
                        // goals and assists. With stats null, all three counts are null.
                        PlayerDetailHeaderDrawerA(
                            height = "",
                            name = name,
                            dorsal = dorsal,
                            position = posLabel,
                            teamColors = posBrush,
                            teamShieldURL = squadShield,
                            match = stats?.gamesPlayed,
                            extra1 = if (isGoalkeeper) stats?.savesMade else stats?.goals,
                            extra2 = if (isGoalkeeper) stats?.cleanSheets else stats?.assists,
                            fontColor = primaryColor,
                            onClick = onHeaderClick,
                            borderColor = accentColor,
                            textMatch = stringResource(R.string.matches),
                            textExtra1 = stringResource(
                                if (isGoalkeeper) R.string.blocks else R.string.goals
                            ),
                            textExtra2 = stringResource(
                                if (isGoalkeeper) R.string.football_clean_sheet else R.string.assists
                            ),
                            placeholderImage = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                            textColor = shirtNumberColor,
                        )
                    }
                }

                // Same name, shirt number and image choice as variant A, but without the match and
                // scoring counts.
                PlayerLayoutVariant.B -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val dorsal = shirtNumber.orEmpty()
                        val posLabel = positionText
                        val posBrush = squadPlayer?.imageMainUrl?.ifEmpty {
                            resolveImageUrlForSize(
                                baseUrl = squadPlayer.image,
                                targetSizePx = WallpaperSize.LARGE,
                            ).ifEmpty {
                                resolveImageUrlForSize(
                                    baseUrl = photo,
                                    targetSizePx = WallpaperSize.LARGE,
                                )
                            }
                        }
                        // RoundedCornerShape(100) takes a percentage, so every corner is rounded
                        // as far as the shape allows.
                        PlayerDetailHeaderDrawer(
                            height = "",
                            name = name,
                            dorsal = dorsal,
                            teamColors = posBrush,
                            teamShieldURL = squadShield,
                            fontColor = primaryColor,
                            radiusColorsCircle = RoundedCornerShape(100),
                            position = posLabel,
                            textColor = shirtNumberColor,
                            placeholderImage = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                            onClick = onHeaderClick
                        )
                    }
                }

                else -> {
                }
            }

            // content
            playerDetail?.let { PlayerDetailContentDrawer(it) }

            // networks
            PlayerSocialNetworksDrawer(socialLinks, AppTheme.colorScheme.palette.background)

            // shop
            player.storeUrl?.let {
                // Only drawn when storeUrl is non-null. The extra shop margin is requested for
                // variant A only, so variant B and a null variant get it off.
                TShirtButtonDrawer(
                    link = it,
                    accentColor = primaryColor,
                    showMarginShop = layoutVariant == PlayerLayoutVariant.A,
                )
            }

            // Both the caller's flag and a non-empty tag list are required. Both rows receive the
            // same player.wscTags, header model and gridConfig, and differ in page slug and in
            // which remembered flag they read and flip.
            if (showMoreStories && player.wscTags.isNotEmpty()) {
                Column(
                    modifier = Modifier.padding(
                        vertical = AppTheme.spacing.vertical,
                        horizontal = AppTheme.spacing.horizontal
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The sort text colour is picked for contrast against the theme surface. The
                    // grid's primary hex is parsed and formatted again; if any step in that chain
                    // gives null, the theme primary colour is used. "TEXT_STRONG" is passed
                    // through as the default.
                    moduleHeaderFooter(
                        moduleHeaderModel = module.moduleHeaderModel,
                        pageActionDeprecated = {},
                        showMoreDeprecated = showStoriesDeprecated.value,
                        pageSlug = "Stories",
                        gridConfig = gridConfig,
                        content = {
                            HorizontalStories(
                                showBannerAd = true,
                                sortColor = ColorContrast
                                    .chooseContrastTextColor(
                                        background = MakerTheme.LocalDesignSystem.current.palette.surface,
                                        default = "TEXT_STRONG",
                                        primaryOrSecondaryColor = gridConfig?.colorConfig?.primaryColor?.parseHexColor()
                                            ?.colorToHexString() ?: MakerTheme.LocalDesignSystem.current.colors.primary.colorToHexString()
                                    ),
                                seeMoreColor = primaryColor,
                                wstItems = player.wscTags,
                                clickStory = { showStoriesDeprecated.value = !showStoriesDeprecated.value },
                                onSetLanguage = { onSetLanguage() },
                            )
                        }
                    )

                    // The moments row reads and flips showMomentsDeprecated, so its expanded state
                    // is independent of the stories row above.
                    moduleHeaderFooter(
                        moduleHeaderModel = module.moduleHeaderModel,
                        pageActionDeprecated = {},
                        showMoreDeprecated = showMomentsDeprecated.value,
                        pageSlug = "Moments",
                        gridConfig = gridConfig,
                        content = {
                            HorizontalMoments(
                                wstItems = player.wscTags,
                                clickCelebration = { showMomentsDeprecated.value = !showMomentsDeprecated.value },
                                onSetLanguage = onSetLanguage,
                            )
                        }
                    )
                }
            }
        }

        ModuleType.MODULE_PLAYER_RELATED -> {
            // Only a null list skips the module. An empty list still reaches RelatedContentModule.
            if (relatedContent != null) {
                RelatedContentModule(
                    relatedContentItems = relatedContent,
                    onClickRelatedContent = onClickRelatedContent,
                    showMore = showMoreRelated,
                    primaryColor = Color(
                        value = gridConfig?.colorConfig?.primaryColor?.ifEmpty { null }?.parseHexColor()?.value
                            ?: MakerTheme.LocalDesignSystem.current.colors.primary.value,
                    ),
                )
            }
        }

        ModuleType.MODULE_PLAYER_STATS -> {
            // Nothing is drawn when stats is null. The page slug here is a localized string, while
            // the stories and moments rows use fixed literals.
            if (stats != null) {
                moduleHeaderFooter(
                    moduleHeaderModel = module.moduleHeaderModel,
                    pageActionDeprecated = {},
                    showMoreDeprecated = showMomentsDeprecated.value,
                    pageSlug = stringResource(R.string.stats),
                    gridConfig = gridConfig,
                    content = {
                        PlayerDetailStatsDrawer.playerStatsDrawer(
                            playerStats = stats,
                            fontColor = accentColor,
                            isGoalKeeper = isGoalkeeper,
                            topScorersItems = topScorers,
                            modalitiesItems = tracks,
                            shield = teamName,
                            player_image = webSiteUrl,
                            id = player.id,
                            onPlayerClick = onPlayerClick,
                        )
                    }
                )
            }
        }

        ModuleType.MODULE_PLAYER_BIO -> {
            // The bio is shown when at least one of description or career has text. Both are
            // passed as they are, so one of them may be empty.
            if (player.description.isNotEmpty() || player.career.isNotEmpty()) {
                PlayerBioDrawer.drawPlayerBio(
                    shield = squadPlayer?.teamShieldUrl?.ifEmpty { null } ?: squadShield,
                    playerName = player.displayTitle,
                    bio = player.description,
                    career = player.career,
                    secondaryColor = accentColor,
                )
            }
        }

        else -> {
        }
    }
}
