package classification.drawer

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.Config as AppConfig
import app.content.model.Image
import app.content.model.Thumbnails
import app.navigation.ComparatorNavigation
import app.teamstats.Gameweek
import app.teamstats.Group
import classification.ClassificationInfo
import games.GamesItem
import playerdetail.Gender
import quavilor.QuaviLor
import ui.classification.ShowClassificationList

/** A group's place among the groups of a round. */
internal val Group.order: Int get() = position ?: 0

/** A gameweek's place in its round. */
internal val Gameweek.order: Int get() = week

/** The table's rows. */
internal val ClassificationInfo.items: List<classification.ClassificationItem> get() = data

/** A standings table: its legend and header show when [visibleHeader]; [modifier] is the team to mark. */
@Composable
internal fun ClassificationSection(
    standings: ClassificationInfo,
    modifier: String,
    visibleHeader: Boolean,
    onClickTeamStatSingle: (String, String, String) -> Unit,
) {
    ShowClassificationList(standings, modifier, visibleHeader, onClickTeamStatSingle)
}

/** A cup round's games, each with its man of the match; [header] is unused by the list. */
@Composable
internal fun ClassificationTable(
    games: List<GamesItem>,
    header: String,
    manOfTheMatches: List<QuaviLor>?,
    appConfig: AppConfig,
    onBroadcasterClick: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.heightIn(max = 4000.dp),
        content = MatchRoundListContent(games, manOfTheMatches, appConfig, onBroadcasterClick),
    )
}

/** The competition to compare a team in, by the [name] and [slug] the standings give. */
internal fun ComparatorNavigation(name: String, slug: String): ComparatorNavigation = ComparatorNavigation(
    "", name, "", Image("", "", "", "", Thumbnails("", "")), Gender("", "", ""), "", false, false, slug,
    "", "", false, emptyList(), "", "", false, "", emptyList(), null, null
)
