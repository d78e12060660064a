/*
 * Lays out a match preview tab as a padded vertical column of optional modules, each emitted only
 * when its inputs allow it: stories, related content, a classification list, head-to-head player
 * stats and referees. Colours come from the caller's team colours or the grid config's text token
 * and background hex, falling back to the design system. Two remembered flags feed the showContent
 * of the player stats and referee modules. The drawer's callback writes the stats flag, and the
 * referee flag is cleared during composition when no referees exist.
 */
package preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import classification.ClassificationItem
import com.weldaria.maker.common.R
import app.config.Config as AppConfig
import related.RelatedContentItem
import app.format.colorToHexString
import app.format.parseHexColor
import app.domain.grid.ButtonPosition
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import components.header.moduleHeaderFooter
import app.domain.match.MatchDetail
import app.ui.colors.ThemeProvider as ThemeOverride
import gamedetail.referees.DisplayReferee as displayReferee
import relatedcontent.ui.RelatedContentModule
import classification.ClassificationInfo
import ui.classification.ShowClassificationList
import app.domain.tabs.FootballBarDataStatPlayerModel
import app.blaze.maker.HorizontalStories
import app.theme.LocalColorOverrides
import app.theme.LocalDesignSystem
import app.content.resolveTextColor as tokenColor

@Composable
fun PreviewTabScreen(
    matchDetail: MatchDetail? = null,
    config: AppConfig,
    gridConfig: GridConfig,
    colorAwayTeam: Color? = null,
    classificationList: List<ClassificationItem>? = null,
    colorHomeTeam: Color? = null,
    colorDraw: Color? = null,
    setLocale: () -> Unit,
    relatedContentList: List<RelatedContentItem>? = null,
    h2hPlayerStats: Map<String, Pair<FootballBarDataStatPlayerModel, FootballBarDataStatPlayerModel>>?,
    onClickRelatedContent: (String, String) -> Unit,
    statsRowHeaderColor: Color?,
    statsRowColor: Color?,
    h2hStats: Boolean,
    fullStories: Boolean
) {
    // Cleared when there is no related content; not read anywhere else
    val relatedContentVisibility = remember { mutableStateOf(true) }
    // Remembered without a key, so once the drawer writes false it stays false across
    // recompositions until this composable leaves composition.
    val h2hStatsVisibility = remember { mutableStateOf(true) }
    // The key is only a boolean, so a referee list that changes but stays non-empty keeps the same
    // state object and its current value.
    val showReferee = remember(matchDetail?.referees.isNullOrEmpty()) { mutableStateOf(true) }

    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Stories need all three: the config flag, a non-null away colour (used as the header
        // tint) and non-empty wscTags. If any is missing, nothing is emitted and no space is
        // reserved.
        if (config.activeWSC) {
            colorAwayTeam?.let { bg ->
                matchDetail?.wscTags?.takeIf { it.isNotEmpty() }?.let { stories ->
                    val storiesTextColor =
                       tokenColor(gridConfig, "TEXT_STRONG")
                        ?: LocalDesignSystem.current.text.strong
                    // The text colour prefers the grid config's TEXT_STRONG token and uses the
                    // design system's strong text colour only when that lookup returns null.
                    HorizontalStories(
                        shouldUseFirstHandler = true,
                        textColor = storiesTextColor,
                        headerTint = bg,
                        wscTags = stories,
                        onSetLanguage = setLocale
                    )
                }
            }

        }

        // A null colour config, null hex or empty hex all fall back to the palette background. For
        // example, a backgroundColor of "" never reaches parseHexColor. A null or empty list takes
        // the else branch.
        if (!relatedContentList.isNullOrEmpty()) {
            RelatedContentModule(
                relatedContent = relatedContentList,
                onClickRelatedContent = onClickRelatedContent,
                highlighted = fullStories,
                color = gridConfig.colorConfig?.backgroundColor?.takeIf { it.isNotEmpty() }?.let { parseHexColor(it) }
                    ?: LocalDesignSystem.current.palette().background()
            )
        } else {
            // Written on each composition without related content. Nothing in this function sets
            // it back to true.
            relatedContentVisibility.value = false
        }

        // Shown only when h2hStats is false and the list is non-null. An empty list still draws
        // the 224 dp box, and ClassificationInfo receives the list size as its count, so 20 items
        // pass 20.
        if (!h2hStats && classificationList != null) {
            Box(
                modifier = Modifier.height(224.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Passes the current LocalColorOverrides through ThemeOverride to the
                // classification list.
                ThemeOverride(LocalColorOverrides.current) {
                    ShowClassificationList(ClassificationInfo(classificationList.size, classificationList), "", false, { _, _, _ -> }, true)
                }
            }
        }

        // A non-null map shows the module even when it is empty. showContent reads
        // h2hStatsVisibility, so a false written by the drawer reaches moduleHeaderFooter on the
        // next recomposition.
        if (h2hPlayerStats != null) {
            moduleHeaderFooter(
                buttonAction = {},
                showContent = h2hStatsVisibility.value,
                model = ModuleHeaderModel(
                    headerTitle = stringResource(R.string.rugby_player_stats),
                    headerPosition = ButtonPosition.TOP
                ),
            ) {
                // The drawer's collapse callback writes h2hStatsVisibility, which feeds isActive
                // above. The colour pair holds the home and away colours as hex strings, with an
                // empty string for a missing colour.
                FootballHeadToHeadPlayerStatsDrawer(
                    stats = h2hPlayerStats,
                    colors = Pair(
                        colorHomeTeam?.let { colorToHexString(it) } ?: "",
                        colorAwayTeam?.let { colorToHexString(it) } ?: ""
                    ),
                    showModule = { h2hStatsVisibility.value = it },
                    backgroundColor = statsRowHeaderColor,
                    textColor = statsRowColor
                )
            }
        }
        // The null check smart-casts matchDetail, so it can be passed as non-null below.
        if (matchDetail != null && !matchDetail.referees.isNullOrEmpty()) {
            moduleHeaderFooter(
                buttonAction = {},
                showContent = showReferee.value,
                model = ModuleHeaderModel(
                    headerTitle = stringResource(R.string.referees),
                    headerPosition = ButtonPosition.TOP
                ),
            ) {
                // The referee view receives the whole match detail rather than only its referee
                // list.
                displayReferee(
                    Modifier.fillMaxWidth(),
                    match = matchDetail,
                )
            }

        } else {
            // The flag is remembered per referee presence, so it starts true again once referees
            // arrive afterwards.
            showReferee.value = false
        }
    }
}
