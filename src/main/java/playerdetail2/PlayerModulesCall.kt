package playerdetail2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.tabs.PlayerStatsUIModel
import app.football.squad.Player as Player2
import app.theme.MakerTheme
import playerdetail.DetailPlayer
import playerdetail.Track
import player.model.PlayerDetail
import player.model.PlayerSocialLinks
import related.RelatedContentItem
import topplayers.TopScorerItem

/**
 * [ShowPlayerModules] in the form the page's content calls it: the header facts come from the view
 * model's state ([title] is the position line, [subtitle] the hex colour of the shirt number,
 * [headerInfo] the card design), [topScorers] is the page's related content and [topRanking] the
 * competition's top scorers. [hasError], [backgroundColor] and [competitionName] are not drawn by
 * any module.
 */
@Composable
internal fun showPlayerModules(
    module: Module,
    player: DetailPlayer,
    campaignSelected: Player2?,
    playerStats: PlayerStatsUIModel?,
    detailPlayerState: PlayerDetail?,
    hasError: Boolean,
    title: String,
    subtitle: String,
    backgroundColor: String,
    primaryColor: Color?,
    secondaryColor: Color?,
    competitionName: String?,
    playerSocialLinks: PlayerSocialLinks?,
    headerInfo: PlayerLayoutVariant?,
    showColorStack: () -> Unit,
    grid: GridConfig?,
    topScorers: List<RelatedContentItem>?,
    navigate: (String, String) -> Unit,
    topRanking: List<TopScorerItem>?,
    tracks: List<Any?>?,
    teamIconUrl: String?,
    webSiteUrl: String,
    useDruid: Boolean,
    isLoggedIn: Boolean,
    onMessage: (String) -> Unit,
    onItemSelected: ((Boolean) -> Unit)?,
    isGoalkeeper: Boolean = false,
    shirtNumber: String? = null,
) {
    // Without a team colour the theme's primary colour is used.
    val themePrimary = MakerTheme.LocalDesignSystem.current.colors.primary
    ShowPlayerModules(
        module = module,
        player = player,
        squadPlayer = campaignSelected,
        stats = playerStats,
        squadShield = teamIconUrl.orEmpty(),
        layoutVariant = headerInfo,
        isGoalkeeper = isGoalkeeper,
        onHeaderClick = onItemSelected,
        playerDetail = detailPlayerState,
        positionText = title,
        shirtNumber = shirtNumber,
        shirtNumberColor = subtitle,
        primaryColor = primaryColor ?: themePrimary,
        accentColor = secondaryColor ?: primaryColor ?: themePrimary,
        socialLinks = playerSocialLinks,
        onSetLanguage = showColorStack,
        gridConfig = grid,
        relatedContent = topScorers,
        onClickRelatedContent = navigate,
        topScorers = topRanking,
        tracks = tracks?.filterIsInstance<Track>(),
        teamName = teamIconUrl,
        webSiteUrl = webSiteUrl,
        showMoreStories = useDruid,
        showMoreRelated = isLoggedIn,
        onPlayerClick = onMessage,
    )
}
