/*
 * Draws the team page body as one vertically scrolling column inside the given padding. The column
 * holds the edition row, the team's info card and the club's about card, all built from the team
 * the view model holds. The edition row only sets isDialogVisible to true and reads selectedItem.
 * Whoever owns those two states shows the season sheet and writes the choice back, and the row's
 * text then follows it.
 */
package app.teamdetail

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.content.model.ClientType
import app.content.model.LinkTarget
import app.content.model.SelectorOption
import app.format.parseHexColor
import app.login.LoginManager
import app.theme.AppTheme
import app.theme.textColor
import fixtures.MatchweekFixture
import games.GameSlot
import games.GamesItem
import teamdetail.AboutTheClubDrawer
import teamdetail.TeamInfoCardDrawer

/**
 * The body of the team page for the chosen edition [edition]: the edition row (a tap opens the season
 * sheet through [isDialogVisible]), the team's info card (a tap on the stadium goes to [onOpenUrl])
 * and the club's card. The page's other handlers are handed in for the modules it may hold.
 */
@Composable
fun TeamDetailContent(
    edition: MatchweekFixture,
    viewModel: TeamDetailSingleViewModel,
    expandedSections: SnapshotStateMap<String, Boolean>,
    loginManager: LoginManager,
    analyticsTracker: AnalyticsTracker,
    navController: NavController,
    scrollState: ScrollState,
    snackbarHostState: SnackbarHostState,
    padding: PaddingValues,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    isEnabled: Boolean,
    context: Context,
    selectedItem: MutableState<SelectorOption?>,
    onOpenLink: (String) -> Unit,
    onOpenUrl: (String) -> Unit,
    actionHandlers: List<(GameSlot, LinkTarget) -> Unit>,
    onEvent: (GamesItem) -> Unit,
    isDialogVisible: MutableState<Boolean>,
    validateYYYYMM: (String, String) -> Unit,
    isLoading: MutableState<Boolean>,
    errorText: (String, ClientType) -> Unit,
) {
    // The view model's team state is read during composition, so this composable recomposes when
    // the load sets it. While it is null, during loading or after a failed load, nothing is drawn,
    // not even the edition row.
    val team = viewModel.getTeamInfoValue() ?: return
    // Padding sits outside verticalScroll, so the insets stay fixed while the cards scroll; the
    // scroll state comes from the caller and keeps its position across recompositions.
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxWidth()
            .verticalScroll(scrollState)
    ) {
        // The chosen option's label is shown unless it is null or empty. For example, a label ""
        // becomes null through ifEmpty and the edition's own name is shown instead. Because
        // clickable comes before padding, the whole padded row takes the tap.
        Text(
            text = selectedItem.value?.label?.ifEmpty { null } ?: edition.name,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isDialogVisible.value = true }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            style = AppTheme.typography().title,
            color = textColor()
        )
        TeamInfoCardDrawer(team = team, stadiumClick = onOpenUrl)
        // The card colour is the team palette's primary hex, parsed. A missing palette, a missing
        // primary or a parse giving null falls back to the theme's text colour.
        AboutTheClubDrawer(
            description = team.about,
            imageUrl = team.logoUrl,
            title = team.name,
            color = team.palette?.primary?.parseHexColor() ?: textColor()
        )
    }
}
