/*
 * Shows a modal bottom sheet with a title and a lazy list of clubs, composed only when the team
 * list is non-empty. Each change of the selected value reruns scrollToClubEffect to bring that
 * club's row into view. MatchRowsLazyListBuilder gets the same selection state, scope and
 * callbacks, so a tap can close the sheet and report the club. Dismissing the sheet only reports
 * false through openBottomSheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.competition.clubsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.a_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.squad.Team
import app.theme.AppTheme
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch

@Composable
fun ClubModalBottomSheet(
    teamList: List<Team>,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit,
    selectedClubState: MutableState<String>?,
    onSelectedClub: (String) -> Unit,
) {
    // Remembered across recompositions so the scroll effect and the LazyColumn share one list
    // position.
    val lazyListState = rememberLazyListState()
    // This scope is cancelled when the sheet leaves composition, and it is handed to the row
    // builder and used for the scroll launch.
    val scope = rememberCoroutineScope()

    // With an empty list nothing is composed, not even the sheet, so a request to open it shows
    // nothing until teams arrive.
    if (teamList.isNotEmpty()) {

        // Keyed on the selected value, the effect restarts on each change. A null state gives a
        // constant null key, so the effect then runs once each time the sheet enters composition.
        LaunchedEffect(selectedClubState?.value) {
            scope.launch {
                scrollToClubEffect(teamList, lazyListState, selectedClubState)
            }
        }

        // Only the top corners are rounded, because the sheet rises from the bottom edge.
        ModalBottomSheet(
            shape = RoundedCornerShape(
                topStart = AppTheme.dimensions.radius.large,
                topEnd = AppTheme.dimensions.radius.large,
                bottomEnd = 0.dp,
                bottomStart = 0.dp,
            ),
            onDismissRequest = {
                openBottomSheet(false)
            },
            sheetState = bottomSheetState,
            content = {
                Box(
                    Modifier.padding(
                        bottom = WindowInsets.systemBars.asPaddingValues()
                            .calculateBottomPadding(),
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The enclosing Box's bottom padding equals the system bar inset, which keeps
                    // the last rows clear of the navigation bar.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.spacing.medium),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Limited to one line, so the heading's height stays the same whatever the
                        // length of its text.
                        Text(
                            text = stringResource(R.string.ch_clubs),
                            modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
                            color = Color(a_2.a(currentComposer, 0).toULong()),
                            overflow = TextOverflow.Ellipsis,
                            style = AppTheme.typography.title,
                            maxLines = 1,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // When selectedClubState is null, the builder gets a new empty state.
                        // Nothing then starts selected, and changes to that state do not restart
                        // the scroll effect.
                        LazyColumn(
                            state = lazyListState,
                            contentPadding = PaddingValues(horizontal = AppTheme.spacing.medium),
                            content = MatchRowsLazyListBuilder(
                                rows = teamList,
                                selectedState = selectedClubState ?: mutableStateOf(""),
                                scope = scope,
                                onToggle = openBottomSheet,
                                onSelect = onSelectedClub,
                            ),
                        )
                    }
                }
            },
            containerColor = AppTheme.colors.background,
            scrimColor = AppTheme.colors.overlay.scrim,
        )
    }
}
