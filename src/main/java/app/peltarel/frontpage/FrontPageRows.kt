package app.peltarel.frontpage

import androidx.compose.runtime.Composable
import app.content.model.Sponsor
import app.content.model.Video
import app.domain.grid.GridConfig
import app.domain.grid.PageRef
import classification.ClassificationInfo
import games.CalendarCompetition
import games.GamesItem
import news.News

/** The front page's latest news (see drawLatestNews); signed-in users get the full list. */
@Composable
fun NewsRow(news: List<News>, gridConfig: GridConfig, isLoggedIn: Boolean, onClickNews: (String) -> Unit) {
    drawLatestNews(news, gridConfig, isLoggedIn, onClickNews)
}

/** The front page's short standings table (see drawClassification); a team click reports the team's id. */
@Composable
fun ClassificationRow(
    classification: ClassificationInfo,
    gridConfig: GridConfig,
    onHeaderClassificationAction: (PageRef) -> Unit,
    onClickTeamStatSingle: (String) -> Unit,
) {
    drawClassification(classification, gridConfig, onHeaderClassificationAction) { teamId, _, _ -> onClickTeamStatSingle(teamId) }
}

/** The front page's games of the current gameweek (see drawCalendarMatches). */
@Composable
fun CompetitionGamesCurrentWeek(gameWeek: CalendarCompetition, gridConfig: GridConfig, onClickMatch: (GamesItem) -> Unit) {
    drawCalendarMatches(gameWeek, gridConfig, onClickMatch)
}

/** The front page's latest videos (see drawLatestVideos); signed-in users get the full list. */
@Composable
fun VideosRow(videos: List<Video>, gridConfig: GridConfig, isLoggedIn: Boolean, onClickVideo: (Video) -> Unit) {
    drawLatestVideos(videos, gridConfig, isLoggedIn, onClickVideo)
}

/** The front page's sponsors (see PeltaRelSponsorsDrawer). */
@Composable
fun SponsorsRow(sponsors: List<Sponsor>, gridConstants: GridConfig, onClickSponsor: (String) -> Unit) {
    PeltaRelSponsorsDrawer(sponsors, gridConstants, onClickSponsor)
}

/** The games of a gameweek, as the front page checks them. */
val CalendarCompetition.calendar: List<GamesItem> get() = data
