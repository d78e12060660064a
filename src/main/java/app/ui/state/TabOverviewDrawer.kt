/*
 * Builds a team overview as one vertical column whose sections appear only when their inputs allow
 * it. Two remembered flags control whether the stories and moments content shows, and the child
 * composables flip them through callbacks. Colors come from the grid config or the team color when
 * present, and otherwise from the design system. Stats entries are matched to the team by id to
 * feed the performance section, and the team info and about sections render only for a non-null
 * team.
 */
package app.ui.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import app.content.model.CommonPlayer
import app.content.model.LinkTarget
import app.config.Config as AppConfig
import related.RelatedContentItem
import app.content.ColorContrast
import app.format.colorToHexString
import app.format.parseHexColor
import games.GameSlot
import games.GamesItem
import app.domain.grid.GridConfig
import app.domain.grid.Module
import components.header.moduleHeaderFooter
import matchcolors.MatchColorsLocal
import football.model.GamesNextPreviousResultDto
import relatedcontent.ui.RelatedContentModule
import standings.StatsDto
import app.blaze.maker.HorizontalMoments
import app.blaze.maker.HorizontalStories
import app.common.model.TeamCommon
import teamdetail.AboutTheClubDrawer
import teamdetail.TeamInfoCardDrawer
import teamstats.model.TeamStatsUIModel
import app.theme.AppTheme
import app.theme.MakerTheme.LocalColorOverrides
import app.theme.LocalDesignSystem

/**
 * Overview tab: stories and moments, related content, next/previous games,
 * current performance with team stats, team info and the about-the-club section.
 */
@Composable
fun TabOverviewDrawer(
    team: TeamCommon?, 
    relatedContent: List<RelatedContentItem>?, 
    teamColor: String?,
    gameClickHandlers: List<((GameSlot, LinkTarget) -> Unit)>? = null,
    onGameClick: (GamesItem) -> Unit, 
    onPlayerClick: (String?) -> Unit,
    onStadiumClick: (String) -> Unit,
    onClickGoToTab: (Int) -> Unit,
    showTabs: Boolean,
    config: AppConfig,
    onSetLanguage: () -> Unit,
    nextPreviousResult: GamesNextPreviousResultDto?,
    stats: StatsDto?,
    lastGameRound: String,
    playerSquad: CommonPlayer?,
    player: CommonPlayer?,
    gridConfig: GridConfig?,
    moduleModel: Module,
    onClickRelatedContent: (String, String) -> Unit,
    teamStats: TeamStatsUIModel?,
    showAllRelatedContent: Boolean
) {
    // Both flags start true, so stories and moments content is shown on first composition, and
    // remember keeps them across recompositions.
    var storiesSelected by remember { mutableStateOf(true) }
    var momentsSelected by remember { mutableStateOf(true) }
    Column() {
        // When showTabs is false, neither section is composed, so its flag never changes.
        if (showTabs) {
            Column(Modifier.padding(vertical = AppTheme.spacing().vertical, horizontal = AppTheme.spacing().horizontal)) {
                moduleHeaderFooter(
                    model = moduleModel.moduleHeaderModel,
                    buttonAction = StoriesTabClick,
                    showContent = storiesSelected,
                    title = "Stories",
                    gridConfig = gridConfig,
                ) {
                    val teamTags = team?.wscTags ?: listOf()
                    val teamColorUI = teamColor?.let { parseHexColor(it) }


                    // The config background is parsed and written back out as a hex string, the
                    // form passed to the contrast helper. With no config color, the design system
                    // base background is converted instead.
                    val backgroundColor = gridConfig?.colorConfig?.backgroundColor?.let { parseHexColor(it) }
                        ?.let { colorToHexString(it) } ?: colorToHexString(
                        LocalDesignSystem.current.background().base()
                    )


                    // ColorContrast picks from the design system text colors, given the
                    // TEXT_STRONG key and that background hex. The result becomes the stories
                    // row's text color.
                    val borderColor = ColorContrast.chooseContrastTextColor(
                        LocalDesignSystem.current.text().colors(), "TEXT_STRONG",
                        backgroundColor
                    )

                    // Each onFocusChanged call flips storiesSelected, which feeds showContent
                    // above, so one call hides the content and a second shows it again.
                    HorizontalStories(
                        shouldUseFirstHandler = true,
                        textColor =  borderColor,
                        headerTint = teamColorUI,
                        wscTags = teamTags,
                        onFocusChanged = { storiesSelected = !storiesSelected },
                        onSetLanguage = { onSetLanguage() }
                    )
                }
                moduleHeaderFooter(
                    model = moduleModel.moduleHeaderModel,
                    buttonAction = MomentsTabClick,
                    showContent = momentsSelected,
                    title = "Moments",
                    gridConfig = gridConfig,
                ) {
                    val teamTags = team?.wscTags ?: listOf()
                    // onEmptyData flips momentsSelected the same way, toggling the moments content
                    // rather than only hiding it.
                    HorizontalMoments(
                        wscTags = teamTags, onEmptyData = { momentsSelected = !momentsSelected }, onSetLanguage = onSetLanguage
                    )
                }
            }
        }
        // A null list skips the module entirely, while an empty list still composes it.
        if (relatedContent != null) {
            // Here an empty config string is filtered out before parsing, so it falls back to the
            // base background.
            val dynamicColor = gridConfig?.colorConfig?.backgroundColor?.takeIf { it.isNotEmpty() }
                ?.let { parseHexColor(it) }
            val color = dynamicColor ?: LocalDesignSystem.current.background().base()
            RelatedContentModule(
                relatedContent = relatedContent,
                onClickRelatedContent = onClickRelatedContent,
                highlighted = showAllRelatedContent,
                color = color)
        }
        // MatchColorsLocal is set to the current color overrides for this subtree only, and the
        // games drawer reads its match colors from it. Its header button opens tab index 1.
        MatchColorsLocal.provide(LocalColorOverrides.current) {
            GamesNextPreviousDrawer(
                nextMatch = nextPreviousResult?.nextGame,
                lastMatch = nextPreviousResult?.previousGame,
                onClickHeaderButton = { onClickGoToTab(1) },
                config = config,
                slotActions = gameClickHandlers,
                onGameClick = onGameClick
            )
        }

        // Each lookup takes the first entry whose team id equals the team's id. With a null team
        // the comparison is against null, and when nothing matches, firstOrNull gives null for
        // position, streak and lastMatch. The header button opens tab index 3.
        if (stats != null) {
            FootballCurrentPerformanceDrawer(
                onClickHeaderButton = {onClickGoToTab(3)},
                position =
                stats.entries.firstOrNull { it.team.id == team?.id }?.position
                , palette = team?.palette,
                streak = stats.entries.firstOrNull {
                    it.team.id == team?.id }?.team?.labels,
                lastMatch = stats.entries.firstOrNull { it.team.id == team?.id },
                topScorer = playerSquad,
                bestRecoverer = player, round = lastGameRound,
                accentColor = teamColor?.let { parseHexColor(it) } ?: LocalDesignSystem.current.accent().main(),
                onPlayerClick = onPlayerClick,
                teamStats = teamStats)
        }

        if (team != null) {
            // The card needs at least one non-empty value among venue.name, venueName, city and
            // foundationDate. If all four are empty, it is left out.
            if (team.venue.name.isNotEmpty() || team.venueName.isNotEmpty()
                || team.city.isNotEmpty() || team.foundationDate.isNotEmpty()) {
                TeamInfoCardDrawer(team, onStadiumClick)
            }
            val about = team.about
            // The about section needs a non-null about value, and its color falls back to the
            // design system accent when teamColor is null.
            if (about != null) {
                AboutTheClubDrawer(
                    about, team.getLogoUrl(), team.name,
                    color = teamColor?.let { parseHexColor(it) } ?: LocalDesignSystem.current.accent().main())
            }
        }
    }
}
