/*
 * Renders a competition's front page as a column: optional stories first, then news,
 * classification, current-week games, latest videos and sponsors, each read from the view model's
 * state. Loading is started by a LaunchedEffect keyed on the competition, which hands off to
 * FrontPageLoadEffect. Each section shows a loading indicator while loading and its card when data
 * is present. On failure or empty data it draws nothing and raises its own empty flag. Once all
 * five flags are raised, the column is replaced by a single no-results message.
 */
package app.peltarel.frontpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import classificationcard.ClassificationCard
import colorutil.colorHex
import com.weldaria.maker.common.R
import emptystate.NewsEmptyState
import app.domain.grid.GridConfig
import grid.HeaderClassificationAction
import league.Competition
import league.Match
import loading.LoadingIndicator
import matchescard.MatchesCard
import app.content.model.Video
import modulecard.ModuleCard
import app.domain.grid.ModuleType
import newscard.NewsCard
import app.async.Async as Result
import stories.StoriesFrontPageLayout
import styling.gridColor
import styling.paletteColor
import app.theme.AppTheme as Theme
import theme.currentThemeConfig

@Composable
fun PeltaRelTabFrontPageDrawer(
    viewModel: PeltaRelTabFrontPageViewModel = hiltViewModel(),
    competition: Competition,
    gridConfig: GridConfig,
    onClickNews: (String) -> Unit,
    onHeaderClassificationAction: (HeaderClassificationAction) -> Unit,
    onClickMatch: (Match) -> Unit,
    onClickVideo: (Video) -> Unit,
    onClickSponsor: (String) -> Unit,
    showStories: Boolean,
    onSetLanguage: () -> Unit,
    color: Color? = null,
    onClickTeamStatSingle: (teamCode: String, competition: Competition) -> Unit,
) {

    // These per-section empty flags only go from false to true in this function, and go back to
    // false only through the reset effect when the competition changes.
    val newsEmptyState = remember { mutableStateOf(false) }
    val classificationEmptyState = remember { mutableStateOf(false) }
    val currentWeekGamesEmptyState = remember { mutableStateOf(false) }
    val videosEmptyState = remember { mutableStateOf(false) }
    val sponsorsEmptyState = remember { mutableStateOf(false) }


    // Keyed on the competition, so loading starts again whenever it changes. A new competition
    // also resets the flags below.
    LaunchedEffect(competition) {
        FrontPageLoadEffect(viewModel = viewModel, competition = competition)
    }


    // Resets the empty flags whenever the competition changes.
    LaunchedEffect(competition) {
        newsEmptyState.value = false
        classificationEmptyState.value = false
        currentWeekGamesEmptyState.value = false
        videosEmptyState.value = false
        sponsorsEmptyState.value = false
    }

    // The flags are raised while the sections below compose, so this check sees them on a later
    // recomposition. A section that is still loading, or a success carrying null data, never
    // raises its flag and keeps the column visible.
    if (newsEmptyState.value && classificationEmptyState.value && currentWeekGamesEmptyState.value && videosEmptyState.value && sponsorsEmptyState.value) {
        NewsEmptyState(text = stringResource(R.string.no_results_available), color = gridColor(gridConfig, "TEXT_STRONG"))
        // Returning here skips the whole column, stories included.
        return
    }


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {


        if (showStories) {
            // Stories need both the switch and a non-null color; with no color nothing is drawn
            // even when showStories is true. The text color comes from the palette's TEXT_STRONG
            // entry, with the theme's primary text color passed alongside as hex.
            if (color != null) {
                val textHex = colorHex(currentThemeConfig().colors.primaryText)
                StoriesFrontPageLayout(
                    true,
                    paletteColor(currentThemeConfig().colors.palette, "TEXT_STRONG", textHex),
                    color,
                    competition.stories,
                    onSetLanguage = onSetLanguage,
                )
            }
        }


        val news = viewModel.news.value
        // While loading, only the indicator is shown and the flag is left unchanged.
        if (news.isLoading) {
            LoadingIndicator()
        } else

            when (val newsResult = news.result) {
                is Result.Failure -> newsEmptyState.value = true
                is Result.Success -> {
                    // A success with null data draws nothing and leaves the flag false, unlike an
                    // empty list, which raises it.
                    newsResult.data?.let { newsList ->
                        if (newsList.isEmpty()) {
                            newsEmptyState.value = true
                        } else {
                            NewsCard(
                                Theme.colorsOverrides,
                                content = {
                                    val isLoggedIn = !viewModel.session.user?.id.isNullOrEmpty()
                                    NewsRow(
                                        news = newsList,
                                        gridConfig = gridConfig,
                                        isLoggedIn = isLoggedIn,
                                        onClickNews = onClickNews,
                                    )
                                },
                            )
                        }
                    }
                }
            }


        val classification = viewModel.classification.value
        if (classification.isLoading) {
            LoadingIndicator()
        } else {
            when (val classificationResult = classification.result) {
                is Result.Failure -> classificationEmptyState.value = true
                is Result.Success -> {
                    classificationResult.data?.let { classificationInfo ->
                        if (classificationInfo.total > 0 && classificationInfo.data.isNotEmpty()) {
                            ClassificationCard(Theme.colorsOverrides) {
                                ClassificationRow(
                                    classification = classificationInfo,
                                    gridConfig = gridConfig,
                                    onHeaderClassificationAction = onHeaderClassificationAction,
                                    onClickTeamStatSingle = { selectedIndex ->
                                        onClickTeamStatSingle(selectedIndex, competition)
                                    },
                                )
                            }
                        } else {
                            classificationEmptyState.value = true
                        }
                    }
                }
            }
        }


        val gameByWeek = viewModel.gamesByWeek.value
        if (gameByWeek.isLoading) {
            LoadingIndicator()
        } else {
            when (val gamesByWeekResult = gameByWeek.result) {
                is Result.Failure -> currentWeekGamesEmptyState.value = true
                is Result.Success -> {
                    gamesByWeekResult.data?.let { gameWeek ->
                        if (gameWeek.calendar.isEmpty()) {
                            currentWeekGamesEmptyState.value = true
                        } else {
                            MatchesCard(Theme.colorsOverrides) {
                                CompetitionGamesCurrentWeek(
                                    gameWeek = gameWeek,
                                    gridConfig = gridConfig,
                                    onClickMatch = onClickMatch,
                                )
                            }
                        }
                    }
                }
            }
        }

        val videos = viewModel.latestVideos.value

        if (videos.isLoading) {
            LoadingIndicator()
        } else {
            when (val videosResult = videos.result) {
                is Result.Failure -> videosEmptyState.value = true
                is Result.Success -> {
                    videosResult.data?.let { videoList ->
                        if (videoList.isEmpty()) {
                            videosEmptyState.value = true
                        } else {
                            ModuleCard(
                                Theme.colorsOverrides,
                                ModuleType.MODULELATESTVIDEOS,
                                content = {
                                    val isLoggedIn = !viewModel.session.user?.id.isNullOrEmpty()
                                    VideosRow(
                                        videos = videoList,
                                        gridConfig = gridConfig,
                                        isLoggedIn = isLoggedIn,
                                        onClickVideo = onClickVideo,
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }

        val sponsors = viewModel.sponsors.value
        // This state is set only through the view model. When the sponsor config is inactive the
        // load effect does not touch it, so what shows here is whatever the state already held.
        if (sponsors.isLoading) {
            LoadingIndicator()
        } else {
            when (val sponsorsResult = sponsors.result) {
                is Result.Failure -> sponsorsEmptyState.value = true
                is Result.Success -> {
                    sponsorsResult.data?.let { sponsorList ->
                        if (sponsorList.isEmpty()) {
                            sponsorsEmptyState.value = true
                        } else {
                            // Sponsors are drawn directly, without the surrounding card the other
                            // sections use.
                            SponsorsRow(
                                sponsors = sponsorList,
                                gridConstants = gridConfig,
                                onClickSponsor = onClickSponsor,
                            )
                        }
                    }
                }
            }
        }


    }


}
