/*
 * Builds a modal bottom sheet where the user picks one team or one player to compare, with every
 * label and data source switched on isTeam. The search text, team filter and position filter
 * filter nothing here; each is handed back through onSearch, onTeamSearch or
 * onPositionPlayerSearch, and whatever teams or players lists the caller then passes are shown as
 * they are. Tapping a row only stores that element's id in sheet-local state. The bottom button
 * then sends the id to onSelectedElement and calls openBottomSheet(false).
 * SearchBottomSheetComparator, TeamSelector and PositionSelector each keep their own remembered
 * text, which lasts across recompositions but is lost once the sheet leaves composition.
 */
package app.comparator.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.football.squad.Player
import app.football.squad.Position
import app.football.squad.Team
import app.football.squad.TeamEdition
import app.ui.components.ActionButton
import app.ui.components.ProgressBar
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch

/**
 * The sheet never hides itself: it only calls openBottomSheet(false) on dismiss or confirm, and
 * the caller must stop composing it. teams is read only when isTeam is true; players, jalvaRia and
 * positions are read only when it is false.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun BottomSheetComparator(
    teams: List<Team>? = null,
    players: List<Player>? = null,
    jalvaRia : List<TeamEdition>? = null,
    positions : List<Position>? = null,
    isTeam : Boolean,
    isLoading : Boolean = false,
    bottomSheetState: SheetState,
    openBottomSheet: (value : Boolean) -> Unit,
    selectedText: MutableState<String>? =null,
    onSelectedElement: (String) -> Unit,
    onSearch: (String) -> Unit,
    onTeamSearch: (String) -> Unit,
    onPositionPlayerSearch: (String) -> Unit
) {
    // Scroll state for the results list, kept under the name scope. Because it is remembered here
    // rather than inside the LazyColumn, the scroll position is kept while the list is swapped out
    // for the progress bar and comes back with it.
    val scope = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Seeded once from selectedText on first composition; later changes to selectedText are not
    // read, because remember has no key. It holds an element id, and the empty string means
    // nothing is chosen, which keeps the confirm button disabled.
    val selectedOption = remember {
        mutableStateOf(selectedText?.value ?: "")
    }

    // Passes the query on unchanged; nothing in this sheet narrows the lists by it.
    fun onClickSearch(text: String) {
        onSearch(text)
    }

    // Both top corners use the theme's large topStart radius, and the bottom corners are square so
    // the sheet sits flush with the screen edge.
    ModalBottomSheet(
        onDismissRequest = {
            openBottomSheet(false)
                           },
        sheetState = bottomSheetState,
        shape = RoundedCornerShape(
            topStart = AppTheme.shapes.large.topStart,
            topEnd = AppTheme.shapes.large.topStart,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        containerColor = AppTheme.colors.background().primary,
        scrimColor = AppTheme.colors.overlay.scrim
    ) {
        // Pads by the navigation bar height even while those bars are hidden, so the divider and
        // confirm button stay clear of the area where the bars appear.
        Box(
            modifier = Modifier
                .padding(
                    bottom = WindowInsets
                        .navigationBarsIgnoringVisibility
                        .asPaddingValues()
                        .calculateBottomPadding()
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives this column all the height left after the divider and the
                // button. Those two therefore stay pinned to the bottom, and the results list
                // scrolls in the space between.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(AppTheme.spacing.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title and subtitle both choose their string resource from isTeam and are cut
                    // to one line with an ellipsis.
                    Text(
                        text = if (isTeam) stringResource(R.string.add_team) else stringResource(R.string.add_player),
                        color = AppTheme.colors.text.title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.title
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                         text = if (isTeam) stringResource(R.string.choose_equipment_compare) else stringResource(R.string.choose_player_compare),
                        color = AppTheme.colors.text.title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.subtitle
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    // The search field only reports text when the keyboard's search action fires,
                    // so no search runs while the user is still typing.
                    SearchBottomSheetComparator(
                        isTeam = isTeam,
                    ) {
                        onClickSearch(it)
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    // Team and position filters appear only in player mode, and each one only when
                    // its list is non-null. A non-null empty list still shows the field, with an
                    // empty menu. The spacer after TeamSelector is added only together with it.
                    if (!isTeam) {
                        jalvaRia?.let { list ->
                            TeamSelector(
                                teamList = list,
                                onClickTeamSearch = onTeamSearch
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                        }

                        positions?.let { list ->
                            PositionSelector(
                                positionListPlayer = list,
                                onPositionPlayerSearch = onPositionPlayerSearch
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                // While isLoading is true the results are replaced by a progress bar.
                // selectedOption is left untouched, so an earlier choice stays stored and the
                // button keeps its enabled state during loading.
                if (isLoading.not()) {
                    LazyColumn(
                        state = scope
                    ) {
                        // A null list shows no rows. The row shows the element's name; its id is
                        // what gets selected and later passed to onSelectedElement.
                        val elements = if (isTeam) teams.orEmpty() else players.orEmpty()
                        items(elements.size) { index ->
                            val item = elements[index]
                            // Rows can be either Team or Player, so each item's type is tested.
                            // When isTeam is false the list comes from players, so the cast to
                            // Player holds for every non-Team row. The id is assigned into a
                            // String state, so ids must be strings.
                            val element = if (item is Team) item.id else (item as Player).id
                            Text(
                                text = if (item is Team) item.name else (item as Player).name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Tapping only records the choice; it neither closes the
                                        // sheet nor calls onSelectedElement. Tapping a second row
                                        // replaces the stored id, so only the last tap counts.
                                        coroutineScope.launch {
                                            selectedOption.value = element
                                        }
                                    },
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = AppTheme.typography.body
                            )
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ProgressBar()
                    }
                }
            }
            HorizontalDivider()

            // The stored id is sent before the close request, so the caller already has the choice
            // when it hides the sheet. The button stays disabled while selectedOption is empty.
            ActionButton(
                onClick = {
                    onSelectedElement(
                        selectedOption.value
                    )
                    openBottomSheet(false)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.spacing.medium)
                    .height(48.dp),
               enabled = selectedOption.value.isNotEmpty(),
                content = {
                    Text(text = EmptyStates.selectorButtonText)
                }
            )
            }
        }
    }
}


/**
 * Holds the typed text locally and sends it out only from the keyboard's search action. Text that
 * is typed but never submitted is never reported.
 */
@Composable
fun SearchBottomSheetComparator(
    isTeam: Boolean,
    onClickSearch: (String) -> Unit
) {
    // This can be null when no software keyboard controller is available, which is why hide is
    // called through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // TextFieldValue also tracks the cursor and selection, but only its text part is ever passed
    // on.
    val stateText = remember { mutableStateOf(TextFieldValue("")) }
    var focusRequester = remember { FocusRequester() }

    // ImeAction.Search puts a search key on the soft keyboard. Pressing it hides the keyboard and
    // then passes the current text to onClickSearch. That text may be empty; it is sent even then.
    OutlinedTextField(
        modifier = Modifier
            .focusRequester(focusRequester = focusRequester)
            .fillMaxWidth(),
        value = stateText.value,
        onValueChange = { stateText.value = it },
        singleLine = true,
        textStyle = AppTheme.typography.body,

        placeholder = {
            Text(
                text = if (isTeam) stringResource(R.string.search_team) else stringResource(R.string.search_player),
                color = AppTheme.colors.text.placeholder,
                style = AppTheme.typography.body
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                keyboardController?.hide()
                onClickSearch(stateText.value.text)
            }
        ),
        shape = RoundedCornerShape(AppTheme.shapes.large.topStart),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = AppTheme.colors.text.primary,
            unfocusedTextColor = AppTheme.colors.text.primary,
            focusedBorderColor = AppTheme.colors.accent.primary,
            unfocusedBorderColor = AppTheme.colors.outline.light
        )

    )

}

/**
 * A dropdown that groups team names under each TeamEdition title. Picking a name shows it in the
 * field and passes that name string, not an id, to onClickTeamSearch. The picked name lives only
 * here and is not cleared when teamList changes.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun TeamSelector(
    teamList: List<TeamEdition>,
    onClickTeamSearch: (String) -> Unit
) {
    // mExpanded drives both the menu and the trailing arrow icon. mSelectedText starts empty, so
    // the placeholder shows until a team is picked.
    var mExpanded by remember { mutableStateOf(false) }
    var mSelectedText by remember { mutableStateOf("") }

    // Any expand request from the box flips mExpanded, which opens a closed menu or closes an open
    // one. The field inside is disabled and read-only, so it takes no typing and its disabled text
    // and border colours are the ones shown.
    ExposedDropdownMenuBox(
        expanded = mExpanded,
        onExpandedChange = {
            mExpanded = !mExpanded
        }
    ) {
        // Create an Outlined Text Field
        // with icon and not expanded
        OutlinedTextField(
            modifier = Modifier
                .height(52.dp)
                .menuAnchor()
                .fillMaxWidth(),
            value = mSelectedText,
            onValueChange = { mSelectedText = it },
            enabled = false,
            readOnly = true,
            textStyle = AppTheme.typography.body,
            placeholder = { Text(text = EmptyStates.teamLabel) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = mExpanded) },
            shape = RoundedCornerShape(AppTheme.shapes.large.topStart),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppTheme.colors.text.primary,
                disabledTextColor = AppTheme.colors.text.primary,
                focusedBorderColor = AppTheme.colors.accent.primary,
                unfocusedBorderColor = Color.Red,
                disabledBorderColor = AppTheme.colors.border.neutral
            )
            )

        // An outside tap or back press only closes the menu and leaves the current pick as it is.
        ExposedDropdownMenu(
            expanded = mExpanded,
            onDismissRequest = { mExpanded = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background().menu)
        ) {
            // Each edition draws a title Text that cannot be clicked, followed by its teams. An
            // edition with no teams shows only its title.
            teamList.forEach { int ->
                Text(
                    text = int.title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.default_small,
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Items accept clicks only while mExpanded is true. A click first stores the
                    // name for display, then reports it, and then closes the menu.
                    int.teams.forEach { team ->
                        DropdownMenuItem(
                            text = { Text(text = team.name_team) },
                            onClick = {
                                mSelectedText = team.name_team
                                onClickTeamSearch.invoke(team.name_team)
                                mExpanded = false
                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            enabled = mExpanded)
                    }
                }
            }
        }
    }
}



/**
 * Follows the same dropdown pattern as TeamSelector, but over Position groups. Each group's title
 * heads the entries of its positionList. Picking an entry shows its position text in the field and
 * passes that same string to onPositionPlayerSearch.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun PositionSelector(
    positionListPlayer: List<Position>,
    onPositionPlayerSearch: (String) -> Unit
) {
    // State is local and has no key, so a picked position survives a change of positionListPlayer;
    // it only resets when this selector leaves composition.
    var mExpanded by remember { mutableStateOf(false) }
    var mSelectedText by remember { mutableStateOf("") }

    // The box toggles mExpanded on each expand request. Unlike TeamSelector, the unfocused and
    // disabled borders here both use the neutral border colour.
    ExposedDropdownMenuBox(
        expanded = mExpanded,
        onExpandedChange = {
            mExpanded = !mExpanded
        }
    ) {
        // Create an Outlined Text Field
        // with icon and not expanded
        OutlinedTextField(
            modifier = Modifier
                .height(52.dp)
                .menuAnchor()
                .fillMaxWidth(),
            value = mSelectedText,
            onValueChange = { mSelectedText = it },
            enabled = false,
            readOnly = true,
            textStyle = AppTheme.typography.body,
            placeholder = { Text(text = EmptyStates.positionLabel) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = mExpanded) },
            shape = RoundedCornerShape(AppTheme.shapes.large.topStart),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppTheme.colors.text.primary,
                disabledTextColor = AppTheme.colors.text.primary,
                focusedBorderColor = AppTheme.colors.accent.primary,
                unfocusedBorderColor = AppTheme.colors.border.neutral,
                disabledBorderColor = AppTheme.colors.border.neutral
            )
              )

        // Dismissing the menu only sets mExpanded to false and leaves mSelectedText untouched.
        ExposedDropdownMenu(
            expanded = mExpanded,
            onDismissRequest = { mExpanded = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background().menu)
        ) {
            // Group titles are plain Text, so only the entries listed beneath them can be chosen.
            positionListPlayer.forEach { int ->
                Text(
                    text = int.title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.default_small,
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Each entry is cut to one line with an ellipsis. Choosing one stores and
                    // reports name.position, then closes the menu.
                    int.positionList.forEach { name ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = name.position,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = AppTheme.typography.default_medium
                                )
                            },
                            onClick = {
                                mSelectedText = name.position
                                onPositionPlayerSearch.invoke(name.position)
                                mExpanded = false
                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            enabled = mExpanded)
                    }
                }
            }
        }
    }
}
