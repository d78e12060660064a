/*
 * Renders the summary tab for one match, and renders nothing while matchDetailResponse is null.
 * The match status decides the layout. When hidesTeamStats is true, the timeline or an empty
 * message comes first, then related content, then referees. Otherwise related content comes first,
 * then the timeline, then a team stats module with headline rows and an on/off target breakdown,
 * then referees. Colours come from gridConfig, the theme, the team palettes, the passed home/away
 * colours and the view model's client type. SummaryDetail is the timeline wrapper that both
 * layouts share.
 */
package app.summary

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.config.Config as AppConfig
import app.content.model.ClientType
import app.format.colorToHexString
import app.format.parseHexColor
import com.weldaria.maker.common.R
import app.ui.components.DividerColors.dividerColor
import ui.error.EmptyView
import app.domain.grid.ButtonHeader
import app.domain.grid.ButtonPosition
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.content.resolveTextColor as resolveGridColor
import java.util.Locale
import login.LoginPrompt
import app.domain.match.MatchDetail
import app.domain.match.MatchEvents
import app.domain.tabs.StatsMatch
import matchstatus.hidesTeamStats
import components.header.moduleHeaderFooter
import gamedetail.referees.Referees
import related.RelatedContentItem
import relatedcontent.ui.RelatedContentModule
import statformat.statValue
import app.blaze.maker.HorizontalStories
import surface.backgroundColor
import app.ui.stats.TargetStatDrawer
import app.teamstats.SummaryStatsModule
import app.teamstats.TeamStatModel
import app.theme.MakerTheme.LocalColors
import app.theme.LocalSpacings
import app.theme.ThemeMode
import theme.themeColors
import app.theme.AppTheme.themeMode
import theme.themeSpacings
import theme.themeTypography
import app.timeline.DisplayTimeline

/**
 * matchEvent, hStats and language have no defaults, so callers must pass them even when null. The
 * view model comes from Hilt unless a caller supplies one.
 */
@Composable
fun SummaryDrawer(
    source: String,
    gridConfig: GridConfig,
    config: AppConfig,
    matchDetailResponse: MatchDetail? = null,
    summaryDrawerViewModel: SummaryViewModel = hiltViewModel(),
    onClickRelatedContent: (String, String) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    accentColor: Color? = null,
    matchEvent: MatchEvents?,
    onHeaderAction: (PageRef) -> Unit,
    hStats: StatsMatch?,
    homeColor: Color? = null,
    awayColor: Color? = null,
    language: String?,
    relatedArticles: List<RelatedContentItem>?,
    showAdsInRelatedContent: Boolean
) {
    // LocalContext.current can only be read during composition, so the context is captured here
    // for the onSetLanguage callback, which runs later outside composition.
    val context = LocalContext.current
    // Inside this block, match and matchDetailResponse are the same non-null object, and the code
    // uses both names interchangeably.
    matchDetailResponse?.let { match ->
        if (config.storiesEnabled) {
            // Color.value is a non-null ULong, so this chain runs exactly when accentColor is
            // non-null; stories therefore need both config.storiesEnabled and an accent colour.
            accentColor?.value?.let {
                // A colour registered in gridConfig under the TEXT_STRONG key wins, and the
                // theme's strong text colour is used when that lookup returns null.
                val textColor = resolveGridColor(gridConfig, "TEXT_STRONG")
                    ?: LocalColors.current.text.strong
                // onSetLanguage builds a Locale from the view model's language code, makes it the
                // JVM default, and writes it into the context resources' configuration, so later
                // string lookups through those resources follow that language.
                HorizontalStories(
                    shouldUseFirstHandler = true,
                    textColor = textColor,
                    headerTint = accentColor,
                    wscTags = matchDetailResponse.wscTags,
                    onSetLanguage = {
                        // Switches the app resources to the view model's language
                        val languageCode = summaryDrawerViewModel.language.code
                        val resources = context.resources
                        val locale = Locale(languageCode)
                        val configuration = Configuration(resources.configuration)
                        context.createConfigurationContext(resources.configuration)
                        Locale.setDefault(locale)
                        configuration.setLocale(locale)
                        context.resources.updateConfiguration(configuration, resources.displayMetrics)
                    }
                )
            }
        }

        // The login prompt needs both the view model's showLoginBanner flag and a non-empty match
        // id; a blank id hides it even when the flag is on.
        if (summaryDrawerViewModel.configState.config.showLoginBanner && matchDetailResponse.id.isNotEmpty()) {
            val matchId = matchDetailResponse.id
            LoginPrompt(matchId = matchId, matchInfo = matchDetailResponse.info, onLoginClick = onLoginClick, onRegisterClick = onRegisterClick)
        }

        // The status name is the only input to hidesTeamStats, so it alone selects between the two
        // layouts below.
        val matchStatus = matchDetailResponse.details.name
        // This is a nullable hex string. Both related-content blocks parse it only when it is
        // non-empty.
        val primaryColor = gridConfig.colors?.primary

        // In this branch, team stats are never composed, so hStats, homeColor, awayColor and
        // onHeaderAction go unused.
        if (hidesTeamStats(matchStatus)) {
            // The timeline needs a non-null, non-empty events list. A null matchEvent, null events
            // or an empty list all fall to the empty-content message with a 16 dp top gap.
            if (matchEvent?.events != null && matchEvent.events.isNotEmpty()) {
                SummaryDetail(matchDetailResponse, matchEvent)
            } else {
                EmptyView(
                    text = stringResource(R.string.empty_content_msg),
                    topPadding = 16.dp
                )
            }

            // The related-content module is skipped for both null and empty lists.
            if (!relatedArticles.isNullOrEmpty()) {
                // Take primary "#112233": it is non-empty, so parseHexColor gives the colour. A
                // null or "" primary skips parsing, and the next line falls back to the theme's
                // brand primary.
                val styleColor = primaryColor?.takeIf { it.isNotEmpty() }?.let { parseHexColor(it) }
                val valueColor = styleColor ?: LocalColors.current.brand.primary
                relatedArticles.let {
                    RelatedContentModule(
                        relatedContent = relatedArticles,
                        onClickRelatedContent = onClickRelatedContent,
                        highlighted = showAdsInRelatedContent,
                        color = valueColor
                    )
                }
            }

            // The referees module appears only when the list is non-empty. Its header button
            // action is a no-op, so only the title and content matter.
            val refereesData = matchDetailResponse.referees
            if (refereesData.isNotEmpty()) {
                moduleHeaderFooter(
                    ModuleHeaderModel(
                        title = stringResource(R.string.referees),
                        position = ButtonPosition.TOP
                    ),
                    buttonAction = {},
                    showContent = true,
                    content = {
                        Referees(
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                            match = match
                        )
                    }
                )
            }

        } else {

            // This branch lists related content before the timeline, the reverse of the branch
            // above.
            if (!relatedArticles.isNullOrEmpty()) {
                val styleColor = primaryColor?.takeIf { it.isNotEmpty() }?.let { parseHexColor(it) }
                val valueColor = styleColor ?: LocalColors.current.brand.primary
                relatedArticles.let {
                    RelatedContentModule(
                        relatedContent = relatedArticles,
                        onClickRelatedContent = onClickRelatedContent,
                        highlighted = showAdsInRelatedContent,
                        color = valueColor
                    )
                }
            }

            // The rule is the same as in the other branch: a non-empty events list shows the
            // timeline, anything else shows the empty message.
            if (matchEvent?.events != null && matchEvent.events.isNotEmpty()) {
                SummaryDetail(matchDetailResponse, matchEvent)
            } else {
                EmptyView(
                    text = stringResource(R.string.empty_content_msg),
                    topPadding = 16.dp
                )
            }

            // This gap separates the timeline or empty view from the team stats header.
            Spacer(modifier = Modifier.height(LocalSpacings.current.size40))
            // The header's see-all button is wired to onHeaderAction through buttonAction. The
            // PageRef it carries is the one built in ButtonHeader.action.
            moduleHeaderFooter(
                ModuleHeaderModel(
                    title = stringResource(R.string.rugby_team_stats),
                    buttonHeader = ButtonHeader(
                        text = stringResource(R.string.see_all),
                        action = PageRef.PageRefId(""),
                        type = "neutral"
                    ),
                    position = ButtonPosition.TOP
                ),
                buttonAction = onHeaderAction,
                showContent = true,
                content = {
                    val homeTeamName = match.homeTeam.displayName
                    val awayTeamName = match.awayTeam.displayName
                    val title = stringResource(R.string.rugby_top_stats)
                    val homeTeamStats = if (hStats?.homeStats != null && hStats.homeStats.isNotEmpty() && hStats.homeStats[0]?.period?.name?.isEmpty() == true) hStats.homeStats.getOrNull(0)?.values else null
                    val awayTeamStats = if (hStats?.awayStats != null && hStats.awayStats.isNotEmpty() && hStats.awayStats[0]?.period?.name?.isEmpty() == true) hStats.awayStats.getOrNull(0)?.values else null

                    val statsList = mutableListOf<TeamStatModel>()
                    if (homeTeamStats != null && awayTeamStats != null) {
                        // Headline rows need both sides' stats. Each side's first stats entry is
                        // used only when its period name is empty, not null. Any other case leaves
                        // statsList empty, and the module gets no rows. Big chances add two keys
                        // per side: scored 2 and missed 3 give 5 for that team.
                        statsList.add(
                            TeamStatModel(
                                value = Pair(statValue(homeTeamStats, "bigChanceScored") + statValue(homeTeamStats, "bigChanceMissed"), statValue(awayTeamStats, "bigChanceScored") + statValue(awayTeamStats, "bigChanceMissed")),
                                name = R.string.football_big_chances
                            )
                        )
                        // Each row pairs the home value with the away value for one key. Rows are
                        // added in this order: big chances, shots, passes, fouls, corners.
                        statsList.add(
                            TeamStatModel(
                                value = Pair(statValue(homeTeamStats, "totalScoringAtt"), statValue(awayTeamStats, "totalScoringAtt")),
                                name = R.string.total_shots
                            )
                        )
                        // Total passes come from the single totalPass key for each side.
                        statsList.add(
                            TeamStatModel(
                                value = Pair(statValue(homeTeamStats, "totalPass"), statValue(awayTeamStats, "totalPass")),
                                name = R.string.total_passes
                            )
                        )
                        // Fouls come from the fkFoulLost key for each side.
                        statsList.add(
                            TeamStatModel(
                                value = Pair(statValue(homeTeamStats, "fkFoulLost"), statValue(awayTeamStats, "fkFoulLost")),
                                name = R.string.fouls
                            )
                        )
                        // Corners are the last row, from the wonCorners key.
                        statsList.add(
                            TeamStatModel(
                                value = Pair(statValue(homeTeamStats, "wonCorners"), statValue(awayTeamStats, "wonCorners")),
                                name = R.string.corners
                            )
                        )
                    }

                    val teamAColor = if (language != match.homeTeam.id && summaryDrawerViewModel.clientType() != ClientType.LEAGUE) {
                        // The neutral stats colour is used when language differs from the home
                        // team id and the client is not LEAGUE. Otherwise homeColor is converted
                        // to hex, with neutral as the fallback when homeColor is null. For a
                        // LEAGUE client with homeColor null, the result is still neutral.
                        colorToHexString(themeColors().stats.neutral)
                    } else {
                        homeColor?.let { color -> colorToHexString(color) } ?: colorToHexString(themeColors().stats.neutral)
                    }
                    val teamBColor = if (language != match.awayTeam.id && summaryDrawerViewModel.clientType() != ClientType.LEAGUE) {
                        // The away colour mirrors the home rule, comparing language against the
                        // away team id and falling back to neutral when awayColor is null.
                        colorToHexString(themeColors().stats.neutral)
                    } else {
                        awayColor?.let { color -> colorToHexString(color) } ?: colorToHexString(themeColors().stats.neutral)
                    }

                    SummaryStatsModule(
                        modifier = Modifier
                            .background(backgroundColor())
                            .padding(start = themeSpacings().size40, top = themeSpacings().size60, end = themeSpacings().size40),
                        homeTeamName = homeTeamName,
                        awayTeamName = awayTeamName,
                        title = title,
                        statsList = statsList,
                        topColors = Pair(teamAColor, teamBColor),
                        homeTeamPlayerNumber = {}
                    )

                    Column(modifier = Modifier.background(backgroundColor())) {
                        // A one-pixel divider, inset by size40 on both sides, separates the
                        // headline rows from the target breakdown below.
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = themeSpacings().size40),
                            thickness = 1.dp,
                            color = dividerColor()
                        )
                        // This centred section title heads the on/off target breakdown.
                        val goalAttemptsLabel = stringResource(R.string.goal_attempts)
                        Text(
                            text = goalAttemptsLabel,
                            modifier = Modifier.padding(themeSpacings().size20).fillMaxWidth(),
                            color = androidx.compose.runtime.snapshots.d_2.a(),
                            textAlign = TextAlign.Center,
                            style = themeTypography().sectionTitle
                        )

                        // These two keys are looked up with SummaryViewModel.statText. Unlike the
                        // rows above, statText receives each side's whole stats list, which is
                        // null when hStats is null, rather than the first empty-period entry.
                        val offtargetKey = "shotOffTarget"
                        val ontargetKey = "ontargetScoringAtt"
                        val offtargetKeyA = SummaryViewModel.statText(offtargetKey, hStats?.homeStats)
                        val offtargetKeyB = SummaryViewModel.statText(offtargetKey, hStats?.awayStats)
                        val offTargetShotText = stringResource(R.string.football_off_target)
                        val onTargetShotText = stringResource(R.string.football_on_target)
                        // The away side reuses the same two string resources as the home side for
                        // its labels.
                        val offTargetShotTextB = stringResource(R.string.football_off_target)
                        val onTargetShotTextB = stringResource(R.string.football_on_target)
                        val ontargetKeyA = SummaryViewModel.statText(ontargetKey, hStats?.homeStats)
                        val ontargetKeyB = SummaryViewModel.statText(ontargetKey, hStats?.awayStats)

                        // This is computed once here, but the checks below also call clientType()
                        // directly; both give the same LEAGUE test.
                        val league = summaryDrawerViewModel.clientType() == ClientType.LEAGUE

                        // Palettes are nullable. A missing palette, or a missing light/dark entry,
                        // falls back to the theme's off-target colour.
                        val palA = match.homeTeam.palette
                        val palB = match.awayTeam.palette

                        // League clients use the team palette for the current theme mode
                        val offTargetColorA = if (league) {
                            // In light mode, palA.lightColor is parsed, otherwise palA.darkColor.
                            // Non-league clients get the highlight colour only when language
                            // equals the home team id, and off-target otherwise.
                            if (themeMode() == ThemeMode.LIGHT) palA?.lightColor?.let { parseHexColor(it) } ?: themeColors().stats.offTarget
                            else palA?.darkColor?.let { parseHexColor(it) } ?: themeColors().stats.offTarget
                        } else {
                            if (language == match.homeTeam.id) themeColors().stats.highlight else themeColors().stats.offTarget
                        }

                        // The on-target colour uses homeColor for LEAGUE clients or when language
                        // equals the home team id, with the theme's on-target colour as the
                        // fallback. Every other case gets on-target directly.
                        val onTargetColorA = if (language == match.homeTeam.id || summaryDrawerViewModel.clientType() == ClientType.LEAGUE) {
                            homeColor ?: themeColors().stats.onTarget
                        } else {
                            themeColors().stats.onTarget
                        }

                        // The away off-target colour mirrors the home rule, using palB and the
                        // away team id.
                        val offTargetColorB = if (summaryDrawerViewModel.clientType() == ClientType.LEAGUE) {
                            if (themeMode() == ThemeMode.LIGHT) palB?.lightColor?.let { parseHexColor(it) } ?: themeColors().stats.offTarget
                            else palB?.darkColor?.let { parseHexColor(it) } ?: themeColors().stats.offTarget
                        } else {
                            if (language == match.awayTeam.id) themeColors().stats.highlight else themeColors().stats.offTarget
                        }

                        // The away on-target colour mirrors the home rule, with awayColor as the
                        // preferred value.
                        val onTargetColorB = if (language == match.awayTeam.id || summaryDrawerViewModel.clientType() == ClientType.LEAGUE) {
                            awayColor ?: themeColors().stats.onTarget
                        } else {
                            themeColors().stats.onTarget
                        }

                        // homeColor and awayColor carry the off-target colours, while homeRowColor
                        // and awayRowColor carry the on-target colours, matching how the values
                        // above were built.
                        TargetStatDrawer(
                            modifier = Modifier.padding(themeSpacings().size30),
                            offStatHomeValue = offtargetKeyA,
                            offStatAwayValue = offtargetKeyB,
                            offStatKeyHomeValue = offTargetShotText,
                            onStatKeyHomeValue = onTargetShotText,
                            offStatKeyAwayValue = offTargetShotTextB,
                            onStatKeyAwayValue = onTargetShotTextB,
                            onStatHomeValue = ontargetKeyA,
                            onStatAwayValue = ontargetKeyB,
                            homeColor = offTargetColorA,
                            homeRowColor = onTargetColorA,
                            awayColor = offTargetColorB,
                            awayRowColor = onTargetColorB
                        )
                    }
                }
            )

            // The referees module closes the full layout, with the same non-empty check and no-op
            // header button as in the other branch.
            val refereesData = matchDetailResponse.referees
            if (refereesData.isNotEmpty()) {
                moduleHeaderFooter(
                    ModuleHeaderModel(
                        title = stringResource(R.string.referees),
                        position = ButtonPosition.TOP
                    ),
                    buttonAction = {},
                    showContent = true,
                    content = {
                        Referees(
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                            match = match
                        )
                    }
                )
            }
        }
    }
}

/**
 * Both layouts call this only after confirming that the events list is non-empty. It adds a gap
 * and wraps the timeline in a themed column.
 */
@Composable
fun SummaryDetail(match: MatchDetail, events: MatchEvents) {
    // A Spacer with only vertical padding takes 16 dp of height, because 8 dp is applied above and
    // below.
    Spacer(modifier = Modifier.padding(vertical = 8.dp))
    // The column holds only the timeline and is aligned to top-start.
    Column(
        modifier = Modifier
            .background(androidx.compose.foundation.c_2.b(LocalColors.current)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The timeline receives the home team id along with both team display names, so it has
        // what it needs to tell home events from away events.
        DisplayTimeline(events, match.homeTeam.id, match.homeTeam.displayName(), match.awayTeam.displayName())
    }
}
