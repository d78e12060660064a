package calendar.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.state.Placeholder
import app.theme.MakerTheme
import com.weldaria.maker.common.R
import games.GamesItem
import matchcolors.MatchColorsLocal
import quavilor.QuaviLor

/**
 * The module's header and footer around [content], in the names the carousel passes: the content
 * shows while [showHeader] and the module is not in error ([isErrorOrEmptyModule]); placeholder
 * changes go to [isErrorPlaceHolder].
 */
@Composable
internal fun moduleHeaderFooter(
    model: ModuleHeaderModel,
    gridConfig: GridConfig?,
    onActionClick: (PageRef) -> Unit,
    showHeader: Boolean,
    isErrorOrEmptyModule: Boolean,
    isErrorPlaceHolder: (Placeholder) -> Unit,
    title: String,
    content: @Composable () -> Unit,
) = components.header.moduleHeaderFooter(
    model = model,
    buttonAction = onActionClick,
    showContent = showHeader && !isErrorOrEmptyModule,
    onPlaceholderChange = isErrorPlaceHolder,
    title = title,
    gridConfig = gridConfig,
    content = content,
)

/** A carousel card; one with [glowEnabled] keeps the theme's elevation. */
@Composable
internal fun CustomCard(
    modifier: Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    shape: RoundedCornerShape,
    glowEnabled: Boolean,
    content: @Composable () -> Unit,
) = app.ui.components.CustomCard(modifier = modifier, colors = colors, shape = shape, elevated = glowEnabled, content = content)

/** A card's lower half: time, date, result or status; [expanded] shows the live status in full. */
@Composable
internal fun timeDateResultMatch(item: GamesItem, expanded: Boolean) = TimeDateResultMatch(item, expanded)

/** The score above a man of the match. */
@Composable
internal fun MatchScore(item: GamesItem) = football.ui.components.MatchScore(Modifier, item)

/** One game of the single-game carousel, with its man of the match. */
@Composable
internal fun gamesCurrentWeekItem(
    match: GamesItem,
    modifier: Modifier,
    isPreview: Boolean,
    quaviLor: QuaviLor?,
    onMatchClick: (GamesItem) -> Unit,
) = GamesCurrentWeekItem(match, modifier, isPreview, quaviLor, onMatchClick)

/** The game at [index] of a carousel row, 120 dp wide, with its man of the match from [quaviLors]. */
@Composable
internal fun GamesRowItem(
    games: List<GamesItem>,
    quaviLors: List<QuaviLor>?,
    isPreview: Boolean,
    onMatchClick: (GamesItem) -> Unit,
    index: Int,
) {
    val game = games[index]
    GamesCurrentWeekItem(
        game,
        Modifier.width(120.dp).height(154.dp),
        isPreview,
        quaviLors?.firstOrNull { it.gameId == game.id },
        onMatchClick,
    )
}

/** Two centred lines. */
@Composable
internal fun TwoLineContent(label1: @Composable () -> Unit, label2: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        label1()
        label2()
    }
}

@Composable
internal fun ResultScore(item: GamesItem) =
    StyledText("${item.homeScore} - ${item.awayScore}", MakerTheme.colors.textColors().primary())

@Composable
internal fun ResultLabel(item: GamesItem) =
    StyledLabel(stringResource(R.string.final_match), MakerTheme.colors.textColors().secondary())

/** The live score, in the match colours' live score tone (the card's strong text); [expanded] has no other form to show. */
@Composable
internal fun LiveScore(item: GamesItem, expanded: Boolean) =
    StyledText("${item.homeScore} - ${item.awayScore}", MatchColorsLocal.current.liveScore)

/** The live minute (or the period's name), whole in either form: [expanded] has no other form to show. */
@Composable
internal fun LiveStatus(text: String, expanded: Boolean) =
    StyledLabel(text, MatchColorsLocal.current.liveScore)

/** The kick-off time, "- - : - -" while unknown. */
@Composable
internal fun MatchTime(item: GamesItem) = StyledText(
    DateUtils.formatKickOffTime(item.time),
    MakerTheme.colors.textColors().primary(),
)

@Composable
internal fun MatchDate(item: GamesItem) = StyledLabel(
    DateUtils.formatLocalizedDate(item.dateMatch, DateFormatStyle.SHORT_DAY_MONTH),
    MakerTheme.colors.textColors().secondary(),
)
