/*
 * Draws a full-width search field bound to the view model's name query, and moves keyboard focus
 * into or out of it as the view model's filters-visible value changes. Typing, the clear icon and
 * the keyboard Search key all act only through the view model: the first two write the query
 * through setNameQuery, and Search sets filtersVisible to false.
 */
package rugby.belvotix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun GarlaTraSearchBar(viewModel: GarlaTraViewModel) {


    val myFocusRequester = FocusRequester()

    // Keyed on the current getFiltersVisible() result, so the effect restarts only when that value
    // changes. It runs after composition, by which point the requester is attached to the text
    // field below, so requestFocus has a target.
    LaunchedEffect(viewModel.getFiltersVisible()) {
        if(viewModel.getFiltersVisible())
            myFocusRequester.requestFocus()
        else
            myFocusRequester.freeFocus()
    }

    // Read here, outside the text field, so the focused text and cursor take the content color of
    // the surrounding scope rather than one the field provides inside itself.
    val color = LocalContentColor.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors().searchBarBackground().color)
    ) {
        // Controlled field: it shows nameQuery.value and sends each edit to setNameQuery, so if
        // the view model alters or rejects a value, the field shows the stored value, not the raw
        // keystroke.
        OutlinedTextField(
            value = viewModel.nameQuery.value,

            onValueChange = { viewModel.setNameQuery(it) },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .border(
                    1.dp,
                    Color.Transparent,
                    shape = RoundedCornerShape(AppTheme.iconTheme().dimensions.cornerRadius())
                )


                    .focusRequester(myFocusRequester),
            textStyle = AppTheme.typography().inputText,

            placeholder = { Text(text = "Search") },
            leadingIcon = {
                Icon(
                    painterResource(app.content.IconResourceUtils.getIconResourceId("search", AppTheme.iconTheme().iconStyle)),
                    contentDescription = null
                )
            },
            trailingIcon = {
                Icon(
                    painterResource(app.content.IconResourceUtils.getIconResourceId("close", AppTheme.iconTheme().iconStyle)),
                    contentDescription = "clear_search",
                    modifier = Modifier.clickable {
                        // Clearing goes through the same setter as typing, so the empty string is
                        // handled exactly like a user deleting all the text.
                        viewModel.setNameQuery("")
                    },
                    tint = LocalContentColor.current
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),

            keyboardActions = KeyboardActions(
                onSearch = { viewModel.filtersVisible.value=false },

                ),
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = color,
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                cursorColor = color,
                focusedBorderColor = AppTheme.colors().inputBorder().color
            ),

        )
    }
}
