/*
 * Renders a collapsible module section whose body lists question-and-answer drawers from a
 * DataModule's collection, revealing them five at a time. The header wrapper receives the expanded
 * flag and the caller's placeholder callback. Its content lambda reads the collection, trims it to
 * the current count and shows a see-more button while entries remain hidden. Modules carrying any
 * other data render nothing.
 */
package app.galdavik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.ActionButton
import app.ui.components.faqDrawer
import app.domain.grid.ButtonPosition
import app.domain.grid.Module
import app.domain.grid.ModuleHeaderModel
import app.content2.DataModule
import app.state.Placeholder
import collection.DataCollection
import components.header.moduleHeaderFooter
import com.weldaria.maker.common.R
import kotlin.collections.take

@Suppress("ktlint:standard:function-naming")
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun GaldaVikScreen(
    module: Module,
    isErrorOrEmptyModule: (Placeholder?) -> Unit,
) {
    // Starts expanded and is only ever switched off here, when the collection turns out empty, so
    // the header wrapper then hides the content; held by remember without keys, it survives
    // recompositions of this call site.
    var isExpanded by remember { mutableStateOf(true) }
    // Number of entries currently revealed; it starts at five and grows by five per button press,
    // and like the flag above it is not reset when a different module is passed to the same call
    // site.
    val countState = remember { mutableIntStateOf(5) }
    // Only a DataModule produces UI; the else branch leaves the screen empty and makes no call to
    // the placeholder callback.
    when (module.moduleData) {
        is DataModule -> {
            Column {
                // The header's button action is an empty lambda, so pressing it does nothing,
                // while placeholder changes are passed straight through to the caller's callback.
                moduleHeaderFooter(
                    model =
                        ModuleHeaderModel(
                            title = module.moduleInfo.title,
                            position = ButtonPosition.TOP,
                        ),
                    buttonAction = {},
                    showContent = isExpanded,
                    onPlaceholderChange = isErrorOrEmptyModule,
                    content = {
                        val widgetList = (module.moduleData as DataModule).collection
                        if (widgetList.isEmpty()) isExpanded = false
                        val widgets: List<DataCollection> =
                            widgetList.take(countState.intValue)

                        Column(modifier = Modifier.padding(bottom = 8.dp)) {
                            // Entries are centred and wrap onto further rows when they do not fit
                            // across one row.
                            FlowRow(
                                horizontalArrangement = Arrangement.Center,
                                verticalArrangement = Arrangement.Center,
                            ) {
                                // Each revealed entry becomes one drawer, with its header as the
                                // question and its body as the answer.
                                widgets.forEach {
                                    faqDrawer(
                                        question = it.header,
                                        answer = it.body,
                                    )
                                }
                                // Show the button only while there are more widgets to reveal
                                if (countState.intValue < (module.moduleData as DataModule).collection.size) {
                                    // Reached only while the count is below the collection size:
                                    // with 12 entries, presses raise the count from 5 to 10 to 15,
                                    // and at 15 take() returns all 12 and this button is no longer
                                    // composed.
                                    Column(modifier = Modifier.padding(top = 16.dp)) {
                                        val shape = RoundedCornerShape(AppTheme.shapes.small)
                                        val colors =
                                            ButtonDefaults.buttonColors(
                                                containerColor = AppTheme.colors.primary,
                                            )
                                        // Each press adds five to the remembered count, which
                                        // recomposes the content with a longer slice of the
                                        // collection.
                                        ActionButton(
                                            onClick = {
                                                countState.intValue += 5
                                            },
                                            modifier = Modifier.padding(horizontal = 16.dp),
                                            shape = shape,
                                            colors = colors,
                                        ) {
                                            // The label is kept to one ellipsized line, so long
                                            // text cannot grow the button.
                                            Text(
                                                text = stringResource(id = R.string.see_more),
                                                color = AppTheme.colors.onSurface,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                                style = AppTheme.typography.bodyMedium,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    },
                )
            }
        }

        else -> Unit
    }
}
