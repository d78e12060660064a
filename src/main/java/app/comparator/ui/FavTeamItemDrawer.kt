package app.comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.football.squad.Team
import kotlinx.coroutines.CoroutineScope

/**
 * [favteam.FavTeamItemDrawer] in the form the comparator's team rows call it: [draggable] marks the
 * crest's ring, [selectedState] holds the chosen team's id and [content] hears the clicked one.
 * [position] is the team's place in its row, which the drawer doesn't show.
 */
@Composable
internal fun FavTeamItemDrawer(
    modifier: Modifier,
    draggable: Boolean,
    teamNs: Team,
    position: Int,
    selectedState: MutableState<String>,
    content: (String) -> Unit,
) = favteam.FavTeamItemDrawer(
    modifier = modifier,
    selected = draggable,
    team = teamNs,
    selectedTeamId = selectedState,
    onSelected = content,
)

/** Chooses the clicked team's id in [selectedState], as the players' rows do. */
internal class EventText(
    private val coroutineScope: CoroutineScope,
    private val selectedState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(id: String) = selectedState.setSelection(id, coroutineScope)
}
