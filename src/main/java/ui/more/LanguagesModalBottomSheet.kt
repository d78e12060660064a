/*
 * Shows a modal bottom sheet that lists the languages from the view model's languagesState, with a
 * radio button on each row and a cancel row at the end. Each composition copies a successful
 * result into a remembered snapshot list, and that list drives the LazyColumn. Tapping a row or
 * its radio button writes that language into languageState. After one second it pops the back
 * stack, clears moreItems and reloads them for the chosen language. Dismissing the sheet or
 * tapping cancel only passes false to openBottomSheet.
 */
package ui.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.content.model.Language
import app.async.Async as Result
import app.theme.AppTheme
import com.weldaria.maker.common.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguagesModalBottomSheet(
    viewModel: MoreViewModel,
    navController: NavController,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit
) {

    // Remembered so the list survives recomposition. It is refilled below on each composition that
    // sees a successful result.
    val languages = remember { mutableStateListOf<Language>() }

    val lazyListStateLanguages = rememberLazyListState()

    // On Failure the list keeps whatever it held before: the last successful languages, or nothing
    // if none have arrived yet.
    when (val result = viewModel.languagesState.value.languages) {

        is Result.Success -> {

            // A Success with null data leaves the list untouched.
            result.data?.let {

                // Clearing before adding replaces the contents instead of appending, so
                // recomposing with the same data does not duplicate rows.
                languages.clear()

                languages.addAll(it)
            }
        }

        is Result.Failure -> {}
    }

    // This scope is tied to the composable's lifecycle, so coroutines launched from it are
    // cancelled when the sheet leaves the composition.
    val coroutineScopeBottomSheet = rememberCoroutineScope()

    val context = LocalContext.current

    // A swipe down or a tap on the scrim only passes false to openBottomSheet.
    ModalBottomSheet(
        onDismissRequest = { openBottomSheet(false) },
        shape = RoundedCornerShape(topStart = AppTheme.shapes.corners.large(), topEnd = AppTheme.shapes.corners.large()),
        containerColor = AppTheme.colors.background().surface(),
        scrimColor = AppTheme.colors.overlay().scrim()
    ) {
        // Bottom padding equal to the system bar inset keeps the cancel row above the navigation
        // bar.
        Box(modifier = Modifier.padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()), contentAlignment = Alignment.TopStart) {

            Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium), verticalArrangement = Arrangement.Top,

                horizontalAlignment = Alignment.Start) {

                LazyColumn(

                    state = lazyListStateLanguages,

                    contentPadding = PaddingValues(horizontal = AppTheme.spacing.medium),
                ) {

                    // it is the row index into languages. The click handlers read languages[it]
                    // when they run, not when the row is composed.
                    items(languages.size) {

                        Box(

                            modifier = Modifier.fillParentMaxWidth().clickable {

                                // Selection is written first so the radio button, which compares
                                // ids, shows the choice at once, before the delayed reload.
                                viewModel.languageState.value = Result.Success(languages[it])

                                coroutineScopeBottomSheet.launch {

                                    // Leaves the new selection visible for one second before the
                                    // back stack is popped.
                                    delay(1000L)

                                    navController.popBackStack()

                                    val languageApp = languages[it]

                                    viewModel.moreItems.clear()

                                    // NonCancellable lets the fetch finish even if
                                    // coroutineScopeBottomSheet is cancelled, for example when the
                                    // sheet leaves the composition after navigation.
                                    withContext(NonCancellable) { viewModel.fetch(languageApp, context) }
                                }
                            },

                            contentAlignment = Alignment.TopStart

                        ) {

                            Column(modifier = Modifier.padding(AppTheme.spacing.medium)) {

                                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

                                    // selected compares ids, so an equal-id Language counts as
                                    // chosen even if it is a different instance. onClick repeats
                                    // the row's click handler step for step, so either tap gives
                                    // the same selection, delay and reload.
                                    RadioButton(

                                        selected = viewModel.languageState.value.data?.id == languages[it].id,

                                        onClick = {

                                            viewModel.languageState.value = Result.Success(languages[it])

                                            coroutineScopeBottomSheet.launch {

                                                delay(1000L)

                                                navController.popBackStack()

                                                val languageApp = languages[it]

                                                viewModel.moreItems.clear()

                                                withContext(NonCancellable) { viewModel.fetch(languageApp, context) }
                                            }
                                        },

                                        colors = RadioButtonDefaults.colors(

                                            selectedColor = AppTheme.colors.positive.main(),

                                            unselectedColor = AppTheme.colors.text().secondary()
                                        )
                                    )

                                    Text(

                                        text = languages[it].name,

                                        style = AppTheme.typography.body,

                                        color = AppTheme.colors.text().primary()
                                    )
                                }

                                // Dividers go between rows only: with three languages, rows 0 and
                                // 1 get one and row 2 does not.
                                if (it != languages.size - 1) HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider().main())
                            }
                        }
                    }
                }

                // Separates the language list from the cancel row.
                HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider().main())

                Box(modifier = Modifier.fillMaxWidth().clickable {

                    coroutineScopeBottomSheet.launch {

                        // Cancel only reports false to the caller. It does not change the
                        // selection or reload anything.
                        openBottomSheet(false)
                    }
                }, contentAlignment = Alignment.TopStart) {

                    Text(

                        text = stringResource(id = R.string.cancel),
                        modifier = Modifier.padding(AppTheme.spacing.large),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.text().primary()
                    )
                }
            }
        }
    }
}
