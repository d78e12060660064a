/*
 * Shows a full-width search field bound to the view model's name filter, and moves keyboard focus
 * to it when the view model reports search as visible. Each keystroke goes to updateNameFilter.
 * The trailing close icon clears the filter by passing an empty string. The keyboard's search
 * action sets searchVisible to false instead of running a query. The field reads its text from
 * viewModel.nameInput, so the view model owns the value and the field shows whatever it holds
 * after each update.
 */
package belvotix

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.core.content.a_2
import app.content.IconResourceUtils
import app.theme.AppTheme
import palette.ContainerColor
import unnamed.ContentColor

/**
 * Displays the inline search bar of the Competition Players screen.
 *
 * This composable renders a simple column that holds a single search TextField.
 */
@Composable
fun BelvoTixSearchBar(
    viewModel: BelvoTixViewModel
) {
    // Focus handling: when the search bar becomes visible, request focus on the
    // search field so the keyboard appears; otherwise release the focus.
    val focusRequester = FocusRequester()
    // The effect is keyed on the visibility result, so it reruns only when that value differs from
    // the previous composition. On first composition it runs once with the initial value.
    LaunchedEffect(viewModel.isSearchVisible()) {
        if (viewModel.isSearchVisible()) {
            // The requester is attached to the field below through the focusRequester modifier,
            // and the effect runs after composition, so the field exists by the time focus is
            // requested.
            focusRequester.requestFocus()
        } else {
            // Runs whenever visibility turns false, and also on the first composition if search
            // starts hidden.
            focusRequester.freeFocus()
        }
    }

    // Root column: uses the theme surface color as the background of the
    // inline search bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.surface.color()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading through `by` makes this Column recompose whenever nameInput changes, so the
        // field always shows the view model's current text and keeps none of its own.
        val searchValue by viewModel.nameInput
        val searchTextStyle = AppTheme.typography.inputText
        // Typing "Mes" calls updateNameFilter("Mes"), and the field then shows whatever nameInput
        // holds. Tapping the close icon passes "" and empties it. maxLines = 1 keeps the query on
        // one line.
        OutlinedTextField(
            value = searchValue,
            onValueChange = { searchText -> viewModel.updateNameFilter(searchText) },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = Color.Transparent,
                    shape = RoundedCornerShape(AppTheme.style.dimens.cornerRadius())
                )
                .focusRequester(focusRequester),
            textStyle = searchTextStyle,
            placeholder = {
                Text(text = "Search")
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(
                        IconResourceUtils.iconRes("search", AppTheme.style.iconSet)
                    ),
                    contentDescription = null
                )
            },
            trailingIcon = {
                Icon(
                    painter = painterResource(
                        IconResourceUtils.iconRes("close", AppTheme.style.iconSet)
                    ),
                    contentDescription = "clear_search",
                    modifier = Modifier.clickable { viewModel.updateNameFilter("") },
                    tint = a_2.a()
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                viewModel.searchVisible.value = false
            }),
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = ContentColor.value(),
                focusedBorderColor = AppTheme.colors.border.color(),
                focusedContainerColor = ContainerColor.value(),
                cursorColor = ContentColor.value()
            )
        )
    }
}
